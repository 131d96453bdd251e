package pk.fenvinia.irmnch.irmnch_scapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.OutputStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import pk.fenvinia.irmnch.irmnch_scapp.aamodel.LHV;
import pk.fenvinia.irmnch.irmnch_scapp.utility.SharedPreferenceHelper;

/** What the job tests do on the screens as a user does, and the health worker they work as. */
public class Screens {

    /** A health worker of facility 301 as the login leaves them: the LHV row and the "username" pref. */
    static LHV loggedInLhv(String username, int lhvId) {
        LHV lhv = new LHV();
        lhv.Username = username;
        lhv.LHVId = lhvId;
        lhv.FacilityId = 301;
        lhv.DistrictId = "12";
        lhv.CreatedBy = username;
        lhv.Session = "in";
        lhv.save();
        SharedPreferenceHelper.setSharedPreferenceString(RuntimeEnvironment.getApplication(), "username", username);
        return lhv;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks as a user does: ButterKnife's click listeners ignore further clicks until the main
     * looper has run once more, so it is idled after each click.
     */
    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Opens the login screen and logs in with the given account. */
    static LoginActivity logIn(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("url_string", "")).setup().get();
        type(login, R.id.et_username, username);
        type(login, R.id.et_password, password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /**
     * Clicks the photo; the camera app writes a picture into the file behind the uri it is handed
     * (res/xml/easyimage_paths). The screen shows it from its own threads: waits up to 5 s for it.
     */
    static void takePhoto(Activity screen) throws Exception {
        click(screen, R.id.img_child_image);
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream picture = screen.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, picture);
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        ImageView shown = screen.findViewById(R.id.img_child_image);
        for (int wait = 0; wait < 250 && shown.getDrawable() == null; wait++) {
            Thread.sleep(20);
            idle();
        }
    }
}
