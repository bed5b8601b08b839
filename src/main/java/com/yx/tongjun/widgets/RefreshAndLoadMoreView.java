package com.yx.tongjun.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * UltimateRecyclerView with pull-down refresh: the list sits inside mPtrFrameLayout, a
 * PtrFrameLayout with the classic "下拉刷新" header. The owner sets the PtrHandler that starts a
 * refresh and calls mPtrFrameLayout.refreshComplete() when it is done. Load-more and the empty
 * view work as in UltimateRecyclerView.
 */
public class RefreshAndLoadMoreView extends UltimateRecyclerView {

    public PtrFrameLayout mPtrFrameLayout;

    public RefreshAndLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPtrFrameLayout(context);
    }

    /**
     * Moves the list out of this view into the refresh layout, which takes the list's place
     * under any empty view added later.
     */
    private void initPtrFrameLayout(Context context) {
        removeView(mRecyclerView);
        ListPtrFrameLayout ptrFrameLayout = new ListPtrFrameLayout(context);
        ptrFrameLayout.setContent(mRecyclerView);
        // 刷新完成后至少显示一会儿头部，避免一闪而过
        ptrFrameLayout.setLoadingMinTime(500);
        mPtrFrameLayout = ptrFrameLayout;
        addView(ptrFrameLayout, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * PtrClassicFrameLayout built in code: the header comes from PtrClassicFrameLayout, and the
     * content is set here, as inflation would do from the layout's second child.
     */
    private static class ListPtrFrameLayout extends PtrClassicFrameLayout {

        ListPtrFrameLayout(Context context) {
            super(context);
        }

        void setContent(View content) {
            addView(content, new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // 与从布局加载时相同：第一个子 View 为头部，第二个为内容
            onFinishInflate();
        }
    }
}
