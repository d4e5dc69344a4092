/*
 * Application object that owns the process-wide event bus, GPS tracker and database helper, and
 * shows a long toast for every BusShowToast posted on the bus.
 */
package ru.aldera.hivetaxidriverapp;

import android.app.Application;
import android.widget.Toast;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import ru.aldera.hivetaxidriverapp.bus.BusShowToast;
import ru.aldera.hivetaxidriverapp.utils.GpsTracker;

public class App extends Application {

    /**
     * Set in onCreate; BusProvider and any other reader get null before then.
     */
    public static App instance;

    private final Bus bus = new Bus();
    private final GpsTracker gpsTracker = new GpsTracker();
    private DbHelper dbHelper;

    public static class BusProvider {
        public static Bus getInstance() {
            return instance.bus;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        dbHelper = new DbHelper(this);
        // Registering the application itself is what routes BusShowToast events to onShowToast.
        bus.register(this);
    }

    public Bus getBus() {
        return bus;
    }

    public GpsTracker getGpsTracker() {
        return gpsTracker;
    }

    public DbHelper getDbHelper() {
        return dbHelper;
    }

    /**
     * Milliseconds since the epoch, taken from State's clock.
     */
    public long getCurrentTime() {
        return AppHelper.getState().clock.getTime();
    }

    @Subscribe
    public void onShowToast(BusShowToast event) {
        Toast.makeText(this, event.text, Toast.LENGTH_LONG).show();
    }
}
