package logging;

import android.util.Log;

/**
 * The app's log: init sets the tag from the config; log and debug write under it.
 */
public class AppLog {

    public static class Config {
        public String tag = "LearnApp";
    }

    /**
     * Logs under "LearnApp" until init swaps the config; log and debug read config.tag, so init
     * must not pass null.
     */
    private static Config config = new Config();

    public static void init(Config config) {
        AppLog.config = config;
    }

    public static void log(String message) {
        Log.i(config.tag, message);
    }

    public static void debug(String message) {
        Log.d(config.tag, message);
    }
}
