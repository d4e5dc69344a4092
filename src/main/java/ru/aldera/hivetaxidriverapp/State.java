/*
 * Gives the signed-in driver's data, read from preferences on every call, and the current time in
 * milliseconds or as an HTTP date string.
 */
package ru.aldera.hivetaxidriverapp;

import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class State {

    public final Account account = new Account();
    public final Clock clock = new Clock();

    public static class Account {
        /** Null while no driver is signed in. */
        public Long getId() {
            SharedPreferences prefs = AppHelper.getPrefs().get();
            // contains() tells a missing id apart from a stored 0, which getLong's default alone
            // could not; a missing key yields null.
            return prefs.contains("driverId") ? prefs.getLong("driverId", 0) : null;
        }

        public boolean isTrackingEnabled() {
            return AppHelper.getPrefs().get().getBoolean("trackingEnabled", false);
        }
    }

    public static class Clock {
        public long getTime() {
            return System.currentTimeMillis();
        }

        /** The current time as an HTTP date (RFC 1123, GMT). */
        public String getDate() {
            // A new formatter per call, since SimpleDateFormat isn't thread-safe; Locale.US keeps
            // day and month names in English on any device.
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            return format.format(new Date(getTime()));
        }
    }
}
