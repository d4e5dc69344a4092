/*
 * Handles the directions response for the whole order route. It posts the distance and duration
 * texts on the bus, then decodes the overview polyline and draws it twice, as a 20-px white line
 * under a 10-px black one, which gives the line an outline. A response missing either text draws
 * nothing, and request failures are ignored.
 */
package ru.aldera.hivetaxidriverapp.utils;

import android.graphics.Color;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.PolyUtil;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.bus.BusResultRouteResponse;
import ru.aldera.hivetaxidriverapp.ui.navi.directions.DirectionsResponse;

class RouteCallback implements Callback<DirectionsResponse> {

    final MapController owner;

    RouteCallback(final MapController owner) {
        this.owner = owner;
    }

    @Override
    public void success(DirectionsResponse directionsResponse, Response response) {
        handleRoute(directionsResponse, response);
    }

    public void handleRoute(DirectionsResponse directionsResponse, Response response) {
        // Any exception, for example from a null response, ends handling without effect.
        try {
            String distance = directionsResponse.getDistanceText();
            if (distance == null) {
                return;
            }
            String time = directionsResponse.getDurationText();
            if (time == null) {
                return;
            }

            // The texts are posted before any drawing, so they are posted even when there is no
            // polyline.
            App.instance.getBus().post(new BusResultRouteResponse(distance, time));

            String encodedString = directionsResponse.getOverviewPolyline();
            if (encodedString != null) {
                List<LatLng> list = PolyUtil.decode(encodedString);

                PolylineOptions options = new PolylineOptions();
                options.width(20)
                       .color(Color.WHITE)
                ;
                for (int i = 0; i < list.size(); i++) {
                    options.add(list.get(i));
                }
                // zIndex 1000 and 1001 keep this route below the leg to the first address, which
                // RouteStartCallback draws at 1005 and 1006.
                options.zIndex(1000);
                owner.map.addPolyline(options);

                // The same options object and points are reused, so the second line differs only
                // in z-order, width and colour.
                options.zIndex(1001)
                       .width(10)
                       .color(Color.BLACK)
                ;
                owner.map.addPolyline(options);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void failure(RetrofitError error) {
    }
}
