/*
 * Bus event carrying one Location; subscribers get the same object, not a copy.
 */
package ru.aldera.hivetaxidriverapp.bus;

import android.location.Location;

public class BusGoogleLocation {

    public final Location location;

    public BusGoogleLocation(Location location) {
        this.location = location;
    }
}
