/*
 * Runs a stub taxi server as a separate Java process, collects its output on a background thread,
 * and lets tests wait for printed lines or other conditions. start() signs the driver in on every
 * call but launches the server only once per JVM.
 */
package ru.aldera.hivetaxidriverapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.net.Uri;
import android.os.Looper;

import com.hivetaxi.driver.viptaxiodessa.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.function.BooleanSupplier;

/**
 * Starts stubs/TaxiServer.java once, at the address of the server_url setting, and signs the
 * driver in as the sign-in would.
 */
public class TestServer {

    /**
     * Shared by the preferences and the server's command line, so both sides sign with the same
     * credentials.
     */
    public static final String KEY_ID = "driver7";
    public static final String SECRET = "c2EagyO6ZUrhjF==";
    /**
     * Appended by the reader thread and read by the test thread; StringBuffer synchronizes both.
     */
    private static final StringBuffer output = new StringBuffer();
    private static Process server;

    public static synchronized void start() throws Exception {
        shadowOf(App.instance).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppHelper.getPrefs().get().edit().putLong("driverId", 7).putBoolean("trackingEnabled", true)
                .putString("keyId", KEY_ID).putString("secret", SECRET).commit();
        if (server != null) {
            return;
        }
        // A server_url with port 8080 gives "8080"; a URL without a port gives "-1".
        String port = String.valueOf(Uri.parse(App.instance.getString(R.string.server_url)).getPort());
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/TaxiServer.java", port, KEY_ID, SECRET)
                .redirectErrorStream(true).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        BufferedReader reader = new BufferedReader(new InputStreamReader(server.getInputStream()));
        Thread thread = new Thread(() -> {
            try {
                for (String line; (line = reader.readLine()) != null; ) {
                    output.append(line).append('\n');
                }
            } catch (Exception ignored) {
            }
        });
        // Daemon, so the reader never keeps the JVM alive.
        thread.setDaemon(true);
        thread.start();
        awaitLine("listening " + port);
    }

    /** Waits for the server to print the line. */
    public static void awaitLine(String line) throws InterruptedException {
        await("server printed " + line, () -> printed(line));
    }

    /** Waits for the condition, running what reaches the main looper, such as the server's answers. */
    public static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // At most 300 checks 50 ms apart, about 15 seconds, before the assertion fails.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(what, condition.getAsBoolean());
    }

    public static boolean printed(String line) {
        // Wrapping in newlines matches whole lines only, so awaiting listening 80 doesn't match a
        // printed listening 8080.
        return ("\n" + output).contains("\n" + line + "\n");
    }
}
