/*
 * Caches the four labels of one price row for OilAdapter.
 */
package tw.com.dalvovio.oil;

import android.widget.TextView;

class ViewHolder {
	TextView firstLabel;
	TextView secondLabel;
	TextView thirdLabel;
	TextView fourthLabel;
}
