// Stand-in for the ads SDK's string request.
package com.google.android.gms.internal.ads;

import java.nio.charset.StandardCharsets;

public class sw extends d1_2<String> {

	private final g6_2<String> listener;

	public sw(int method, String url, g6_2<String> listener, f5_2 errorListener) {
		super(method, url, errorListener);
		this.listener = listener;
	}

	@Override
	protected k7<String> G(h24 response) {
		return k7.a(new String(response.b, StandardCharsets.UTF_8), xo.a(response));
	}

	@Override
	protected void H(String result) {
		listener.a(result);
	}
}
