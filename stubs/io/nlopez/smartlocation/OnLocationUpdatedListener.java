// Stand-in for smartlocation's io.nlopez.smartlocation.OnLocationUpdatedListener (not served).
package io.nlopez.smartlocation;

import android.location.Location;

public interface OnLocationUpdatedListener {
    void onLocationUpdated(Location location);
}
