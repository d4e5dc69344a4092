/*
 * Builds a news page fragment whose layout is ANews.pageLayouts at the given position, valid from
 * 0 to 4.
 */
package ru.aldera.hivetaxidriverapp.ui.news;

import ru.aldera.hivetaxidriverapp.ui.BaseFragment;

public class NewsPageFragment extends BaseFragment {

    public static BaseFragment newInstance(int position) {
        return new NewsPageFragment()
                .withLayout(ANews.pageLayouts[position]);
    }

}
