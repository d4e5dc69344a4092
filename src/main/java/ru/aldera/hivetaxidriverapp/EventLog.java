/*
 * Writes one row to the event table per call, with driver id, current time, position, text and
 * code.
 */
package ru.aldera.hivetaxidriverapp;

import android.content.ContentValues;
import android.location.Location;

public class EventLog {

    public void add(Long id, Location location, String text, int code) {
        ContentValues cv = new ContentValues();
        cv.put("driver_id", id);
        cv.put("time", App.instance.getCurrentTime());
        // Without a location, lat and lon are left out and the row stores NULL for them.
        if (location != null) {
            cv.put("lat", location.getLatitude());
            cv.put("lon", location.getLongitude());
        }
        cv.put("text", text);
        cv.put("code", code);
        // Inserts lock on the shared DbHelper, so writers using the same lock don't interleave.
        synchronized (App.instance.getDbHelper()) {
            App.instance.getDbHelper().getWritableDatabase().insert("event", null, cv);
        }
    }
}
