// Stand-in for the ads SDK's request error: a status (0 if none) or a cause.
package com.google.android.gms.internal.ads;

public class oa extends Exception {

	public final int status;

	public oa(int status, Throwable cause) {
		super(cause == null ? "HTTP status " + status : cause.toString(), cause);
		this.status = status;
	}
}
