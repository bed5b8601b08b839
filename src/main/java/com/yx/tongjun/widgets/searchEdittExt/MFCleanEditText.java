/*
 * Adds a clear button to an EditText by putting a drawn ClearDrawable in the right
 * compound-drawable slot, or taking it out. A TextWatcher calls updateClearIcon after each edit,
 * and the constructor calls it once for any starting text, so the slot holds the drawable exactly
 * when the text length is above zero. onTouchEvent reads the same slot to decide whether a touch
 * at the right end belongs to the button. Clearing the text there removes the button again through
 * the watcher.
 */
package com.yx.tongjun.widgets.searchEdittExt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * Search box with a clear button at its right end. The button shows while the box holds text;
 * tapping it empties the box. Drawables set on the other sides, such as a search icon on the
 * left, are kept.
 */
@SuppressLint("AppCompatCustomView")
public class MFCleanEditText extends EditText {

    /**
     * A single instance is reused. Its 18dp bounds are set once, because setCompoundDrawables uses
     * the bounds the drawable already has.
     */
    private final Drawable mClearDrawable;

    public MFCleanEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle as the default style keeps the usual EditText look.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MFCleanEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int size = Math.round(18 * getResources().getDisplayMetrics().density);
        mClearDrawable = new ClearDrawable();
        mClearDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
        updateClearIcon();
    }

    //有文字时显示清除按钮，没有时隐藏
    private void updateClearIcon() {
        // The array order is left, top, right, bottom; index 2 is the right slot.
        Drawable[] drawables = getCompoundDrawables();
        Drawable right = length() > 0 ? mClearDrawable : null;
        // Reference comparison: setCompoundDrawables runs only when the right slot must change,
        // and it passes the other three drawables back unchanged.
        if (drawables[2] != right) {
            setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
        }
    }

    /**
     * A tap that ends on the clear button empties the text; other touches go to the EditText.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCompoundDrawables()[2] != null) {
            // The button zone runs from the button's left edge, measured inside the right padding,
            // to the view's right edge: on a 600px view with 20px right padding and a 54px button,
            // x from 526 to 600 counts.
            int buttonLeft = getWidth() - getPaddingRight() - mClearDrawable.getBounds().width();
            boolean onButton = event.getX() >= buttonLeft && event.getX() <= getWidth();
            // Every event inside the zone is consumed and never reaches the EditText; only
            // ACTION_UP there clears the text.
            if (onButton) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // This triggers the TextWatcher, which then removes the button.
                    setText("");
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Grey disc with a white cross, drawn in code.
     */
    private static class ClearDrawable extends Drawable {
        private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mCrossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ClearDrawable() {
            mCirclePaint.setColor(0xffbbbbbb);
            mCrossPaint.setColor(0xffffffff);
            mCrossPaint.setStyle(Paint.Style.STROKE);
            mCrossPaint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            // Each cross arm reaches 40% of the radius from the centre, and the stroke is 18% of
            // the radius but at least 1px: with 54px bounds, r is 27, arm 10.8 and stroke about
            // 4.9.
            float r = Math.min(b.width(), b.height()) / 2f;
            canvas.drawCircle(cx, cy, r, mCirclePaint);
            float arm = r * 0.4f;
            mCrossPaint.setStrokeWidth(Math.max(1f, r * 0.18f));
            canvas.drawLine(cx - arm, cy - arm, cx + arm, cy + arm, mCrossPaint);
            canvas.drawLine(cx - arm, cy + arm, cx + arm, cy - arm, mCrossPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            mCirclePaint.setAlpha(alpha);
            mCrossPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mCirclePaint.setColorFilter(colorFilter);
            mCrossPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // TRANSLUCENT, because the disc leaves the corners of its square bounds transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
