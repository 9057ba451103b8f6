package tw.com.dalvovio.oil;

import android.content.DialogInterface;

/**
 * Retry button: requests the same detail url again, without reloading the news page.
 */
class DetailErrorRetryClick implements android.content.DialogInterface.OnClickListener {
	final DetailErrorListener listener;
	private final String section;

	DetailErrorRetryClick(DetailErrorListener detailerrorlistener, String s) {
		super();
		listener = detailerrorlistener;
		section = s;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		listener.fragment.loadDetailPage(section);
	}
}
