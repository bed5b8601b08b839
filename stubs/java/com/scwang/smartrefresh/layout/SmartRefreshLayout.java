/**
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): a pull-to-refresh layout
 * around one content view (its child in XML), measured to the layout's own size. Pulling the
 * content down while it cannot scroll up starts a refresh; pulling it up while it cannot scroll
 * down starts a load-more (when enabled and not at "no more data"). The header and footer are a
 * line of text drawn in the space the content leaves while it is pulled. Only the members the app
 * calls.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_PULLING_DOWN = 1;
    private static final int STATE_PULLING_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;

    private final int mTouchSlop;
    /** Pull distance (after the 1/2 damping) that starts a refresh or load-more on release. */
    private final int mTriggerDistance;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = true;
    private boolean mEnableAutoLoadMore;
    private boolean mNoMoreData;

    private int mState = STATE_IDLE;
    private float mDownY;
    /** Content offset: above 0 the header shows, below 0 the footer. */
    private float mOffset;

    /** Auto load-more: starts loading once the content has been scrolled to its end. */
    private final ViewTreeObserver.OnScrollChangedListener mScrollWatcher = () -> {
        View content = getContent();
        if (mEnableAutoLoadMore && mLoadMoreListener != null && canLoadMore() && content != null
                && canScroll(content, -1) && !canScroll(content, 1)) {
            startLoadMore();
        }
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        mTextPaint.setColor(Color.GRAY);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
    }

    // ---- RefreshLayout ----

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (mState == STATE_REFRESHING) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == STATE_REFRESHING) {
            mState = STATE_IDLE;
            setOffset(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == STATE_LOADING) {
            mState = STATE_IDLE;
            setOffset(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        mNoMoreData = true;
        return this;
    }

    // ---- refresh / load-more ----

    private void startRefresh() {
        mState = STATE_REFRESHING;
        // A refresh reloads the list from its first page, so loading more is possible again.
        mNoMoreData = false;
        setOffset(mTriggerDistance);
        // Posted: screens call autoRefresh while setting up, before they set the listener. When
        // the view is not attached yet, the call waits until it is.
        post(() -> {
            if (mState != STATE_REFRESHING) {
                return;
            }
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            } else {
                finishRefresh();
            }
        });
    }

    private void startLoadMore() {
        mState = STATE_LOADING;
        setOffset(-mTriggerDistance);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore();
        }
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && !mNoMoreData && mState == STATE_IDLE;
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return mState == STATE_IDLE && startDrag(ev.getY() - mDownY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // No child took the touch: follow the gesture here.
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mState == STATE_IDLE) {
                    startDrag(ev.getY() - mDownY);
                }
                if (mState == STATE_PULLING_DOWN) {
                    setOffset(Math.max(0, (ev.getY() - mDownY) / 2));
                } else if (mState == STATE_PULLING_UP) {
                    setOffset(Math.min(0, (ev.getY() - mDownY) / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (mState == STATE_PULLING_DOWN) {
                    if (released && mOffset >= mTriggerDistance) {
                        startRefresh();
                    } else {
                        mState = STATE_IDLE;
                        setOffset(0);
                    }
                } else if (mState == STATE_PULLING_UP) {
                    if (released && -mOffset >= mTriggerDistance) {
                        startLoadMore();
                    } else {
                        mState = STATE_IDLE;
                        setOffset(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Starts a pull once the finger has moved past the touch slop: down when the content is at
     * its top, up when it is at its end and load-more is possible.
     */
    private boolean startDrag(float dy) {
        View content = getContent();
        if (dy > mTouchSlop && (content == null || !canScroll(content, -1))) {
            mState = STATE_PULLING_DOWN;
            mDownY += mTouchSlop;
            return true;
        }
        if (dy < -mTouchSlop && canLoadMore() && (content == null || !canScroll(content, 1))) {
            mState = STATE_PULLING_UP;
            mDownY -= mTouchSlop;
            return true;
        }
        return false;
    }

    /**
     * Whether the view, or a view inside it, can still scroll in the direction (-1 up, 1 down).
     * Lists are asked as a whole, not through their rows.
     */
    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup && !(view instanceof RecyclerView) && !(view instanceof AbsListView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void setOffset(float offset) {
        mOffset = offset;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(offset);
        }
        invalidate();
    }

    // ---- layout and drawing ----

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        View content = getContent();
        if (content != null) {
            int w = Math.max(0, width - getPaddingLeft() - getPaddingRight());
            int h = Math.max(0, height - getPaddingTop() - getPaddingBottom());
            content.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getContent();
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + content.getMeasuredWidth(), getPaddingTop() + content.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mOffset == 0) {
            return;
        }
        String text;
        float centerY;
        if (mOffset > 0) {
            if (mState == STATE_REFRESHING) {
                text = "正在刷新...";
            } else {
                text = mOffset >= mTriggerDistance ? "释放立即刷新" : "下拉可以刷新";
            }
            centerY = getPaddingTop() + mOffset / 2;
        } else {
            if (mState == STATE_LOADING) {
                text = "正在加载...";
            } else {
                text = -mOffset >= mTriggerDistance ? "释放立即加载" : "上拉加载更多";
            }
            centerY = getHeight() - getPaddingBottom() + mOffset / 2;
        }
        float baseline = centerY - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(text, getWidth() / 2f, baseline, mTextPaint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollWatcher);
        super.onDetachedFromWindow();
    }
}
