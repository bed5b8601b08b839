/*
 * Lays radio buttons out in wrapped rows. onMeasure walks the visible children, adding each one's
 * measured size plus the shared margins to a row until the next child would overflow the inner
 * width, and sums the row heights. onLayout repeats the same walk against the final width to place
 * the children, relying on the sizes onMeasure measured. The four margin fields are the state both
 * passes share. The nested listener hands callers this subclass instead of a plain RadioGroup.
 */
package com.yx.tongjun.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * RadioGroup whose buttons flow left to right and wrap onto a new line when the row is full.
 * Checking works as in RadioGroup: one checked button among the direct children.
 */
public class FlowRadioGroupnew extends RadioGroup {

    /** 每个子 View 四周的间距（像素） */
    private int mChildMarginLeft;
    private int mChildMarginTop;
    private int mChildMarginRight;
    private int mChildMarginBottom;

    /**
     * Told when the checked button changes, with this group and the new button's id.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(FlowRadioGroupnew group, int checkedId);
    }

    public FlowRadioGroupnew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Spacing in pixels kept around every button. The buttons' own layout margins are not used.
     */
    public void setChildMargin(int left, int top, int right, int bottom) {
        mChildMarginLeft = left;
        mChildMarginTop = top;
        mChildMarginRight = right;
        mChildMarginBottom = bottom;
        // Both passes read the margins, so a new layout is requested.
        requestLayout();
    }

    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        if (listener == null) {
            // Null clears the listener RadioGroup holds.
            super.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) null);
            return;
        }
        super.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Forwards the same id but reports this group as the subclass.
                listener.onCheckedChanged(FlowRadioGroupnew.this, checkedId);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit, every child stays on one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int widestLine = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // measureChild gives each child the group's spec less the group padding; the shared
            // margins are added to the result separately.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth() + mChildMarginLeft + mChildMarginRight;
            int childHeight = child.getMeasuredHeight() + mChildMarginTop + mChildMarginBottom;
            // 放不下就换行；一行的第一个总是放下
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                // Closes the current row: its width may become the widest, and its tallest child
                // adds to the total. For example, with a 300 px limit and slots 120 wide, rows run
                // 120, 240, then 360 > 300, so the third child starts row two.
                widestLine = Math.max(widestLine, lineWidth);
                totalHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // The loop never closes the last row, so it is added here. With no visible children, both
        // values stay 0 and only the padding remains.
        widestLine = Math.max(widestLine, lineWidth);
        totalHeight += lineHeight;

        // resolveSize keeps an EXACTLY size, caps the wanted size at an AT_MOST limit, and
        // otherwise takes the wanted size.
        int width = resolveSize(widestLine + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * Places the buttons in the same rows onMeasure counted.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // r - l is the group's final width, so rows wrap at the same inner width onMeasure used
        // whenever the group gets the width it measured.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth() + mChildMarginLeft + mChildMarginRight;
            int childHeight = child.getMeasuredHeight() + mChildMarginTop + mChildMarginBottom;
            // Same wrap rule as onMeasure: x beyond the left padding means the row already has a
            // child, so an over-wide first child stays on its own row.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // The margins offset the child inside its slot. The slot's width includes them, so the
            // next child starts after this one's right margin.
            int left = x + mChildMarginLeft;
            int top = y + mChildMarginTop;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }
}
