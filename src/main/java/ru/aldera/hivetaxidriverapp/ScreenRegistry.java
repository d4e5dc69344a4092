package ru.aldera.hivetaxidriverapp;

import java.util.HashMap;
import java.util.Map;

/**
 * The screens that are open, each with the flag it was added with.
 */
public class ScreenRegistry {

    public final Map<Integer, Boolean> screens = new HashMap<>();

    public void add(int screen, boolean flag) {
        screens.put(screen, flag);
    }

    public void remove(int screen) {
        screens.remove(screen);
    }
}
