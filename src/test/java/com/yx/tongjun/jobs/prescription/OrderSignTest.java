/*
 * Runs the signature screen, started directly with a mid extra of 7. draw sends touch events to
 * the pad. The OK button becomes enabled only after drawing, and tapping it uploads the signature
 * file, which the test checks in the backend's file store. The last broadcast carries the same
 * mid. Clearing the pad makes OK refuse with a toast and store nothing.
 */
package com.yx.tongjun.jobs.prescription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.yx.tongjun.AppRun;
import com.yx.tongjun.R;
import com.yx.tongjun.WithBackend;
import com.yx.tongjun.base.ui.activity.OrderSignActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.Account;

/**
 * The order signature (OrderSignActivity, opened for a case as the case list opens it): a
 * signature drawn on the pad is saved, uploaded as the doctor's signature and announced; an
 * empty pad is not saved.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderSignTest extends WithBackend {

    private static final String PHONE = "13800001108";

    private Activity sign;

    @Before
    public void setUp() throws Exception {
        Rx.start(backend, PHONE);
        // The mid extra is expected back on the broadcast sent after a successful save.
        sign = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), OrderSignActivity.class).putExtra("mid", "7"));
    }

    /** Draws a stroke through the points (x, y pairs) on the pad. */
    static void draw(View pad, float... xy) {
        // All events share one down time. Each point's event time is t + i * 20 ms, so the points
        // are 40 ms apart.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            // The first pair is ACTION_DOWN, the last ACTION_UP and any in between ACTION_MOVE.
            // With five points: DOWN at t, MOVE at t+40, t+80 and t+120, UP at t+160. A single
            // pair sends only DOWN.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, action, xy[i], xy[i + 1], 0));
        }
    }

    @Test
    public void drawnSignatureIsUploaded() {
        View pad = sign.findViewById(R.id.signview);
        // Before any stroke the OK button is disabled.
        assertFalse(sign.findViewById(R.id.butt_ok).isEnabled());
        draw(pad, 20, 40, 60, 80, 100, 60, 140, 100, 180, 50);
        draw(pad, 40, 120, 90, 130, 160, 125);
        assertTrue(sign.findViewById(R.id.butt_ok).isEnabled());
        sign.findViewById(R.id.butt_ok).performClick();
        AppRun.await(sign::isFinishing);

        Account me = Rx.doctor(backend, PHONE);
        String src = backend.signatures.signSrc(me);
        // The stored file is keyed by the part of the signature's src from zhengshu/ on, so the
        // prefix in front of it is dropped.
        String file = src.substring(src.indexOf("zhengshu/"));
        assertTrue(backend.store.files.get(file).length > 0);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast sent is taken as the signing announcement.
        Intent signed = sent.get(sent.size() - 1);
        assertEquals("action_order_sign", signed.getAction());
        assertEquals("7", signed.getStringExtra("mid"));
    }

    @Test
    public void aClearedPadIsNotSaved() {
        View pad = sign.findViewById(R.id.signview);
        draw(pad, 20, 40, 60, 80, 100, 60);
        // Clearing after a stroke leaves the pad empty, so OK is tapped with no signature.
        sign.findViewById(R.id.butt_del).performClick();
        sign.findViewById(R.id.butt_ok).performClick();
        AppRun.awaitToast("你没有签名,不能保存哟~~~");
        assertFalse(sign.isFinishing());
        // No signature is stored for the doctor, so signSrc gives null.
        assertEquals(null, backend.signatures.signSrc(Rx.doctor(backend, PHONE)));
    }
}
