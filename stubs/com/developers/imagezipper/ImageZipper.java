// Stand-in for imagezipper's com.developers.imagezipper.ImageZipper (not served): an image file's
// bytes as Base64 text.
package com.developers.imagezipper;

import android.util.Base64;
import android.util.Log;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;

public class ImageZipper {
    private static final String TAG = "ImageZipper";

    /** Null when the file cannot be read. */
    public static String getBase64forImage(File file) {
        try {
            return Base64.encodeToString(FileUtils.readFileToByteArray(file), Base64.DEFAULT);
        } catch (IOException e) {
            Log.w(TAG, "getBase64forImage: " + file, e);
            return null;
        }
    }
}
