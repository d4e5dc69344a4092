package ru.aldera.hivetaxidriverapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.DatabaseUtils;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.common.ConnectionResult;
import com.squareup.otto.Subscribe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.AppHelper;
import ru.aldera.hivetaxidriverapp.TestServer;
import ru.aldera.hivetaxidriverapp.bus.BusFakeGPS;
import ru.aldera.hivetaxidriverapp.bus.BusGPSLocation;
import ru.aldera.hivetaxidriverapp.bus.BusGoogleLocation;
import ru.aldera.hivetaxidriverapp.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class GpsTrackerTest {

    final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onGps(BusGPSLocation event) {
        events.add(event);
    }

    @Subscribe
    public void onGoogle(BusGoogleLocation event) {
        events.add(event);
    }

    @Subscribe
    public void onFake(BusFakeGPS event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        App.instance.getBus().register(this);
    }

    private void fix(double lat, double lon, float accuracy, boolean mock) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(accuracy);
        location.setSpeed(13.9f);
        location.setMock(mock);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) App.instance.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private long count(String sql) {
        return DatabaseUtils.longForQuery(App.instance.getDbHelper().getReadableDatabase(), sql, null);
    }

    @Test
    public void fixesArePostedSentAndStoredInBatches() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        GpsTracker tracker = App.instance.getGpsTracker();

        fix(46.48, 30.72, 10, false);
        TestServer.awaitLine("location 46.48,30.72");
        assertEquals(46.48, tracker.getCurrentLatLng().latitude, 0);
        assertEquals(50, tracker.getSpeedKmh());
        assertEquals(2, events.size());
        assertTrue(AppHelper.getPrefs().get().getString("lastLocation", "").contains("46.48"));

        fix(46.4801, 30.72, 10, false);
        Thread.sleep(10000);
        fix(46.48, 30.72, 10, false);
        fix(46.4802, 30.72, 10, false);
        TestServer.awaitLine("location 46.4802,30.72");
        assertEquals(0, count("SELECT count(*) FROM gps"));
        fix(46.4822, 30.72, 10, false);
        TestServer.awaitLine("location 46.4822,30.72");
        assertFalse(TestServer.printed("location 46.4801,30.72"));
        assertEquals(5, count("SELECT count(*) FROM gps"));

        events.clear();
        fix(46.49, 30.72, 80, false);
        fix(46.49, 30.72, 10, true);
        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof BusFakeGPS);
        assertEquals(46.4822, tracker.currentLocation.getLatitude(), 0);
    }

    @Test
    public void connectionFailureFallsBackToPlatformGps() {
        AppHelper.getPrefs().get().edit().putBoolean("trackingEnabled", false).commit();
        GpsTracker tracker = App.instance.getGpsTracker();
        tracker.start(App.instance);
        shadowOf(Looper.getMainLooper()).idle();
        tracker.onConnectionFailed(new ConnectionResult(8, "internal error"));
        assertEquals(1, count("SELECT count(*) FROM event WHERE code = 51"));
        assertEquals(1, count("SELECT count(*) FROM event WHERE code = 54"));

        for (int i = 0; i < 5; i++) {
            fix(46.48 + i / 100.0, 30.72, 10, false);
        }
        assertEquals(5, events.size());
        assertTrue(events.get(4) instanceof BusGPSLocation);
        assertEquals(0, count("SELECT count(*) FROM gps"));

        tracker.stop();
        fix(46.6, 30.72, 10, false);
        assertEquals(5, events.size());
    }

    @Test
    public void thirdSuspensionFallsBackToPlatformGps() {
        GpsTracker tracker = App.instance.getGpsTracker();
        tracker.start(App.instance);
        shadowOf(Looper.getMainLooper()).idle();
        tracker.onConnectionSuspended(1);
        tracker.onConnectionSuspended(1);
        assertEquals(0, count("SELECT count(*) FROM event WHERE code = 54"));
        tracker.onConnectionSuspended(1);
        assertEquals(1, count("SELECT count(*) FROM event WHERE code = 54"));
        fix(46.48, 30.72, 10, false);
        assertTrue(events.get(events.size() - 1) instanceof BusGPSLocation);
    }
}
