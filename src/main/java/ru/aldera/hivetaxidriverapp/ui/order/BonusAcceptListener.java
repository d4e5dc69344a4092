/*
 * Click listener that forwards a click on its view to the owning FConfirmBonus's
 * onButtonAcceptClicked.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;

class BonusAcceptListener implements View.OnClickListener {

    final FConfirmBonus owner;

    BonusAcceptListener(FConfirmBonus owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onButtonAcceptClicked();
    }
}
