// Stand-in for the mobile ads SDK's interstitial (not served here): no ad network. a() loads on
// the main looper after it returns; d(activity) "shows" it, after which the content callback gets
// d() (shown) and then a() (dismissed), also on the main looper.
package s2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import j2.f_2;
import j2.k_2;
import j2.l_2;

public class a_2 {

    private k_2 callback;

    public static void a(Context context, String adUnitId, f_2 request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Only an empty id fails here, unlike a real network load.
            if (adUnitId.isEmpty()) {
                loadCallback.a(new l_2("No ad unit id"));
            } else {
                loadCallback.b(new a_2());
            }
        });
    }

    public void b(k_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        Log.i("Ads", "interstitial shown");
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.d();
            callback.a();
        });
    }
}
