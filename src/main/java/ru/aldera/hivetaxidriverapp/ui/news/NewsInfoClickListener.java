/*
 * Click listener that forwards a click on its view to the owning ANews's onNewsTextInfo.
 */
package ru.aldera.hivetaxidriverapp.ui.news;

import android.view.View;

class NewsInfoClickListener implements View.OnClickListener {

    final ANews owner;

    NewsInfoClickListener(ANews owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onNewsTextInfo();
    }
}
