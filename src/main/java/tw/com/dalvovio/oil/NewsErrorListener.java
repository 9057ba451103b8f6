/*
 * Handles a failed news-page request. It logs the error to a file and the debug logs, stops the
 * spinner, and shows a dialog whose retry button calls loadGasNews again.
 */
package tw.com.dalvovio.oil;

import android.app.AlertDialog;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

import tw.com.RensaLor.Oil.R;
import app.log.FileLogger;

class NewsErrorListener implements Response.ErrorListener {
	final OilFragment fragment;

	NewsErrorListener(OilFragment oilfragment) {
		fragment = oilfragment;
	}

	@Override
	public void onErrorResponse(VolleyError volleyerror) {
		FileLogger.writeToFile("\n=====================================\n" + volleyerror.toString() + "\n=====================================\n", fragment.getActivity());
		Log.d("ERROR", "error => " + volleyerror.toString());
		// No detail request follows a failed news request, so the spinner has to be stopped here.
		fragment.refreshLayout.setRefreshing(false);
		VolleyLog.d("makeStringReq", "Error: " + volleyerror.getMessage());
		(new AlertDialog.Builder(fragment.getActivity(), R.style.AlertDialogCustom))
				.setTitle("")
				.setMessage("\t\t連線失數, 重新連線\t\t")
				.setNegativeButton("確定",
						new NewsRetryClick(this)).setPositiveButton("取消",
						new NewsCancelClick(this)).show();
	}
}
