/*
 * On a load error, logs the URL and the error text, then completes the future with null, so the
 * caller of post gets null instead of an exception.
 */
package ads.core;

import com.google.android.gms.internal.ads.f5_2;
import com.google.android.gms.internal.ads.oa;
import com.google.android.gms.internal.ads.zg0;

final class UrlLoadErrorListener implements f5_2 {

	final String url;
	final ResponseFuture future;

	UrlLoadErrorListener(AdsClient client, String url, ResponseFuture future) {
		this.url = url;
		this.future = future;
	}

	@Override
	public final void a(oa error) {
		String url = this.url;
		String message = error.toString();
		// The capacity of 21 covers the 20-character prefix plus the newline.
		zg0.f(new StringBuilder(21 + String.valueOf(url).length() + String.valueOf(message).length()).append("Failed to load URL: ").append(url).append("\n").append(message).toString());
		future.a(null);
	}
}
