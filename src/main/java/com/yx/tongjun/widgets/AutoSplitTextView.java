/*
 * TextView that breaks its own text into lines by measuring single characters with its paint, so
 * wrapping happens per character rather than at word boundaries. Continuation lines are indented
 * by spaces about as wide as a numbering prefix. onMeasure runs the split once the view has exact
 * measure specs and a non-zero current size, replaces the text with the result, and then lets
 * TextView measure as usual; setAutoSplitEnabled switches the rewrite off.
 */
package com.yx.tongjun.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class AutoSplitTextView extends TextView {

    /**
     * Every constructor sets this to true; while it is false, onMeasure leaves the text untouched.
     */
    private boolean mEnabled;

    public AutoSplitTextView(Context context) {
        super(context);
        this.mEnabled = true;
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mEnabled = true;
    }

    public AutoSplitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mEnabled = true;
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The split reads getWidth, so the view must already have a size from an earlier layout;
        // on the first measure the width is still zero and nothing is rewritten.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY && this.getWidth() > 0 && this.getHeight() > 0 && this.mEnabled) {
            // The prefix only sets the indent width and is never inserted into the text; an empty
            // result is not applied.
            String originalText = autoSplitText(this, "1、");
            if (!TextUtils.isEmpty(originalText)) {
                this.setText(originalText);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Builds the indent first: a run of spaces whose measured width first reaches the prefix
     * width, e.g. a 20px prefix with 6px spaces gives four spaces at 24px. If the prefix is empty,
     * or at least as wide as the content area, the indent stays empty with width 0.
     */
    private String autoSplitText(TextView tv, String secondPartString) {
        String rawText = tv.getText().toString();
        Paint tvPaint = tv.getPaint();
        // Content width, e.g. 300 - 10 - 10 = 280 for a 300px view with 10px padding on each side.
        float tvWidth = (float)(tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight());
        float secondPartStringLen = 0.0F;
        String smallString = "";
        float smallStringLen = 0.0F;
        if (!TextUtils.isEmpty(secondPartString)) {
            secondPartStringLen = tvPaint.measureText(secondPartString);
            if (secondPartStringLen < tvWidth) {
                smallString = "";
                smallStringLen = 0.0F;

                while(smallStringLen < secondPartStringLen) {
                    smallString = smallString + " ";
                    smallStringLen = tvPaint.measureText(smallString);
                }
            }
        }

        // Carriage returns are dropped before splitting on newline; split discards trailing empty
        // strings, so trailing blank lines are not visited.
        String newText = rawText.replaceAll("\r", "");
        String[] lines = newText.split("\n");
        StringBuilder sbNewText = new StringBuilder();
        String[] lineArray = lines;
        int lineCount = lines.length;

        for(int lineIndex = 0; lineIndex < lineCount; ++lineIndex) {
            String line = lineArray[lineIndex];
            float lineWidth;
            // A line that fits whole is kept as is, without indent; only overlong lines are walked
            // character by character.
            if (tvPaint.measureText(line) <= tvWidth) {
                sbNewText.append(line);
            } else {
                lineWidth = 0.0F;

                for (int cnt = 0; cnt != line.length(); ++cnt) {
                    char ch = line.charAt(cnt);
                    // indent wrapped lines so they line up after the prefix
                    if (lineWidth < 0.1F && cnt != 0) {
                        sbNewText.append(smallString);
                        lineWidth += smallStringLen;
                    }
                    float widthBefore = lineWidth;
                    lineWidth += tvPaint.measureText(String.valueOf(ch));
                    // A character is kept if it still fits, or if the segment holds nothing beyond
                    // the indent yet. This way each segment takes at least one character, even one
                    // that alone overflows, and the walk keeps moving forward.
                    if (lineWidth <= tvWidth || widthBefore <= smallStringLen) {
                        sbNewText.append(ch);
                    } else {
                        sbNewText.append("\n");
                        // Stepping cnt back makes the same character start the next segment, where
                        // the zero width triggers the indent.
                        --cnt;
                        lineWidth = 0.0F;
                    }
                }
            }

            // Each source line gets a newline here, and the check below removes the last one
            // unless the raw text ended with one, so empty text comes back empty.
            sbNewText.append("\n");
        }

        if (!rawText.endsWith("\n")) {
            sbNewText.deleteCharAt(sbNewText.length() - 1);
        }

        return sbNewText.toString();
    }

    /**
     * Same per-character wrapping without the indent: a character that would pass the width goes
     * to a new line, with cnt stepped back to place it there.
     */
    private String autoSplitText(TextView tv) {
        String rawText = tv.getText().toString();
        Paint tvPaint = tv.getPaint();
        float tvWidth = (float)(tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight());
        String newText = rawText.replaceAll("\r", "");
        String[] lines = newText.split("\n");
        StringBuilder sbNewText = new StringBuilder();
        String[] lineArray = lines;
        int lineCount = lines.length;

        for(int lineIndex = 0; lineIndex < lineCount; ++lineIndex) {
            String line = lineArray[lineIndex];
            float lineWidth;
            if (tvPaint.measureText(line) <= tvWidth) {
                sbNewText.append(line);
            } else {
                lineWidth = 0.0F;

                for(int cnt = 0; cnt != line.length(); ++cnt) {
                    char ch = line.charAt(cnt);
                    lineWidth += tvPaint.measureText(String.valueOf(ch));
                    if (!(lineWidth <= tvWidth)) {
                        sbNewText.append("\n");
                        --cnt;
                        lineWidth = 0.0F;
                    } else {
                        sbNewText.append(ch);
                    }
                }
            }

            sbNewText.append("\n");
        }

        if (!rawText.endsWith("\n")) {
            sbNewText.deleteCharAt(sbNewText.length() - 1);
        }

        return sbNewText.toString();
    }

    /**
     * Takes effect on the next measure; disabling does not restore text that was already
     * rewritten.
     */
    public void setAutoSplitEnabled(boolean enabled) {
        this.mEnabled = enabled;
    }
}
