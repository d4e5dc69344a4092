/*
 * Binds FConfirmBonus: inject stores the amount field as vMoney and the currency label as vRub,
 * then attaches listeners built with target to the decline and accept buttons; reset clears the
 * two fields but not the listeners.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hivetaxi.driver.viptaxiodessa.R;

public class FConfirmBonus$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ru.aldera.hivetaxidriverapp.ui.order.FConfirmBonus target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_money, "field 'vMoney'");
    target.vMoney = (EditText) view;

    view = finder.findRequiredView(source, R.id.cb_rub, "field 'vRub'");
    target.vRub = (TextView) view;

    // Both buttons are looked up only to attach listeners, without a field.
    view = finder.findRequiredView(source, R.id.cb_button_decline, "method 'onButtonDeclineClicked'");
    view.setOnClickListener(new BonusDeclineListener(target));

    view = finder.findRequiredView(source, R.id.cb_button_accept, "method 'onButtonAcceptClicked'");
    view.setOnClickListener(new BonusAcceptListener(target));
  }

  public static void reset(FConfirmBonus target) {
    target.vMoney = null;
    target.vRub = null;
  }
}
