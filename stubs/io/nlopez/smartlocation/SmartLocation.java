// Stand-in for smartlocation's io.nlopez.smartlocation.SmartLocation (not served): hands location
// requests to the provider, which works on the device's LocationManager.
package io.nlopez.smartlocation;

import android.content.Context;
import android.location.Location;

import io.nlopez.smartlocation.location.providers.LocationGooglePlayServicesProvider;

public class SmartLocation {
    private final Context context;
    private final boolean logging;

    private SmartLocation(Context context, boolean logging) {
        this.context = context;
        this.logging = logging;
    }

    public static SmartLocation with(Context context) {
        return new Builder(context).build();
    }

    public LocationControl location() {
        return location(new LocationGooglePlayServicesProvider());
    }

    public LocationControl location(LocationGooglePlayServicesProvider provider) {
        return new LocationControl(provider);
    }

    public class LocationControl {
        private final LocationGooglePlayServicesProvider provider;

        LocationControl(LocationGooglePlayServicesProvider provider) {
            this.provider = provider;
        }

        /** Updates keep coming until the activity that started them is destroyed. */
        public void start(OnLocationUpdatedListener listener) {
            provider.start(context, listener, logging);
        }

        /** The newest last known fix of the enabled providers, or null when there is none. */
        public Location getLastLocation() {
            return provider.getLastLocation(context);
        }
    }

    public static class Builder {
        private final Context context;
        private boolean logging;

        public Builder(Context context) {
            this.context = context;
        }

        /** With logging on, each fix is written to the log. */
        public Builder logging(boolean logging) {
            this.logging = logging;
            return this;
        }

        public SmartLocation build() {
            return new SmartLocation(context, logging);
        }
    }
}
