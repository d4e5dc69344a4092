/*
 * Binds FAlarmAlertStatus: inject stores alarm_cancel as alarmCancel and attaches listeners built
 * with target to the confirm and back views; reset clears only alarmCancel.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.hivetaxi.driver.viptaxiodessa.R;

public class FAlarmAlertStatus$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ru.aldera.hivetaxidriverapp.ui.order.FAlarmAlertStatus target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.alarm_cancel, "field 'alarmCancel'");
    target.alarmCancel = (FrameLayout) view;

    // order_cancel_ok and order_cancel_back keep no field, so reset leaves their listeners
    // attached.
    view = finder.findRequiredView(source, R.id.order_cancel_ok, "method 'onOrderCancelOkClicked'");
    view.setOnClickListener(new CancelOrderOkListener(target));

    view = finder.findRequiredView(source, R.id.order_cancel_back, "method 'onOrderCancelBackClicked'");
    view.setOnClickListener(new CancelOrderBackListener(target));
  }

  public static void reset(FAlarmAlertStatus target) {
    target.alarmCancel = null;
  }
}
