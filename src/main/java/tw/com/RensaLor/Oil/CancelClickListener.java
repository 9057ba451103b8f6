/*
 * Dialog button handler that takes no action of its own; the AlertDialog closes itself when the
 * button is pressed and leaves the failed load as it is.
 */
package tw.com.RensaLor.Oil;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final OilPriceTask task;

    CancelClickListener(OilPriceTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

}
