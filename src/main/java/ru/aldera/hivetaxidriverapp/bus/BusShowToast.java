/*
 * Bus event whose text App shows as a long toast.
 */
package ru.aldera.hivetaxidriverapp.bus;

public class BusShowToast {

    public final String text;

    public BusShowToast(String text) {
        this.text = text;
    }
}
