package com.yx.tongjun.jobs.personal;

import static com.yx.tongjun.Taps.text;
import static com.yx.tongjun.jobs.personal.Personal.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.yx.tongjun.AppRun;
import com.yx.tongjun.R;
import com.yx.tongjun.WithBackend;
import com.yx.tongjun.mine.ui.activity.ShowSignActivity;
import com.yx.tongjun.mine.ui.activity.SignModifyActivity;
import com.yx.tongjun.widgets.SignatureView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import backend.Account;

/**
 * The doctor's signature (the settings' 我的签名): ShowSignActivity shows the stored one (or "+"
 * when there is none) and opens SignModifyActivity, where the doctor signs on the pad and saves;
 * the image is uploaded, the editor returns 1001 and the signature is shown. An empty pad is not
 * saved; editing again starts from the stored signature.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureTest extends WithBackend {

    private static final String PHONE = "13800001541";

    /** Draws a stroke across the pad along this fraction of its height. */
    private static void stroke(SignatureView pad, float atHeight) {
        float y = pad.getHeight() * atHeight;
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, pad.getWidth() * 0.2f, y, 0));
        for (int i = 1; i <= 6; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    pad.getWidth() * (0.2f + i * 0.1f), y, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, pad.getWidth() * 0.8f, y, 0));
    }

    /** Taps the signature button of ShowSignActivity and opens the editor it asks for. */
    private static ShadowActivity.IntentForResult edit(Activity show) {
        show.findViewById(R.id.butt_send).performClick();
        return shadowOf(show).getNextStartedActivityForResult();
    }

    /** The stored signature image of the doctor. */
    private Bitmap stored(Account me) {
        String src = backend.signatures.signSrc(me);
        byte[] file = backend.store.files.get(src.substring(src.indexOf("/Public/Uploads/") + "/Public/Uploads/".length()));
        return BitmapFactory.decodeByteArray(file, 0, file.length);
    }

    /** Whether the image is dark in the middle of its width at this fraction of its height (JPEG: roughly). */
    private static boolean dark(Bitmap image, float atHeight) {
        int pixel = image.getPixel(image.getWidth() / 2, (int) (image.getHeight() * atHeight));
        return Color.red(pixel) + Color.green(pixel) + Color.blue(pixel) < 3 * 128;
    }

    @Test
    public void signedSavedUploadedAndShown() {
        Activity settings = AppRun.openMineRow(AppRun.mineTab(backend, PHONE), SETTINGS);
        Account me = backend.store.accountsByTel.get(PHONE);
        Activity show = openRow(settings, R.id.ll_sign);
        assertEquals(ShowSignActivity.class, show.getClass());
        AppRun.await(() -> text(show, R.id.butt_send).equals("+"));

        ShadowActivity.IntentForResult request = edit(show);
        assertEquals(1000, request.requestCode);
        assertFalse(request.intent.getBooleanExtra("isShow", true));
        Activity modify = AppRun.start(request.intent);
        assertEquals(SignModifyActivity.class, modify.getClass());
        SignatureView pad = modify.findViewById(R.id.signview);
        modify.findViewById(R.id.butt_ok).performClick();
        AppRun.awaitToast("你没有签名,不能保存哟~~~");

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        stroke(pad, 0.3f);
        stroke(pad, 0.7f);
        assertTrue(modify.findViewById(R.id.butt_ok).isEnabled());
        modify.findViewById(R.id.butt_ok).performClick();
        AppRun.await(modify::isFinishing);
        assertEquals(1001, shadowOf(modify).getResultCode());
        Bitmap saved = stored(me);
        assertTrue(dark(saved, 0.3f) && dark(saved, 0.7f));
        assertFalse(dark(saved, 0.5f));

        shadowOf(show).receiveResult(request.intent, 1001, shadowOf(modify).getResultIntent());
        AppRun.await(() -> text(show, R.id.butt_send).equals("修改签名"));

        // editing again starts from the stored signature; cleared, it cannot be saved
        ShadowActivity.IntentForResult again = edit(show);
        assertTrue(again.intent.getBooleanExtra("isShow", false));
        Activity modify2 = AppRun.start(again.intent);
        SignatureView pad2 = modify2.findViewById(R.id.signview);
        AppRun.await(() -> !pad2.isEmpty());
        String first = backend.signatures.signSrc(me);
        modify2.findViewById(R.id.butt_del).performClick();
        assertTrue(pad2.isEmpty());
        modify2.findViewById(R.id.butt_ok).performClick();
        AppRun.awaitToast("你没有签名,不能保存哟~~~");
        stroke(pad2, 0.5f);
        modify2.findViewById(R.id.butt_ok).performClick();
        AppRun.await(modify2::isFinishing);
        assertNotEquals(first, backend.signatures.signSrc(me));
        Bitmap replaced = stored(me);
        assertTrue(dark(replaced, 0.5f));
        assertFalse(dark(replaced, 0.3f));
    }
}
