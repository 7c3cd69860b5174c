/*
 * A future that is also the success listener: each a(response) call completes it through e.
 */
package ads.core;

import com.google.android.gms.internal.ads.g6_2;
import com.google.android.gms.internal.ads.rh0;

final class ResponseFuture<T> extends rh0<T> implements g6_2<T> {

	ResponseFuture(VoidResultCallback callback) {
	}

	@Override
	public final void a(T response) {
		super.e(response);
	}
}
