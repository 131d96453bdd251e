/*
 * Static wrappers that open the private preferences file on every call and read or write one typed
 * key. Writes go through apply, so they show in memory at once and reach disk later.
 */
package pk.fenvinia.irmnch.irmnch_scapp.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings (session, username, token, current patient, resync state), all in one
 * preferences file, PREF_NAME, the name SelectionActivity clears through Utility.
 */
public class SharedPreferenceHelper {

    public static final String PREF_NAME = "PREF";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * defaultValue comes back when the key is absent; a key stored with another type throws
     * ClassCastException instead.
     */
    public static String getSharedPreferenceString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static void setSharedPreferenceString(Context context, String key, String value) {
        // Each setter opens its own editor, so two setters called in a row are two separate
        // writes.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static int getSharedPreferenceInt(Context context, String key, int defaultValue) {
        return getPreferences(context).getInt(key, defaultValue);
    }

    public static void setSharedPreferenceInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static void setSharedPreferenceBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }
}
