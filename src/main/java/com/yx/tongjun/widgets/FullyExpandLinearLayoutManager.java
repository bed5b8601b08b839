/*
 * Lays out a list with vertical scrolling turned off and measures it against a very large height
 * limit. The RecyclerView therefore sizes itself to its content instead of scrolling.
 */
package com.yx.tongjun.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyExpandLinearLayoutManager extends LinearLayoutManager {

    public FullyExpandLinearLayoutManager(Context context) {
        super(context);
    }

    public FullyExpandLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public FullyExpandLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollVertically() {
        return false; // 禁止RecyclerView自己滚动
    }

    /**
     * The width spec passes through unchanged; only the height is replaced.
     */
    @Override
    public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {
        // 无限大的绘制区域
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // The caller's heightSpec is ignored. Integer.MAX_VALUE >> 2 keeps the size within the
        // bits MeasureSpec leaves for size, since its top two bits hold the mode.
        super.onMeasure(recycler, state, widthSpec, heightMeasureSpec);
    }
}
