// Stand-in for Firebase Analytics (not served here): events and their parameters go to the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {

    public static class Param {
        public static final String ITEM_NAME = "item_name";
        public static final String CONTENT = "content";
    }

    public static class Event {
        public static final String APP_OPEN = "app_open";
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }

    /**
     * Firebase uploads events to Analytics; this stub only writes them to Logcat.
     */
    public void logEvent(String name, Bundle parameters) {
        StringBuilder line = new StringBuilder(name);
        for (String key : parameters.keySet()) line.append(' ').append(key).append('=').append(parameters.get(key));
        Log.i("FirebaseAnalytics", line.toString());
    }
}
