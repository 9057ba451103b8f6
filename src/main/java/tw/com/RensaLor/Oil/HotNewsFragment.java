/*
 * Shows two price panels. A header is filled by GasPriceTask once per view creation. A fuel-price
 * block is filled by OilPriceTask on every resume, pull-to-refresh or retry. The fields are
 * package-visible because both tasks and the retry listener write to them directly from
 * onPostExecute. oilTask holds the current oil load, so refresh, retry and pause can cancel it
 * before another one starts.
 */
package tw.com.RensaLor.Oil;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import tw.com.RensaLor.Oil.util.LoadingDialog;

public class HotNewsFragment extends Fragment implements
        SwipeRefreshLayout.OnRefreshListener {

    private GasPriceTask gasTask;

    /**
     * Packs the section number into the arguments bundle so it survives fragment re-creation.
     */
    public static Fragment newInstance(int sectionNumber) {
        HotNewsFragment fragment = new HotNewsFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    SwipeRefreshLayout refreshLayout;
    OilPriceScraper oilScraper;
    TextView info1, info1Sub;
    TextView info2;
    TextView oil1, oil2, oil3, oil4, oil5;
    OilPriceTask oilTask;

    @Override
    public void onRefresh() {
        // Cancelling the running load first keeps a stale result off the views, since a cancelled
        // AsyncTask skips onPostExecute.
        if (oilTask != null) {
            oilTask.cancel(true);
        }
        Log.d("HotNewsFragment", "onRefresh");
        oilTask = new OilPriceTask(this);
        oilTask.execute();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_l, container,
                false);
        // The scraper must exist before any OilPriceTask runs, because its doInBackground reads
        // this field; onResume comes after onCreateView, so it does.
        oilScraper = new OilPriceScraper();
        setHasOptionsMenu(true);

        refreshLayout = (SwipeRefreshLayout) view
                .findViewById(R.id.swipe_container1);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorScheme(android.R.color.darker_gray,
                android.R.color.background_dark, android.R.color.darker_gray,
                android.R.color.background_dark);

        info1 = (TextView) view.findViewById(R.id.tvInfo1);
        info1Sub = (TextView) view.findViewById(R.id.tvInfo1_1);
        info2 = (TextView) view.findViewById(R.id.tvInfo2);
        oil1 = (TextView) view.findViewById(R.id.tvOil1);
        oil2 = (TextView) view.findViewById(R.id.tvOil2);
        oil3 = (TextView) view.findViewById(R.id.tvOil3);
        oil4 = (TextView) view.findViewById(R.id.tvOil4);
        oil5 = (TextView) view.findViewById(R.id.tvOil5);

        gasTask = new GasPriceTask(this);
        gasTask.execute();

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

        // The spinner and loading dialog are cleared here because the tasks cancelled below never
        // reach onPostExecute, which normally clears them.
        refreshLayout.setRefreshing(false);
        LoadingDialog.dismissProgress();
        if (oilTask != null) {
            oilTask.cancel(true);
        }
        if (gasTask != null) {
            gasTask.cancel(true);
        }
    }

    @Override
    public void onResume() {
        // Starts a fresh oil load each time the fragment becomes visible, including the first time
        // after onCreateView.
        oilTask = new OilPriceTask(this);
        oilTask.execute();
        super.onResume();
    }
}
