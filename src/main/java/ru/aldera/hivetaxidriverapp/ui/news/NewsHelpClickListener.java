/*
 * Click listener that forwards a click on its view to the owning ANews's onButtonHelp00.
 */
package ru.aldera.hivetaxidriverapp.ui.news;

import android.view.View;

class NewsHelpClickListener implements View.OnClickListener {

    final ANews owner;

    NewsHelpClickListener(ANews owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onButtonHelp00();
    }
}
