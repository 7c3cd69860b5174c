// Stand-in for the ads SDK's request building error.
package com.google.android.gms.internal.ads;

public class jn3 extends Exception {
}
