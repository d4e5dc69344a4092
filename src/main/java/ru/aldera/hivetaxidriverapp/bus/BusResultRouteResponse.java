/*
 * Bus event with a route's distance and time texts; ANavi shows them joined by a space.
 */
package ru.aldera.hivetaxidriverapp.bus;

public class BusResultRouteResponse {

    public final String distance;
    public final String time;

    public BusResultRouteResponse(String distance, String time) {
        this.distance = distance;
        this.time = time;
    }
}
