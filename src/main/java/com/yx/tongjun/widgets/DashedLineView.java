/*
 * Draws a light grey dashed divider. The constructor sets up the paint once, onMeasure gives any
 * wrap_content side the stroke's thickness, and onDraw rebuilds one two-point path per frame and
 * strokes it.
 */
package com.yx.tongjun.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dashed line through the middle of the view, along its longer side: vertical when the view is
 * taller than wide, horizontal otherwise.
 */
public class DashedLineView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /** 线宽（像素），wrap_content 时也是 View 的厚度 */
    private final float mStrokeWidth;

    public DashedLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashedLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // The stroke is one dp wide but never thinner than one pixel, so it stays visible at
        // densities below 1; at density 3 it is 3 px.
        mStrokeWidth = Math.max(1f, density);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0xffcccccc);
        mPaint.setStrokeWidth(mStrokeWidth);
        // 4dp 实线，3dp 间隔
        mPaint.setPathEffect(new DashPathEffect(new float[]{4 * density, 3 * density}, 0));
    }

    /**
     * A wrap_content side is as thick as the line.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rounds up to whole pixels, so a 2.75 px stroke asks for 3 px.
        int thickness = (int) Math.ceil(mStrokeWidth);
        setMeasuredDimension(measureSide(widthMeasureSpec, thickness), measureSide(heightMeasureSpec, thickness));
    }

    /**
     * EXACTLY keeps the parent's size, AT_MOST takes the wanted size capped by the limit, and
     * UNSPECIFIED takes the wanted size.
     */
    private static int measureSide(int spec, int wanted) {
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);
        if (mode == MeasureSpec.EXACTLY) {
            return size;
        }
        if (mode == MeasureSpec.AT_MOST) {
            return Math.min(wanted, size);
        }
        return wanted;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // The reused path is cleared first; otherwise each draw would add another segment to it.
        mPath.reset();
        // 用 Path 绘制，虚线效果在线段上才会生效
        if (h > w) {
            // A square view takes the horizontal branch. For example, a 2 by 100 px view draws at
            // x = 1, from the top padding down to 100 minus the bottom padding.
            float x = w / 2f;
            mPath.moveTo(x, getPaddingTop());
            mPath.lineTo(x, h - getPaddingBottom());
        } else {
            float y = h / 2f;
            mPath.moveTo(getPaddingLeft(), y);
            mPath.lineTo(w - getPaddingRight(), y);
        }
        canvas.drawPath(mPath, mPaint);
    }
}
