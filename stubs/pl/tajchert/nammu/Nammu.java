// Stand-in for nammu's pl.tajchert.nammu.Nammu (not served): asks for a permission through
// androidx.core's ActivityCompat and calls back once the activity passes the answer on.
package pl.tajchert.nammu;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

public class Nammu {
    // Request codes of its own, above the ones the screens use.
    private static int nextRequestCode = 20100;
    private static final Map<Integer, PermissionCallback> callbacks = new HashMap<>();

    /** Calls back at once when the permission is held already. */
    public static void askForPermission(Activity activity, String permission, PermissionCallback callback) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.permissionGranted();
            return;
        }
        int requestCode = nextRequestCode++;
        callbacks.put(requestCode, callback);
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /** Ignores request codes it did not hand out. An empty answer (the ask was broken off) is a refusal. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback = callbacks.remove(requestCode);
        if (callback == null) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callback.permissionGranted();
        } else {
            callback.permissionRefused();
        }
    }
}
