package com.yx.tongjun.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.yx.tongjun.AppRun;
import com.yx.tongjun.R;
import com.yx.tongjun.WithBackend;
import com.yx.tongjun.ui.activity.LoginActivity;
import com.yx.tongjun.ui.activity.MainActivity;
import com.yx.tongjun.ui.activity.ProtocolDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start as the launcher runs it: the first run shows the agreement, agreeing sets the flags,
 * starts the SDKs (MDApplication.init) and opens the login screen; declining closes the app and
 * the next start asks again; later starts go to the login screen, or to the main screen while a
 * login token is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends WithBackend {

    @Before
    public void setUp() throws Exception {
        // A fresh install: the preferences and Bugly's context outlive the application that
        // earlier tests in this process started.
        SPUtils.getInstance().clear();
        CrashReport.setContext(null);
    }

    @Test
    public void firstRunAgreeingSetsFlagsAndReachesLogin() {
        Activity agreement = AppRun.launchPastSplash();
        assertEquals(ProtocolDetailsActivity.class, agreement.getClass());

        agreement.findViewById(R.id.btn_ok).performClick();
        assertFalse(SPUtils.getInstance().getBoolean("isfirst", true));
        assertTrue(SPUtils.getInstance().getBoolean("k_b_agree", false));
        assertSame(RuntimeEnvironment.getApplication(), CrashReport.getContext());
        assertEquals(LoginActivity.class, AppRun.follow().getClass());
        assertTrue(agreement.isFinishing());
    }

    @Test
    public void decliningAsksAgainAndLaterRunsGoToLoginOrMain() {
        Activity agreement = AppRun.launchPastSplash();
        agreement.findViewById(R.id.btn_cancel).performClick();
        assertTrue(agreement.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(SPUtils.getInstance().getBoolean("k_b_agree", false));
        assertNull(CrashReport.getContext());

        AppRun.launchPastSplash().findViewById(R.id.btn_ok).performClick();
        AppRun.follow();
        assertEquals(LoginActivity.class, AppRun.launchPastSplash().getClass());

        AppRun.registerAndLogIn(backend, "13800000011", AppRun.PASSWORD);
        assertEquals(MainActivity.class, AppRun.launchPastSplash().getClass());
    }
}
