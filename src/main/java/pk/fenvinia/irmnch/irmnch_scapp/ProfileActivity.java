/*
 * Shows a profile screen whose child image starts a picker through ImageUtils when tapped.
 * ImageUtils reports the chosen picture back through image_attachment, which displays it and
 * writes a copy to an ImageAttach folder on external storage. Only the copy's file name survives
 * activity recreation, and onCreate reloads the picture from that folder. Activity-result and
 * permission callbacks are forwarded to ImageUtils so it can complete the pick.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;

import pk.fenvinia.irmnch.irmnch_scapp.utility.ImageUtils;

public class ProfileActivity extends AppCompatActivity implements ImageUtils.ImageAttachmentListener {

    @BindView(R.id.toolbar_profile)
    Toolbar toolbarProfile;
    @BindView(R.id.img_child_image)
    ImageView imgChildImage;


    /**
     * Created in onCreate after view binding. The click, result and permission handlers all use
     * it, so they depend on onCreate having run.
     */
    ImageUtils imageUtils;

    private String file_name;
    private Bitmap bitmap;

    /**
     * Needs a focused view for its window token, and dispatchTouchEvent checks for focus before
     * calling it.
     */
    private void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    private void setUpToolbar() {
        setSupportActionBar(toolbarProfile);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("  Profile");
        getSupportActionBar().setLogo(R.drawable.m_pro);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch hides the keyboard first and is then dispatched as usual, so tapping outside
        // a field dismisses the keyboard.
        if (getCurrentFocus() != null)
            hideSoftKeyboard();
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Called by ImageUtils once a picture is picked. filename becomes the value
     * onSaveInstanceState stores and onCreate later uses to reload the picture.
     */
    @Override
    public void image_attachment(int from, String filename, Bitmap bitmap, Uri uri) {
        this.bitmap = bitmap;
        this.file_name = filename;
        imgChildImage.setImageBitmap(bitmap);

        // This folder path must match the one rebuilt in onCreate, or the restored image will not
        // be found.
        String filePath = Environment.getExternalStorageDirectory() + File.separator + "ImageAttach" + File.separator;
        imageUtils.createImage(bitmap, filename, filePath, false);
    }


    @OnClick(R.id.img_child_image)
    public void imgChildImageClicked() {
        // If the device reports no camera, a tap does nothing.
        if (imageUtils.isDeviceSupportCamera()) {
            imageUtils.imagepicker(1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on so ImageUtils can handle the outcome of the picker it started.
        imageUtils.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        setUpToolbar();
        imageUtils = new ImageUtils(this);

        // Restores the displayed image and file_name from the copy image_attachment wrote; the
        // bitmap field stays unset after recreation.
        if (savedInstanceState != null && savedInstanceState.getString("image") != null) {
            file_name = savedInstanceState.getString("image");
            Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + File.separator + "ImageAttach" + File.separator + file_name);
            imgChildImage.setImageBitmap(bitmap);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the permission outcome to ImageUtils unchanged.
        imageUtils.request_permission_result(requestCode, permissions, grantResults);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps only the name of the picked image's copy, as a whole bitmap can exceed the limit of
        // a saved state. The key "image" must match the one read in onCreate.
        outState.putString("image", file_name);
        super.onSaveInstanceState(outState);
    }
}
