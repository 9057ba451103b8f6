/*
 * Shared by the test classes of both packages. A JUnit class rule clears target/test-sites and
 * serves it with SiteServer. Other helpers write or delete the page file that SiteServer maps a
 * URL to, build the four kinds of page the app parses, and find a fragment or wait while running
 * the main looper. A test writes its pages with page() and then opens the activity, so the app's
 * first requests already find them.
 */
package tw.com.RensaLor.Oil;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import sites.SiteServer;

/**
 * Pages that the tests write for the stand-in sites, and the wait for what the app loads from
 * them.
 */
public class Sites {
    /**
     * The addresses the app requests; DETAIL is only a folder prefix, to which a relative link
     * from the news page is added.
     */
    public static final String CPC = "http://new.cpc.com.tw/Mobile/Home/default.aspx";
    public static final String GAS = "http://gas.goodlife.tw/";
    public static final String NEWS = "http://www.dalvovio.com.tw/tc/news.php?content_type=gasnews";
    public static final String DETAIL = "http://www.dalvovio.com.tw/tc/";

    /**
     * Relative to the working directory of the test run.
     */
    private static final File ROOT = new File("target/test-sites");

    /** Serves an empty folder while a test class runs: each test writes the pages it needs. */
    public static TestRule served() {
        return new ExternalResource() {
            private HttpServer server;

            @Override
            protected void before() throws IOException {
                // Clearing first keeps pages from an earlier run from being served; start throws
                // an IOException if port 80 on loopback can't be bound, which fails the whole
                // class.
                delete(ROOT);
                server = SiteServer.start(ROOT);
            }

            @Override
            protected void after() {
                // stop(0) closes the server at once, without waiting for exchanges still in
                // progress.
                server.stop(0);
            }
        };
    }

    /**
     * Overwrites any earlier page at that address; the bytes are UTF-8, the charset the server
     * declares, so the Chinese text reaches the app unchanged.
     */
    public static void page(String url, String html) throws IOException {
        File file = file(url);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), html.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The delete result is ignored, so removing a page that is absent is harmless; the server then
     * answers 404 for that address.
     */
    public static void remove(String url) {
        file(url).delete();
    }

    private static File file(String url) {
        return SiteServer.file(ROOT, URI.create(url));
    }

    /**
     * Children are deleted first because a directory must be empty before it can be deleted;
     * listFiles gives null for a plain file or a missing path, which ends the recursion.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /**
     * Searches the framework FragmentManager (android.app), not the support one, and returns the
     * first fragment of the type.
     */
    public static <T> T fragment(Activity activity, Class<T> type) {
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type + " not shown");
    }

    public static AlertDialog waitForDialog() throws InterruptedException {
        // Returns the latest alert dialog, not necessarily the one the caller expects, so any
        // other screen that fails can supply it.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Runs the main looper until done holds, for 20 seconds at most. */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Each pass runs the queued main-looper work and then checks the condition, sleeping 10 ms
        // between passes so background threads can progress; the deadline is 20000 ms.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
        }
        fail("not loaded in 20 s");
    }

    /**
     * Crude text in dl#OilPrice1, grades joined by single spaces in dl#OilPrice2.
     */
    public static String cpcPage(String crude, String... grades) {
        return "<html><body><dl id=\"OilPrice1\">" + crude + "</dl><dl id=\"OilPrice2\">"
                + String.join(" ", grades) + "</dl></body></html>";
    }

    /**
     * All alt items come first, then the main items, in one ul; gasPage(new String[]{"a"}, "b")
     * gives one li.alt followed by one li.main.
     */
    public static String gasPage(String[] altItems, String... mainItems) {
        StringBuilder html = new StringBuilder("<html><body><div id=\"gas-price\"><ul>");
        for (String item : altItems) {
            html.append("<li class=\"alt\">").append(item).append("</li>");
        }
        for (String item : mainItems) {
            html.append("<li class=\"main\">").append(item).append("</li>");
        }
        return html.append("</ul></div></body></html>").toString();
    }

    public static String newsPage(String detailHref) {
        // The link is written exactly as given, so a relative href stays relative for the app to
        // resolve.
        return "<html><body><div id=\"headline\"><a href=\"" + detailHref + "\">本週油價</a></div></body></html>";
    }

    /** The header cells, then the row cells, four to a row. */
    public static String detailPage(String[] header, String... cells) {
        // All data cells go into one tr, whatever their count; splitting them into rows of four is
        // left to the parser, as OilFragmentTest checks.
        StringBuilder html = new StringBuilder("<html><body><table class=\"table\"><tr>");
        for (String cell : header) {
            html.append("<td align=\"center\">").append(cell).append("</td>");
        }
        html.append("</tr><tr>");
        for (String cell : cells) {
            html.append("<td style=\"text-align: center;\">").append(cell).append("</td>");
        }
        return html.append("</tr></table></body></html>").toString();
    }
}
