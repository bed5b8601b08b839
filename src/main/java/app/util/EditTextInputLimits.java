package app.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * <pre>
 *     desc  : 限制输入框的数值范围
 * </pre>
 * Both methods add a TextWatcher (not an InputFilter), so they keep working when the callers
 * later replace the filters with setFilters. A value above the maximum is replaced by the maximum
 * and one below the minimum by the minimum; text that is empty or not (yet) a number, such as ".",
 * is left alone.
 */
public class EditTextInputLimits {

    /**
     * 整数范围限制，如年龄 0-200、月份 0-12
     */
    public static void mSetRegion(final EditText editText, final int min, final int max) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                long value;
                try {
                    value = Long.parseLong(text);
                } catch (NumberFormatException e) {
                    return;
                }
                if (value > max) {
                    setTextKeepEnd(editText, String.valueOf(max));
                } else if (value < min) {
                    setTextKeepEnd(editText, String.valueOf(min));
                }
            }
        });
    }

    /**
     * 小数范围限制，如药量 0-999999
     */
    public static void setRegion(final EditText editText, final double min, final double max) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                double value;
                try {
                    value = Double.parseDouble(text);
                } catch (NumberFormatException e) {
                    return;
                }
                if (value > max) {
                    setTextKeepEnd(editText, DoubleUtil.getString(max));
                } else if (value < min) {
                    setTextKeepEnd(editText, DoubleUtil.getString(min));
                }
            }
        });
    }

    /**
     * The replaced text is within range, so the watcher's second pass changes nothing.
     */
    private static void setTextKeepEnd(EditText editText, String text) {
        editText.setText(text);
        editText.setSelection(editText.getText().length());
    }
}
