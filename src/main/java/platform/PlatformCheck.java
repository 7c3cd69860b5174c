// Platform side or not: system property ads.platform, false by default.
package platform;

public final class PlatformCheck {

	public static boolean isActive() {
		// Boolean.getBoolean is true only for the value "true", in any case.
		return Boolean.getBoolean("ads.platform");
	}
}
