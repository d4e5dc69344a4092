package ru.aldera.hivetaxidriverapp.ui.navi.directions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Route {

    /** The route's overview polyline; text holds its encoded points. */
    @SerializedName("overview_polyline")
    public Summary summary;

    @SerializedName("legs")
    public List<Leg> legs;

    public static class Summary {
        @SerializedName("points")
        public String text;
    }
}
