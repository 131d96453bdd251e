/*
 * Walks through the app screen by screen. Each activity is built from the intent the previous one
 * started, brought through setup, given its last permission request as granted, run for five
 * seconds of main-looper time, then saved as a numbered PNG. The walk ends when a screen starts no
 * activity that has a component.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the app as Android would, for tools/start (not part of the test suite): the manifest's
 * launcher activity, its permission requests answered as a user allowing them, its timers run.
 * Each screen reached is printed and drawn to target/screens/.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This is null when the manifest names no launcher activity, and then the loop does not
        // run.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File screens = new File("target/screens");
        screens.mkdirs();
        for (int n = 1; intent != null; n++) {
            // asSubclass throws at once if the intent's component is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            ShadowActivity shadow = shadowOf(activity);
            // Only the last request made during setup is answered; any earlier one gets no result.
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            if (request != null) {
                // The grant is recorded in the shadow application first, so checkSelfPermission
                // inside the callback agrees with the results passed in.
                shadowOf(app).grantPermissions(request.requestedPermissions);
                int[] granted = new int[request.requestedPermissions.length];
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            }
            // Runs tasks posted up to five seconds ahead, such as a splash delay that starts the
            // next screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            System.out.println("Screen " + n + ": " + type.getName());
            draw(activity.getWindow().getDecorView(), new File(screens, n + "_" + type.getSimpleName() + ".png"));
            intent = shadow.getNextStartedActivity();
            // Intents without a component are skipped, so only the first explicit intent is
            // followed; later intents from the same screen are never read.
            while (intent != null && intent.getComponent() == null) {
                intent = shadow.getNextStartedActivity(); // the permission dialog, answered above
            }
        }
    }

    private static void draw(View view, File file) throws Exception {
        // A view that was never laid out has size 0, and createBitmap throws on a zero dimension,
        // hence the 1-pixel minimum.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
