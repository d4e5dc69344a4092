/*
 * Main host activity: it keeps one replaceable screen in main_screen, stacks extra fragments in
 * main_content, shows a progress view that BusHideProgress hides, and runs the GPS tracker while
 * it exists. Confirming a bonus removes the bonus fragment and sends the amount to the server.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.hivetaxi.driver.viptaxiodessa.R;
import com.squareup.otto.Subscribe;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.bus.BusHideProgress;
import ru.aldera.hivetaxidriverapp.network.WSConfirmBonus;
import ru.aldera.hivetaxidriverapp.ui.order.FConfirmBonus;

public class MainActivity extends AppCompatActivity {

    /**
     * The open screen, asked first on Back; null when none is open.
     */
    private BaseScreenFragment screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_main);
        App.instance.getBus().register(this);
        App.instance.getGpsTracker().start(this);
    }

    @Override
    protected void onDestroy() {
        // Stopped and unregistered in the reverse order of onCreate.
        App.instance.getGpsTracker().stop();
        App.instance.getBus().unregister(this);
        super.onDestroy();
    }

    /** Shows a fragment over the content, found again by its class name. */
    public void addFragment(BaseFragment fragment) {
        // Tagging by class name is how onBonusConfirmed later finds FConfirmBonus.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_content, fragment, fragment.getClass().getName()).commit();
    }

    public void removeFragment(Fragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }

    public void openScreen(BaseScreenFragment fragment) {
        screen = fragment;
        // replace drops whatever screen was in main_screen; the fragments in main_content stay.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_screen, fragment).commit();
    }

    public void closeScreen() {
        removeFragment(screen);
        screen = null;
    }

    @Override
    public void onBackPressed() {
        // Falls through to the default Back handling when no screen is open or the screen
        // declines.
        if (screen == null || !screen.onBackPressed()) {
            super.onBackPressed();
        }
    }

    public void showProgress() {
        findViewById(R.id.main_progress).setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onHideProgress(BusHideProgress event) {
        findViewById(R.id.main_progress).setVisibility(View.GONE);
    }

    public void onBonusConfirmed(float bonus) {
        // removeFragment ignores null, so the request still goes out when no bonus fragment is
        // found.
        removeFragment(getSupportFragmentManager().findFragmentByTag(FConfirmBonus.class.getName()));
        WSConfirmBonus.request(bonus);
    }
}
