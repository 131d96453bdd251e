/*
 * Shows a full-screen splash, sets up the sync adapter, and makes sure a fixed set of runtime
 * permissions is granted before moving on. Once the permissions are granted, the navigation is
 * scheduled. That happens at start, from the permission callback, or from an activity result.
 * goToNextActivity waits three seconds, then opens SelectionActivity when a stored LHV has session
 * "in" and LoginActivity otherwise, finishing the splash. The shared Handler holds that pending
 * step so onDestroy can cancel it.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.activeandroid.query.Select;

import java.util.List;

import pk.fenvinia.irmnch.irmnch_scapp.aamodel.LHV;
import pk.fenvinia.irmnch.irmnch_scapp.sync.ProjectSyncAdapter;
import pk.fenvinia.irmnch.irmnch_scapp.utility.PermissionsUtils2;
import pk.fenvinia.irmnch.irmnch_scapp.utility.SharedPreferenceHelper;
import pk.fenvinia.irmnch.irmnch_scapp.utility.Utility;

public class SplashActivity extends AppCompatActivity {

    public final String TAG = "SplashActivity";
    /**
     * Delay in milliseconds before the destination is chosen: 3000 gives a three-second splash.
     */
    int splashDelayMillis = 3000;

    String[] requiredPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.READ_SYNC_SETTINGS,
            Manifest.permission.WRITE_SYNC_SETTINGS,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_CONTACTS
    };

    PermissionsUtils2 permissionsUtils;
    /**
     * Created along with the activity, so it posts to the main thread's looper. The delayed
     * Runnable therefore runs on the UI thread, where starting an activity is allowed.
     */
    Handler handler = new Handler();
    boolean allPermissionsGranted;
    /**
     * Outcome of the last permission callback. It stays false until a callback reports every
     * requested permission granted.
     */
    boolean resultsGranted;
    private String title;
    private String contentText;

    /**
     * Must run before setContentView, because Android rejects window features requested after the
     * content has been set.
     */
    private void makeFullScreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * The destination is chosen when the Runnable runs, not when it is posted, so stored login
     * data is read after the wait. There is no LHV row, no logged-in LHV, or a session other than
     * "in": each case leads to LoginActivity. Only the last check passing leads to
     * SelectionActivity.
     */
    public void goToNextActivity() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String sessionStatus = SharedPreferenceHelper.getSharedPreferenceString(SplashActivity.this, "session", "");
                Log.d(TAG, "run: sessionStatus: " + sessionStatus);
                List<LHV> lhvList = new Select()
                        .from(LHV.class)
                        .execute();
                if (lhvList.size() > 0) {
                    LHV loginedLHV = LHV.getLoginedLHV();
                    if (loginedLHV != null) {
                        Log.d(TAG, "run: Session: " + loginedLHV.getSession());

                        // The comparison is exact and case-sensitive. For example, "out", "" or
                        // "In" all send the user to LoginActivity.
                        if (loginedLHV.getSession().equals("in")) {
                            Utility.goToNextActivity(SplashActivity.this, SelectionActivity.class, "");
                            finish();
                        } else {
                            Utility.goToNextActivity(SplashActivity.this, LoginActivity.class, "");
                            finish();
                        }
                    } else {
                        Utility.goToNextActivity(SplashActivity.this, LoginActivity.class, "");
                        finish();
                    }
                } else {
                    Utility.goToNextActivity(SplashActivity.this, LoginActivity.class, "");
                    finish();
                }
            }
        }, splashDelayMillis);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only the permission request code with RESULT_OK is handled here. It re-checks all
        // permissions instead of trusting the result, and schedules nothing if any is still
        // missing.
        if (requestCode == PermissionsUtils2.REQUEST_CODE && resultCode == RESULT_OK) {
            Log.d(TAG, "onActivityResult: isAllPermissionGranted: " + allPermissionsGranted);

            allPermissionsGranted = permissionsUtils.allRequiredPermissionsGranted();

            if (allPermissionsGranted) {
                Log.d(TAG, "onActivityResult: both active");
                goToNextActivity();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeFullScreen();
        setContentView(R.layout.activity_splash);
        // Sync setup runs on every launch, before and regardless of the permission check.
        ProjectSyncAdapter.initializeSyncAdapter(this);

        permissionsUtils = new PermissionsUtils2(this);
        permissionsUtils.setNeededPermissions(requiredPermissions);
        allPermissionsGranted = permissionsUtils.allRequiredPermissionsGranted();

        // When permissions are missing nothing is scheduled here. Navigation then waits for
        // onRequestPermissionsResult or onActivityResult.
        if (!allPermissionsGranted) {
            permissionsUtils.requestNeededPermissions();
        }
        if (allPermissionsGranted) {
            Log.d(TAG, "onCreate: both active");
            goToNextActivity();
        }
    }

    @Override
    protected void onDestroy() {
        // A rotated or left splash does not open the next screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult: requestCode: " + requestCode + " permission: " + permissions + " grantResults: " + grantResults.toString());

        for (String p : permissions) {
            Log.d(TAG, "onRequestPermissionsResult: p: " + p);
        }

        // The loop stops at the first denial, so resultsGranted ends true only when every entry is
        // granted. For example, granted, denied, granted gives false. With an empty array the loop
        // does not run and the previous value stays.
        for (int g : grantResults) {
            if (g != PackageManager.PERMISSION_GRANTED) {
                resultsGranted = false;
                break;
            } else {
                resultsGranted = true;
                Log.d(TAG, "onRequestPermissionsResult: g: " + g);
            }
        }
        Log.d(TAG, "onRequestPermissionsResult: isAllPermissionGranted: " + allPermissionsGranted);

        if (resultsGranted) {
            Log.d(TAG, "onRequestPermissionsResult: both active");
            goToNextActivity();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
