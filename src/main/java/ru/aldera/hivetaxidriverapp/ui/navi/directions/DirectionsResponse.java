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
     * Encoded overview polyline of the first route, or null when there are no routes.
     */
    public String getOverviewPolyline() {
        return (routes == null || routes.size() == 0) ?
                null : routes.get(0).overviewPolyline.points;
    }

    public String getDistanceText() {
        if (routes == null || routes.size() == 0) {
            return null;
        }

        // legs are summed in meters and rounded to tenths of a kilometer only at the end
        int distanceMeters = 0;
        for (Leg leg : routes.get(0).legs) {
            // e.g. legs of 1500 m and 2700 m add up to 4200 m, shown as "4.2".
            distanceMeters += leg.distance.value;
        }
        // Zero prints as "0"; other totals get one decimal place, e.g. 999 m becomes "1.0".
        return distanceMeters == 0 ?
                "0" + AppHelper.getContext().getString(R.string.distance_string)
                : BigDecimal.valueOf(distanceMeters, 3)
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
