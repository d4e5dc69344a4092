/*
 * Tracks the driver's position with Google Play fused location, and falls back to the platform GPS
 * provider when Play services are unavailable, the connection fails, or it is suspended three
 * times in a row. Each fused fix is checked for a mock source and for accuracy, stamped with the
 * app clock, kept in currentLocation and posted on the event bus. Accepted fixes are also saved to
 * prefs, throttled before being sent to the server, and buffered in groups of five for the local
 * "gps" table. start() must run before any updates arrive, the started flag makes repeated calls
 * no-ops, and stop() removes both kinds of listener.
 */
package ru.aldera.hivetaxidriverapp.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.util.ArrayList;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.AppHelper;
import ru.aldera.hivetaxidriverapp.bus.BusFakeGPS;
import ru.aldera.hivetaxidriverapp.bus.BusGPSLocation;
import ru.aldera.hivetaxidriverapp.bus.BusGoogleLocation;
import ru.aldera.hivetaxidriverapp.geo.GeoPoint;
import ru.aldera.hivetaxidriverapp.network.WSSendLocation;

public class GpsTracker implements
        ConnectionCallbacks,
        OnConnectionFailedListener,
        LocationListener {

    private Context context;
    private GoogleApiClient apiClient;
    private LocationRequest locationRequest;
    private LocationManager locationManager;
    private android.location.LocationListener gpsListener;

    /**
     * Accuracy ceiling in metres shared by every filter in this class; a fix reporting exactly 50
     * still passes.
     */
    public final float accuracyLimit = 50;
    /**
     * Copy of the latest accepted fix, written by loadLastLocation, processLocation and
     * storeGpsLocation and read by the speed and LatLng getters and the event log.
     */
    public Location currentLocation;

    /**
     * Last fix actually sent to the server; the baseline for the distance and time throttle in
     * sendLocationIfNeeded.
     */
    private Location lastAcceptedLocation;
    /**
     * Suspensions since the last successful connect; onConnected resets it.
     */
    private int reconnectCount = 0;
    private boolean started = false;

    // Точки, накопленные для записи в базу
    private final ArrayList<Location> bufferedLocations = new ArrayList<>();

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        handleConnectionError(result);
    }

    /**
     * A null result comes from the third suspension: logging is skipped but the teardown and
     * fallback still run.
     */
    private void handleConnectionError(ConnectionResult result) {
        if (result != null) {
            Long id = AppHelper.getState().account.getId();
            if (id != null) {
                // The event is logged only when the account has an id.
                AppHelper.getEventLog().add(id, currentLocation, "ошибка подключения к сервисам google:"+result.getErrorCode()+","+result.getErrorMessage(), 51);
            }
        }
        // A connect still pending is cancelled too, so it cannot start fused updates beside legacy
        // GPS later.
        if (apiClient != null) {
            if (apiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
            }
            apiClient.disconnect();
        }

        // A non-null locationManager means legacy updates were already requested, so a second
        // listener is not registered.
        if (locationManager == null) {
            startLegacyGps(context);
        }
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // Reset so that three suspensions must happen after every fresh connect before falling
        // back.
        reconnectCount = 0;
        startFusedUpdates();
    }

    public int getSpeedKmh() {
        // Converted before truncating: 13.9 m/s gives 50 km/h.
        return (currentLocation != null) ? ((int) (currentLocation.getSpeed() * 3600 / 1000)) : 0;

    }

    @Override
    public void onConnectionSuspended(int cause) {
        // A reconnect is attempted on each suspension. Suspensions 1 and 2 only reconnect, while
        // the third calls handleConnectionError(null) and switches to legacy GPS.
        apiClient.connect();
        Log.d("testtrack", "onConnectionSuspended = "+cause);
        Long id = AppHelper.getState().account.getId();
        if (id != null) {
            AppHelper.getEventLog().add(id, currentLocation, "переподключение GPS = "+cause, 52);
        }
        reconnectCount++;
        if (reconnectCount == 3) {
            handleConnectionError(null);
        }
    }

    /**
     * Asks for fixes every 5 s but accepts them as often as every 2.5 s. A smallest displacement
     * of 0 keeps fixes coming while the car stands still.
     */
    private void createLocationRequest() {
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(5000); // 5 сек, 1 сек = 1000 мсек
        locationRequest.setFastestInterval(2500);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setSmallestDisplacement(0);
    }
    private void startFusedUpdates() {
        // The last known location is loaded first, so currentLocation and the map have a position
        // before the first update arrives.
        loadLastLocation();
        LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
    }

    /**
     * Example: the previous send was at t=0. A fix at 4 s that is 30 m away is skipped, while one
     * at 10 s, or one 100 m away, is sent unless GeoPoint treats it as the same place.
     */
    private void sendLocationIfNeeded(Location location) {
        // Фильтруем локейшены - если текущий локейшн неточный, то не используем его
        if (location.getAccuracy() > accuracyLimit)
            return;

        // Координаты должны быть правильными
        if (location.getLatitude() == 0)
            return;

        // Отсылаем локейшн на сервер, если пройдено не меньше 100 метров
        // или прошло не меньше 10 сек, и только если точка изменилась
        if (lastAcceptedLocation == null
                || location.distanceTo(lastAcceptedLocation) >= 100
                || Math.abs(location.getTime() - lastAcceptedLocation.getTime()) >= 10000 ) {

            // Even past the thresholds, a point that GeoPoint counts as the same place is not
            // resent and does not move the baseline.
            if (lastAcceptedLocation != null
                    && new GeoPoint(lastAcceptedLocation).isSamePlace(new GeoPoint(location))){
                return;
            }

            lastAcceptedLocation = location;

            WSSendLocation.request(location.getLatitude(), location.getLongitude());
        }
    }

    /**
     * The last known location is used without the accuracy filter. The raw object is posted and a
     * copy is kept, and the "start" event (code 53) is logged only when a location exists.
     */
    private void loadLastLocation() {
        Location location = LocationServices.FusedLocationApi.getLastLocation(apiClient);
        if (location != null) {
            currentLocation = new Location(location);
            App.instance.getBus().post(new BusGoogleLocation(location));
        Long id = AppHelper.getState().account.getId();
        if (id != null) {
            AppHelper.getEventLog().add(id, currentLocation, "Старт GPS", 53);
        }
        }
    }

    /**
     * A mock fix only raises BusFakeGPS(true) and is otherwise dropped. A real fix is first stored
     * and buffered, then sent and published.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            if (isMockLocation(location)) {
                App.instance.getBus().post(new BusFakeGPS(true));
            } else {
              storeGpsLocation(location);
                processLocation(location);
            }
        }
    }
    private void processLocation(Location location) {
        if (location == null || location.getAccuracy() > accuracyLimit)
            return;
        // The provider time is replaced by the app clock, so the 10 s throttle and the saved data
        // use the same time base.
        location.setTime(App.instance.getCurrentTime());
        currentLocation = new Location(location);
        // The fix is stored as JSON under "lastLocation".
        AppHelper.getPrefs().putString("lastLocation", new Gson().toJson(currentLocation));
        sendLocationIfNeeded(currentLocation);
        App.instance.getBus().post(new BusGoogleLocation(currentLocation));
    }

    /**
     * Only the first call after construction or after stop() has any effect.
     */
    public void start(Context ctx) {
        if (started) {
            return;
        }
        context = ctx;
        started = true;
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(ctx);

        if (resultCode == ConnectionResult.SUCCESS) {
            createLocationRequest();
            // The client is built once and reused across stop/start cycles.
            if (apiClient == null) {
                apiClient = new GoogleApiClient.Builder(ctx)
                        .addApi(LocationServices.API)
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this)
                        .build();
            }
            apiClient.connect();

        } else {
            // Without Play services the platform GPS provider is used from the start.
            startLegacyGps(ctx);
        }
    }

    /**
     * Logs event 54 and then registers a LegacyLocationListener on GPS_PROVIDER at 1000 ms with no
     * minimum distance. Any exception from the request, such as a SecurityException when
     * permission is missing, is only logged.
     */
    private void startLegacyGps(Context ctx) {
        locationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        Long id = AppHelper.getState().account.getId();
        if (id != null) {
            AppHelper.getEventLog().add(id, currentLocation, "старт GPS базовый вариант", 54);
        }

        if (locationManager != null) {
            try {
                gpsListener = new LegacyLocationListener(this);
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, gpsListener);
            } catch (Exception e) {
                Log.d("testtrack", "eee="+e.getMessage());
            }
        }

    }
    /**
     * A fix is dropped when its accuracy is above the limit or the app clock still reads 0.
     * Otherwise it is time-stamped, posted as BusGPSLocation (which moves the car marker in
     * MapController) and buffered.
     */
    final void storeGpsLocation(Location location) {
        if (location != null && !(location.getAccuracy() > accuracyLimit) && App.instance.getCurrentTime() != 0) {
            location.setTime(App.instance.getCurrentTime());
            currentLocation = new Location(location);
            App.instance.getBus().post(new BusGPSLocation(location));
            bufferLocation(location);
        }
    }

    /**
     * Removes the legacy listener and the fused updates.
     */
    public void stop() {
        started = false;
        if (gpsListener != null && locationManager != null) {
            locationManager.removeUpdates(gpsListener);
            // Cleared so that a failed connect after the next start() falls back to legacy GPS.
            locationManager = null;
        }
        // Updates are removed and the client disconnected only while it is connected.
        if (apiClient != null && apiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
            apiClient.disconnect();
        }
    }

    final boolean isMockLocation(Location location) {
        if (location == null) return false;
        final boolean isMock;
        // From API 18 each fix carries its own mock flag. On older versions the global developer
        // setting is used instead, and any value other than "0" marks every fix as mock.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            isMock = location.isFromMockProvider();
        } else {
            isMock = !Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION).equals("0");
        }
        return isMock;
    }

    /**
     * The list holds at most five fixes. On the fifth, all five are written when tracking is
     * enabled and are discarded otherwise, and the buffer is cleared in both cases, even if the
     * save failed.
     */
    private void bufferLocation(Location location) {
        bufferedLocations.add(location);
        int GPS_BUFFER_MAX_SIZE = 5;
        if (bufferedLocations.size() >= GPS_BUFFER_MAX_SIZE) {
            if (AppHelper.getState().account.isTrackingEnabled()) {
                saveLocations(bufferedLocations);
                bufferedLocations.clear();
            } else {
                bufferedLocations.clear();
            }
        }
    }

    /**
     * Locks the shared db helper, the same lock initDatabase uses, and inserts the rows in one
     * transaction, so either all of them commit or none do. Returns the last insert's row id: -2
     * for an empty list, and -1 when the last insert fails, as SQLiteDatabase.insert reports.
     */
    private long saveLocations(ArrayList<Location> locations) {
        synchronized (App.instance.getDbHelper()) {
            SQLiteDatabase db = App.instance.getDbHelper().getWritableDatabase();
            long id = -2;
            db.beginTransaction();
            try {
                for (Location location : locations) {
                    ContentValues cv = new ContentValues();
                    cv.put("time", location.getTime());
                    cv.put("lat", location.getLatitude());
                    cv.put("lon", location.getLongitude());
                    id = db.insert("gps", null, cv);
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                Log.d("testtrack", "gps save failed="+e.getMessage());
            } finally {
                db.endTransaction();
            }
            db.close();
            return id;
        }
    }

    public void initDatabase() {
        // Locks the same object as saveLocations, so table setup cannot interleave with a batch
        // insert.
        synchronized (App.instance.getDbHelper()) {
            App.instance.getDbHelper().initTables(App.instance.getDbHelper().getWritableDatabase());
        }
    }

    /**
     * Returns null when there is no fix or its accuracy is worse than 50 m; MapController then
     * skips the car marker and the leg to the first address.
     */
    public LatLng getCurrentLatLng() {
        if (currentLocation != null && !(currentLocation.getAccuracy() > accuracyLimit)) {
            return new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        }
        return null;
    }
}
