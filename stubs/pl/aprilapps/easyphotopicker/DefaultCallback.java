// Stand-in for easyphotopicker's pl.aprilapps.easyphotopicker.DefaultCallback (not served): the
// outcome of a camera request.
package pl.aprilapps.easyphotopicker;

public abstract class DefaultCallback {
    public abstract void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source);

    public abstract void onImagePickerError(Throwable error, MediaSource source);

    public abstract void onCanceled(MediaSource source);
}
