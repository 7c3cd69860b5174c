// Stand-in for the ads SDK's parse result.
package com.google.android.gms.internal.ads;

public final class k7<T> {

	public final T result;
	public final xo cacheEntry;

	private k7(T result, xo cacheEntry) {
		this.result = result;
		this.cacheEntry = cacheEntry;
	}

	public static <T> k7<T> a(T result, xo cacheEntry) {
		return new k7<>(result, cacheEntry);
	}
}
