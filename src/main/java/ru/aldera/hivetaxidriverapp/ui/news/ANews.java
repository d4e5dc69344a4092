/*
 * Shows a swipeable series of news pages in a ViewPager, one page per entry of pageLayouts, with a
 * row of position markers beneath. onCreate binds the views, registers on the event bus and opens
 * page 0. Page changes reach onPageSelected, and updatePageIndicator then records currentPage and
 * decides which buttons appear. The info button reads currentPage to choose a link, and onDestroy
 * undoes the bus registration.
 */
package ru.aldera.hivetaxidriverapp.ui.news;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.hivetaxi.driver.viptaxiodessa.R;

import ru.aldera.hivetaxidriverapp.App;

public class ANews extends AppCompatActivity
{
    /**
     * The index here is the pager position used by updatePageIndicator and onNewsTextInfo, so
     * reordering entries changes which page shows the help and info buttons.
     */
    static int[] pageLayouts =
            {
                    R.layout.f_news_page3,
                    R.layout.f_news_page4,
                    R.layout.f_news_page00,
                    R.layout.f_news_page0,
                    R.layout.f_news_page1
            };
    private int currentPage = 0;

    @InjectView(R.id.news_viewpager)
    ViewPager mViewPager;
    @InjectView(R.id.news_text_info)
    View newsButton;
    @InjectView(R.id.cont_pos)
    LinearLayout contPos;
    @InjectView(R.id.button_help_00)
    FrameLayout buttonHelp00;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ANews.class));
    }

    @OnClick(R.id.news_text_info)
    public void onNewsTextInfo() {
        // Only positions 3 and 4, the two pages where updatePageIndicator shows this button, have
        // a link; any other position does nothing.
        switch(currentPage) {
            case 3:
                openUrl(getString(R.string.url_info_page0));
                break;
            case 4:
                openUrl(getString(R.string.url_info_page1));
                break;
        }
    }

    @OnClick(R.id.button_help_00)
    public void onButtonHelp00() {
        openYoutube("zxm_dkoT9gU");
    }

   // opens the YouTube app, falls back to the web page
   private void openYoutube(String videoId) {
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId));
        String webLink = "http://www.youtube.com/watch?v=" + videoId;

        // If no installed app handles the vnd.youtube scheme, startActivity throws and the watch
        // page opens through the chooser instead.
        try {
            startActivity(appIntent);
        } catch (ActivityNotFoundException ex) {
            openUrl(webLink);
        }
    }

    @Override
    protected void onDestroy() {
        App.BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }

    private void openUrl(String urlLink) {
        Uri url              = Uri.parse(urlLink);
        Intent viewIntent    = new Intent(Intent.ACTION_VIEW, url);
        // The chooser lets the user pick which app opens the link instead of going straight to a
        // default handler.
        Intent chooserIntent = Intent.createChooser(viewIntent, getString(R.string.make_choice));
        startActivity(chooserIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_news);
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        ButterKnife.inject(this);
        App.BusProvider.getInstance().register(this);
        buttonHelp00.setVisibility(View.VISIBLE);
        NewsPagerAdapter adapter = new NewsPagerAdapter(this, getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.setCurrentItem(0, false);
        // Sets currentPage, button visibility and markers for the first page directly; because the
        // help button is shown only at position 2, it ends up hidden here.
        updatePageIndicator(0);
    }

    @OnPageChange(R.id.news_viewpager)
    public void onPageSelected(int pos) {
        updatePageIndicator(pos);
    }

    private void updatePageIndicator(int pos) {
        currentPage = pos;
        buttonHelp00.setVisibility(pos == 2 ? View.VISIBLE : View.GONE);

        // The markers are rebuilt from scratch on each call: removeAllViews drops the old row,
        // then one view per page is inflated, e.g. pos 2 gives empty, empty, marked, empty, empty.
        contPos.removeAllViews();
        newsButton.setVisibility(pos != 2 && pos != 0 && pos != 1 ? View.VISIBLE : View.INVISIBLE);

        for(int i = 0; i < pageLayouts.length; i++) {
            View v = LayoutInflater.from(contPos.getContext()).inflate(
                    pos == i ? R.layout.section_news_pos : R.layout.section_news_empty, contPos, false);
            contPos.addView(v);
        }
    }

    @OnClick(R.id.close_news)
    public void onCloseNews() {
        finish();
    }

}
