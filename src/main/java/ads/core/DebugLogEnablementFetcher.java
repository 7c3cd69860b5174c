// Whether network debug logging is enabled (yg0's setting).
package ads.core;

import android.content.Context;

import com.google.android.gms.internal.ads.qz2;
import com.google.android.gms.internal.ads.rh0;
import com.google.android.gms.internal.ads.yg0;

final class DebugLogEnablementFetcher {

	DebugLogEnablementFetcher(Context context) {
	}

	/**
	 * Hands yg0.j() to a new rh0 through e and returns that rh0 as the qz2; the constructor's
	 * context is not kept.
	 */
	qz2<Boolean> fetch() {
		rh0<Boolean> future = new rh0<>();
		future.e(yg0.j());
		return future;
	}
}
