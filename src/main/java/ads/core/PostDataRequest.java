/*
 * Request with a method, body and headers supplied by the caller; each delivered response string
 * is written to the debug log first and then passed on to super.H.
 */
package ads.core;

import com.google.android.gms.internal.ads.f5_2;
import com.google.android.gms.internal.ads.g6_2;
import com.google.android.gms.internal.ads.sw;
import com.google.android.gms.internal.ads.yg0;

import java.util.Collections;
import java.util.Map;

final class PostDataRequest extends sw {
	
	final Map headers;
	final byte[] body;
	final yg0 debugLog;

	PostDataRequest(AdsClient client, int method, String url, g6_2 listener, f5_2 errorListener, byte[] body, Map headers, yg0 debugLog) {
        super(method, url, listener, errorListener);
        this.body = body;
		this.headers = headers;
		this.debugLog = debugLog;
    }

	@Override
	protected final void H(String response) {
		debugLog.e(response);
		super.H(response);
    }

	@Override
    public final Map<String, String> r() {
		// Never returns null: a missing header map becomes an empty map.
		return headers == null ? Collections.emptyMap() : headers;
    }

	@Override
	public final byte[] w() {
		return body;
	}
}
