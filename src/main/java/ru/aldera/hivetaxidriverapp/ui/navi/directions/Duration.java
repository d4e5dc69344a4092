/*
 * Gson-mapped duration whose "value" in seconds DirectionsResponse sums per leg.
 */
package ru.aldera.hivetaxidriverapp.ui.navi.directions;

import com.google.gson.annotations.SerializedName;

public class Duration {

    // in seconds
    @SerializedName("value")
    public int value;

}
