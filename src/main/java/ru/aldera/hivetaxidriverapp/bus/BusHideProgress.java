/*
 * Empty bus event; MainActivity hides its progress view when it arrives.
 */
package ru.aldera.hivetaxidriverapp.bus;

public class BusHideProgress {
}
