package com.yx.tongjun.jobs.main;

import android.app.Activity;
import android.content.Intent;
import com.yx.tongjun.AppRun;
import com.yx.tongjun.R;
import com.yx.tongjun.ui.activity.MessageCenterActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShotTmpTest {
    @Test
    public void shots() throws Exception {
        try (Backend backend = AppRun.startBackend()) {
            Activity main = AppRun.registerAndLogIn(backend, "13800000081", "abc123");
            backend.messages.announce("系统升级通知", "本周六凌晨系统升级");
            backend.messages.addActivity("名医讲堂第一期", "脾胃病诊治");
            for (int i = 0; i < 30; i++) { Thread.sleep(30); AppRun.idle(); }
            AppRun.screenshot(main, "s-home");
            Activity c = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MessageCenterActivity.class));
            for (int i = 0; i < 30; i++) { Thread.sleep(30); AppRun.idle(); }
            AppRun.screenshot(c, "s-centre");
            c.findViewById(R.id.system_message_rl).performClick();
            Activity l = AppRun.follow();
            for (int i = 0; i < 30; i++) { Thread.sleep(30); AppRun.idle(); }
            AppRun.screenshot(l, "s-list");
            main.getWindow().getDecorView();
            ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.grid_function);
            android.widget.GridView g = ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.grid_function);
            g.performItemClick(null, 2, 2);
            Activity e = AppRun.follow();
            for (int i = 0; i < 30; i++) { Thread.sleep(30); AppRun.idle(); }
            AppRun.screenshot(e, "s-ency");
            com.yx.tongjun.base.ui.activity.WebViewActivity.start(backend.baseUrl() + "index.php/Home/User/activityrules", "活动规则");
            Activity w = AppRun.follow();
            AppRun.screenshot(w, "s-web");
        }
    }
}
