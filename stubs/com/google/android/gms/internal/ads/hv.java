// Stand-in for the ads SDK's flags; read live, so a() only keeps the context.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class hv {

	public static final zu<Boolean> f2 = new zu<>("gads:shared_screen_receiver:enabled", false);
	public static final zu<Boolean> G2 = new zu<>("gads:own_request_queue:enabled", false);
	private static volatile Context context;

	public static void a(Context c) {
		context = c;
	}

	public static Context b() {
		return context;
	}
}
