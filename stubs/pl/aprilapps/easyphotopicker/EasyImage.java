// Stand-in for easyphotopicker's pl.aprilapps.easyphotopicker.EasyImage (not served; the camera is
// a device): starts the device's camera app with ACTION_IMAGE_CAPTURE, which writes the picture
// into a file of the app's cache handed over through androidx.core's FileProvider (declared in the
// manifest with the authority "<package>.easyimage" and res/xml/easyimage_paths.xml). The file's
// path is kept in the preferences, so it survives the app being stopped while the camera runs.
// The taken picture can also be copied to Pictures/<folder name>.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;

public class EasyImage {
    private static final String TAG = "EasyImage";
    private static final int REQUEST_CAMERA = 20200;
    private static final String PREFS = "easyimage";
    private static final String KEY_FILE = "camera_file";

    private final Context context;
    private final boolean copyToPublicGallery;
    private final String folderName;

    private EasyImage(Builder builder) {
        context = builder.context;
        copyToPublicGallery = builder.copyToPublicGallery;
        folderName = builder.folderName;
    }

    public void openCameraForImage(Activity activity) {
        File folder = new File(context.getCacheDir(), "camera");
        folder.mkdirs();
        File file = new File(folder, "camera_" + System.currentTimeMillis() + ".jpg");
        prefs().edit().putString(KEY_FILE, file.getAbsolutePath()).apply();
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".easyimage", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /** Ignores results of other requests. A camera that wrote nothing is an error. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, DefaultCallback callback) {
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        String path = prefs().getString(KEY_FILE, null);
        prefs().edit().remove(KEY_FILE).apply();
        File file = path == null ? null : new File(path);
        if (resultCode != Activity.RESULT_OK) {
            if (file != null) {
                file.delete();
            }
            callback.onCanceled(MediaSource.CAMERA_IMAGE);
        } else if (file == null || file.length() == 0) {
            callback.onImagePickerError(new IOException("The camera wrote no picture to " + path), MediaSource.CAMERA_IMAGE);
        } else {
            if (copyToPublicGallery) {
                copyToGallery(file);
            }
            callback.onMediaFilesPicked(new MediaFile[]{new MediaFile(file)}, MediaSource.CAMERA_IMAGE);
        }
    }

    // The picture is handed on even when the copy fails.
    private void copyToGallery(File file) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName);
        File copy = new File(folder, file.getName());
        try {
            FileUtils.copyFile(file, copy);
            MediaScannerConnection.scanFile(context, new String[]{copy.getAbsolutePath()}, null, null);
        } catch (IOException e) {
            Log.w(TAG, "copyToGallery: " + copy, e);
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static class Builder {
        private final Context context;
        private boolean copyToPublicGallery;
        private String folderName;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCopyImagesToPublicGalleryFolder(boolean copyToPublicGallery) {
            this.copyToPublicGallery = copyToPublicGallery;
            return this;
        }

        public Builder setFolderName(String folderName) {
            this.folderName = folderName;
            return this;
        }

        public EasyImage build() {
            return new EasyImage(this);
        }
    }
}
