// API-level dependent queries; before API 26 data state is unknown.
package ads.core;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.android.gms.internal.ads.tm;

public class ApiCompatHelper {

	/**
	 * Every context and manager gets ENUM_UNKNOWN; DataConnectionChecker serves API 26 and up.
	 */
	public tm queryDataEnabled(Context context, TelephonyManager manager) {
		return tm.ENUM_UNKNOWN;
	}
}
