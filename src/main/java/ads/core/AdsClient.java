/*
 * Sends ad HTTP requests through one process-wide queue that the first constructor call creates
 * under a lock. fetch queues an HttpGetRequest whose future completes with the response or fails
 * with the error. post queues a PostDataRequest whose future completes with the body string, or
 * with null when loading fails. Both return the future before the request runs.
 */
package ads.core;

import android.content.Context;

import com.google.android.gms.internal.ads.e4_2;
import com.google.android.gms.internal.ads.h24;
import com.google.android.gms.internal.ads.hv;
import com.google.android.gms.internal.ads.jn3;
import com.google.android.gms.internal.ads.qy;
import com.google.android.gms.internal.ads.qz2;
import com.google.android.gms.internal.ads.rh0;
import com.google.android.gms.internal.ads.vq;
import com.google.android.gms.internal.ads.yg0;
import com.google.android.gms.internal.ads.zg0;

import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

import platform.PlatformCheck;

@ParametersAreNonnullByDefault
public final class AdsClient {

	private static final Object lock = new Object();
	
	private static e4_2 service;

	@Deprecated
	public static final ResultCallback<Void> voidCallback = new VoidResultCallback();

	/**
	 * The application context is used when there is one; the passed context is used only when
	 * getApplicationContext returns null.
	 */
	public AdsClient(Context context) {
		Context cxt = context.getApplicationContext();
		if (cxt == null) {
			cxt = context;
		}
		synchronized (lock) {
			if (service == null) {
				hv.a(cxt);
				// With PlatformCheck active, or with the hv.G2 flag off, the queue comes from
				// qy.a; RequestQueueFactory is used only when the check is inactive and the flag
				// is on.
				e4_2 queue = PlatformCheck.isActive() ? qy.a(cxt, null) : vq.c().b(hv.G2) ? RequestQueueFactory.create(cxt) : qy.a(cxt, null);
				service = queue;
			}
		}
	}

	public final qz2<h24> fetch(String url) {
		rh0<h24> future = new rh0<>();
		service.b(new HttpGetRequest(url, null, future));
		return future;
	}

	public final qz2<String> post(int method, String url,
			Map<String, String> headers, byte[] body) {
		ResponseFuture<String> future = new ResponseFuture<>(null);
		UrlLoadErrorListener errorListener = new UrlLoadErrorListener(this,
				url, future);
		yg0 debugLog = new yg0(null);
		com.google.android.gms.internal.ads.d1_2<String> request = new PostDataRequest(this, method, url,
				future, errorListener, body, headers, debugLog);
		// r() and w() may throw jn3; that failure is only logged, and the request is still queued.
		if (yg0.j()) {
			try {
				debugLog.b(url, "GET", request.r(), request.w());
			} catch (jn3 e) {
				zg0.f(e.getMessage());
			}
		}
		service.b(request);
		return future;
	}
}
