package ads.core;

import android.content.Context;

final class InitTask implements Runnable {

	private final Context context;
	private final String platform;
	private final PreferenceStore host;

	/**
	 * Runnable that loads the store for the fixed platform on whatever thread runs it.
	 */
	InitTask(PreferenceStore host, Context context, String platform) {
		this.host = host;
		this.context = context;
		// The platform name is fixed; the argument is not used.
		this.platform = "admob";
	}

	@Override
	public final void run() {
		host.load(context, platform);
	}
}
