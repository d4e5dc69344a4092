/*
 * Binds ANews to its layout: inject finds each required view by id in source, casts it to the
 * field's type, stores it on target and attaches listeners built around target, while reset clears
 * the stored fields again.
 */
package ru.aldera.hivetaxidriverapp.ui.news;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.hivetaxi.driver.viptaxiodessa.R;

public class ANews$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ru.aldera.hivetaxidriverapp.ui.news.ANews target, Object source) {
    View view;
    // findRequiredView fails with this description text when the id is absent, so a missing view
    // stops binding at that point.
    view = finder.findRequiredView(source, R.id.news_viewpager, "field 'mViewPager' and method 'onPageSelected'");
    target.mViewPager = (ViewPager) view;
    ((ViewPager) view).addOnPageChangeListener(new NewsPageListener(target));

    view = finder.findRequiredView(source, R.id.news_text_info, "field 'newsButton' and method 'onNewsTextInfo'");
    target.newsButton = view;
    view.setOnClickListener(new NewsInfoClickListener(target));

    view = finder.findRequiredView(source, R.id.cont_pos, "field 'contPos'");
    target.contPos = (LinearLayout) view;

    view = finder.findRequiredView(source, R.id.button_help_00, "field 'buttonHelp00' and method 'onButtonHelp00'");
    target.buttonHelp00 = (FrameLayout) view;
    view.setOnClickListener(new NewsHelpClickListener(target));

    // close_news gets only a click listener and no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.close_news, "method 'onCloseNews'");
    view.setOnClickListener(new NewsCloseClickListener(target));
  }

  public static void reset(ANews target) {
    target.mViewPager = null;
    target.newsButton = null;
    target.contPos = null;
    target.buttonHelp00 = null;
  }
}
