/*
 * Static access point to the app's shared helpers: one instance each of state, preferences, event
 * log, screen registry and credentials, made when the class loads, plus a Retrofit API built on
 * first use. The context comes from App.instance, so helpers that read preferences work only after
 * App.onCreate has run.
 */
package ru.aldera.hivetaxidriverapp;

import android.content.Context;

import com.hivetaxi.driver.viptaxiodessa.R;

import retrofit.RestAdapter;

import ru.aldera.hivetaxidriverapp.network.Api;
import ru.aldera.hivetaxidriverapp.network.SigningClient;

public class AppHelper {

    private static final State state = new State();
    private static final Prefs prefs = new Prefs();
    private static final EventLog eventLog = new EventLog();
    private static final ScreenRegistry screenRegistry = new ScreenRegistry();
    private static final Credentials credentials = new Credentials();
    private static Api api;

    public static Context getContext() {
        return App.instance;
    }

    public static State getState() {
        return state;
    }

    public static Prefs getPrefs() {
        return prefs;
    }

    public static EventLog getEventLog() {
        return eventLog;
    }

    public static ScreenRegistry getScreenRegistry() {
        return screenRegistry;
    }

    public static Credentials getCredentials() {
        return credentials;
    }

    /**
     * One RestAdapter for every request to the app's server, whose address is the server_url
     * setting. Each request is signed on its way out.
     */
    public static synchronized Api getApi() {
        // Built on the first call only; the method is synchronized on the class, so concurrent
        // first calls still make one adapter.
        if (api == null) {
            api = new RestAdapter.Builder()
                    .setEndpoint(getContext().getString(R.string.server_url))
                    .setClient(new SigningClient())
                    .build()
                    .create(Api.class);
        }
        return api;
    }
}
