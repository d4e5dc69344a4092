/*
 * Bus event carrying one GPS Location, shared by reference with subscribers.
 */
package ru.aldera.hivetaxidriverapp.bus;

import android.location.Location;

public class BusGPSLocation {

    public final Location location;

    public BusGPSLocation(Location location) {
        this.location = location;
    }
}
