/*
 * Records the simple class name of each subclass instance as it is created, in one static field
 * shared by all activities.
 */
package tw.com.RensaLor.Oil;

import android.app.Activity;
import android.os.Bundle;

public class BaseActivity extends Activity {

    protected static String activityName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityName = this.getClass().getSimpleName();
    }

}
