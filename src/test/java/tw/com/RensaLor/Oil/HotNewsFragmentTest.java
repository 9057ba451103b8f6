/*
 * Drives the first tab's fragment through the real activity, using pages written into the local
 * server: the shown prices, the colour of the diesel change line, the retry dialog after a failed
 * load, pull to refresh and pausing. The class rule clears the served folder only once for the
 * whole class, so a page written by one test stays for the next until it is overwritten or
 * removed. Each test writes its pages before opening the activity, because loading starts while
 * the activity is set up. Results posted to the UI thread arrive only while Sites.waitUntil runs
 * the main looper, so asserts made straight after open() see only what happened synchronously.
 */
package tw.com.RensaLor.Oil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.RensaLor.Oil.Sites.CPC;
import static tw.com.RensaLor.Oil.Sites.DETAIL;
import static tw.com.RensaLor.Oil.Sites.GAS;
import static tw.com.RensaLor.Oil.Sites.NEWS;

import android.app.AlertDialog;
import android.graphics.Color;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import tw.com.RensaLor.Oil.util.LoadingDialog;

/** The 中油 tab, through the activity as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class HotNewsFragmentTest {

    @ClassRule
    public static final TestRule SITES = Sites.served();

    /** The 台塑 tab loads too: its pages are served so that it shows no dialog. */
    @Before
    public void serveOtherTab() throws Exception {
        // NEWS sits in the same /tc/ folder as DETAIL, so the relative link a.php?id=1 resolves to
        // DETAIL + "a.php?id=1", and the detail page is written at that address.
        Sites.page(NEWS, Sites.newsPage("a.php?id=1"));
        // A four-cell header, then four cells that make one data row.
        Sites.page(DETAIL + "a.php?id=1", Sites.detailPage(new String[]{"a", "b", "c", "d"}, "1", "2", "3", "4"));
    }

    /**
     * Five grade entries in a fixed order; only the first and third prices vary, so a test can
     * tell two loads apart, for example grades("29.5", "33.0") and then grades("28.9", "32.4").
     */
    private static String grades(String g92, String g98) {
        return Sites.cpcPage("原油 西德州 70.1美元/桶 布蘭特 74.2美元/桶", "９２無鉛 " + g92 + "元/公升",
                "９５無鉛 31.0元/公升", "９８無鉛 " + g98 + "元/公升", "酒精汽油 30.9元/公升", "超級柴油 27.3元/公升");
    }

    /**
     * setupActivity runs the activity through create, start and resume, and Sites.fragment then
     * throws an AssertionError if no attached fragment has this type.
     */
    private static HotNewsFragment open() {
        return Sites.fragment(Robolectric.setupActivity(ViewVaperActivity.class), HotNewsFragment.class);
    }

    @Test
    public void pricesShownAndDialogClosed() throws Exception {
        Sites.page(CPC, grades("29.5", "33.0"));
        HotNewsFragment fragment = open();
        // Polls oil5 while running the main looper, and fails after 20 seconds if it is still
        // empty.
        Sites.waitUntil(() -> fragment.oil5.length() > 0);

        // The single crude line is expected split into two lines at the space before its second
        // price.
        assertEquals("原油 西德州 70.1美元/桶\n布蘭特 74.2美元/桶", fragment.info2.getText().toString());
        // Only the number is kept from each grade text, so "９２無鉛 29.5元/公升" shows as "29.5".
        assertEquals("29.5", fragment.oil1.getText().toString());
        assertEquals("31.0", fragment.oil2.getText().toString());
        assertEquals("33.0", fragment.oil3.getText().toString());
        assertEquals("30.9", fragment.oil4.getText().toString());
        assertEquals("27.3", fragment.oil5.getText().toString());
        // Once the prices are shown, the static dialog reference is expected to be cleared and the
        // spinner stopped.
        assertNull(LoadingDialog.dialog);
        assertFalse(fragment.refreshLayout.isRefreshing());
    }

    @Test
    public void dieselLineGreenForDropRedForRise() throws Exception {
        // With no li.main items, info1 is expected to show the second alt item and info1Sub the
        // third, broken after its colon, in green because that item reports a drop.
        Sites.page(GAS, Sites.gasPage(new String[]{"汽油 本週 29.5 元", "柴油 本週 27.3 元", "柴油 下週:降 0.2 元"}));
        HotNewsFragment fragment = open();
        Sites.waitUntil(() -> fragment.info1Sub.length() > 0);
        assertEquals("柴油 本週 27.3 元", fragment.info1.getText().toString());
        assertEquals("柴油 下週:\n降 0.2 元", fragment.info1Sub.getText().toString());
        assertEquals(Color.GREEN, fragment.info1Sub.getCurrentTextColor());

        // One diesel item: the first li.main item, alone, is the change line.
        Sites.page(GAS, Sites.gasPage(new String[]{"柴油 本週 27.5 元"}, "下週:漲 0.1 元", "更新 12/16"));
        // A new activity is opened because a page is read only when loading starts; the change
        // line now comes from the first main item, in red because it reports a rise.
        HotNewsFragment risen = open();
        Sites.waitUntil(() -> risen.info1Sub.length() > 0);
        assertEquals("下週:\n漲 0.1 元", risen.info1Sub.getText().toString());
        assertEquals(Color.RED, risen.info1Sub.getCurrentTextColor());
    }

    @Test
    public void failureDialogRetriesOnConfirm() throws Exception {
        // With the file gone the server answers 404, so the load fails and the retry dialog shows
        // after the loading dialog has already closed.
        Sites.remove(CPC);
        HotNewsFragment fragment = open();
        AlertDialog dialog = Sites.waitForDialog();
        assertEquals("\t\t連線失數, 重新連線\t\t", shadowOf(dialog).getMessage().toString());
        assertNull(LoadingDialog.dialog);

        // The page is written before the click so that the retried load succeeds; the retry is on
        // the negative button.
        Sites.page(CPC, grades("29.6", "33.1"));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Sites.waitUntil(() -> fragment.oil1.length() > 0);
        assertEquals("29.6", fragment.oil1.getText().toString());
    }

    @Test
    public void pullToRefreshCancelsAndReloads() throws Exception {
        Sites.page(CPC, grades("29.5", "33.0"));
        HotNewsFragment fragment = open();
        // Kept before the looper runs, while this first task is still going, so its cancellation
        // can be checked after the refresh.
        OilPriceTask first = fragment.oilTask;
        Sites.page(CPC, grades("28.9", "32.4"));

        // A swipe can't be performed here, so the listener is read from SwipeRefreshLayout's
        // private mListener field; this breaks if the library renames that field.
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(fragment.refreshLayout, "mListener");
        listener.onRefresh();
        // The refresh must cancel the running task before it starts a new one.
        assertTrue(first.isCancelled());
        // Waits for the new value itself, because a plain non-empty check could pass on a value
        // left by the first load.
        Sites.waitUntil(() -> fragment.oil3.getText().toString().equals("32.4"));
        assertEquals("28.9", fragment.oil1.getText().toString());
    }

    @Test
    public void leavingTheScreenStopsLoading() throws Exception {
        Sites.page(CPC, grades("29.5", "33.0"));
        // Keeps the controller so the test can drive the lifecycle itself.
        ActivityController<ViewVaperActivity> controller = Robolectric.buildActivity(ViewVaperActivity.class).setup();
        HotNewsFragment fragment = Sites.fragment(controller.get(), HotNewsFragment.class);
        // A pause alone, with no looper run, must cancel the task, clear the loading dialog and
        // stop the spinner.
        controller.pause();
        assertTrue(fragment.oilTask.isCancelled());
        assertNull(LoadingDialog.dialog);
        assertFalse(fragment.refreshLayout.isRefreshing());
    }
}
