/*
 * Supplies the pages and their titles to the ViewPager, with the page count taken from the
 * activity's tab title array.
 */
package tw.com.RensaLor.Oil;

import android.app.Fragment;
import android.app.FragmentManager;

import androidx.legacy.app.FragmentPagerAdapter;

import tw.com.dalvovio.oil.OilFragment;

public class TabPagerAdapter extends FragmentPagerAdapter {
    final ViewVaperActivity activity;

    public TabPagerAdapter(ViewVaperActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String tabLabel = null;
        // Only positions 0 and 1 get a title; any other position returns null.
        switch (position) {
            case 0:
                tabLabel = ViewVaperActivity.tabTitles[position];
                break;
            case 1:
                tabLabel = ViewVaperActivity.tabTitles[position];
                break;
        }
        return tabLabel;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Position 0 is the price fragment from this package and every other position is an
        // OilFragment; both get position + 1, so the first page is section 1.
        if (position == 0) {
            fragment = HotNewsFragment.newInstance(position + 1);
        } else {
            fragment = OilFragment.newInstance(position + 1);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return ViewVaperActivity.tabTitles.length;
    }
}
