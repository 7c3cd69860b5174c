// Stand-in for the ads SDK's verbose-logging flag.
package com.google.android.gms.internal.ads;

public final class xw {

	public static final zu<Boolean> a = new zu<>("gads:verbose_logging:enabled", false);
}
