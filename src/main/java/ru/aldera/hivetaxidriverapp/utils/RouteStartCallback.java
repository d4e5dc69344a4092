/*
 * Handles the directions response for the leg from the car to the first address. It posts the
 * distance and duration texts as BusResultRouteResponseStart, then draws the decoded overview
 * polyline as a 14-px white line with a 6-px primary-coloured line on top. These lines sit above
 * the full order route drawn by RouteCallback, which uses lower z-indexes, and request failures
 * are ignored.
 */
package ru.aldera.hivetaxidriverapp.utils;

import android.graphics.Color;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.PolyUtil;
import com.hivetaxi.driver.viptaxiodessa.R;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.bus.BusResultRouteResponseStart;
import ru.aldera.hivetaxidriverapp.ui.navi.directions.DirectionsResponse;

class RouteStartCallback implements Callback<DirectionsResponse> {

    final MapController owner;

    RouteStartCallback(MapController owner) {
        this.owner = owner;
    }

    @Override
    public void success(DirectionsResponse directionsResponse, Response response) {
        handleRouteStart(directionsResponse, response);
    }

    public void handleRouteStart(DirectionsResponse directionsResponse, Response response) {
        // Both texts must be present before anything is posted or drawn.
        String distance = directionsResponse.getDistanceText();
        if (distance == null) {
            return;
        }
        String time = directionsResponse.getDurationText();
        if (time == null) {
            return;
        }
        try {
            App.instance.getBus().post(new BusResultRouteResponseStart(distance, time));

            String encodedString = directionsResponse.getOverviewPolyline();
            if (encodedString != null) {
                List<LatLng> list = PolyUtil.decode(encodedString);
                PolylineOptions options = new PolylineOptions();
                options.width(14)
                       .color(Color.WHITE);
                for (int i = 0; i < list.size(); i++) {
                    options.add(list.get(i));
                }
                // 1005 and 1006 are above the 1000 and 1001 used for the full route, so this leg
                // stays visible where the two overlap.
                options.zIndex(1005);
                owner.map.addPolyline(options);

                // The options object is reused, so the top line follows exactly the same points as
                // the white one beneath it.
                options.zIndex(1006)
                       .width(6)
                       .color(CurrencyUtils.getColor(R.color.button_primary));
                owner.map.addPolyline(options);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void failure(RetrofitError error) {
    }
}
