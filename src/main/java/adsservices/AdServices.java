// Shared helpers of the ads code.
package adsservices;

import ads.core.AdUtil;
import ads.core.ApiCompatHelper;
import ads.core.DataConnectionChecker;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.internal.ads.hv;
import com.google.android.gms.internal.ads.zh0;

public final class AdServices {

	/**
	 * One reporter for the process; getErrorReporter always returns this same instance.
	 */
	private static final ErrorReporter errorReporter = new ErrorReporter();

	public static AdUtil getAdUtil() {
		// A new AdUtil on every call, though its methods are static.
		return new AdUtil();
	}

	public static zh0 getViewHelper() {
		return new zh0();
	}

	public static ApiCompatHelper getApiHelper() {
		// From API 26 the DataConnectionChecker subclass answers; below it the base class, whose
		// query always gives ENUM_UNKNOWN.
		return Build.VERSION.SDK_INT >= 26 ? new DataConnectionChecker() : new ApiCompatHelper();
	}

	public static ErrorReporter getErrorReporter() {
		return errorReporter;
	}

	public static final class ErrorReporter {

		public Context getContext() {
			return hv.b();
		}

		public void reportException(Throwable throwable, String where) {
			// Logs under the tag Ads with where as the message.
			Log.e("Ads", where, throwable);
		}
	}
}
