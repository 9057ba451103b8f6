/*
 * Retry button for a detail page that parsed to no price rows; it calls OilFragment.loadDetailPage
 * again with the same relative url.
 */
package tw.com.dalvovio.oil;

import android.content.DialogInterface;

class DetailRetryClick implements DialogInterface.OnClickListener {
	final DetailResponseListener listener;
	private final String url;

	DetailRetryClick(DetailResponseListener detailresponselistener, String url) {
		listener = detailresponselistener;
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		listener.fragment.loadDetailPage(url);
	}
}
