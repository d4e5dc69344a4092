/*
 * Click listener that forwards a click on its view to the owning FAlarmAlertStatus's
 * onOrderCancelOkClicked.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;

class CancelOrderOkListener implements View.OnClickListener {

    final FAlarmAlertStatus owner;

    CancelOrderOkListener(FAlarmAlertStatus owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onOrderCancelOkClicked();
    }
}
