/*
 * Click listener that forwards a click on its view to the owning FAlarmAlertStatus's
 * onOrderCancelBackClicked handler.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;

class CancelOrderBackListener implements View.OnClickListener {

    final FAlarmAlertStatus owner;

    CancelOrderBackListener(FAlarmAlertStatus owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onOrderCancelBackClicked();
    }
}
