package app.util;

/**
 * <pre>
 *     desc  : 输入内容过滤
 * </pre>
 */
public class FilterUtil {

    /**
     * 是否含有表情符号（emoji）
     * Works on code points, so rare CJK characters outside the BMP (which some names use) are not
     * taken for emoji.
     */
    public static boolean isContainsEmoji(String source) {
        if (source == null) {
            return false;
        }
        int i = 0;
        while (i < source.length()) {
            int codePoint = source.codePointAt(i);
            if (isEmoji(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    private static boolean isEmoji(int cp) {
        return (cp >= 0x1F000 && cp <= 0x1FAFF)     // 麻将、扑克、表情、交通、旗帜等
                || (cp >= 0x2600 && cp <= 0x27BF)   // 杂项符号、装饰符号
                || (cp >= 0x2300 && cp <= 0x23FF)   // ⌚⌛⏰ 等
                || (cp >= 0x2B00 && cp <= 0x2BFF)   // ⭐⭕ 等
                || (cp >= 0x2190 && cp <= 0x21FF)   // 箭头
                || (cp >= 0xE0020 && cp <= 0xE007F) // 旗帜标签
                || cp == 0xFE0F || cp == 0x200D || cp == 0x20E3
                || cp == 0x00A9 || cp == 0x00AE || cp == 0x2122 || cp == 0x2139
                || cp == 0x203C || cp == 0x2049 || cp == 0x2934 || cp == 0x2935
                || cp == 0x3030 || cp == 0x303D || cp == 0x3297 || cp == 0x3299;
    }
}
