/*
 * ViewPager listener that passes each newly selected page position to the owning ANews's
 * onPageSelected.
 */
package ru.aldera.hivetaxidriverapp.ui.news;

import android.support.v4.view.ViewPager;

class NewsPageListener extends ViewPager.SimpleOnPageChangeListener {

    final ANews owner;

    NewsPageListener(ANews owner) {
        this.owner = owner;
    }

    @Override
    public void onPageSelected(int position) {
        owner.onPageSelected(position);
    }
}
