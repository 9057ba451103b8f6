/*
 * Checks that the two action-bar tabs and the view pager stay in step both ways: selecting a tab
 * moves the pager, and moving the pager selects the tab. The class rule serves an empty folder, so
 * no page exists and the test reads only titles and positions, never loaded data.
 */
package tw.com.RensaLor.Oil;

import static org.junit.Assert.assertEquals;

import android.app.ActionBar;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewVaperActivityTest {

    @ClassRule
    public static final TestRule SITES = Sites.served();

    @Test
    public void tabsAndPagerFollowEachOther() {
        ViewVaperActivity activity = Robolectric.setupActivity(ViewVaperActivity.class);
        ActionBar actionBar = activity.getActionBar();
        assertEquals(2, actionBar.getTabCount());
        assertEquals("中油 ", actionBar.getTabAt(0).getText().toString());
        assertEquals("台塑", actionBar.getTabAt(1).getText().toString());

        actionBar.selectTab(actionBar.getTabAt(1));
        assertEquals(1, activity.viewPager.getCurrentItem());

        activity.viewPager.setCurrentItem(0);
        assertEquals(0, actionBar.getSelectedNavigationIndex());
    }
}
