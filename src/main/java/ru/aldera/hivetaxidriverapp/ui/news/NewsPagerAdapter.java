/*
 * Pager adapter for the news screen that builds each page as a NewsPageFragment for its position.
 */
package ru.aldera.hivetaxidriverapp.ui.news;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * One page per entry of ANews.pageLayouts.
 */
class NewsPagerAdapter extends FragmentPagerAdapter {

    NewsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Called only for positions whose fragment the manager doesn't hold yet.
        return NewsPageFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return ANews.pageLayouts.length;
    }
}
