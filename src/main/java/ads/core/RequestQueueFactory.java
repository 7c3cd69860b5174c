// Makes the ads client's own request queue (flag hv.G2).
package ads.core;

import android.content.Context;

import com.google.android.gms.internal.ads.e4_2;

final class RequestQueueFactory {

	/**
	 * Each call makes a new queue; nothing is shared between callers.
	 */
	static e4_2 create(Context context) {
		return new e4_2();
	}
}
