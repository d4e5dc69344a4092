/*
 * Gson model of one directions route: an overview polyline and its legs.
 */
package ru.aldera.hivetaxidriverapp.ui.navi.directions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Route {

    @SerializedName("overview_polyline")
    public OverviewPolyline overviewPolyline;

    @SerializedName("legs")
    public List<Leg> legs;

    /**
     * points holds the route line in encoded polyline form.
     */
    public static class OverviewPolyline {
        @SerializedName("points")
        public String points;
    }
}
