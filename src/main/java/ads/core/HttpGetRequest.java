/*
 * Request for a URL whose parsed h24 response completes an rh0 future, while errors go through
 * RequestErrorForwarder and fail the same future. The debug log gets the URL at construction, then
 * response.c and response.a on delivery, and the body only when yg0.j() is true and the body is
 * not null.
 */
package ads.core;

import com.google.android.gms.internal.ads.h24;
import com.google.android.gms.internal.ads.k7;
import com.google.android.gms.internal.ads.rh0;
import com.google.android.gms.internal.ads.xo;
import com.google.android.gms.internal.ads.yg0;

import java.util.Map;

public final class HttpGetRequest extends com.google.android.gms.internal.ads.d1_2 {

	private final rh0<h24> future;

	private final yg0 logger;

	public HttpGetRequest(String url, Map<String, String> headers, rh0<h24> future) {
		super(0, url, new RequestErrorForwarder(future));
		this.future = future;
		yg0 debugLog = new yg0(null);
		this.logger = debugLog;
		debugLog.b(url, "GET", null, null);
	}

	@Override
	protected final k7<h24> G(h24 response) {
		return k7.a(response, xo.a(response));
	}

	@Override
	protected final void H(Object result) {
		h24 response = (h24) result;
		this.logger.d(response.c, response.a);
		byte[] body = response.b;
		if (yg0.j() && body != null) {
			this.logger.f(body);
		}
		this.future.e(response);
	}
}
