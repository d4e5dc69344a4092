/*
 * Bus event with the distance and time texts that ANavi shows in its route-start view.
 */
package ru.aldera.hivetaxidriverapp.bus;

public class BusResultRouteResponseStart {

    public final String distance;
    public final String time;

    public BusResultRouteResponseStart(String distance, String time) {
        this.distance = distance;
        this.time = time;
    }
}
