/*
 * Retry button after a failed news request; it calls OilFragment.loadGasNews, which builds and
 * queues a new request.
 */
package tw.com.dalvovio.oil;

import android.content.DialogInterface;

class NewsRetryClick implements DialogInterface.OnClickListener {
	final NewsErrorListener listener;

	NewsRetryClick(NewsErrorListener newserrorlistener) {
		listener = newserrorlistener;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		listener.fragment.loadGasNews();
	}
}
