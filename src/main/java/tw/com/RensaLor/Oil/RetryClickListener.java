/*
 * Starts a new oil load for the task's fragment when the dialog's retry button is pressed, first
 * cancelling whichever load the fragment currently tracks.
 */
package tw.com.RensaLor.Oil;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {
    final OilPriceTask task;

    RetryClickListener(OilPriceTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (task.fragment.oilTask != null) {
            task.fragment.oilTask.cancel(true);
        }
        // Storing the new task on the fragment lets onPause and onRefresh cancel it later.
        task.fragment.oilTask = new OilPriceTask(task.fragment);
        task.fragment.oilTask.execute();
    }
}
