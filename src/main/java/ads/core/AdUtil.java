// Permission check and error reporting for the ads code.
package ads.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Static helpers; the permission check and the error report each need only their arguments.
 */
public final class AdUtil {

	public static boolean hasPermission(Context context, String permission) {
		// True only when the calling process or this app itself has been granted the permission.
		return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}

	public static void reportThrowable(Context context, Throwable throwable) {
		// The context is unused; the stack trace is logged under the tag Ads.
		Log.e("Ads", "Uncaught error in ads code", throwable);
	}
}
