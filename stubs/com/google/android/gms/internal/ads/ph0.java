// Stand-in for the ads SDK's future helper: logs a failure under a tag.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class ph0 {

	public static void a(final qz2<?> future, final String tag) {
		future.addListener(() -> {
			try {
				future.get();
			} catch (Exception e) {
				Log.e("Ads", tag, e);
			}
		}, Runnable::run);
	}
}
