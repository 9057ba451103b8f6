package tw.com.RensaLor.Oil.util;

import android.app.Dialog;
import android.content.Context;

import tw.com.RensaLor.Oil.R;

/**
 * 自訂Loading
 */
public class LoadingDialog {

	/**
	 * Holds the single current loading dialog; showProgress replaces it and dismissProgress
	 * drops it.
	 */
	public static Dialog dialog;

	public static void dismissProgress() {
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
		dialog = null;

	}


	public static void showProgress(Context mContext, boolean canCancel) {
		// Any earlier dialog is closed first so two never stack on screen.
		if (dialog != null)
			dialog.dismiss();

		dialog = new Dialog(mContext, R.style.KeyBoard3);

		dialog.setContentView(R.layout.dialog_process);

		dialog.setCancelable(canCancel);

		dialog.show();

	}
}
