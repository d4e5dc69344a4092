// Stand-in for Play services' LatLng: only what this app calls.
package com.google.android.gms.maps.model;

public class LatLng {
    public final double latitude, longitude;
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
