/*
 * Immutable latitude and longitude copied from a Location, compared by exact equality of both
 * values, so any difference counts as another place.
 */
package ru.aldera.hivetaxidriverapp.geo;

import android.location.Location;

public class GeoPoint {

    public final double lat;
    public final double lon;

    public GeoPoint(Location location) {
        lat = location.getLatitude();
        lon = location.getLongitude();
    }

    public boolean isSamePlace(GeoPoint other) {
        return lat == other.lat && lon == other.lon;
    }
}
