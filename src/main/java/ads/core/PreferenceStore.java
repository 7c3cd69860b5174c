// The SharedPreferences named after the ads platform, loaded by InitTask.
package ads.core;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

	/**
	 * Volatile so that a load on one thread is seen by readers on other threads.
	 */
	volatile SharedPreferences preferences;

	void load(Context context, String platform) {
		preferences = context.getSharedPreferences(platform, Context.MODE_PRIVATE);
	}
}
