package com.yx.tongjun.addressbook.Waveslidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 通讯录右侧字母索引条：竖排画出索引字母（默认 A–Z、#，可用 setIndexItems 替换），手指按下或滑过
 * 某个字母时回调 OnSelectIndexItemListener，并在左侧显示一个放大的字母气泡。
 * Only touches that start on the letter column at the right edge are taken, so a bar laid out
 * over the whole list leaves the rest of the list touchable.
 */
public class WaveSideBarView extends View {

    private static final String[] DEFAULT_INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y",
            "Z", "#"};

    private static final int TEXT_COLOR = Color.parseColor("#666666");
    private static final int SELECTED_COLOR = Color.parseColor("#04CDA8");

    private String[] mIndexItems = DEFAULT_INDEX_ITEMS;
    /** Index of the letter under the finger, -1 when not touched. */
    private int mCurrentIndex = -1;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBubbleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final float mBarWidth;
    private final float mMaxItemHeight;
    private final float mBubbleRadius;

    private OnSelectIndexItemListener onSelectIndexItemListener;

    public WaveSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBarWidth = dp(24);
        mMaxItemHeight = dp(18);
        mBubbleRadius = dp(28);

        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));

        mBubblePaint.setColor(SELECTED_COLOR);
        mBubbleTextPaint.setColor(Color.WHITE);
        mBubbleTextPaint.setTextAlign(Paint.Align.CENTER);
        mBubbleTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28,
                getResources().getDisplayMetrics()));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Replaces the letters shown, in the given order (for example the contacts' initials plus
     * "*").
     */
    public void setIndexItems(String... indexItems) {
        mIndexItems = indexItems == null ? new String[0] : indexItems;
        mCurrentIndex = -1;
        requestLayout();
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener onSelectIndexItemListener) {
        this.onSelectIndexItemListener = onSelectIndexItemListener;
    }

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    /**
     * wrap_content asks for the letter column only (mMaxItemHeight per letter), so the bar does
     * not take all the room left in a LinearLayout.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = (int) (mBarWidth + getPaddingLeft() + getPaddingRight());
        int desiredHeight = (int) (mMaxItemHeight * mIndexItems.length + getPaddingTop()
                + getPaddingBottom());
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    /**
     * Letters share the height evenly, at most mMaxItemHeight each, and the column is centred
     * vertically.
     */
    private float itemHeight() {
        if (mIndexItems.length == 0) {
            return 0;
        }
        float available = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.min(mMaxItemHeight, available / mIndexItems.length);
    }

    private float columnTop() {
        float available = getHeight() - getPaddingTop() - getPaddingBottom();
        return getPaddingTop() + (available - itemHeight() * mIndexItems.length) / 2;
    }

    private float columnCenterX() {
        return getWidth() - getPaddingRight() - mBarWidth / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        if (itemHeight <= 0) {
            return;
        }
        float top = columnTop();
        float x = columnCenterX();
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baselineOffset = (itemHeight - fm.ascent - fm.descent) / 2;
        for (int i = 0; i < mIndexItems.length; i++) {
            mTextPaint.setColor(i == mCurrentIndex ? SELECTED_COLOR : TEXT_COLOR);
            mTextPaint.setFakeBoldText(i == mCurrentIndex);
            canvas.drawText(mIndexItems[i], x, top + i * itemHeight + baselineOffset, mTextPaint);
        }
        // 选中字母的气泡，画在字母条左侧与该字母同高处
        if (mCurrentIndex >= 0 && mCurrentIndex < mIndexItems.length) {
            float cy = top + (mCurrentIndex + 0.5f) * itemHeight;
            float cx = x - mBarWidth / 2 - mBubbleRadius * 2;
            canvas.drawCircle(cx, cy, mBubbleRadius, mBubblePaint);
            Paint.FontMetrics bfm = mBubbleTextPaint.getFontMetrics();
            canvas.drawText(mIndexItems[mCurrentIndex], cx, cy - (bfm.ascent + bfm.descent) / 2,
                    mBubbleTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIndexItems.length == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch beside the letter column is left to the views underneath.
                if (event.getX() < getWidth() - getPaddingRight() - mBarWidth) {
                    return false;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                select(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                select(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mCurrentIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Maps a y position to a letter; positions above or below the column pick the first or last
     * letter. The listener is called only when the letter changes.
     */
    private void select(float y) {
        float itemHeight = itemHeight();
        if (itemHeight <= 0) {
            return;
        }
        int index = (int) ((y - columnTop()) / itemHeight);
        index = Math.max(0, Math.min(mIndexItems.length - 1, index));
        if (index != mCurrentIndex) {
            mCurrentIndex = index;
            invalidate();
            if (onSelectIndexItemListener != null) {
                onSelectIndexItemListener.onSelectIndexItem(mIndexItems[index]);
            }
        }
    }
}
