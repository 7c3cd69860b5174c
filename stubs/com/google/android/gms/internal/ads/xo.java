// Stand-in for the ads SDK's cache entry: the ETag.
package com.google.android.gms.internal.ads;

public final class xo {

	public final String etag;

	private xo(String etag) {
		this.etag = etag;
	}

	public static xo a(h24 response) {
		return new xo(response.c.get("ETag"));
	}
}
