/*
 * Tests SignatureView by driving it directly, without any activity. The pad is measured and laid
 * out at 400x200, a horizontal stroke is sent as synthetic touch events, and pixels of the saved
 * bitmap are sampled on and off the stroke. The NATIVE graphics mode is what lets drawn pixels be
 * read back.
 */
package com.yx.tongjun.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The signature pad of OrderSignActivity and SignModifyActivity: what is drawn ends up in the
 * saved image, and a cleared pad counts as not signed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureViewTest {

    private static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        // The event is recycled after dispatch, so each touch uses a fresh event.
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void strokeIsSavedAndClearEmptiesThePad() {
        SignatureView pad = new SignatureView(RuntimeEnvironment.getApplication());
        pad.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        // Without measure and layout the pad has no size, and the saved bitmap would not be
        // 400x200.
        pad.layout(0, 0, 400, 200);
        assertTrue(pad.isEmpty());

        // A horizontal stroke along y = 100 from x = 50 to x = 350.
        touch(pad, MotionEvent.ACTION_DOWN, 50, 100);
        // Moves through x = 100, 150, 200, 250 and 300 between the down at 50 and the up at 350.
        for (int x = 100; x < 350; x += 50) {
            touch(pad, MotionEvent.ACTION_MOVE, x, 100);
        }
        touch(pad, MotionEvent.ACTION_UP, 350, 100);
        assertFalse(pad.isEmpty());

        Bitmap saved = pad.getSignatureBitmap();
        assertEquals(400, saved.getWidth());
        assertEquals(200, saved.getHeight());
        // Samples x = 60, 100 and so on up to 340, all inside the stroke's span of 50 to 350.
        for (int x = 60; x <= 340; x += 40) {
            assertNotEquals("stroke at x=" + x, Color.WHITE, saved.getPixel(x, 100));
        }
        // (200, 30) lies above the stroke and (20, 100) lies left of where it starts, so both stay
        // white.
        assertEquals(Color.WHITE, saved.getPixel(200, 30));
        assertEquals(Color.WHITE, saved.getPixel(20, 100));

        pad.clear();
        assertTrue(pad.isEmpty());
        // After clear, even a pixel on the old stroke is white in a newly saved bitmap.
        assertEquals(Color.WHITE, pad.getSignatureBitmap().getPixel(200, 100));
    }
}
