/*
 * Needs port 80 and starts its own server over stubs/sites, a folder it never clears or writes,
 * with no class rule. It therefore can't run while a test class holds the port. The server is
 * stopped in finally, so a failed wait still frees the port.
 */
package tw.com.RensaLor.Oil;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import sites.SiteServer;

/**
 * The README's start command: opens the launcher activity that the manifest names, against the
 * sample pages in stubs/sites, waits until both tabs have loaded and prints what the screen shows.
 * Not one of the tests: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        HttpServer server = SiteServer.start(new File("stubs/sites"));
        try {
            Context context = RuntimeEnvironment.getApplication();
            // Null if the manifest declares no launcher activity, in which case the next statement
            // throws a NullPointerException.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // asSubclass throws a ClassCastException if the named class is not an Activity; the
            // launch intent is handed over so the activity receives it as it would from a
            // launcher.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            ListView list = activity.findViewById(R.id.lv);
            TextView oil1 = activity.findViewById(R.id.tvOil1);
            TextView info1Sub = activity.findViewById(R.id.tvInfo1_1);
            // Stops early once any dialog shows, so a failed load still gets printed; it fails
            // only if neither a dialog nor all three results appear within 20 seconds.
            Sites.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    || (list.getAdapter() != null && oil1.length() > 0 && info1Sub.length() > 0));

            ActionBar actionBar = activity.getActionBar();
            for (int i = 0; i < actionBar.getTabCount(); i++) {
                System.out.println("tab " + i + ": " + actionBar.getTabAt(i).getText());
            }
            for (int id : new int[]{R.id.tvInfo1, R.id.tvInfo1_1, R.id.tvInfo2, R.id.tvOil1, R.id.tvOil2,
                    R.id.tvOil3, R.id.tvOil4, R.id.tvOil5}) {
                TextView view = activity.findViewById(id);
                System.out.println(context.getResources().getResourceEntryName(id) + ": " + view.getText());
            }
            // Prints ARGB as eight hex digits, for example FFFF0000 for opaque red.
            System.out.printf("tvInfo1_1 colour: #%08X%n", info1Sub.getCurrentTextColor());
            ListAdapter adapter = list.getAdapter();
            // The null check covers a wait that ended on a dialog before the list got its adapter.
            for (int row = 0; adapter != null && row < adapter.getCount(); row++) {
                // A null convertView makes the adapter build a fresh row view every time.
                View view = adapter.getView(row, null, list);
                System.out.println("台塑 row " + row + ":" + ((TextView) view.findViewById(R.id.tv1)).getText()
                        + " |" + ((TextView) view.findViewById(R.id.tv2)).getText()
                        + " |" + ((TextView) view.findViewById(R.id.tv3)).getText()
                        + " |" + ((TextView) view.findViewById(R.id.tv4)).getText());
            }
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null) {
                System.out.println("dialog: " + shadowOf(dialog).getMessage());
            }
        } finally {
            server.stop(0);
        }
    }
}
