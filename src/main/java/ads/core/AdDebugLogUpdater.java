/*
 * Starts a fetch of the debug-logging enablement setting and hands the pending result to ph0.a
 * under a fixed label, but does nothing when yg0.k(context) is false or yg0.i() is true.
 */
package ads.core;

import android.content.Context;

import com.google.android.gms.internal.ads.ph0;
import com.google.android.gms.internal.ads.qz2;
import com.google.android.gms.internal.ads.yg0;
import com.google.android.gms.internal.ads.zg0;

public final class AdDebugLogUpdater {
	
	public static void update(Context context) {
		if (!yg0.k(context) || yg0.i()) {
            return;
		}
		qz2 request = new DebugLogEnablementFetcher(context).fetch();
		zg0.e("Updating ad debug logging enablement.");
		ph0.a(request, "AdDebugLogUpdater.updateEnablement");
	}
}
