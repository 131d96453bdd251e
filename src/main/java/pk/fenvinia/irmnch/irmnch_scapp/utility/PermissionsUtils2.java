/*
 * Keeps the permissions an activity needs and works out, from the grants at call time, which of
 * them are still missing. setNeededPermissions has to come first: the list starts empty, and an
 * empty list counts as all granted and asks for nothing.
 */
package pk.fenvinia.irmnch.irmnch_scapp.utility;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks and asks for a set of runtime permissions. The answer reaches the activity's
 * onRequestPermissionsResult.
 */
public class PermissionsUtils2 {

    /**
     * The activity matches this code in onRequestPermissionsResult to recognise the answer.
     */
    public static final int REQUEST_CODE = 100;

    private final Activity activity;
    private String[] neededPermissions = new String[0];

    public PermissionsUtils2(Activity activity) {
        this.activity = activity;
    }

    public void setNeededPermissions(String[] neededPermissions) {
        this.neededPermissions = neededPermissions;
    }

    public boolean allRequiredPermissionsGranted() {
        return missingPermissions().length == 0;
    }

    /**
     * Asks only for the permissions not granted yet.
     */
    public void requestNeededPermissions() {
        // Missing permissions are worked out again at this point, so a permission granted since
        // the last check is not asked for again.
        ActivityCompat.requestPermissions(activity, missingPermissions(), REQUEST_CODE);
    }

    private String[] missingPermissions() {
        List<String> missing = new ArrayList<>();
        for (String permission : neededPermissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Keeps the order of neededPermissions; an entry listed twice is returned twice.
        return missing.toArray(new String[0]);
    }
}
