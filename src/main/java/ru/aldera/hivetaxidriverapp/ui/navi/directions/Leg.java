/*
 * Gson model of one route leg: its distance and its duration.
 */
package ru.aldera.hivetaxidriverapp.ui.navi.directions;

import com.google.gson.annotations.SerializedName;

public class Leg {

    @SerializedName("distance")
    public Distance distance;

    @SerializedName("duration")
    public Duration duration;
}
