package pk.fenvinia.irmnch.irmnch_scapp.utility;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Lets the user take a photo or pick one from the gallery, and hands the picture to the host
 * activity, which must implement ImageAttachmentListener and forward onActivityResult and
 * onRequestPermissionsResult here. The camera returns its own small picture (no file is shared
 * with the camera app).
 */
public class ImageUtils {

    public interface ImageAttachmentListener {
        void image_attachment(int from, String filename, Bitmap bitmap, Uri uri);
    }

    private static final int REQUEST_CAMERA = 201;
    private static final int REQUEST_GALLERY = 202;
    private static final int REQUEST_CAMERA_PERMISSION = 203;

    private final Activity activity;
    private final ImageAttachmentListener listener;
    private int from;

    public ImageUtils(Activity activity) {
        this.activity = activity;
        this.listener = (ImageAttachmentListener) activity;
    }

    public boolean isDeviceSupportCamera() {
        return activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    /**
     * Offers camera or gallery; from comes back unchanged in image_attachment.
     */
    public void imagepicker(final int from) {
        this.from = from;
        new AlertDialog.Builder(activity)
                .setTitle("Add Photo")
                .setItems(new String[]{"Camera", "Gallery"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            openCamera();
                        } else {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("image/*");
                            activity.startActivityForResult(intent, REQUEST_GALLERY);
                        }
                    }
                })
                .show();
    }

    private void openCamera() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    /**
     * Opens the camera once its permission has been granted.
     */
    public void request_permission_result(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        if (requestCode == REQUEST_CAMERA && data.getExtras() != null) {
            bitmap = (Bitmap) data.getExtras().get("data");
        } else if (requestCode == REQUEST_GALLERY && data.getData() != null) {
            try {
                InputStream in = activity.getContentResolver().openInputStream(data.getData());
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (bitmap != null) {
            listener.image_attachment(from, "IMG_" + System.currentTimeMillis() + ".png", bitmap, data.getData());
        }
    }

    /**
     * Saves the bitmap as PNG: name is a file name inside directory, or already a full path. Every
     * caller passes false for replace, and the file is always written (over an older one).
     */
    public void createImage(Bitmap bitmap, String name, String directory, boolean replace) {
        File file = new File(name).isAbsolute() ? new File(name) : new File(directory, name);
        file.getParentFile().mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
