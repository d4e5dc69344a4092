// Stand-in for Play services' LatLngBounds: only what this app calls.
package com.google.android.gms.maps.model;

/**
 * An empty builder gives inverted ±Double.MAX_VALUE bounds here, where Play services throws.
 */
public class LatLngBounds {
    public final LatLng southwest, northeast;
    LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }
    public static class Builder {
        private double south = Double.MAX_VALUE, west = south, north = -south, east = -south;
        public Builder include(LatLng p) {
            south = Math.min(south, p.latitude);
            north = Math.max(north, p.latitude);
            west = Math.min(west, p.longitude);
            east = Math.max(east, p.longitude);
            return this;
        }
        public LatLngBounds build() { return new LatLngBounds(new LatLng(south, west), new LatLng(north, east)); }
    }
}
