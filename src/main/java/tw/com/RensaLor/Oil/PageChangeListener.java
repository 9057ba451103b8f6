package tw.com.RensaLor.Oil;

import android.app.ActionBar;
import android.support.v4.view.bv;

class PageChangeListener extends bv {
    private final ActionBar actionBar;
    final ViewVaperActivity activity;

    PageChangeListener(ViewVaperActivity activity, ActionBar actionBar) {
        this.activity = activity;
        this.actionBar = actionBar;
    }

    @Override
    public void a(int position) {
        actionBar.setSelectedNavigationItem(position);
    }
}
