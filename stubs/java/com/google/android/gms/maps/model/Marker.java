// Stand-in for Play services' Marker: only what this app calls.
package com.google.android.gms.maps.model;

/**
 * Holds the options' position, title and icon; showInfoWindow only sets a flag and shows nothing.
 */
public class Marker {
    private LatLng position;
    private float rotation;
    private final String title;
    public final BitmapDescriptor icon;
    public boolean infoWindowShown;
    public Marker(MarkerOptions o) {
        position = o.position;
        title = o.title;
        icon = o.icon;
    }
    public LatLng getPosition() { return position; }
    public void setPosition(LatLng p) { position = p; }
    public float getRotation() { return rotation; }
    public void setRotation(float r) { rotation = r; }
    public String getTitle() { return title; }
    public void showInfoWindow() { infoWindowShown = true; }
}
