/*
 * Clips all of an ImageView's drawing to a rounded rectangle the size of the view. onSizeChanged
 * rebuilds the clip path on each size change, and draw applies that path around the normal
 * drawing, so the background and the picture are both cut at the corners.
 */
package com.yx.tongjun.widgets.imageView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose picture and background are clipped to a rectangle with rounded corners.
 */
@SuppressLint("AppCompatCustomView")
public class RoundAngleImageView extends ImageView {

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    /** 圆角半径（像素） */
    private final float mRadius;

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fixed 6dp radius, 18px at density 3.
        mRadius = 6 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mRect.set(0, 0, w, h);
        mClipPath.reset();
        // 半径不超过短边的一半
        float radius = Math.min(mRadius, Math.min(w, h) / 2f);
        mClipPath.addRoundRect(mRect, radius, radius, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        // Saving and restoring removes the clip again after drawing, so later drawing on the same
        // canvas is not cut by it.
        int save = canvas.save();
        // 剪裁后再绘制背景和图片
        canvas.clipPath(mClipPath);
        // Clipping in draw rather than onDraw is what puts the background inside the rounded shape
        // too.
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
