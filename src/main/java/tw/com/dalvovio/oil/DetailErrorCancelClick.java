/*
 * Cancel button of the retry dialog shown after a detail request fails; it starts no new request.
 */
package tw.com.dalvovio.oil;

import android.content.DialogInterface;

class DetailErrorCancelClick implements DialogInterface.OnClickListener {
	final DetailErrorListener listener;

	DetailErrorCancelClick(DetailErrorListener detailerrorlistener) {
		listener = detailerrorlistener;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
	}
}
