/*
 * Singleton that reads the last known fix from the platform LocationManager on every call.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class LocationService {
    private static final LocationService INSTANCE = new LocationService();

    public static LocationService getInstance() {
        return INSTANCE;
    }

    /**
     * The last known GPS location, else the last network one; null when there is none or location is not permitted.
     */
    public Location getLocation() {
        // Throws NullPointerException if called before ContextProviderService has an app.
        LocationManager manager = (LocationManager) ContextProviderService.getInstance().getContext()
                .getSystemService(Context.LOCATION_SERVICE);
        try {
            Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            // A GPS fix wins even when it is older than the network fix, since no timestamps are
            // compared.
            return location != null ? location : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            return null;
        }
    }
}
