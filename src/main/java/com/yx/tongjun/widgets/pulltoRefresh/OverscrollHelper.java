package com.yx.tongjun.widgets.pulltoRefresh;

/**
 * Turns a list's overscroll at one of its ends into a short bounce of the wrapper. Only flings
 * bounce (a finger drag does not), and only at an end the wrapper's mode lets be pulled.
 */
final class OverscrollHelper {

    /** 回弹的最大距离（dp） */
    private static final int MAX_BOUNCE_DP = 40;

    /**
     * The arguments are those of View.overScrollBy: the overscroll delta and the list's own scroll
     * position, for both axes. The axis used follows the wrapper's scroll direction.
     */
    static void overScrollBy(PullToRefreshAdapterViewBase<?> view, int deltaX, int scrollX, int deltaY, int scrollY,
                             boolean isTouchEvent) {
        if (isTouchEvent) {
            return;
        }
        boolean horizontal = view.getPullToRefreshScrollDirection() == PullToRefreshAdapterViewBase.Orientation.HORIZONTAL;
        int newScroll = horizontal ? scrollX + deltaX : scrollY + deltaY;
        if (newScroll == 0) {
            return;
        }
        int max = Math.round(MAX_BOUNCE_DP * view.getResources().getDisplayMetrics().density);
        int distance = Math.min(Math.abs(newScroll), max);
        PullToRefreshAdapterViewBase.Mode mode = view.getMode();
        if (newScroll < 0 && mode.permitsPullFromStart()) {
            // 越过顶部：内容向下弹
            view.bounce(distance);
        } else if (newScroll > 0 && mode.permitsPullFromEnd()) {
            view.bounce(-distance);
        }
    }
}
