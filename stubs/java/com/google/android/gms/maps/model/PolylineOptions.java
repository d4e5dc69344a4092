// Stand-in for Play services' PolylineOptions: only what this app calls.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Width and color default to 0 here, not Play services' 10 pixels and opaque black.
 */
public class PolylineOptions {
    private final List<LatLng> points;
    private float width;
    private int color;
    private float zIndex;
    public PolylineOptions() { points = new ArrayList<>(); }
    public PolylineOptions(PolylineOptions o) {
        points = new ArrayList<>(o.points);
        width = o.width;
        color = o.color;
        zIndex = o.zIndex;
    }
    public PolylineOptions width(float w) { width = w; return this; }
    public PolylineOptions color(int c) { color = c; return this; }
    public PolylineOptions add(LatLng p) { points.add(p); return this; }
    public PolylineOptions zIndex(float z) { zIndex = z; return this; }
    public float getWidth() { return width; }
    public int getColor() { return color; }
    public List<LatLng> getPoints() { return points; }
    public float getZIndex() { return zIndex; }
}
