/*
 * Covers the second tab's fragment: the news page gives the headline link, the detail page behind
 * that link gives the table, and the list shows the header plus one row for every four cells. Each
 * test writes its pages through serve() before opening the activity. The first tab's page matters
 * because Sites.waitForDialog returns the latest dialog, and a failure dialog from that tab would
 * otherwise be picked up. parserRules calls HtmlParser directly, with no activity.
 */
package tw.com.dalvovio.oil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.RensaLor.Oil.Sites.CPC;
import static tw.com.RensaLor.Oil.Sites.DETAIL;
import static tw.com.RensaLor.Oil.Sites.NEWS;

import android.app.AlertDialog;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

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

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import tw.com.RensaLor.Oil.R;
import tw.com.RensaLor.Oil.Sites;
import tw.com.RensaLor.Oil.ViewVaperActivity;

/** The 台塑 tab, through the activity as the app opens it, and the parser rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class OilFragmentTest {
    /**
     * Four header cells, one for each list column tv1 to tv4.
     */
    private static final String[] HEADER = {"產品", "價格", "漲跌", "日期"};

    @ClassRule
    public static final TestRule SITES = Sites.served();

    /** The 中油 tab loads too: its page is served so that it shows no dialog. */
    @Before
    public void serveOtherTab() throws Exception {
        Sites.page(CPC, Sites.cpcPage("原油", "９２無鉛 29.5元/公升"));
    }

    private static OilFragment open() {
        return Sites.fragment(Robolectric.setupActivity(ViewVaperActivity.class), OilFragment.class);
    }

    /**
     * The link is relative to NEWS, which sits in the /tc/ folder, so the detail page is stored at
     * DETAIL + href; its single data row follows the HEADER order.
     */
    private static void serve(String href, String price) throws Exception {
        Sites.page(NEWS, Sites.newsPage(href));
        Sites.page(DETAIL + href, Sites.detailPage(HEADER, "９２無鉛", price, "-0.1", "12/16"));
    }

    /**
     * Builds a fresh row view from the adapter and reads one TextView; row 0 is the header.
     */
    private static String cell(OilFragment fragment, int row, int id) {
        View view = fragment.listView.getAdapter().getView(row, null, fragment.listView);
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listFromNewsToDetailAndLogged() throws Exception {
        serve("news_detail.php?id=7", "29.4");
        OilFragment fragment = open();
        Sites.waitUntil(() -> fragment.listView.getAdapter() != null);

        // Two rows: the header and the one row made from four data cells.
        assertEquals(2, fragment.listView.getAdapter().getCount());
        // Every cell is expected with a leading space.
        assertEquals(" 產品", cell(fragment, 0, R.id.tv1));
        View header = fragment.listView.getAdapter().getView(0, null, fragment.listView);
        // The header row alone is expected at text size 20, a size in pixels at the test's screen
        // density.
        assertEquals(20f, ((TextView) header.findViewById(R.id.tv4)).getTextSize(), 0f);
        assertEquals(" ９２無鉛", cell(fragment, 1, R.id.tv1));
        assertEquals(" 29.4", cell(fragment, 1, R.id.tv2));
        assertFalse(fragment.refreshLayout.isRefreshing());

        // The fragment is expected to append the raw detail response to zz.txt in external
        // storage, after the tag " makeStringReq2 " and a newline.
        String log = new String(Files.readAllBytes(
                new File(Environment.getExternalStorageDirectory(), "zz.txt").toPath()), "UTF-8");
        assertTrue(log.contains(" makeStringReq2 \n<html><body><table class=\"table\">"));
    }

    @Test
    public void newsErrorRetriesNewsPageOnConfirm() throws Exception {
        // Without the news page the very first request gets a 404 and the dialog shows.
        Sites.remove(NEWS);
        OilFragment fragment = open();
        AlertDialog dialog = Sites.waitForDialog();
        assertEquals("\t\t連線失數, 重新連線\t\t", shadowOf(dialog).getMessage().toString());

        // Written before the click so that the retried news request, and the detail request after
        // it, both succeed.
        serve("news_detail.php?id=8", "29.8");
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Sites.waitUntil(() -> fragment.listView.getAdapter() != null);
        assertEquals(" 29.8", cell(fragment, 1, R.id.tv2));
    }

    @Test
    public void detailErrorRetriesSameUrlOnConfirm() throws Exception {
        // The news page exists but its detail page does not, so the news request succeeds and only
        // the detail request fails.
        Sites.page(NEWS, Sites.newsPage("news_detail.php?id=9"));
        OilFragment fragment = open();
        AlertDialog dialog = Sites.waitForDialog();
        assertFalse(fragment.refreshLayout.isRefreshing());

        // The detail page is added and the news page removed before the retry, so success proves
        // the retry goes straight to the detail address without reading the news page again.
        serve("news_detail.php?id=9", "29.9");
        Sites.remove(NEWS);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Sites.waitUntil(() -> fragment.listView.getAdapter() != null);
        assertEquals(" 29.9", cell(fragment, 1, R.id.tv2));
    }

    @Test
    public void pullToRefreshStartsFromNewsPage() throws Exception {
        serve("news_detail.php?id=1", "29.1");
        OilFragment fragment = open();
        Sites.waitUntil(() -> fragment.listView.getAdapter() != null);

        // The new link points to a different detail page, so 29.2 can appear only if the refresh
        // reads the news page again.
        serve("news_detail.php?id=2", "29.2");
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(fragment.refreshLayout, "mListener");
        listener.onRefresh();
        Sites.waitUntil(() -> cell(fragment, 1, R.id.tv2).equals(" 29.2"));
    }

    @Test
    public void leavingTheScreenCancelsRequests() throws Exception {
        serve("news_detail.php?id=1", "29.1");
        ActivityController<ViewVaperActivity> controller = Robolectric.buildActivity(ViewVaperActivity.class).setup();
        OilFragment fragment = Sites.fragment(controller.get(), OilFragment.class);
        Sites.waitUntil(() -> fragment.listView.getAdapter() != null);

        // Starts a detail request directly so that one is still in flight when the activity
        // pauses.
        fragment.loadDetailPage("news_detail.php?id=1");
        controller.pause();
        assertTrue(fragment.request.isCanceled());
        assertFalse(fragment.refreshLayout.isRefreshing());

        // A news request still running when the screen closes calls nothing back.
        Sites.remove(NEWS);
        // compareAndSet from false turns the flag on at the first finished request for NEWS and
        // never turns it off; the listener stays on the shared queue.
        AtomicBoolean finished = new AtomicBoolean();
        AppController.getInstance().getRequestQueue().addRequestFinishedListener(
                request -> finished.compareAndSet(false, request.getUrl().equals(NEWS)));
        // The request is started and the activity destroyed before any looper run, so its 404
        // arrives after the destroy; a callback that throws while Sites.waitUntil runs the looper
        // would fail the test.
        fragment.loadGasNews();
        controller.stop().destroy();
        Sites.waitUntil(finished::get);
    }

    @Test
    public void parserRules() {
        HtmlParser parser = new HtmlParser();
        // When div#headline holds no link the parser returns "x"; the link placed after the div is
        // not taken.
        assertEquals("x", parser.parseHeadlineUrl("<div id=\"headline\">本週油價</div><a href=\"a.php\">a</a>"));
        // A link inside the headline is returned with its &amp; entity decoded to &.
        assertEquals("d.php?id=3&p=1", parser.parseHeadlineUrl(
                "<div id=\"headline\"><a href=\"d.php?id=3&amp;p=1\" title=\"本週油價\">本週油價</a></div>"));

        // Ten cells: two full rows, the last two cells dropped.
        ArrayList<OilPrice> prices = parser.parseOilPrices(Sites.detailPage(HEADER,
                "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"));
        // Header plus two rows of four; row 2 holds cells 5 to 8, so its first text is "5" and its
        // fourth is "8".
        assertEquals(3, prices.size());
        assertEquals("價格", prices.get(0).getSecond());
        assertEquals("5", prices.get(2).getFirst());
        assertEquals("8", prices.get(2).getFourth());
    }
}
