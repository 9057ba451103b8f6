/*
 * Loads and shows fuel prices in two chained requests. onCreateView and each swipe refresh call
 * loadGasNews. The news response yields a headline link, which loadDetailPage fetches, and the
 * detail response is parsed into the list adapter. The listener classes read and write this
 * fragment's package-private fields, so onCreateView must run before any response arrives.
 */
package tw.com.dalvovio.oil;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import tw.com.RensaLor.Oil.R;

public class OilFragment extends Fragment implements
		SwipeRefreshLayout.OnRefreshListener {

	SwipeRefreshLayout refreshLayout;

	OilAdapter adapter;

	ArrayList<OilPrice> oilItems;

	ListView listView;

	HtmlParser parser;

	StringRequest request;

	StringRequest newsRequest;

	public static Fragment newInstance(int sectionNumber) {

		OilFragment oilFragment = new OilFragment();

		Bundle args = new Bundle();
		args.putInt("section_number", sectionNumber);
		oilFragment.setArguments(args);

		return oilFragment;
	}

	/**
	 * Encodes to UTF-8 bytes and decodes them back, so well-formed text comes out equal; x is
	 * returned only if the charset is not known.
	 */
	public static String reencodeUtf8(String data) {
		String html = "x";
		try {
			html = new String(data.getBytes("UTF-8"), "UTF-8");
		} catch (UnsupportedEncodingException e) {
		}
		return html;

	}

	/**
	 * Both requests carry this tag in the shared queue.
	 */
	private String requestTag = "string_req";

	final void loadDetailPage(String url) {

		// url is the relative href taken from the headline, appended to the site's /tc/ path.
		request = new DetailStringRequest(this, Request.Method.GET,
				"http://www.dalvovio.com.tw/tc/" + url,
				new DetailResponseListener(this, url),
				new DetailErrorListener(this, url));

		refreshLayout.setRefreshing(true);
		// The first timeout is 200000 ms with one retry. Volley adds the timeout times the
		// multiplier before retrying, so the retry waits 400000 ms, up to ten minutes in all.
		request.setRetryPolicy(new DefaultRetryPolicy(200000, 1, 1.0F));
		AppController.getInstance().addToRequestQueue(request, requestTag);
	}

	@Override
	public void onRefresh() {
		loadGasNews();
	}

	/**
	 * This uses the shared queue. The request is kept so onDestroy can cancel it; onPause does
	 * not.
	 */
	public void loadGasNews() {

		newsRequest = new NewsStringRequest(this, Request.Method.GET,
				"http://www.dalvovio.com.tw/tc/news.php?content_type=gasnews",
				new HeadlineResponseListener(this),
				new NewsErrorListener(this));
		newsRequest.setRetryPolicy(new DefaultRetryPolicy(200000, 1, 1.0F));
		AppController.getInstance().addToRequestQueue(newsRequest, requestTag);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_fcc_oil, container,
				false);

		refreshLayout = (SwipeRefreshLayout) rootView
				.findViewById(R.id.swipe_container1);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setColorScheme(android.R.color.darker_gray,
				android.R.color.background_dark, android.R.color.darker_gray,
				android.R.color.background_dark);

		listView = (ListView) rootView.findViewById(R.id.lv);
		parser = new HtmlParser();

		loadGasNews();

		return rootView;
	}

	@Override
	public void onPause() {

		// Once the detail request is cancelled, its listeners will not run to stop the spinner, so
		// it is cleared here.
		if (null != request)
			request.cancel();

		refreshLayout.setRefreshing(false);
		super.onPause();

	}

	@Override
	public void onDestroy() {

		// Once the fragment is gone no request may call back into it, so both are cancelled.
		if (null != newsRequest)
			newsRequest.cancel();
		if (null != request)
			request.cancel();
		super.onDestroy();
	}

	@Override
	public void onResume() {

		super.onResume();
	}

}
