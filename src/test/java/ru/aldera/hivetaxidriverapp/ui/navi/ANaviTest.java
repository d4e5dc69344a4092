package ru.aldera.hivetaxidriverapp.ui.navi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.hivetaxi.driver.viptaxiodessa.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.AppHelper;
import ru.aldera.hivetaxidriverapp.TestServer;
import ru.aldera.hivetaxidriverapp.bus.BusGPSLocation;
import ru.aldera.hivetaxidriverapp.model.Order;
import ru.aldera.hivetaxidriverapp.ui.MainActivity;
import ru.aldera.hivetaxidriverapp.ui.navi.directions.DirectionsResponse;

@RunWith(RobolectricTestRunner.class)
public class ANaviTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private ANavi open(String orderJson) {
        ANavi.start(main, new Gson().fromJson(orderJson, Order.class));
        return Robolectric.buildActivity(ANavi.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static Location location(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(5);
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    @Test
    public void orderRouteIsDrawnAndCarFollowsGps() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location(46.49, 30.71));
        shadowOf(Looper.getMainLooper()).idle();

        ANavi navi = open("{\"addresses\":["
                + "{\"name\":\"Deribasovskaya\",\"place\":{\"point\":{\"coordinates\":[30.72,46.48]}}},"
                + "{\"name\":\"No point\"},"
                + "{\"name\":\"Privoz\",\"place\":{\"point\":{\"coordinates\":[30.73,46.47]}}},"
                + "{\"name\":\"Arkadia\",\"place\":{\"point\":{\"coordinates\":[30.74,46.45]}}}]}");
        GoogleMap map = ((MapView) navi.findViewById(R.id.navi_map)).map;
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.mapType);
        assertEquals(4, map.markers.size());
        assertEquals("Arkadia", map.markers.get(2).getTitle());
        assertEquals(R.drawable.car_icon, map.markers.get(3).icon.resourceId);
        assertTrue(map.camera.bounds.northeast.latitude == 46.49 && map.camera.bounds.southwest.longitude == 30.71);

        TestServer.awaitLine("route 46.49,30.71 -> 46.48,30.72");
        TestServer.awaitLine("route 46.48,30.72 -> 46.45,30.74");
        TestServer.await("both routes drawn", () -> map.polylines.size() == 4);
        assertTrue(((TextView) navi.findViewById(R.id.navi_route)).getText().toString().matches("\\d+\\.\\d km \\d+(:\\d\\d)?"));
        assertTrue(((TextView) navi.findViewById(R.id.navi_route_start)).getText().toString().matches("\\d+\\.\\d km \\d+(:\\d\\d)?"));
        Set<String> lines = new HashSet<>();
        for (PolylineOptions line : map.polylines) {
            lines.add((int) line.getWidth() + "/" + (int) line.getZIndex() + "/" + line.getPoints().size());
        }
        assertEquals(new HashSet<>(Arrays.asList("20/1000/3", "10/1001/3", "14/1005/2", "6/1006/2")), lines);

        Marker car = map.markers.get(3);
        App.instance.getBus().post(new BusGPSLocation(location(46.4901, 30.71)));
        assertEquals(46.4901, car.getPosition().latitude, 0);
        assertEquals(0, car.getRotation(), 0);
        App.instance.getBus().post(new BusGPSLocation(location(46.4901, 30.72)));
        assertEquals(90, car.getRotation(), 1);
    }

    @Test
    public void orderWithoutAddressesShowsErrorAndMapTypeOneUsesTiles() {
        AppHelper.getPrefs().get().edit().putInt("mapType", 1).commit();
        ANavi navi = open("{}");
        GoogleMap map = ((MapView) navi.findViewById(R.id.navi_map)).map;
        assertEquals(main.getString(R.string.error_order), ShadowToast.getTextOfLatestToast());
        assertTrue(map.markers.isEmpty());
        assertEquals(GoogleMap.MAP_TYPE_NONE, map.mapType);
        MapTileProvider tiles = (MapTileProvider) map.tileOverlays.get(0).getTileProvider();
        assertEquals("http://localhost:8089/tiles/12/3/4.png", tiles.getTileUrl(3, 4, 12).toString());
    }

    @Test
    public void directionsTextsSumLegs() {
        DirectionsResponse response = new Gson().fromJson("{\"routes\":[{\"legs\":["
                + "{\"distance\":{\"value\":1500},\"duration\":{\"value\":3000}},"
                + "{\"distance\":{\"value\":2700},\"duration\":{\"value\":725}}]}]}", DirectionsResponse.class);
        assertEquals("4.2 km", response.getDistanceText());
        assertEquals("1:02", response.getDurationText());
        response.routes.get(0).legs.remove(1);
        response.routes.get(0).legs.get(0).distance.value = 999;
        response.routes.get(0).legs.get(0).duration.value = 300;
        assertEquals("1.0 km", response.getDistanceText());
        assertEquals("05", response.getDurationText());
        response.routes.get(0).legs.get(0).distance.value = 0;
        assertEquals("0 km", response.getDistanceText());
        response.routes.get(0).legs.get(0).duration.value = 59;
        assertEquals("00:00", response.getDurationText());
        response.routes.clear();
        assertNull(response.getDistanceText());
        assertNull(response.getOverviewPolyline());
    }
}
