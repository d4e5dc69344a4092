/*
 * Listener for platform location updates that hands each real fix to the owning GpsTracker for
 * storing.
 */
package ru.aldera.hivetaxidriverapp.utils;

import android.location.Location;
import android.location.LocationListener;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.bus.BusFakeGPS;

/**
 * Receives the platform GPS provider's fixes once GpsTracker has fallen back to it.
 */
class LegacyLocationListener implements LocationListener {

    final GpsTracker owner;

    LegacyLocationListener(GpsTracker owner) {
        this.owner = owner;
    }

    @Override
    public void onLocationChanged(Location location) {
        // A fix the tracker judges mock is not stored; only a BusFakeGPS(true) event is posted.
        if (owner.isMockLocation(location)) {
            App.instance.getBus().post(new BusFakeGPS(true));
        } else {
            owner.storeGpsLocation(location);
        }
    }
}
