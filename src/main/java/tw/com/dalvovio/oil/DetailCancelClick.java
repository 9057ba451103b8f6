/*
 * Cancel button of the retry dialog shown when a detail page yields no price rows; it starts no
 * new request.
 */
package tw.com.dalvovio.oil;

import android.content.DialogInterface;

class DetailCancelClick implements DialogInterface.OnClickListener {
	final DetailResponseListener listener;

	DetailCancelClick(DetailResponseListener detailresponselistener) {
		listener = detailresponselistener;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
	}
}
