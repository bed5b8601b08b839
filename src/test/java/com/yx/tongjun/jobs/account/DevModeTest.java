/*
 * Runs two Backends at once. The first comes from WithBackend and is what the app uses at first.
 * The second is started before and closed after each test here. The test walks from
 * SettingActivity to AboutUsActivity, presses volume-down in timed bursts, and on DevModeActivity
 * enters a malformed and then a valid base URL. It checks ApiBaseConstants after each, and finally
 * which backend's store receives a newly registered account.
 */
package com.yx.tongjun.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.yx.tongjun.AppRun;
import com.yx.tongjun.R;
import com.yx.tongjun.WithBackend;
import com.yx.tongjun.mine.ui.activity.AboutUsActivity;
import com.yx.tongjun.mine.ui.activity.DevModeActivity;
import com.yx.tongjun.mine.ui.activity.SettingActivity;
import com.yx.tongjun.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.base.config.ApiBaseConstants;
import backend.Backend;

/**
 * Developer mode: reached from the settings' 关于我们 by six quick presses of volume-down; a base
 * URL set there points the running app at that server (a second Backend), and a malformed one is
 * refused.
 */
@RunWith(RobolectricTestRunner.class)
public class DevModeTest extends WithBackend {

    private Backend second;

    @Before
    public void setUp() throws Exception {
        second = new Backend().start();
    }

    @After
    public void tearDown() {
        second.close();
    }

    /**
     * Each press is a single key-down event with no key-up. The looper is idled once after the
     * whole burst, so any activity started by the presses is queued before the caller checks.
     */
    private static void pressVolumeDown(Activity activity, int times) {
        for (int i = 0; i < times; i++) {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        }
        AppRun.idle();
    }

    @Test
    public void quickPressesOnAboutUsOpenDevModeWhoseBaseUrlSwitchesServers() throws Exception {
        Activity settings = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        settings.findViewById(R.id.ll_aboutus).performClick();
        Activity about = AppRun.follow();
        assertEquals(AboutUsActivity.class, about.getClass());
        // The real 250 ms pause is expected to restart the count. Only the five presses after it
        // plus one more make the six quick presses that open DevModeActivity, so the first ten
        // presses start nothing.
        pressVolumeDown(about, 5);
        Thread.sleep(250); // AboutUsActivity times the presses by the wall clock
        pressVolumeDown(about, 5);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        pressVolumeDown(about, 1);
        Activity devMode = AppRun.follow();
        assertEquals(DevModeActivity.class, devMode.getClass());

        EditText url = devMode.findViewById(R.id.et_base_url);
        url.setText("not a server");
        devMode.findViewById(R.id.btn_apply_custom).performClick();
        AppRun.awaitToast("地址格式不正确，请输入 http:// 或 https:// 开头的完整地址");
        // A refused address leaves BASE_URL pointing at the first backend.
        assertEquals(backend.baseUrl(), ApiBaseConstants.BASE_URL);

        url.setText(second.baseUrl());
        devMode.findViewById(R.id.btn_apply_custom).performClick();
        assertTrue(((TextView) devMode.findViewById(R.id.tv_env)).getText().toString().contains(second.baseUrl()));
        // The agreement page address is built from the applied base URL with this path appended,
        // so it moves along with the server.
        assertEquals(second.baseUrl() + "index.php/Home/User/agreement.html", ApiBaseConstants.AGREEMENT_PAGE);

        // Registering through the app after the switch is expected to put the account in the
        // second store only. That shows the app's requests now follow the new base URL.
        assertEquals(MainActivity.class, AppRun.registerAndLogIn(second, "13800000041", AppRun.PASSWORD).getClass());
        assertTrue(second.store.accountsByTel.containsKey("13800000041"));
        assertFalse(backend.store.accountsByTel.containsKey("13800000041"));
    }
}
