package com.yx.tongjun.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText with a line drawn under its text, from the left padding to the right padding.
 */
@SuppressLint("AppCompatCustomView")
public class UnderLineEditText extends EditText {

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public UnderLineEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public UnderLineEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLinePaint.setStyle(Paint.Style.FILL);
        mLinePaint.setColor(0xff999999);
        mLinePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    /**
     * The line sits just below the last line of text, a few pixels under the baseline, and
     * scrolls with the text.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int lineCount = Math.max(getLineCount(), 1);
        int baseline = getLineBounds(lineCount - 1, null);
        float y = baseline + getPaint().descent() + mLinePaint.getStrokeWidth();
        // 随文字一起滚动，所以加上滚动偏移
        float left = getScrollX() + getPaddingLeft();
        float right = getScrollX() + getWidth() - getPaddingRight();
        canvas.drawLine(left, y, right, y, mLinePaint);
    }
}
