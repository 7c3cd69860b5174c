// Stand-in for the ads SDK's request queue: HTTP on worker threads, results on the main looper.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class e4_2 {

	private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE"};
	private final Handler main = new Handler(Looper.getMainLooper());
	private final Executor executor = Executors.newFixedThreadPool(4);

	public <T> void b(final d1_2<T> request) {
		executor.execute(() -> {
			try {
				h24 response = load(request);
				if (response.a >= 400) {
					throw new oa(response.a, null);
				}
				final k7<T> parsed = request.G(response);
				main.post(() -> request.H(parsed.result));
			} catch (Exception e) {
				final oa error = e instanceof oa ? (oa) e : new oa(0, e);
				main.post(() -> request.errorListener.a(error));
			}
		});
	}

	private static h24 load(d1_2<?> request) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(request.url).openConnection();
		try {
			c.setConnectTimeout(10000);
			c.setReadTimeout(10000);
			c.setRequestMethod(METHODS[request.method]);
			for (Map.Entry<String, String> e : request.r().entrySet()) {
				c.setRequestProperty(e.getKey(), e.getValue());
			}
			byte[] body = request.w();
			if (body != null) {
				c.setDoOutput(true);
				try (OutputStream out = c.getOutputStream()) {
					out.write(body);
				}
			}
			int status = c.getResponseCode();
			Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
			for (String key : c.getHeaderFields().keySet()) {
				if (key != null) {
					headers.put(key, c.getHeaderField(key));
				}
			}
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
			byte[] buf = new byte[8192];
			for (int n; in != null && (n = in.read(buf)) > 0; ) {
				bytes.write(buf, 0, n);
			}
			return new h24(status, bytes.toByteArray(), headers);
		} finally {
			c.disconnect();
		}
	}
}
