package com.yx.tongjun;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * The start: runs the backend replacement (backend.Backend) and points the app at it through
 * DevModeActivity before any request, then runs the app from its manifest on a first run,
 * SplashActivity, the agreement (ProtocolDetailsActivity), agreeing, then LoginActivity, writing a
 * PNG of each screen under target/screens/. Run it with `mvn -q test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        try (Backend backend = AppRun.startBackend()) {
            System.out.println("backend: " + backend.baseUrl());
            Activity splash = AppRun.launch();
            show(1, splash);
            AppRun.idleFor(1200);
            Activity agreement = AppRun.follow();
            show(2, agreement);
            agreement.findViewById(R.id.btn_ok).performClick();
            Activity login = AppRun.follow();
            show(3, login);
        }
    }

    private static void show(int step, Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("screen " + step + ": " + activity.getClass().getName() + " -> "
                + AppRun.screenshot(activity, step + "-" + name).getPath());
    }
}
