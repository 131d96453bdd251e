// Stand-in for nammu's pl.tajchert.nammu.PermissionCallback (not served): the answer to one ask.
package pl.tajchert.nammu;

public interface PermissionCallback {
    void permissionGranted();

    void permissionRefused();
}
