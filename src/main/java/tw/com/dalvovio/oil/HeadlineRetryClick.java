/*
 * Retry button when no headline link was found; it restarts the chain from the news page through
 * OilFragment.loadGasNews.
 */
package tw.com.dalvovio.oil;

import android.content.DialogInterface;

class HeadlineRetryClick implements DialogInterface.OnClickListener {
	final HeadlineResponseListener listener;

	HeadlineRetryClick(HeadlineResponseListener headlineresponselistener) {
		listener = headlineresponselistener;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		listener.fragment.loadGasNews();
	}
}
