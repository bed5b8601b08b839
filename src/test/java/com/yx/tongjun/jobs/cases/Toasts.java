package com.yx.tongjun.jobs.cases;

import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import android.widget.Toast;

import com.yx.tongjun.AppRun;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Waits for a toast among those shown since the last one waited for. (Screens of earlier tests in
 * the same process still listen on the app's EventBus and may toast right after, so the latest
 * toast alone can't tell.)
 */
final class Toasts {

    private static Object app;
    private static int seen;

    private Toasts() {
    }

    static void await(String text) {
        if (app != RuntimeEnvironment.getApplication()) {
            app = RuntimeEnvironment.getApplication();
            seen = 0;
        }
        AppRun.await(() -> {
            List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
            for (int i = Math.min(seen, toasts.size()); i < toasts.size(); i++) {
                TextView message = toasts.get(i).getView() == null ? null
                        : toasts.get(i).getView().findViewById(android.R.id.message);
                if (message != null && text.equals(message.getText().toString())) {
                    seen = i + 1;
                    return true;
                }
            }
            return false;
        });
    }
}
