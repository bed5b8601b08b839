package com.yx.tongjun.widgets.pulltoRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.yx.tongjun.widgets.pulltoRefresh.internal.EmptyViewMethodAccessor;

/**
 * Wrapper around a list view (the refreshable view, made by the subclass) that places the list's
 * empty view over the list and lets the list bounce when a fling runs past an end the mode allows.
 */
public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends LinearLayout {

    /**
     * Which ends of the list may be pulled.
     */
    public enum Mode {
        /** 两端都不可拉动 */
        DISABLED,
        /** 只可从顶部（左侧）拉动 */
        PULL_FROM_START,
        /** 只可从底部（右侧）拉动 */
        PULL_FROM_END,
        /** 两端都可拉动 */
        BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /**
     * Look of the loading indicator. This version shows no indicator, so the style has no effect.
     */
    public enum AnimationStyle {
        ROTATE,
        FLIP
    }

    /**
     * The direction the list scrolls and is pulled in.
     */
    public enum Orientation {
        VERTICAL,
        HORIZONTAL
    }

    private final Mode mMode;
    private final T mRefreshableView;
    /** 包住列表和空视图，回弹时整体移动 */
    private final FrameLayout mRefreshableViewWrapper;
    private View mEmptyView;

    public PullToRefreshAdapterViewBase(Context context) {
        this(context, null, Mode.PULL_FROM_START);
    }

    public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
        this(context, attrs, Mode.PULL_FROM_START);
    }

    public PullToRefreshAdapterViewBase(Context context, Mode mode) {
        this(context, null, mode);
    }

    public PullToRefreshAdapterViewBase(Context context, Mode mode, AnimationStyle animStyle) {
        this(context, null, mode);
    }

    private PullToRefreshAdapterViewBase(Context context, AttributeSet attrs, Mode mode) {
        super(context, attrs);
        mMode = mode == null ? Mode.PULL_FROM_START : mode;
        setOrientation(getPullToRefreshScrollDirection() == Orientation.HORIZONTAL ? HORIZONTAL : VERTICAL);

        mRefreshableView = createRefreshableView(context, attrs);
        mRefreshableViewWrapper = new FrameLayout(context);
        mRefreshableViewWrapper.addView(mRefreshableView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.addView(mRefreshableViewWrapper, -1, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The direction the list scrolls in; the wrapper lays itself out the same way.
     */
    public abstract Orientation getPullToRefreshScrollDirection();

    /**
     * Makes the list this wrapper holds. Called once, from the constructor.
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * Shows emptyView over the list while the list's adapter is empty. The view is taken out of
     * its current parent first; null removes the current empty view.
     */
    public final void setEmptyView(View emptyView) {
        if (mEmptyView != null) {
            mRefreshableViewWrapper.removeView(mEmptyView);
        }
        mEmptyView = emptyView;
        if (emptyView != null) {
            emptyView.setClickable(true);
            ViewParent parent = emptyView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(emptyView);
            }
            mRefreshableViewWrapper.addView(emptyView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // 由列表自己根据数据决定显示列表还是空视图
        if (mRefreshableView instanceof EmptyViewMethodAccessor) {
            ((EmptyViewMethodAccessor) mRefreshableView).setEmptyViewInternal(emptyView);
        } else {
            mRefreshableView.setEmptyView(emptyView);
        }
    }

    /**
     * Moves the list by offset pixels along the scroll direction (positive: down or right) and
     * lets it spring back. A bounce already running is not restarted.
     */
    void bounce(int offset) {
        if (offset == 0 || mRefreshableViewWrapper.getTranslationX() != 0
                || mRefreshableViewWrapper.getTranslationY() != 0) {
            return;
        }
        boolean horizontal = getPullToRefreshScrollDirection() == Orientation.HORIZONTAL;
        View wrapper = mRefreshableViewWrapper;
        if (horizontal) {
            wrapper.animate().translationX(offset).setDuration(120)
                    .withEndAction(() -> wrapper.animate().translationX(0).setDuration(200).start()).start();
        } else {
            wrapper.animate().translationY(offset).setDuration(120)
                    .withEndAction(() -> wrapper.animate().translationY(0).setDuration(200).start()).start();
        }
    }

    Mode getMode() {
        return mMode;
    }
}
