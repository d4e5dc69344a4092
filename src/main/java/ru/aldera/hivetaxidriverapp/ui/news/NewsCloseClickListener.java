/*
 * Click listener that forwards a click on its view to the owning ANews's onCloseNews.
 */
package ru.aldera.hivetaxidriverapp.ui.news;

import android.view.View;

class NewsCloseClickListener implements View.OnClickListener {

    final ANews owner;

    NewsCloseClickListener(ANews owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onCloseNews();
    }
}
