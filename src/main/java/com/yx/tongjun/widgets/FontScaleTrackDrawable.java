/*
 * Draws a horizontal rounded track, centred vertically in its bounds, with evenly spaced dots
 * along it. The track is inset at each end by half the thumb width, so the first and last dots sit
 * where a thumb's centre can reach. Alpha and the colour filter are applied to both paints
 * together.
 */
package com.yx.tongjun.widgets;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class FontScaleTrackDrawable extends Drawable {
    private final int mDotCount;
    private final float mTrackHeight;
    private final float mDotRadius;
    private final float mThumbWidth;
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FontScaleTrackDrawable(int dotCount, int color, int dotColor, float trackHeight, float dotRadius, float thumbWidth) {
        // Clamped to at least 2 so the spacing divisor in draw is never zero or negative.
        mDotCount = Math.max(dotCount, 2);
        mTrackHeight = trackHeight;
        mDotRadius = dotRadius;
        mThumbWidth = thumbWidth;
        mTrackPaint.setColor(color);
        mTrackPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setColor(dotColor);
        mDotPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float centerY = bounds.centerY();
        // Inset by half the thumb width on each side; for example, bounds 0..300 with a thumb of
        // 40 give a track from 20 to 280.
        float left = bounds.left + mThumbWidth / 2f;
        float right = bounds.right - mThumbWidth / 2f;
        // A corner radius of half the height makes both track ends fully round.
        float rx = mTrackHeight / 2f;

        RectF rect = new RectF(
                left,
                centerY - mTrackHeight / 2f,
                right,
                centerY + mTrackHeight / 2f
        );

        // 绘制轨道和刻度
        canvas.drawRoundRect(rect, rx, rx, mTrackPaint);
        // With 5 dots over 20..280, step is 260 / 4 = 65, which puts dots at 20, 85, 150, 215 and
        // 280.
        float step = (right - left) / (mDotCount - 1);
        for (int i = 0; i < mDotCount; i++) {
            float dotX = left + i * step;
            canvas.drawCircle(dotX, centerY, mDotRadius, mDotPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        mTrackPaint.setAlpha(alpha);
        mDotPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        mTrackPaint.setColorFilter(cf);
        mDotPaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Always reports translucent, whatever alpha or colours are set.
        return PixelFormat.TRANSLUCENT;
    }
}
