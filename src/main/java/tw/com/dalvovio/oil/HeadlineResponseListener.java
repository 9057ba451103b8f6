/*
 * Handles the news page response. It re-encodes and logs the body, stops the spinner and asks
 * HtmlParser for the headline link. With a link it chains to the detail-page request; with none it
 * shows a dialog whose retry button reloads the news page.
 */
package tw.com.dalvovio.oil;

import android.app.AlertDialog;
import android.util.Log;

import com.android.volley.Response;

import tw.com.RensaLor.Oil.R;
import app.log.FileLogger;

class HeadlineResponseListener implements Response.Listener<String> {
	final OilFragment fragment;

	HeadlineResponseListener(OilFragment oilfragment) {
		fragment = oilfragment;
	}

	public void handleHeadlineResponse(String s) {
		String s1 = OilFragment.reencodeUtf8(s);
		FileLogger.writeToFile("\n=====================================\n makeStringReq \n" + s1 + "\n=====================================\n", fragment.getActivity());
		fragment.refreshLayout.setRefreshing(false);
		Log.d("makeStringReq", s1);
		// parseHeadlineUrl returns the marker x when no link sits inside the headline div or the
		// page cannot be parsed.
		s = fragment.parser.parseHeadlineUrl(s1);
		if (s.equals("x"))
			(new AlertDialog.Builder(fragment.getActivity(), R.style.AlertDialogCustom))
					.setTitle("")
					.setMessage("\t\t連線失數, 重新連線\t\t")
					.setNegativeButton("確定",
							new HeadlineRetryClick(this)).setPositiveButton(
							"取消", new HeadlineCancelClick(this)).show();
		else {
			fragment.loadDetailPage(s);
			// The spinner was stopped above, so it is shown again while the detail request runs.
			fragment.refreshLayout.setRefreshing(true);
		}
	}

	@Override
	public void onResponse(String response) {
		handleHeadlineResponse(response);
	}
}
