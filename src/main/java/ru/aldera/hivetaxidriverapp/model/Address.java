/*
 * Gson model of an order address: its name and a GeoJSON-style point nested under place, turned
 * into a map LatLng on request.
 */
package ru.aldera.hivetaxidriverapp.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

public class Address {

    @SerializedName("name")
    public String name;

    @SerializedName("place")
    public Place place;

    public static class Place {
        @SerializedName("point")
        public Point point;
    }

    /** A GeoJSON point: coordinates are [longitude, latitude]. */
    public static class Point {
        @SerializedName("coordinates")
        public double[] coordinates;
    }

    public Place getPlace() {
        return place;
    }

    public String getName() {
        return name;
    }

    /** Null when the address has no coordinates. */
    public LatLng getLatLng() {
        // A shorter array or any missing level counts as no coordinates.
        if (place == null || place.point == null || place.point.coordinates == null
                || place.point.coordinates.length < 2) {
            return null;
        }
        // Index 1 is latitude and index 0 longitude; for example [2.0, 48.0] gives LatLng(48.0,
        // 2.0).
        return new LatLng(place.point.coordinates[1], place.point.coordinates[0]);
    }
}
