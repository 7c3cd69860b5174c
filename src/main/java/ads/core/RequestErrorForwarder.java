/*
 * Passes a request error to future.f, so the caller waiting on the rh0 future sees the failure.
 */
package ads.core;

import com.google.android.gms.internal.ads.f5_2;
import com.google.android.gms.internal.ads.oa;
import com.google.android.gms.internal.ads.rh0;

final class RequestErrorForwarder implements f5_2 {
	
	final rh0 future;

    RequestErrorForwarder(rh0 future) {
		this.future = future;
	}

	@Override
	public final void a(oa error) {
		future.f(error);
	}
}
