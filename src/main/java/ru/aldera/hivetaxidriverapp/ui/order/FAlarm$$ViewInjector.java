/*
 * Binds FAlarm: inject stores the alarm_text view as messageView and wires alarm_close to a
 * listener built with target; reset clears only messageView.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hivetaxi.driver.viptaxiodessa.R;

public class FAlarm$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ru.aldera.hivetaxidriverapp.ui.order.FAlarm target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.alarm_text, "field 'messageView'");
    target.messageView = (TextView) view;

    // No field is kept for alarm_close, only its listener.
    view = finder.findRequiredView(source, R.id.alarm_close, "method 'onCloseButtonClicked'");
    view.setOnClickListener(new AlarmCloseListener(target));
  }

  public static void reset(FAlarm target) {
    target.messageView = null;
  }
}
