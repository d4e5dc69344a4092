package ru.aldera.hivetaxidriverapp.ui.navi.directions;

import com.google.gson.annotations.SerializedName;
import com.hivetaxi.driver.viptaxiodessa.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import ru.aldera.hivetaxidriverapp.AppHelper;

public class DirectionsResponse {

    @SerializedName("routes")
    public List<Route> routes;

    /**
     * Summary of the first route, or null when there are no routes.
     */
    public String getSummary() {
        return (routes == null || routes.size() == 0) ?
                null : routes.get(0).summary.text;
    }

    public String getDistanceText() {
        if (routes == null || routes.size() == 0) {
            return null;
        }

        // each leg is truncated to whole kilometers before summing
        int distanceKm = 0;
        for (Leg leg : routes.get(0).legs) {
            // e.g. legs of 1500 m and 2700 m add up to 1 + 2 = 3, not 4.
            distanceKm += leg.distance.value / 1000;
        }
        // Zero prints as "0"; other totals are whole numbers, so one decimal place always gives
        // ".0", e.g. 3 becomes "3.0".
        return distanceKm == 0 ?
                "0" + AppHelper.getContext().getString(R.string.distance_string)
                : new BigDecimal(distanceKm)
                .setScale(1, RoundingMode.HALF_UP)
                .toString() + AppHelper.getContext().getString(R.string.distance_string);
    }

    public String getDurationText() {
        if (routes == null || routes.size() == 0) {
            return null;
        }

        int durationSeconds = 0;
        for (Leg leg : routes.get(0).legs) {
            durationSeconds += leg.duration.value;
        }
        // e.g. 3725 s is 62 min, giving "1:02". Under an hour only minutes are shown, like "05".
        // Under 60 s gives "00:00".
        int minutes = durationSeconds / 60;
        if (minutes == 0) return "00:00";
        int hours = minutes / 60;
        if (hours > 0) {
            minutes = minutes % 60;
        }

        String minutesString = ((minutes < 10) ? "0" : "") + minutes;
        return (hours > 0) ? hours + ":" + minutesString : "" + minutesString;
    }
}
