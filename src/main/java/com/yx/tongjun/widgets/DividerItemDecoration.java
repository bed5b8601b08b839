package com.yx.tongjun.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a drawable in the gap between RecyclerView items. The gap is the drawable's own size
 * unless setHeight gives another one, so a transparent drawable with a height makes plain
 * spacing.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    /** RecyclerView.HORIZONTAL (0) 或 RecyclerView.VERTICAL (1) */
    private final int mOrientation;
    /** 间隔大小，-1 表示使用 drawable 自身的尺寸 */
    private int mHeight = -1;

    public DividerItemDecoration(Context context, int orientation, Drawable divider) {
        this.mOrientation = orientation;
        this.mDivider = divider;
    }

    /**
     * The gap in pixels: the height of the band in a vertical list, its width in a horizontal one.
     */
    public void setHeight(int height) {
        this.mHeight = height;
    }

    private int gapSize() {
        if (mHeight >= 0) {
            return mHeight;
        }
        int intrinsic = mOrientation == RecyclerView.HORIZONTAL ? mDivider.getIntrinsicWidth() : mDivider.getIntrinsicHeight();
        return Math.max(intrinsic, 0);
    }

    /**
     * The last item gets no gap after it.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == RecyclerView.HORIZONTAL) {
            outRect.set(0, 0, gapSize(), 0);
        } else {
            outRect.set(0, 0, 0, gapSize());
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int gap = gapSize();
        if (gap == 0) {
            return;
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == RecyclerView.HORIZONTAL) {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                mDivider.setBounds(left, parent.getPaddingTop(), left + gap, parent.getHeight() - parent.getPaddingBottom());
            } else {
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + gap);
            }
            mDivider.draw(c);
        }
    }
}
