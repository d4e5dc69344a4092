/*
 * Click listener that forwards a click on its view to the owning FAlarm's onCloseButtonClicked.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;

class AlarmCloseListener implements View.OnClickListener {

    final FAlarm owner;

    AlarmCloseListener(FAlarm owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onCloseButtonClicked();
    }
}
