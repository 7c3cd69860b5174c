// Stand-in for the mobile ads SDK's banner size (not served here); i is the 320x50 banner.
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize i = new AdSize(320, 50);

    final int width;
    final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
