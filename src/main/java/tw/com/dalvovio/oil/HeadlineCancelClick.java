/*
 * Cancel button of the retry dialog shown when the news page holds no headline link; nothing is
 * reloaded.
 */
package tw.com.dalvovio.oil;

import android.content.DialogInterface;

class HeadlineCancelClick implements DialogInterface.OnClickListener {
	final HeadlineResponseListener listener;

	HeadlineCancelClick(HeadlineResponseListener headlineresponselistener) {
		listener = headlineresponselistener;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
	}
}
