/*
 * Gson-mapped distance whose "value" in meters DirectionsResponse sums per leg.
 */
package ru.aldera.hivetaxidriverapp.ui.navi.directions;

import com.google.gson.annotations.SerializedName;

public class Distance {

    // in meters
    @SerializedName("value")
    public int value;

}
