// Stand-in for the ads SDK's log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class zg0 {

	public static void e(String message) {
		Log.d("Ads", message);
	}

	public static void f(String message) {
		Log.e("Ads", message);
	}

	public static boolean j(int level) {
		return Log.isLoggable("Ads", level);
	}
}
