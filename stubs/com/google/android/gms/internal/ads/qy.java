// Stand-in for the ads SDK's request queue factory.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class qy {

	public static e4_2 a(Context context, Object unused) {
		return new e4_2();
	}
}
