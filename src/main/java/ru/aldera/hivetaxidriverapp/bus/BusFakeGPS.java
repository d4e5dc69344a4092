/*
 * Bus event telling subscribers whether the current location is judged fake.
 */
package ru.aldera.hivetaxidriverapp.bus;

public class BusFakeGPS {

    public final boolean fake;

    public BusFakeGPS(boolean fake) {
        this.fake = fake;
    }
}
