// Stand-in for easyphotopicker's pl.aprilapps.easyphotopicker.MediaSource (not served): where a
// picture came from; the camera is the only source the app opens.
package pl.aprilapps.easyphotopicker;

public enum MediaSource {
    CAMERA_IMAGE
}
