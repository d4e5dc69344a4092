/*
 * Robolectric test that launches the app the way the launcher would, checks that MainActivity
 * comes up, then prints its view tree to standard output.
 */
package ru.aldera.hivetaxidriverapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.aldera.hivetaxidriverapp.ui.MainActivity;

/**
 * The app's start under Robolectric: boots the manifest's launcher activity and prints its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsMainScreen() throws Exception {
        // Location permission is granted before launch because MainActivity starts the GPS tracker
        // in onCreate.
        shadowOf(App.instance).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The activity class comes from the manifest's launcher entry rather than being named
        // directly.
        Intent launch = App.instance.getPackageManager().getLaunchIntentForPackage(App.instance.getPackageName());
        // setup() drives the activity through create, start and resume and makes it visible.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertTrue(activity instanceof MainActivity);
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // VISIBLE adds nothing; anything other than GONE is shown as invisible.
        String shown = view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " (gone)" : " (invisible)";
        // A line looks like: TextView #title "Hello" (gone), indented two spaces per nesting
        // level.
        System.out.println(indent + view.getClass().getSimpleName() + id + text + shown);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
