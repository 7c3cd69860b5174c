// Stand-in for the ads SDK's parcel helpers.
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.Parcel;

public final class zk3 {

	public static void f(Parcel parcel, IInterface value) {
		parcel.writeStrongBinder(value == null ? null : value.asBinder());
	}

	public static boolean a(Parcel parcel) {
		return parcel.readInt() != 0;
	}

	public static void b(Parcel parcel, boolean value) {
		parcel.writeInt(value ? 1 : 0);
	}
}
