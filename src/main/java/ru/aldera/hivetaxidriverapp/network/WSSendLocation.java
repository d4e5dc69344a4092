/*
 * Sends the driver's latitude and longitude to the server without touching the progress view.
 */
package ru.aldera.hivetaxidriverapp.network;

import ru.aldera.hivetaxidriverapp.AppHelper;

public class WSSendLocation {

    public static void request(double lat, double lon) {
        AppHelper.getApi().sendLocation(lat, lon, new WSCallback(false));
    }
}
