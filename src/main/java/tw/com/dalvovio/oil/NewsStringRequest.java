/*
 * GET request for the news page. It adds charset=UTF-8 to the Content-Type header, or sets it when
 * the header is absent, so StringRequest decodes the body as UTF-8 rather than by its default.
 */
package tw.com.dalvovio.oil;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class NewsStringRequest extends StringRequest {
	final OilFragment fragment;

	NewsStringRequest(OilFragment oilfragment, int i, String s, Response.Listener<String> listener, 
			Response.ErrorListener errorlistener) {
		super(i, s, listener, errorlistener);
		fragment = oilfragment;
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse networkresponse) {
		try {
			// A header such as text/html becomes text/html;charset=UTF-8, and one that already
			// names UTF-8 is left as it is.
			String s = networkresponse.headers.get("Content-Type");
			if (s == null)
				networkresponse.headers.put("Content-Type", "charset=UTF-8");
			else if (!s.contains("UTF-8")) {
				s += ";charset=UTF-8";
				networkresponse.headers.put("Content-Type", s);
			}
		} catch (Exception exception) {
		}
		return super.parseNetworkResponse(networkresponse);
	}
}
