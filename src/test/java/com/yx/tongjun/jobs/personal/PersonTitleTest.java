/*
 * Drives the personal settings screen through Robolectric against the test backend. setUp signs a
 * doctor in and opens settings, and each test reaches the title and font screen from there through
 * openRow. The title test checks three things: a blank title is refused, a saved title reaches the
 * backend's account info and the home fragment, and a reopened screen shows it. The font test
 * moves the seek bar with synthetic taps from dropThumbAt and checks the stored level, the preview
 * size, both restart choices and the restart intent. The level lives in the app preferences, so
 * tearDown clears it after each test.
 */
package com.yx.tongjun.jobs.personal;

import static com.yx.tongjun.Taps.text;
import static com.yx.tongjun.jobs.personal.Personal.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.yx.tongjun.AppRun;
import com.yx.tongjun.R;
import com.yx.tongjun.WithBackend;
import com.yx.tongjun.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.base.activity.BaseActivity;

/**
 * Personal settings (PersonTitleSetActivity, the settings' 个性化设置): the home page's title,
 * kept by the server and shown on the home page at once; the font size, a level BaseActivity
 * applies to the screens opened afterwards, with the offer to restart the app now (a
 * process-phoenix restart) or later.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonTitleTest extends WithBackend {

    /**
     * Account the backend signs in for these tests; the title test also finds it by this number in
     * the backend's accounts.
     */
    private static final String PHONE = "13800001521";

    /**
     * Main screen holding the Mine tab; the title test reads the home fragment, tagged f0, from
     * it.
     */
    private FragmentActivity main;
    /**
     * Every row these tests open is tapped on this settings screen.
     */
    private Activity settings;

    /**
     * Runs before each test, so each one starts on a newly opened settings screen for the same
     * account.
     */
    @Before
    public void setUp() throws Exception {
        main = (FragmentActivity) AppRun.mineTab(backend, PHONE);
        settings = AppRun.openMineRow(main, SETTINGS);
    }

    /**
     * JUnit runs this after a failed test as well, so a level left by a failed assertion does not
     * carry over.
     */
    @After
    public void tearDown() {
        // the level is kept in the app's preferences: later tests start from the default size
        SPUtils.getInstance().remove(BaseActivity.KEY_FONT_SCALE_LEVEL);
    }

    @Test
    public void titleIsKeptAndShownOnTheHomePage() {
        Activity screen = openRow(settings, R.id.ll_persontitle);
        EditText title = screen.findViewById(R.id.et_title);
        // Spaces alone count as empty, so the save is refused with the toast, and the same screen
        // is used for the second try.
        title.setText("   ");
        screen.findViewById(R.id.save).performClick();
        AppRun.awaitToast("首页标题不能为空");

        title.setText("同君中医馆");
        screen.findViewById(R.id.save).performClick();
        AppRun.awaitToast("设置成功");
        // A successful save closes the title screen.
        assertTrue(screen.isFinishing());
        // The backend keeps the title in the account's info under app_title.
        assertEquals("同君中医馆", backend.store.accountsByTel.get(PHONE).info.get("app_title").getAsString());
        // The home tab's fragment shows the new title in its title bar without the main screen
        // being reopened.
        TextView home = main.getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.title_text);
        assertEquals("同君中医馆", home.getText().toString());

        Activity again = openRow(settings, R.id.ll_persontitle);
        // A new title screen loads the stored title; await allows the field to be filled after the
        // screen has opened.
        AppRun.await(() -> text(again, R.id.et_title).equals("同君中医馆"));
    }

    /** Lifts a finger from the seek bar where it shows this level. */
    private static void dropThumbAt(SeekBar bar, int level) {
        // Maps the level onto the track between the paddings: x = paddingLeft + trackWidth × level
        // / max. For example, paddingLeft 10, width 220, paddingRight 10, max 5 and level 2 give
        // 10 + 200 × 2 / 5 = 90.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight())
                * level / (float) bar.getMax();
        float y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point with no move between them, so the touch is a tap on
        // that spot.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets queued work run, so the effects of the touch are in place before the caller
        // asserts.
        AppRun.idle();
    }

    @Test
    public void fontSizeAppliesToScreensOpenedLaterAndRestartIsOffered() {
        Activity screen = openRow(settings, R.id.ll_persontitle);
        SeekBar bar = screen.findViewById(R.id.sb_font_size);
        // The bar starts at 0 because tearDown removed any stored level.
        assertEquals(0, bar.getProgress());
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Dropping at the level already shown opens no dialog, so the count of shown dialogs stays
        // the same.
        dropThumbAt(bar, 0);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        dropThumbAt(bar, 2);
        // Level 2 is stored as soon as the thumb drops, before any choice is made in the dialog.
        assertEquals(2, SPUtils.getInstance().getInt(BaseActivity.KEY_FONT_SCALE_LEVEL));
        float density = screen.getResources().getDisplayMetrics().density;
        // The preview is 16 scaled by 1.2 at level 2, then multiplied by the density; a density of
        // 2 gives 16 × 1.2 × 2 = 38.4 px.
        assertEquals(16f * 1.2f * density, ((TextView) screen.findViewById(R.id.tv_font_preview_send)).getTextSize(), 0.01f);
        Dialog restart = ShadowDialog.getLatestDialog();
        assertEquals("字体大小已修改，需要重启应用生效", text(restart.getWindow().getDecorView(), R.id.content));
        assertEquals("稍后重启应用生效", text(restart.getWindow().getDecorView(), R.id.cancel));
        // Choosing later closes the dialog and starts no activity, so no restart happens.
        restart.findViewById(R.id.cancel).performClick();
        assertFalse(restart.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // this screen keeps its size; those opened from now on are drawn 1.2 times larger
        assertEquals(1f, screen.getResources().getConfiguration().fontScale, 0f);
        Activity feedback = openRow(settings, R.id.ll_fankui);
        assertEquals(1.2f, feedback.getResources().getConfiguration().fontScale, 0f);
        // The settings screen was opened before the change, so a larger title on the feedback
        // screen shows the new scale took effect.
        float before = ((TextView) settings.findViewById(R.id.tv_title)).getTextSize();
        assertTrue(((TextView) feedback.findViewById(R.id.tv_title)).getTextSize() > before);

        Activity again = openRow(settings, R.id.ll_persontitle);
        SeekBar bar2 = again.findViewById(R.id.sb_font_size);
        // The stored level comes back as the progress of a reopened bar.
        assertEquals(2, bar2.getProgress());
        dropThumbAt(bar2, 5);
        assertEquals("立即生效", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.submit));
        // Tapping submit, the apply-now choice, keeps level 5 and asks for the restart.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        assertEquals(5, SPUtils.getInstance().getInt(BaseActivity.KEY_FONT_SCALE_LEVEL));
        // the restart: process-phoenix's screen, asked to start the app anew (here it is not run)
        Intent rebirth = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProcessPhoenix.class.getName(), rebirth.getComponent().getClassName());
        // The intents the restarted process is to open; the first one is checked to be the splash
        // screen.
        ArrayList<Intent> next = rebirth.getParcelableArrayListExtra("phoenix_restart_intents");
        assertEquals(SplashActivity.class.getName(), next.get(0).getComponent().getClassName());
    }
}
