/*
 * At most one location subscription is kept, in the static field current. startLocation drops any
 * previous one, reports the last known fix synchronously, then registers a new listener whose
 * updates arrive on the main looper. The provider is GPS when that is enabled, otherwise network,
 * chosen once per start. The stop methods unregister through the same shared field, so a stop from
 * any caller ends whichever subscription is current.
 */
package com.galbetra.android.lib.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * Location from the system's LocationManager: the last known fix first, then updates until stopped.
 * The caller holds the location permission.
 */
public class LocationHelper {
    /**
     * The single listener registered with LocationManager, or null when none is; shared by every
     * caller, so a second start replaces the first caller's updates.
     */
    private static LocationListener current;

    public interface LocationCallback {
        void onLastLocation(Location location);

        void onLocationChanged(Location location);

        void onStatusChanged(String provider, int status, Bundle extras);
    }

    public interface OnLocationListener {
        void onLocationReceived(Location location);

        void onLocationChanged(Location location);

        void onStatusChanged(String provider, int status, Bundle extras);
    }

    private static LocationManager manager() {
        return (LocationManager) Utils.getApp().getSystemService(Context.LOCATION_SERVICE);
    }

    private static String provider(LocationManager lm) {
        // With GPS switched off this picks network without checking whether network is enabled
        // either.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
    }

    public static boolean isLocationServiceEnabled() {
        LocationManager lm = manager();
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    @SuppressLint("MissingPermission")
    public static void startLocation(long minTimeMillis, long minDistanceMeters, LocationCallback callback) {
        // Unregisters the old listener first; otherwise overwriting current would leave it
        // receiving updates with no way to remove it.
        stopLocation();
        LocationManager lm = manager();
        String provider = provider(lm);
        // May pass null when the provider has no cached fix; it runs before any update can arrive.
        callback.onLastLocation(lm.getLastKnownLocation(provider));
        current = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onLocationChanged(location);
            }

            @Override
            public void onStatusChanged(String p, int status, Bundle extras) {
                callback.onStatusChanged(p, status, extras);
            }

            @Override
            public void onProviderEnabled(String p) {
            }

            @Override
            public void onProviderDisabled(String p) {
            }
        };
        // The main looper makes callbacks run on the UI thread whichever thread started the
        // request.
        lm.requestLocationUpdates(provider, minTimeMillis, minDistanceMeters, current, Looper.getMainLooper());
    }

    public static void stopLocation() {
        if (current != null) {
            manager().removeUpdates(current);
            // Cleared so a second stop does nothing.
            current = null;
        }
    }

    public static void requestLocationUpdates(long minTimeMillis, long minDistanceMeters, OnLocationListener listener) {
        startLocation(minTimeMillis, minDistanceMeters, new LocationCallback() {
            @Override
            public void onLastLocation(Location location) {
                listener.onLocationReceived(location);
            }

            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                listener.onStatusChanged(provider, status, extras);
            }
        });
    }

    public static void stopLocationUpdates() {
        stopLocation();
    }

    public static boolean isLocationEnabled() {
        return isLocationServiceEnabled();
    }
}
