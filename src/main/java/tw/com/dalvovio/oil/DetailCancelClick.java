package tw.com.dalvovio.oil;

import android.content.DialogInterface;

/**
 * Cancel button: closes the dialog and leaves the current list as it is.
 */
class DetailCancelClick implements android.content.DialogInterface.OnClickListener {
	final DetailResponseListener listener;

	DetailCancelClick(DetailResponseListener detailresponselistener) {
		super();
		listener = detailresponselistener;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
	}
}
