/*
 * Handles a failed detail-page request. It logs the error to a file and to Volley's debug log,
 * then stops the refresh spinner. It then shows a dialog whose 確定 button reloads the same detail
 * url and whose 取消 button does nothing more.
 */
package tw.com.dalvovio.oil;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

import tw.com.RensaLor.Oil.R;
import app.log.FileLogger;

class DetailErrorListener implements Response.ErrorListener {
	final OilFragment fragment;
	private final String url;

	DetailErrorListener(OilFragment oilfragment, String url) {
		fragment = oilfragment;
		this.url = url;
	}

	@Override
	public void onErrorResponse(VolleyError volleyerror) {
		FileLogger.writeToFile("\n=====================================\n  makeStringReq2 \n" + volleyerror.toString() + "\n=====================================\n", fragment.getActivity());
		// The spinner is stopped before the dialog appears, so it does not keep turning while the
		// user decides.
		fragment.refreshLayout.setRefreshing(false);
		VolleyLog.d("makeStringReq", "Error: " + volleyerror.getMessage());
		(new AlertDialog.Builder(fragment.getActivity(), R.style.AlertDialogCustom))
				.setTitle("")
				.setMessage("\t\t連線失數, 重新連線\t\t")
				.setNegativeButton("確定",
						new DetailErrorRetryClick(this, url)).setPositiveButton(
						"取消", new DetailErrorCancelClick(this)).show();
	}
}
