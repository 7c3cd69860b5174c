// Stand-in for the ads SDK's request; methods 0 GET, 1 POST, 2 PUT, 3 DELETE.
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.Map;

public abstract class d1_2<T> {

	final int method;
	final String url;
	final f5_2 errorListener;

	public d1_2(int method, String url, f5_2 errorListener) {
		this.method = method;
		this.url = url;
		this.errorListener = errorListener;
	}

	public Map<String, String> r() throws jn3 {
		return Collections.emptyMap();
	}

	public byte[] w() throws jn3 {
		return null;
	}

	protected abstract k7<T> G(h24 response);

	protected abstract void H(T result);
}
