/*
 * Runs the gas-price scrape off the main thread and writes its first two entries into the
 * fragment's header text views.
 */
package tw.com.RensaLor.Oil;

import android.graphics.Color;
import android.os.AsyncTask;

import java.util.ArrayList;

class GasPriceTask extends
        AsyncTask<Boolean, Integer, ArrayList<String>> {
    final HotNewsFragment fragment;

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected ArrayList<String> doInBackground(Boolean... args) {
        GasPriceScraper scraper = new GasPriceScraper();
        return scraper.fetchPrices();
    }

    GasPriceTask(HotNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPostExecute(ArrayList<String> result) {
        // With fewer than two entries, as after a failed fetch, the views are left untouched.
        if (result.size() >= 2) {
            fragment.info1.setText(result.get(0));
            // Each full-width colon gets a line break after it, splitting the text over lines.
            fragment.info1Sub.setText(result.get(1).replace(":", ":\n"));
            // A 降 in the text colours it green and a 漲 colours it red; with neither, the colour is
            // left as it was.
            if (result.get(1).indexOf("降") != -1) {
                fragment.info1Sub.setTextColor(Color.GREEN);
            } else if (result.get(1).indexOf("漲") != -1) {
                fragment.info1Sub.setTextColor(Color.RED);
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
    }

}
