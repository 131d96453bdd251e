package pk.fenvinia.irmnch.irmnch_scapp.utility;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.activeandroid.Model;
import com.activeandroid.query.Delete;

import org.joda.time.LocalDate;

import java.util.Locale;

/**
 * Helpers the screens share: navigation, the toolbar, device id, date parts, patient keys, and
 * clearing stored data.
 */
public class Utility {

    /**
     * Starts the activity with the string as extra "url_string", which the screen started reads as
     * its mode (e.g. "followup", "first", a list type or a URL).
     */
    public static void goToNextActivity(Context context, Class<?> activityClass, String urlString) {
        context.startActivity(makeIntent(context, activityClass, urlString));
    }

    /**
     * Starts the activity with an empty extras Bundle, so that screens reading
     * getExtras().getString("url_string", default) get their default.
     */
    public static void goToNextActivity(Context context, Class<?> activityClass) {
        context.startActivity(makeIntent(context, activityClass, null));
    }

    /**
     * Like the three-argument form, with the request type (e.g. "postRequest") as extra
     * "request_type".
     */
    public static void goToNextActivity(Context context, Class<?> activityClass, String urlString, String requestType) {
        Intent intent = makeIntent(context, activityClass, urlString);
        intent.putExtra("request_type", requestType);
        context.startActivity(intent);
    }

    /**
     * Starts the activity as the only one of a new task, so back cannot return to earlier screens.
     */
    public static void goToNextActivityClearBackStack(Activity activity, Class<?> activityClass, String urlString) {
        Intent intent = makeIntent(activity, activityClass, urlString);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    public static void goToNextActivityClearBackStack(Activity activity, Class<?> activityClass) {
        goToNextActivityClearBackStack(activity, activityClass, null);
    }

    private static Intent makeIntent(Context context, Class<?> activityClass, String urlString) {
        Bundle extras = new Bundle();
        if (urlString != null) {
            extras.putString("url_string", urlString);
        }
        return new Intent(context, activityClass).putExtras(extras);
    }

    public static void setUpToolbar(AppCompatActivity activity, Toolbar toolbar, String title, int logoRes) {
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
        activity.getSupportActionBar().setTitle(title);
        activity.getSupportActionBar().setLogo(logoRes);
        activity.getSupportActionBar().setDisplayUseLogoEnabled(true);
    }

    /**
     * The IMEI where the system still gives it (before Android 10, with READ_PHONE_STATE granted),
     * else the device's Android id.
     */
    public static String getDeviceIMEI(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            if (imei != null) {
                return imei;
            }
        }
        return DeviceInfoUtility.getDeviceId(context);
    }

    public static String getDeviceAndroidVersionNameSDK(Context context, DeviceInfoEnum info) {
        return DeviceInfoUtility.getDeviceInfo(context, info);
    }

    public static String getTwoCharDay(int day) {
        return String.format(Locale.US, "%02d", day);
    }

    /**
     * "01".."12" from a zero-based month (Calendar.MONTH, DatePicker).
     */
    public static String getTwoCharMonth(int zeroBasedMonth) {
        return String.format(Locale.US, "%02d", zeroBasedMonth + 1);
    }

    /**
     * The year's last two digits ("yy").
     */
    public static String getTwoCharYear(int year) {
        return String.format(Locale.US, "%02d", year % 100);
    }

    /**
     * The last millisecond of today.
     */
    public static long getMaxCurrentDayMillis() {
        return new LocalDate().plusDays(1).toDateTimeAtStartOfDay().getMillis() - 1;
    }

    /**
     * The patient's number inside a unique key, Global.SCDash + facilityId-lhvId-date-n
     * (ScreeningFormActivity.makeUniqueKey): the last part, n.
     */
    public static String getPatientId(String uniqueKey) {
        return uniqueKey.substring(uniqueKey.lastIndexOf('-') + 1);
    }

    public static void closeApplication(Activity activity) {
        activity.finishAffinity();
    }

    public static void clearSharedPreferences(Context context, String name) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().apply();
    }

    public static void clearTable(Class<? extends Model> table) {
        new Delete().from(table).execute();
    }
}
