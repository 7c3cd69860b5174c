// Stand-in for the ads SDK's flag reader.
package com.google.android.gms.internal.ads;

public final class vq {

	private static final vq INSTANCE = new vq();

	public static vq c() {
		return INSTANCE;
	}

	public <T> T b(zu<T> flag) {
		return flag.e();
	}
}
