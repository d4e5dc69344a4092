/*
 * Order map screen: the order arrives as a Gson JSON string extra, the map is handed to a
 * MapController once ready, and route distance and time texts arrive as bus events. The activity
 * stays registered on the bus from onCreate to onDestroy.
 */
package ru.aldera.hivetaxidriverapp.ui.navi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.gson.Gson;
import com.hivetaxi.driver.viptaxiodessa.R;
import com.squareup.otto.Subscribe;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.bus.BusResultRouteResponse;
import ru.aldera.hivetaxidriverapp.bus.BusResultRouteResponseStart;
import ru.aldera.hivetaxidriverapp.model.Order;
import ru.aldera.hivetaxidriverapp.utils.MapController;

/**
 * The map screen of an order: its addresses, the car and the routes with their distance and time.
 */
public class ANavi extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Decoded from the intent in onCreate, before the map can be ready.
     */
    private Order order;
    /**
     * Null until onMapReady runs, which is why onDestroy checks it.
     */
    private MapController mapController;
    private TextView routeView;
    private TextView routeStartView;

    public static void start(Context context, Order order) {
        // Serialized to a JSON string, so Order needs no Parcelable or Serializable support.
        context.startActivity(new Intent(context, ANavi.class).putExtra("order", new Gson().toJson(order)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_navi);
        routeView = (TextView) findViewById(R.id.navi_route);
        routeStartView = (TextView) findViewById(R.id.navi_route_start);
        order = new Gson().fromJson(getIntent().getStringExtra("order"), Order.class);
        App.instance.getBus().register(this);
        ((MapView) findViewById(R.id.navi_map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        mapController = new MapController(order, map);
        mapController.register();
        if (!mapController.setupMap()) {
            mapController.showRoute(0);
        }
    }

    @Override
    protected void onDestroy() {
        if (mapController != null) {
            mapController.unregister();
        }
        App.instance.getBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onRoute(BusResultRouteResponse route) {
        // Distance and time are joined with one space: 12 km and 20 min show as 12 km 20 min.
        routeView.setText(route.distance + " " + route.time);
    }

    @Subscribe
    public void onRouteStart(BusResultRouteResponseStart route) {
        routeStartView.setText(route.distance + " " + route.time);
    }
}
