package ru.aldera.hivetaxidriverapp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences. The driver's sign-in (not part of this code) leaves the driver's id
 * (driverId), tracking flag (trackingEnabled) and API credentials (keyId, secret) here.
 */
public class Prefs {

    public SharedPreferences get() {
        return AppHelper.getContext().getSharedPreferences("driver", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        get().edit().putString(key, value).apply();
    }

    public int getMapType() {
        return get().getInt("mapType", 0);
    }
}
