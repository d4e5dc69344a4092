/*
 * Click listener that forwards a click on its view to the owning FConfirmBonus's
 * onButtonDeclineClicked.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;

class BonusDeclineListener implements View.OnClickListener {

    final FConfirmBonus owner;

    BonusDeclineListener(FConfirmBonus owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onButtonDeclineClicked();
    }
}
