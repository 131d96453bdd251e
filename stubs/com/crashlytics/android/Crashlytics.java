// Stand-in for Crashlytics' com.crashlytics.android.Crashlytics (not served; crash reports go to a
// remote service): messages and caught exceptions go to the device log, exceptions with the user
// and the keys set so far.
package com.crashlytics.android;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class Crashlytics {
    private static final String TAG = "Crashlytics";
    private static final Map<String, String> keys = new LinkedHashMap<>();

    public static synchronized void setUserIdentifier(String identifier) {
        keys.put("user_identifier", identifier);
    }

    public static synchronized void setUserName(String name) {
        keys.put("user_name", name);
    }

    public static synchronized void setString(String key, String value) {
        keys.put(key, value);
    }

    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, String.valueOf(message));
    }

    public static synchronized void logException(Throwable throwable) {
        Log.e(TAG, "logException: " + keys, throwable);
    }
}
