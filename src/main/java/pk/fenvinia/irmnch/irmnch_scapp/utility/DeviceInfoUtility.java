/*
 * Reads facts about the running device from Build, Settings.Secure and the display resources, with
 * no state kept between calls. getDeviceInfo turns each DeviceInfoEnum value into one string.
 */
package pk.fenvinia.irmnch.irmnch_scapp.utility;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Facts about the device, logged by SelectionActivity.
 */
public class DeviceInfoUtility {

    public static String getDeviceId(Context context) {
        // The Android id is a per-device string kept by the system; Utility.getDeviceIMEI falls
        // back to it when no IMEI is available.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Whether the screen's diagonal is more than 5 inches.
     */
    public static boolean getDeviceMoreThan5Inch(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Pixels divided by dots per inch give inches along each axis, e.g. 1080 px at 400 dpi is
        // 2.7 in.
        double width = metrics.widthPixels / metrics.xdpi;
        double height = metrics.heightPixels / metrics.ydpi;
        // Pythagoras on the two sides: 2.7 in by 5.4 in gives sqrt(7.29 + 29.16), about 6.04, so
        // the answer is true.
        return Math.sqrt(width * width + height * height) > 5;
    }

    public static String getDeviceInfo(Context context, DeviceInfoEnum info) {
        switch (info) {
            case DEVICE_HARDWARE_MODEL:
                return Build.MANUFACTURER + " " + Build.MODEL;
            case DEVICE_TYPE:
                // A smallest width of 600 dp or more counts as a tablet in either orientation.
                return context.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? "Tablet" : "Phone";
            case ANDROID_VERSION:
                return Build.VERSION.RELEASE;
            case ANDROID_VERSION_NAME:
                // The Build.VERSION_CODES name of the running SDK level, e.g. "Q".
                for (Field field : Build.VERSION_CODES.class.getFields()) {
                    try {
                        // getInt(null) reads only static fields, which is why the static check
                        // comes first; the first field whose value equals the running level gives
                        // the name.
                        if (Modifier.isStatic(field.getModifiers()) && field.getInt(null) == Build.VERSION.SDK_INT) {
                            return field.getName();
                        }
                    } catch (IllegalAccessException e) {
                        return Build.VERSION.CODENAME;
                    }
                }
                // No matching constant, for example on a level newer than the library's constants,
                // falls back to the codename.
                return Build.VERSION.CODENAME;
            // Only ANDROID_SDK_VERSION is left for this branch, and it gives the level as a
            // number, e.g. "29".
            default:
                return String.valueOf(Build.VERSION.SDK_INT);
        }
    }
}
