// Stand-in for the ads SDK's settable future.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class rh0<T> extends CompletableFuture<T> implements qz2<T> {

	public boolean e(T value) {
		return complete(value);
	}

	public boolean f(Throwable error) {
		return completeExceptionally(error);
	}

	@Override
	public void addListener(Runnable listener, Executor executor) {
		whenCompleteAsync((v, t) -> listener.run(), executor);
	}
}
