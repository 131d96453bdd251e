package pk.fenvinia.irmnch.irmnch_scapp.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Pictures of a report screen, saved as JPEG files for sharing.
 */
public class ScreenshotUtils {

    /**
     * Draws the view onto a white bitmap of the given size, e.g. a ScrollView at the size of its
     * whole content.
     */
    public static Bitmap getBitmapFromView(View view, int height, int width) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * The app's screenshot folder on external storage, created if absent.
     */
    public static File getMainDirectoryName(Context context) {
        File directory = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Screenshots");
        directory.mkdirs();
        return directory;
    }

    public static File store(Bitmap bitmap, String fileName, File directory) throws IOException {
        File file = new File(directory, fileName);
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return file;
    }
}
