/*
 * Opens both web-view screens and checks each one's title, the URL its WebView was asked to load,
 * and, through served, that a real HTTP GET of that URL returns a page containing an expected
 * phrase. The base screen is reached from the home pager's first picture, and the mine screen from
 * the login screen's agreement link. Each screen's share dialog is then used: a tap on the base
 * dialog must give a toast, a tap on the mine dialog must add none, and both dialogs stay open.
 */
package com.yx.tongjun.jobs.main;

import static com.yx.tongjun.Taps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.yx.tongjun.AppRun;
import com.yx.tongjun.R;
import com.yx.tongjun.WithBackend;
import com.yx.tongjun.base.ui.activity.WebViewActivity;
import com.yx.tongjun.ui.activity.LoginActivity;
import com.yx.tongjun.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.base.config.ApiBaseConstants;

/**
 * The web pages, in both WebViewActivity classes: the page named by PAGE_URL (served by the
 * server) under PAGE_TITLE; the title bar's button offers sharing the page. The share service
 * cannot reach WeChat here, which the base screen reports and the mine screen (no listener) passes
 * over in silence.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends WithBackend {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pagesAndSharing() throws Exception {
        MainActivity main = (MainActivity) AppRun.registerAndLogIn(backend, "13800000099", AppRun.PASSWORD);
        // The home fragment's picture pager; its adapter fills after a server reply, so the test
        // waits for two pages.
        ViewPager pictures = main.getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.viewPager);
        AppRun.await(() -> pictures.getAdapter().getCount() == 2);
        pictures.getChildAt(0).performClick();
        Activity page = AppRun.follow();
        assertEquals(WebViewActivity.class, page.getClass());
        assertEquals("中药配方颗粒临床使用指引", text(page, R.id.title_text));
        // getLastLoadedUrl only records what loadUrl was given, because Robolectric's WebView
        // renders nothing; the content is fetched separately with served.
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(ApiBaseConstants.NEW_MED_PARTICLE_PAGE, url);
        assertTrue(served(url).contains("中药配方颗粒国标省标产品临床使用指引"));

        page.findViewById(R.id.iv_option).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        GridView targets = share.findViewById(R.id.grid);
        // The share dialog offers five targets.
        assertEquals(5, targets.getAdapter().getCount());
        // performItemClick with a null view, position 0 and id 0 calls the grid's item listener
        // directly.
        targets.performItemClick(null, 0, 0);
        AppRun.awaitToast("您没有安装相关的应用");
        assertTrue(share.isShowing());

        // The login screen is started on its own, alongside the logged-in main activity.
        Activity login = AppRun.start(new Intent(app, LoginActivity.class));
        login.findViewById(R.id.tvAgreement).performClick();
        Activity agreement = AppRun.follow();
        assertEquals(com.yx.tongjun.mine.ui.activity.WebViewActivity.class, agreement.getClass());
        assertEquals("用户协议", text(agreement, R.id.title_text));
        url = shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(ApiBaseConstants.USER_AGREEMENT_PAGE, url);
        assertTrue(served(url).contains("用户协议"));

        agreement.findViewById(R.id.iv_option).performClick();
        Dialog mineShare = ShadowDialog.getLatestDialog();
        // Snapshot of the toast count taken before the tap, so any toast from this share would
        // raise it.
        int toasts = ShadowToast.shownToastCount();
        ((GridView) mineShare.findViewById(R.id.grid)).performItemClick(null, 1, 1);
        // Runs the pending work, so a toast posted later would already be counted.
        AppRun.idle();
        // Equal counts mean the failed share stayed silent on this screen.
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertTrue(mineShare.isShowing());
    }

    /** What the server answers to a GET of the address (failing unless 200). */
    static String served(String url) throws IOException {
        // getResponseCode below performs the request; any other status fails the test before the
        // body is read.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            // The body is decoded as UTF-8 whatever charset the server declares; readAllBytes
            // needs Java 9 or later.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
