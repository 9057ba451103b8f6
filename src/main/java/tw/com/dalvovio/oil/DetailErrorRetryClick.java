/*
 * Retry button after a failed detail request; it passes the kept relative url back to
 * OilFragment.loadDetailPage, which queues a fresh request.
 */
package tw.com.dalvovio.oil;

import android.content.DialogInterface;

class DetailErrorRetryClick implements DialogInterface.OnClickListener {
	final DetailErrorListener listener;
	private final String url;

	DetailErrorRetryClick(DetailErrorListener detailerrorlistener, String url) {
		listener = detailerrorlistener;
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		listener.fragment.loadDetailPage(url);
	}
}
