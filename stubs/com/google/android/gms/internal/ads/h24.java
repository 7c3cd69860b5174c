// Stand-in for the ads SDK's network response.
package com.google.android.gms.internal.ads;

import java.util.Map;

public final class h24 {

	public final int a;
	public final byte[] b;
	public final Map<String, String> c;

	public h24(int status, byte[] body, Map<String, String> headers) {
		this.a = status;
		this.b = body;
		this.c = headers;
	}
}
