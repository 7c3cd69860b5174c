/*
 * On API 26 and later, reports as a tm value whether mobile data is enabled; without
 * ACCESS_NETWORK_STATE it returns ENUM_FALSE without asking TelephonyManager, so missing
 * permission looks like disabled data.
 */
package ads.core;

import adsservices.AdServices;

import android.annotation.TargetApi;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.android.gms.internal.ads.tm;

@TargetApi(26)
public class DataConnectionChecker extends ApiCompatHelper {

	@Override
	public final tm queryDataEnabled(Context context,
			TelephonyManager manager) {
		AdServices.getAdUtil();
		if (AdUtil.hasPermission(context, android.Manifest.permission.ACCESS_NETWORK_STATE)) {
			return manager.isDataEnabled() ? tm.ENUM_TRUE : tm.ENUM_FALSE;
		}
		return tm.ENUM_FALSE;
	}
}
