/*
 * Wraps an ExpandableListView in the pull-to-refresh base and pulls along the vertical axis.
 * createRefreshableView builds an inner list whose setEmptyView call is sent back to this outer
 * view, while setEmptyViewInternal reaches the list's own empty-view handling. On API 9 and above,
 * the inner list also passes each overScrollBy to OverscrollHelper, so the pull-to-refresh view
 * sees overscroll at the list's edges.
 */
package com.yx.tongjun.widgets.pulltoRefresh;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

import com.yx.tongjun.widgets.pulltoRefresh.internal.EmptyViewMethodAccessor;

public class PullToRefreshExpandableListView extends PullToRefreshAdapterViewBase<ExpandableListView> {

    public PullToRefreshExpandableListView(Context context) {
        super(context);
    }

    public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshExpandableListView(Context context, Mode mode) {
        super(context, mode);
    }

    public PullToRefreshExpandableListView(Context context, Mode mode, AnimationStyle animStyle) {
        super(context, mode, animStyle);
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected ExpandableListView createRefreshableView(Context context, AttributeSet attrs) {
        ExpandableListView refreshableView;

        // GINGERBREAD is API 9, the level that added overScrollBy, which the SDK9 subclass
        // overrides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            refreshableView = new InternalExpandableListViewSDK9(context, attrs);
        } else {
            refreshableView = new InternalExpandableListView(context, attrs);
        }

        // Gives the list the platform's standard android.R.id.list id.
        refreshableView.setId(android.R.id.list);
        return refreshableView;
    }



    /**
     * As an inner class, it can reach the enclosing view through
     * PullToRefreshExpandableListView.this.
     */
    class InternalExpandableListView extends ExpandableListView implements EmptyViewMethodAccessor {

        public InternalExpandableListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

            /**
             * Sends the empty view to the outer view instead of attaching it to the list directly.
             */
            @Override
            public void setEmptyView(View emptyView) {
                PullToRefreshExpandableListView.this.setEmptyView(emptyView);
            }

        /**
         * Reaches the plain ExpandableListView behaviour, skipping the redirect above.
         */
        @Override
        public void setEmptyViewInternal(View emptyView) {
            super.setEmptyView(emptyView);
        }
    }



    @TargetApi(9)
    final class InternalExpandableListViewSDK9 extends InternalExpandableListView {

        public InternalExpandableListViewSDK9(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {

            // The list's own overscroll runs first and its result is returned unchanged. The
            // helper call only adds the pull-to-refresh reaction, given the outer view, both
            // deltas, both scroll offsets and whether a touch caused the overscroll.
            final boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                    maxOverScrollX, maxOverScrollY, isTouchEvent);


            OverscrollHelper.overScrollBy(PullToRefreshExpandableListView.this, deltaX, scrollX, deltaY, scrollY, isTouchEvent);

            return returnValue;
        }
    }
}
