/*
 * Hosts a tabbed ViewPager of price pages plus a banner ad. Tabs and pages stay in step both ways:
 * tapping a tab moves the pager through onTabSelected, and swiping selects the tab through
 * PageChangeListener. The ad view is loaded in onCreate, and its pause, resume and destroy calls
 * follow the activity's own lifecycle.
 */
package tw.com.RensaLor.Oil;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ViewVaperActivity extends BaseActivity implements ActionBar.TabListener {

    protected static String title = "";
    /**
     * Its length sets the page count and its entries set the tab labels, so each added title adds
     * a page.
     */
    static final String[] tabTitles = new String[]{"中油 ", "台塑"};
    TabPagerAdapter tabAdapter;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or the pager and ad view lookups return
        // null.
        setContentView(R.layout.activity_new_cpcmain);
        final ActionBar actionBar = getActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        actionBar.setDisplayHomeAsUpEnabled(false);
        tabAdapter = new TabPagerAdapter(this, getFragmentManager());
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(tabAdapter);
        viewPager.setOnPageChangeListener(new PageChangeListener(this, actionBar));
        // The pager is assigned before tabs are added because adding the first tab selects it,
        // which calls onTabSelected and thus viewPager.setCurrentItem.
        for (int i = 0; i < tabAdapter.getCount(); i++) {
            actionBar.addTab(actionBar.newTab().setText(tabAdapter.getPageTitle(i)).setTabListener(this));
        }
        adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("7FD2E6CD14A27247D08B036D407B1A1A").build();
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        adView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        adView.resume();
        super.onResume();
    }
    /**
     * Assigned in onCreate, which the lifecycle always runs before onResume, onPause and onDestroy
     * use it.
     */
    private AdView adView;
}
