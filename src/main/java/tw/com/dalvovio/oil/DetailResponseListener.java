package tw.com.dalvovio.oil;

import android.app.AlertDialog;

import com.android.volley.Response;

import java.util.ArrayList;

import tw.com.RensaLor.Oil.R;
import app.log.FileLogger;

/**
 * Second step: parses the price table from the detail page and shows it in the list.
 */
class DetailResponseListener implements Response.Listener<String> {
	final OilFragment fragment;
	private final String url;

	DetailResponseListener(OilFragment oilfragment, String url) {
		fragment = oilfragment;
		this.url = url;
	}

	public void handleDetailResponse(String s) {
		String s1 = OilFragment.reencodeUtf8(s);
		FileLogger.writeToFile("\n=====================================\n makeStringReq2 \n" + s1 + "\n=====================================\n", fragment.getActivity());
		fragment.refreshLayout.setRefreshing(false);
		ArrayList<OilPrice> list = fragment.parser.parseOilPrices(s1);
		// parseOilPrices always adds a header row, so a list with no row after it means the page
		// held no price table. The user may then retry the same detail url.
		if (list.size() > 1) {
			fragment.oilItems = list;
			fragment.adapter = new OilAdapter(fragment.getActivity(), 0,
					fragment.oilItems);
			fragment.listView.setAdapter(fragment.adapter);
		} else {
			(new AlertDialog.Builder(fragment.getActivity(), R.style.AlertDialogCustom))
					.setTitle("")
					.setMessage("\t\t連線失數, 重新連線\t\t")
					.setNegativeButton("確定",
							new DetailRetryClick(this, url)).setPositiveButton("取消",
							new DetailCancelClick(this)).show();
		}
	}

	@Override
	public void onResponse(String response) {
		handleDetailResponse(response);
	}
}
