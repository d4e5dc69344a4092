// Stand-in for Play services' MarkerOptions: only what this app calls.
package com.google.android.gms.maps.model;

public class MarkerOptions {
    LatLng position;
    String title;
    BitmapDescriptor icon;
    public MarkerOptions position(LatLng p) { position = p; return this; }
    public MarkerOptions title(String t) { title = t; return this; }
    public MarkerOptions anchor(float u, float v) { return this; }
    public MarkerOptions icon(BitmapDescriptor d) { icon = d; return this; }
}
