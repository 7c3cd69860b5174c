// Stand-in for the ads SDK's network debug log (system property gads:network_debug_log:enabled).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class yg0 {

	private static final String SETTING = "gads:network_debug_log:enabled";

	public yg0(String id) {
	}

	public static boolean k(Context context) {
		return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	public static boolean i() {
		return System.getProperty(SETTING) != null;
	}

	public static boolean j() {
		return Boolean.getBoolean(SETTING);
	}

	public void b(String url, String method, Map<String, String> headers, byte[] body) {
		log(method + " " + url + " " + headers);
		if (body != null) {
			f(body);
		}
	}

	public void d(Map<String, String> headers, int status) {
		log("Response " + status + " " + headers);
	}

	public void e(String body) {
		log("Body: " + body);
	}

	public void f(byte[] body) {
		e(new String(body, StandardCharsets.UTF_8));
	}

	private static void log(String message) {
		if (j()) {
			zg0.e(message);
		}
	}
}
