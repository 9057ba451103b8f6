/*
 * Keeps the action bar's selected tab in step with the ViewPager when the user swipes; the
 * activity's tab listener moves the pager the other way when a tab is tapped.
 */
package tw.com.RensaLor.Oil;

import android.app.ActionBar;

import androidx.viewpager.widget.ViewPager;

class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final ActionBar actionBar;
    final ViewVaperActivity activity;

    PageChangeListener(ViewVaperActivity activity, ActionBar actionBar) {
        this.activity = activity;
        this.actionBar = actionBar;
    }

    @Override
    public void onPageSelected(int position) {
        actionBar.setSelectedNavigationItem(position);
    }
}
