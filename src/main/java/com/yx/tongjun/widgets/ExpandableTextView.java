package com.yx.tongjun.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Text that starts collapsed to a few lines. When the text is longer, a "展开" toggle appears
 * under it; tapping the toggle shows the whole text and turns it into "收起".
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    /** 收起时最多显示的行数 */
    private static final int MAX_COLLAPSED_LINES = 3;

    private final TextView mTv;
    private final TextView mButton;
    /** 当前是否收起 */
    private boolean mCollapsed = true;
    /** 文本或宽度改变后需要重新计算行数 */
    private boolean mRelayout;
    /** 上次计算行数时的宽度 */
    private int mLastWidthSpec;
    private OnExpandStateChangeListener mListener;

    /**
     * Told each time the toggle is tapped, with the text view and whether it is now expanded.
     */
    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        mTv = new TextView(context);
        mTv.setEllipsize(TextUtils.TruncateAt.END);
        addView(mTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mButton = new TextView(context);
        mButton.setText("展开");
        mButton.setTextColor(0xff3d8af7);
        mButton.setGravity(Gravity.END);
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        mButton.setPadding(padding, padding, padding, padding);
        mButton.setVisibility(GONE);
        mButton.setOnClickListener(this);
        LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonParams.gravity = Gravity.END;
        addView(mButton, buttonParams);
    }

    /**
     * A null text shows nothing. The view goes back to its collapsed state.
     */
    public void setText(CharSequence text) {
        mRelayout = true;
        mCollapsed = true;
        mButton.setText("展开");
        mTv.setText(text);
        requestLayout();
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        mCollapsed = !mCollapsed;
        mButton.setText(mCollapsed ? "展开" : "收起");
        mTv.setMaxLines(mCollapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
        requestLayout();
        if (mListener != null) {
            mListener.onExpandStateChanged(mTv, !mCollapsed);
        }
    }

    /**
     * After a new text or a new width, the measure counts the full lines: only text longer than
     * MAX_COLLAPSED_LINES gets the toggle and, while collapsed, is cut to that many lines.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (widthMeasureSpec != mLastWidthSpec) {
            mLastWidthSpec = widthMeasureSpec;
            mRelayout = true;
        }
        if (!mRelayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        mRelayout = false;

        // 先按全文测量，得到真实行数
        mButton.setVisibility(GONE);
        mTv.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (mTv.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }

        if (mCollapsed) {
            mTv.setMaxLines(MAX_COLLAPSED_LINES);
        }
        mButton.setVisibility(VISIBLE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
