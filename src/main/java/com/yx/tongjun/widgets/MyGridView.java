/*
 * A GridView that ignores move touches and measures to its full content height, so it shows all
 * rows at once instead of scrolling.
 */
package com.yx.tongjun.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class MyGridView extends GridView {
    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning true for ACTION_MOVE consumes each move event without passing it to the grid, so
     * dragging never scrolls it; down, up and other actions dispatch normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 拦截滑动事件，其余事件照常分发
        return ev.getAction() == MotionEvent.ACTION_MOVE ? true : super.dispatchTouchEvent(ev);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.AT_MOST;

        // 高度不受限制，展开显示全部内容
        int heightSize = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, heightMode);

        // The parent's height spec is discarded. The size is shifted right by two because
        // MeasureSpec keeps the mode in the top two bits.
        super.onMeasure(widthMeasureSpec, heightSize);
    }
}
