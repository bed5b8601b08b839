/*
 * Reserves and paints a filled band after every RecyclerView item but the last. getItemOffsets
 * makes room of size pixels on the item's trailing side. onDraw fills that same room using the
 * same position test, so the room and the band stay in step. setSize and setColor change the band
 * after construction.
 */
package com.yx.tongjun.widgets;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Solid line between the items of a RecyclerView. No line follows the last item.
 */
public class DividerLine extends RecyclerView.ItemDecoration {

    /** 横向列表：竖线画在两项之间 */
    private static final int HORIZONTAL = 0;
    /** 纵向列表：横线画在两项之间 */
    private static final int VERTICAL = 1;

    /**
     * Only 0 is compared; any other value acts as a vertical list, both in the offsets and in the
     * drawing.
     */
    private final int mode;
    /**
     * FILL with drawRect means the band's thickness comes from the rectangle, not from a stroke
     * width.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 线宽（像素） */
    private int size = 1;

    /**
     * A vertical list, the common case.
     */
    public DividerLine() {
        this(VERTICAL);
    }

    /**
     * The mode uses the same numbers as RecyclerView.HORIZONTAL and RecyclerView.VERTICAL, so 1
     * means a vertical list with horizontal lines.
     */
    public DividerLine(int mode) {
        this.mode = mode;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xffe6e6e6);
    }

    /**
     * In pixels; used both for the room reserved and for the band painted.
     */
    public void setSize(int size) {
        this.size = size;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    /**
     * Every item except the last gets room for one line after it.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION covers a view whose adapter position is unknown, such as one being removed.
        // The count comes from the current layout state. With 5 items, positions 0 to 3 get room
        // and 4 gets none.
        if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (mode == HORIZONTAL) {
            // The room sits on the right edge, where drawVerticalLines paints.
            outRect.set(0, 0, size, 0);
        } else {
            outRect.set(0, 0, 0, size);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // This is onDraw rather than onDrawOver, so the bands are painted beneath the item views
        // and an item overlapping the gap hides the band.
        if (mode == HORIZONTAL) {
            drawVerticalLines(c, parent, state);
        } else {
            drawHorizontalLines(c, parent, state);
        }
    }

    //纵向列表：在每项下方画横线，左右留出列表的内边距
    private void drawHorizontalLines(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts past the bottom margin and follows translationY, so the band moves with an
            // animating item. For example, bottom 200, margin 8 and translation 0 give a band from
            // 208 to 208 + size.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + size, paint);
        }
    }

    //横向列表：在每项右侧画竖线，上下留出列表的内边距
    private void drawVerticalLines(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Mirrors the vertical case along x: the band starts past the right margin and tracks
            // translationX.
            int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
            c.drawRect(left, top, left + size, bottom, paint);
        }
    }
}
