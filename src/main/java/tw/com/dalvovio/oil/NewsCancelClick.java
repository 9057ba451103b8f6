/*
 * Cancel button of the dialog shown after the news request fails; no request is restarted.
 */
package tw.com.dalvovio.oil;

import android.content.DialogInterface;

class NewsCancelClick implements DialogInterface.OnClickListener {
	final NewsErrorListener listener;

	NewsCancelClick(NewsErrorListener newserrorlistener) {
		listener = newserrorlistener;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
	}
}
