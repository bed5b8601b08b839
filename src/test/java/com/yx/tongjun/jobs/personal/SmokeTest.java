package com.yx.tongjun.jobs.personal;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.yx.tongjun.AppRun;
import com.yx.tongjun.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SmokeTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppRun.startBackend();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    static void tapRow(Activity main, int position) {
        GridView grid = main.findViewById(R.id.grid_tubiao);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    @Test
    public void open() throws Exception {
        Activity main = AppRun.registerAndLogIn(backend, "13800001501", "abc123");
        main.findViewById(R.id.main_footbar_user).performClick();
        AppRun.await(() -> main.findViewById(R.id.grid_tubiao) != null);
        int[] rows = {4, 5, 9};
        for (int r : rows) {
            tapRow(main, r);
            Activity a = AppRun.follow();
            AppRun.idleFor(500);
            Thread.sleep(500);
            AppRun.idle();
            AppRun.screenshot(a, "smoke_" + r);
            System.out.println("OPENED " + a.getClass());
        }
        Activity settings = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), com.yx.tongjun.mine.ui.activity.SettingActivity.class));
        int[] ids = {R.id.ll_fankui, R.id.ll_aboutus, R.id.ll_db_reset, R.id.ll_persontitle, R.id.ll_sign, R.id.ll_editpass};
        for (int id : ids) {
            settings.findViewById(id).performClick();
            Activity a = AppRun.follow();
            Thread.sleep(500);
            AppRun.idle();
            AppRun.screenshot(a, "smoke_" + a.getClass().getSimpleName());
            System.out.println("OPENED " + a.getClass());
        }
        AppRun.screenshot(settings, "smoke_settings");
    }
}
