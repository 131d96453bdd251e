// Stand-in for easyphotopicker's pl.aprilapps.easyphotopicker.MediaFile (not served): a taken picture.
package pl.aprilapps.easyphotopicker;

import java.io.File;

public class MediaFile {
    private final File file;

    MediaFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
