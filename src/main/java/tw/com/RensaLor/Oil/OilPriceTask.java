/*
 * Loads the fuel-price block in the background behind a loading dialog and spreads the scraped
 * text over the fragment's views. The scraper returns up to two strings. The first fills a summary
 * view and the second is cut into five per-grade prices. With fewer than two strings, a dialog
 * opens instead, whose buttons retry or leave it.
 */
package tw.com.RensaLor.Oil;

import android.app.AlertDialog;
import android.os.AsyncTask;

import java.util.ArrayList;

import tw.com.RensaLor.Oil.util.LoadingDialog;

class OilPriceTask extends AsyncTask<Boolean, Integer, ArrayList<String>> {
    final HotNewsFragment fragment;

    @Override
    protected void onPreExecute() {
        LoadingDialog.showProgress(fragment.getActivity(), true);
    }

    @Override
    protected ArrayList<String> doInBackground(Boolean... args) {
        return fragment.oilScraper.fetchPrices();
    }

    OilPriceTask(HotNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPostExecute(ArrayList<String> result) {
        // Both the swipe spinner and the dialog are cleared before any result check, so they also
        // close on failure.
        fragment.refreshLayout.setRefreshing(false);
        LoadingDialog.dismissProgress();

        if (result.size() >= 1) {
            // Moves the text after each "/桶 " onto a new line.
            String s1 = result.get(0).replace("/桶 ", "/桶\n");
            fragment.info2.setText(s1);
        }
        if (result.size() >= 2) {
            // Each grade ends in 元/公升, so a segment such as "９２無鉛 29.5" loses its label and trims
            // to "29.5"; any segments past the fifth are ignored.
            String[] names = result.get(1).split("元/公升");
            System.out.println(names.length + "names");
            for (int i = 0; i < names.length; i++) {
                if (i == 0) {
                    fragment.oil1.setText(names[i].replace("９２無鉛", "").trim());
                }
                if (i == 1) {
                    fragment.oil2.setText(names[i].replace("９５無鉛", "").trim());
                }
                if (i == 2) {
                    fragment.oil3.setText(names[i].replace("９８無鉛", "").trim());
                }
                if (i == 3) {
                    fragment.oil4.setText(names[i].replace("酒精汽油", "").trim());
                }
                if (i == 4) {
                    fragment.oil5.setText(names[i].replace("超級柴油", "").trim());
                }
            }
        } else {
            // Reached only when the scrape returned fewer than two entries, which OilPriceScraper
            // does only after an IOException.
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    fragment.getActivity(), R.style.AlertDialogCustom);
            builder.setTitle("")
                    .setMessage("\t\t連線失數, 重新連線\t\t")
                    .setNegativeButton("確定", new RetryClickListener(this))
                    .setPositiveButton("取消", new CancelClickListener(this))
                    .show();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
    }

}
