/**
 * Stand-in for ScrollSmoothLineaerLayoutManager (com.marshalchen.ultimaterecyclerview.layoutmanagers,
 * UltimateRecyclerView library): a LinearLayoutManager whose smooth scrolls move one screen of
 * content in the given duration (milliseconds).
 */
package com.marshalchen.ultimaterecyclerview.layoutmanagers;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollSmoothLineaerLayoutManager extends LinearLayoutManager {

    private final int mDuration;

    public ScrollSmoothLineaerLayoutManager(Context context, int orientation, boolean reverseLayout, int duration) {
        super(context, orientation, reverseLayout);
        mDuration = duration;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int calculateTimeForScrolling(int dx) {
                int screen = Math.max(1, getOrientation() == VERTICAL ? getHeight() : getWidth());
                return Math.max(1, (int) Math.ceil(Math.abs(dx) * (double) mDuration / screen));
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
