package ru.aldera.hivetaxidriverapp.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.hivetaxi.driver.viptaxiodessa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ANewsTest {

    private static void assertPage(ANews news, int page, int help, int info) {
        assertEquals(5, news.contPos.getChildCount());
        for (int i = 0; i < 5; i++) {
            int color = ((ColorDrawable) news.contPos.getChildAt(i).getBackground()).getColor();
            assertEquals(i == page, color == news.getColor(R.color.bg_blue));
        }
        assertEquals(help, news.buttonHelp00.getVisibility());
        assertEquals(info, news.newsButton.getVisibility());
    }

    @Test
    public void newsPagesLinksAndClose() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ANews.start(main);
        ANews news = Robolectric.buildActivity(ANews.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ShadowActivity shadow = shadowOf(news);
        assertEquals(5, news.mViewPager.getAdapter().getCount());
        assertPage(news, 0, View.GONE, View.INVISIBLE);
        news.newsButton.performClick();
        assertNull(shadow.getNextStartedActivity());

        news.mViewPager.setCurrentItem(2);
        assertPage(news, 2, View.VISIBLE, View.INVISIBLE);
        news.buttonHelp00.performClick();
        assertEquals("vnd.youtube:zxm_dkoT9gU", shadow.getNextStartedActivity().getDataString());

        news.mViewPager.setCurrentItem(4);
        assertPage(news, 4, View.GONE, View.VISIBLE);
        news.newsButton.performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(news.getString(R.string.url_info_page1),
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());

        news.mViewPager.setCurrentItem(2);
        // Only the system's chooser handles an intent now: no YouTube app.
        ComponentName chooserActivity = new ComponentName("android", "Chooser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_CHOOSER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(news.getPackageManager()).addActivityIfNotPresent(chooserActivity);
        shadowOf(news.getPackageManager()).addIntentFilterForActivity(chooserActivity, filter);
        shadowOf(App.instance).checkActivities(true);
        news.buttonHelp00.performClick();
        assertEquals("http://www.youtube.com/watch?v=zxm_dkoT9gU",
                ((Intent) shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());

        news.findViewById(R.id.close_news).performClick();
        assertTrue(news.isFinishing());
    }
}
