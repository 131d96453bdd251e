// Stand-in for smartlocation's LocationGooglePlayServicesProvider (not served; no Play Services
// here): fixes come from the device's LocationManager, from every provider it has but the passive
// one. With the settings check on and location switched off, it opens the location settings.
package io.nlopez.smartlocation.location.providers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.nlopez.smartlocation.OnLocationUpdatedListener;

/**
 * Starts updates from every LocationManager provider except the passive one, at most about once a
 * second on the main looper, and passes each fix to the listener. start keeps the manager and
 * listener so that stop, or destruction of a LifecycleOwner context, can remove them.
 * getLastLocation returns the newest last known fix among enabled providers. start opens the
 * location settings only when the check is on and no non-passive provider is enabled.
 */
public class LocationGooglePlayServicesProvider {
    private static final String TAG = "LocationProvider";
    private static final int REQUEST_CHECK_SETTINGS = 20001;
    private static final long MIN_TIME_MS = 1000;

    private boolean checkLocationSettings;
    private LocationManager locationManager;
    private LocationListener locationListener;

    public void setCheckLocationSettings(boolean checkLocationSettings) {
        this.checkLocationSettings = checkLocationSettings;
    }

    public void start(Context context, final OnLocationUpdatedListener listener, final boolean logging) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (logging) {
                    Log.d(TAG, "onLocationChanged: " + location);
                }
                listener.onLocationUpdated(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        requestUpdates();
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        locationManager.removeUpdates(locationListener);
                    }
                }
            });
        }
        if (checkLocationSettings && !hasEnabledProvider() && context instanceof Activity) {
            ((Activity) context).startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CHECK_SETTINGS);
        }
    }

    /** Ends the updates asked for in start, as the library's provider does. */
    public void stop() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    public Location getLastLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }

    /**
     * Nothing to do on return from the location settings: the updates asked for in start resume
     * by themselves once a provider is switched on.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void requestUpdates() {
        for (String provider : locationManager.getProviders(false)) {
            if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                locationManager.requestLocationUpdates(provider, MIN_TIME_MS, 0, locationListener, Looper.getMainLooper());
            }
        }
    }

    private boolean hasEnabledProvider() {
        for (String provider : locationManager.getProviders(true)) {
            if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                return true;
            }
        }
        return false;
    }
}
