/*
 * Shows OilPrice rows in the fuel price list, one lv_fcc_oil row per item, with its four labels
 * cached in a ViewHolder. Row 0 is the header, drawn at text size 20.
 */
package tw.com.dalvovio.oil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import tw.com.RensaLor.Oil.R;

public class OilAdapter extends ArrayAdapter<OilPrice> {
	private ArrayList<OilPrice> oilPriceItems;

	private final LayoutInflater inflater;

	public OilAdapter(Context context, int textViewResourceId,
			ArrayList<OilPrice> items) {
		super(context, textViewResourceId, items);
		this.oilPriceItems = items;
		inflater = LayoutInflater.from(context);
	}

	// The header row is drawn larger, so its view is never recycled for another row.
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return position == 0 ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		// A new row view keeps its four labels in its tag, so a recycled row skips the
		// findViewById lookups.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.lv_fcc_oil, parent, false);
			holder = new ViewHolder();
			holder.firstLabel = (TextView) convertView.findViewById(R.id.tv1);
			holder.secondLabel = (TextView) convertView.findViewById(R.id.tv2);
			holder.thirdLabel = (TextView) convertView.findViewById(R.id.tv3);
			holder.fourthLabel = (TextView) convertView.findViewById(R.id.tv4);
			
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Every label is set on each call, because a recycled view still shows the row it last
		// held; each value gets one leading space.
		holder.firstLabel.setText(" " + oilPriceItems.get(position).getFirst());
		holder.secondLabel
				.setText(" " + oilPriceItems.get(position).getSecond());
		holder.thirdLabel.setText(" " + oilPriceItems.get(position).getThird());
		holder.fourthLabel
				.setText(" " + oilPriceItems.get(position).getFourth());
		

		if (position == 0) {
			holder.firstLabel.setTextSize(20);
			holder.secondLabel.setTextSize(20);
			holder.thirdLabel.setTextSize(20);
			holder.fourthLabel.setTextSize(20);
		}

		// At position 4, a first column starting with 超級 is shown as 超級柴油 instead. The next bind
		// of a reused view rewrites the text, so the change stays with that row.
		if (position == 4 && oilPriceItems.get(position).getFirst().startsWith("超級")) {
			holder.firstLabel.setText(" 超級柴油");
		}
		return convertView;
	}

}
