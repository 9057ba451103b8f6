/*
 * Application subclass that stores itself in a static field when created and lazily builds one
 * Volley request queue. Fragments reach it through getInstance to add tagged requests.
 */
package tw.com.dalvovio.oil;

import android.app.Application;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class AppController extends Application {

	public static final String TAG = AppController.class.getSimpleName();

	private RequestQueue requestQueue;

	private static AppController instance;

	/**
	 * Returns null until onCreate has run.
	 */
	public static synchronized AppController getInstance() {

		return instance;
	}

	public <T> void addToRequestQueue(Request<T> req, String tag) {
		// set the default tag if tag is empty
		req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);

		getRequestQueue().add(req);
	}

	public RequestQueue getRequestQueue() {
		// The queue is built on first use from the application context, and later calls reuse it.
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(getApplicationContext());
		}

		return requestQueue;
	}

	@Override
	public void onCreate() {

		super.onCreate();
		instance = this;

	}
}
