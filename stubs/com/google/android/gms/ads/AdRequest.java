// Stand-in for the mobile ads SDK's banner request (not served here).
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest c() {
            return new AdRequest();
        }
    }
}
