/*
 * Draws five stars in a row and fills them with gold to show a score. setStarMark clamps the value
 * and asks for a redraw. onMeasure asks for five full-size stars with four gaps between them.
 * onDraw shrinks the stars if the view is too small and rebuilds the shared star path at that
 * size. Each star is drawn grey, then clipped to its filled fraction and drawn again in gold.
 */
package com.yx.tongjun.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Five stars showing a score from 0 to 5. A fractional score fills the last star partly, so 3.5
 * shows three and a half gold stars.
 */
public class MyRatingBar extends View {

    private static final int STAR_COUNT = 5;

    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds one star outline with its top-left at 0,0. buildStar rebuilds it on every draw, and a
     * canvas translation moves it into each slot.
     */
    private final Path mStarPath = new Path();
    /** 默认星星边长与星星间距（像素） */
    private final int mDefaultStarSize;
    private final int mStarSpacing;
    /** 当前分数 0-5 */
    private float mStarMark;

    public MyRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are in dp, so with density 2 the stars are 32 px wide and the gaps 8 px.
        mDefaultStarSize = Math.round(16 * density);
        mStarSpacing = Math.round(4 * density);
        mEmptyPaint.setStyle(Paint.Style.FILL);
        mEmptyPaint.setColor(0xffdddddd);
        mFillPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setColor(0xffffb400);
    }

    /**
     * Values outside 0..5 are clamped; NaN counts as 0.
     */
    public void setStarMark(float mark) {
        if (Float.isNaN(mark) || mark < 0) {
            mark = 0;
        } else if (mark > STAR_COUNT) {
            mark = STAR_COUNT;
        }
        mStarMark = mark;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With density 2 and no padding, the wanted width is 32*5 + 8*4 = 192 px.
        int wantedWidth = mDefaultStarSize * STAR_COUNT + mStarSpacing * (STAR_COUNT - 1)
                + getPaddingLeft() + getPaddingRight();
        int wantedHeight = mDefaultStarSize + getPaddingTop() + getPaddingBottom();
        // resolveSize lets an exact or smaller parent size win, and onDraw then shrinks the stars
        // to fit.
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // 星星不超过默认大小，也不超出 View
        float starSize = Math.min(mDefaultStarSize,
                Math.min(availableHeight, (availableWidth - mStarSpacing * (STAR_COUNT - 1)) / (float) STAR_COUNT));
        // The size is zero or less when padding and gaps leave no room, so nothing is drawn.
        if (starSize <= 0) {
            return;
        }
        buildStar(starSize);
        float top = getPaddingTop() + (availableHeight - starSize) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + mStarSpacing);
            // save and restore keep each star's translation and clip from reaching the next star.
            canvas.save();
            canvas.translate(left, top);
            canvas.drawPath(mStarPath, mEmptyPaint);
            // 本颗星应填充的比例：整星为 1，半星为 0.5
            float fill = Math.max(0f, Math.min(1f, mStarMark - i));
            if (fill > 0) {
                // Clips to the left part of the star, so the gold covers only that fraction of its
                // width.
                canvas.clipRect(0, 0, starSize * fill, starSize);
                canvas.drawPath(mStarPath, mFillPaint);
            }
            canvas.restore();
        }
    }

    /**
     * Five-pointed star inside a square of the given side, point up.
     */
    private void buildStar(float size) {
        mStarPath.reset();
        float cx = size / 2f;
        // The lower tips reach only about 0.81 of the radius below the centre. Moving the centre
        // down by 5% of the size evens out the top and bottom margins.
        float cy = size / 2f + size * 0.05f;
        float outer = size / 2f;
        float inner = outer * 0.4f;
        // Ten points 36 degrees apart alternate between tip and notch, starting at -90 degrees,
        // straight up on screen.
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }
}
