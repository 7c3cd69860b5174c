// Stand-in for the ads SDK's request result listener.
package com.google.android.gms.internal.ads;

public interface g6_2<T> {

	void a(T result);
}
