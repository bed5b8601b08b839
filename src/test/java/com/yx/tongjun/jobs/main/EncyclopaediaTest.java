/*
 * Opens the encyclopaedia from position 2 of the home grid and checks that its tabs list the
 * seeded articles. The first test reads the tab lists through the pager adapter's fragments. It
 * then catches the intent a tapped article starts and fetches that URL's page with
 * WebPagesTest.served. The second test builds the activity from the captured intent with a
 * controller and recreates it. It then finds the list through the fragment manager, since the
 * pages are rebuilt.
 */
package com.yx.tongjun.jobs.main;

import static com.yx.tongjun.Taps.laidOutRow;
import static com.yx.tongjun.Taps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.yx.tongjun.AppRun;
import com.yx.tongjun.R;
import com.yx.tongjun.Taps;
import com.yx.tongjun.WithBackend;
import com.yx.tongjun.base.ui.activity.WebViewActivity;
import com.yx.tongjun.ui.activity.ChineseMedicineEncyActivity;
import com.yx.tongjun.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.base.config.ApiBaseConstants;

/**
 * The encyclopaedia (中医百科 on the home grid): its four article classes as tabs, each listing
 * the server's articles of that class, newest first ("最新": all); a tapped article opens its own
 * page, its title and content.
 */
@RunWith(RobolectricTestRunner.class)
public class EncyclopaediaTest extends WithBackend {

    /**
     * The application whose shadow reports the intents started from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void articleClassesListTheirArticles() throws Exception {
        // Each test uses its own phone.
        MainActivity main = (MainActivity) AppRun.registerAndLogIn(backend, "13800000093", AppRun.PASSWORD);
        // "f0" is the tag of the home fragment. The wait for more than two items makes sure
        // position 2 exists before it is clicked.
        GridView grid = main.getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.grid_function);
        AppRun.await(() -> grid.getAdapter().getCount() > 2);
        // Clicked with no view, at position 2 and id 2.
        grid.performItemClick(null, 2, 2);
        Activity ency = AppRun.follow();
        assertEquals("中医百科", text(ency, R.id.title_text));
        ViewPager pager = ency.findViewById(R.id.mViewpager);
        // The tab strip's first child holds one view per tab, so child 2 is the third class.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) ency.findViewById(R.id.mTablayout)).getChildAt(0);
        assertEquals("中医养生", ((TextView) tabs.getChildAt(2)).getText().toString());

        RecyclerView newest = list(pager, 0);
        // Tab 0 lists all six seeded articles, newest first.
        AppRun.await(() -> newest.getAdapter().getItemCount() == 6);
        assertEquals("种子文章：黄芪真伪鉴别", text(laidOutRow(newest, 0), R.id.tv_title));
        assertEquals("种子文章：名医谈脾胃调理", text(laidOutRow(newest, 5), R.id.tv_title));

        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        RecyclerView health = list(pager, 2);
        AppRun.await(() -> health.getAdapter().getItemCount() == 2);
        assertEquals("种子文章：春季养肝", text(laidOutRow(health, 0), R.id.tv_title));
        assertEquals("种子文章：冬季养生三要", text(laidOutRow(health, 1), R.id.tv_title));
        // Tapping the second row starts WebViewActivity, read back from the shadow. Its URL ends
        // in aid=3 and its title is the tab's name.
        health.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(ApiBaseConstants.WEB_URL + "/article_detial?aid=3", page.getStringExtra(WebViewActivity.PAGE_URL));
        assertEquals("中医养生", page.getStringExtra(WebViewActivity.PAGE_TITLE));
        assertTrue(WebPagesTest.served(page.getStringExtra(WebViewActivity.PAGE_URL))
                .contains("<h1>种子文章：冬季养生三要</h1><p>冬季养生要早睡、保暖、少食寒凉。</p>"));
        // The first row's article is served with its own heading and text.
        health.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(WebPagesTest.served(shadowOf(app).getNextStartedActivity().getStringExtra(WebViewActivity.PAGE_URL))
                .contains("<h1>种子文章：春季养肝</h1><p>春季宜疏肝理气。</p>"));
    }

    @Test
    public void recreatedEncyclopaediaListsTheTabsArticles() {
        MainActivity main = (MainActivity) AppRun.registerAndLogIn(backend, "13800000193", AppRun.PASSWORD);
        GridView grid = main.getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.grid_function);
        AppRun.await(() -> grid.getAdapter().getCount() > 2);
        grid.performItemClick(null, 2, 2);
        AppRun.idle();
        // The intent is captured rather than followed, so the controller owns the activity and can
        // recreate it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<ChineseMedicineEncyActivity> controller =
                Robolectric.buildActivity(ChineseMedicineEncyActivity.class, intent).setup();
        AppRun.idle();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) controller.get().findViewById(R.id.mTablayout)).getChildAt(0);
        // The third tab is selected before recreation, so the restored pager must come back on
        // page 2.
        tabs.getChildAt(2).performClick();
        AppRun.idle();

        // Turned, or restored after the process was dropped: Android builds the tabs' pages anew.
        controller.recreate();
        AppRun.idle();
        ChineseMedicineEncyActivity ency = controller.get();
        assertEquals(2, ((ViewPager) ency.findViewById(R.id.mViewpager)).getCurrentItem());
        FragmentManager fm = ency.getSupportFragmentManager();
        RecyclerView health = Taps.pageList(fm, R.id.mViewpager, 2);
        // The wait is for any rows, then exactly two are asserted, in the same order as before.
        AppRun.await(() -> health.getAdapter().getItemCount() > 0);
        assertEquals(2, health.getAdapter().getItemCount());
        assertEquals("种子文章：春季养肝", text(laidOutRow(health, 0), R.id.tv_title));
        assertEquals("种子文章：冬季养生三要", text(laidOutRow(health, 1), R.id.tv_title));
    }

    /**
     * Takes the fragment the adapter returns for the position and finds main_recycle in its view.
     * It is used only before any recreation.
     */
    private static RecyclerView list(ViewPager pager, int position) {
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
        return page.findViewById(R.id.main_recycle);
    }
}
