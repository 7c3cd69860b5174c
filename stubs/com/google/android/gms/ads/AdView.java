// Stand-in for the mobile ads SDK's banner view (not served here): a plain labelled box, no ad network.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.DKGRAY);
    }

    public void setAdSize(AdSize size) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (size.width * density));
        setMinimumHeight((int) (size.height * density));
        Log.i("Ads", "ad size " + size.width + "x" + size.height);
    }

    /**
     * Calling this again only logs in this stub, whereas the SDK's AdView throws
     * IllegalStateException once a unit ID is set.
     */
    public void setAdUnitId(String adUnitId) {
        Log.i("Ads", "ad unit " + adUnitId);
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "banner requested");
    }

    public void destroy() {
        Log.i("Ads", "banner destroyed");
    }
}
