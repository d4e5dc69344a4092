/*
 * Full-screen confirmation for one order, identified by the "orderId" argument read in onCreate.
 * While its view exists, it is recorded in the screen registry under 7 and registered on the event
 * bus; onDestroyView undoes both before the views are unbound. Confirming shows progress, sends
 * WSOrderUnderway.request for the order and closes the screen, while both the back button and
 * system back just close it.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.hivetaxi.driver.viptaxiodessa.R;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.AppHelper;
import ru.aldera.hivetaxidriverapp.network.WSOrderUnderway;
import ru.aldera.hivetaxidriverapp.ui.BaseScreenFragment;

public class FAlarmAlertStatus extends BaseScreenFragment {

    @InjectView(R.id.alarm_cancel)
    FrameLayout alarmCancel;

    long orderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // orderId keeps its default of 0 when no arguments are set.
        if (getArguments() != null) {
            orderId = getArguments().getLong("orderId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_alarm_alert_status, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppHelper.getScreenRegistry().add(7, false);
        App.BusProvider.getInstance().register(this);
    }

    @OnClick(R.id.order_cancel_ok)
    public void onOrderCancelOkClicked() {
        getHostActivity().showProgress();
        WSOrderUnderway.request(orderId);
        getHostActivity().closeScreen();
    }

    @OnClick(R.id.order_cancel_back)
    public void onOrderCancelBackClicked() {
        getHostActivity().closeScreen();
    }

    /**
     * Closes the same way as the back button and returns true.
     */
    @Override
    public boolean onBackPressed() {
        getHostActivity().closeScreen();
        return true;
    }

    @Override
    public void onDestroyView() {
        AppHelper.getScreenRegistry().remove(7);
        App.BusProvider.getInstance().unregister(this);
        super.onDestroyView();
        // Unbinding comes last, after super.onDestroyView, so alarmCancel is nulled once the view
        // is gone.
        ButterKnife.reset(this);
    }
}
