/*
 * Writes verbose log lines under the tag "Ads" only when both zg0.j(2) and the flag read through
 * xw.a.e() hold; both are checked again on every call.
 */
package ads.core;

import android.util.Log;

import com.google.android.gms.internal.ads.xw;
import com.google.android.gms.internal.ads.zg0;

public final class AdLogger extends zg0 {
	
	public static void verbose(String message) {
		if (isVerboseEnabled()) {
			Log.v("Ads", message);
		}
	}

	public static void verbose(String message, Throwable throwable) {
		if (isVerboseEnabled()) {
			Log.v("Ads", message, throwable);
		}
	}
	
	public static boolean isVerboseEnabled() {
		return zg0.j(2) && (xw.a.e()).booleanValue();
	}
}
