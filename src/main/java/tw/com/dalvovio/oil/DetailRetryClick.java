package tw.com.dalvovio.oil;

import android.content.DialogInterface;

/**
 * Retry button: reloads only the detail page for the stored url, skipping the news step.
 */
class DetailRetryClick implements android.content.DialogInterface.OnClickListener {
	final DetailResponseListener listener;
	private final String section;

	DetailRetryClick(DetailResponseListener detailresponselistener, String s) {
		super();
		listener = detailresponselistener;
		section = s;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		listener.fragment.loadDetailPage(section);
	}
}
