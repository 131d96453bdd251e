// Stand-in for Firebase Analytics' com.google.firebase.analytics.FirebaseAnalytics (not served; a
// remote service): events go to the device log only.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Sessions are a matter of the remote service, so there is nothing to set. */
    public void setMinimumSessionDuration(long milliseconds) {
    }

    public void logEvent(String name, Bundle params) {
        Log.i(TAG, "logEvent: " + name + " " + params);
    }
}
