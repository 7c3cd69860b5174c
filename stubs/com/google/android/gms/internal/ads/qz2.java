// Stand-in for the ads SDK's listenable future.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface qz2<T> extends Future<T> {

	void addListener(Runnable listener, Executor executor);
}
