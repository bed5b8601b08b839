package app.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * <pre>
 *     desc  : 限制小数点后的位数
 * </pre>
 * The filter looks at the text as it would be after the change. A keystroke that would give more
 * decimals is refused. When a whole value is set (setText) or pasted at the end, the extra
 * decimals are cut from its end, so "12.345" with 2 digits becomes "12.34".
 */
public class PointLengthFilter implements InputFilter {

    private final int decimalDigits;

    /**
     * @param decimalDigits 小数点后最多几位
     */
    public PointLengthFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String before = dest.subSequence(0, dstart).toString();
        String after = dest.subSequence(dend, dest.length()).toString();
        String inserted = source.subSequence(start, end).toString();
        String result = before + inserted + after;
        int dot = result.indexOf('.');
        if (dot < 0 || result.length() - dot - 1 <= decimalDigits) {
            return null;    // 保持原输入
        }
        int excess = result.length() - dot - 1 - decimalDigits;
        int keep = inserted.length() - excess;
        if (after.isEmpty() && keep > 0 && before.length() + keep > dot) {
            return inserted.substring(0, keep);
        }
        return "";
    }
}
