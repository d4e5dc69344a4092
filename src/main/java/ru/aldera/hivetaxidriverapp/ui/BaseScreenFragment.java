package ru.aldera.hivetaxidriverapp.ui;

/**
 * A fragment that MainActivity shows as its one open screen.
 */
public class BaseScreenFragment extends BaseFragment {

    public MainActivity getHostActivity() {
        return getMainActivity();
    }

    /** True when the screen has handled the Back key. */
    public boolean onBackPressed() {
        return false;
    }
}
