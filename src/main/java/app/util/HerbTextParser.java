package app.util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc  : 药方文本解析，把粘贴、语音或拍照识别出的文字拆成一味味药材
 * </pre>
 * Input is free text such as "黄芪30g 当归10克 白术 15g", "1、黄芪30g，2、当归10g" or
 * "黄芪三十克当归十克"; the result lists the herbs in their order, each with its name and, when
 * written, its dose in grams ("30", "12.5").
 * <p>
 * Rules:
 * <ul>
 * <li>Full-width digits, letters and spaces count as their half-width forms.</li>
 * <li>Text in brackets ( ) （ ） [ ] 【 】 is a note (先煎, 后下...) and is skipped.</li>
 * <li>A name is a run of Chinese characters; everything that is neither a Chinese character nor
 * a number separates (spaces, line breaks, ，、；。 and so on).</li>
 * <li>A number (30, 12.5) after a name is that herb's dose; a unit g, G or 克 may follow, also
 * after a space. A number right before "、" ")" or a "." that starts no decimal is a list
 * number and is skipped, as is a number with no name before it.</li>
 * <li>A dose in Chinese numerals (三十克, 一百二十克, 两克, 1-999) needs the unit 克. It is taken
 * from the end of the Chinese run before 克, keeping at least two characters for the name, so
 * "三七十克" is 三七 10 and "黄芪三十克" is 黄芪 30.</li>
 * <li>A name followed by a colon and then no dose (nothing, a name or a list number) is a label
 * ("处方：", "处方：1、黄芪...") and is skipped.</li>
 * <li>A name followed by another name, or by the end of the text, has no dose.</li>
 * </ul>
 */
public class HerbTextParser {

    /**
     * 一味药材
     */
    public static class Herb {
        /**
         * 药材名称
         */
        public final String name;
        /**
         * 药量（克），如 "30"、"12.5"；未写药量时为 ""
         */
        public final String dose;
        /**
         * 文本中是否写了药量
         */
        public final boolean doseGiven;

        Herb(String name, String dose, boolean doseGiven) {
            this.name = name;
            this.dose = dose;
            this.doseGiven = doseGiven;
        }
    }

    /**
     * 解析药方文本；text 为空或没有药材时返回空列表
     */
    public static List<Herb> parse(String text) {
        List<Herb> herbs = new ArrayList<>();
        if (text == null) {
            return herbs;
        }
        String s = stripNotes(toHalfWidth(text));
        int n = s.length();
        // 已识别出名称、还在等药量的药材
        String pendingName = null;
        int i = 0;
        while (i < n) {
            char c = s.charAt(i);
            if (isDigit(c)) {
                int start = i;
                while (i < n && isDigit(s.charAt(i))) {
                    i++;
                }
                if (i + 1 < n && s.charAt(i) == '.' && isDigit(s.charAt(i + 1))) {
                    i++;
                    while (i < n && isDigit(s.charAt(i))) {
                        i++;
                    }
                }
                String number = s.substring(start, i);
                // 序号："1、" "1)" "1."
                if (i < n && (s.charAt(i) == '、' || s.charAt(i) == ')' || s.charAt(i) == '.')) {
                    i++;
                    continue;
                }
                int j = i;
                while (j < n && s.charAt(j) == ' ') {
                    j++;
                }
                if (j < n && isUnit(s.charAt(j))) {
                    i = j + 1;
                }
                if (pendingName != null) {
                    herbs.add(new Herb(pendingName, normalizeNumber(number), true));
                    pendingName = null;
                }
            } else if (isChinese(c)) {
                int start = i;
                while (i < n && isChinese(s.charAt(i))) {
                    i++;
                }
                pendingName = parseChineseRun(s.substring(start, i), pendingName, herbs);
                if (pendingName != null && isLabel(s, i)) {
                    pendingName = null;
                }
            } else {
                i++;
            }
        }
        if (pendingName != null) {
            herbs.add(new Herb(pendingName, "", false));
        }
        return herbs;
    }

    /**
     * 处理一段连续的汉字：以"克"切开，"克"前面的中文数字是药量。
     * Adds the herbs it completes and returns the name still waiting for a dose (or null).
     */
    private static String parseChineseRun(String run, String pendingName, List<Herb> herbs) {
        int from = 0;
        while (from < run.length()) {
            int unit = run.indexOf('克', from);
            String segment = unit < 0 ? run.substring(from) : run.substring(from, unit);
            from = unit < 0 ? run.length() : unit + 1;
            if (segment.isEmpty()) {
                continue;
            }
            if (unit < 0) {
                // 没有单位：整段是名称
                pendingName = addName(segment, pendingName, herbs);
                continue;
            }
            int split = chineseDoseStart(segment);
            if (split < 0) {
                // 整段都是数字：前一味药的药量；没有前一味药时丢弃
                if (chineseNumber(segment) > 0) {
                    if (pendingName != null) {
                        herbs.add(new Herb(pendingName, String.valueOf(chineseNumber(segment)), true));
                        pendingName = null;
                    }
                } else {
                    // "克"前没有数字：按名称处理
                    pendingName = addName(segment, pendingName, herbs);
                }
                continue;
            }
            pendingName = addName(segment.substring(0, split), pendingName, herbs);
            herbs.add(new Herb(pendingName, String.valueOf(chineseNumber(segment.substring(split))), true));
            pendingName = null;
        }
        return pendingName;
    }

    /**
     * A new name closes the herb still waiting (without dose) and becomes the waiting one.
     */
    private static String addName(String name, String pendingName, List<Herb> herbs) {
        if (pendingName != null) {
            herbs.add(new Herb(pendingName, "", false));
        }
        return name;
    }

    /**
     * Where the Chinese-numeral dose at the end of segment begins: the longest well-formed number
     * that leaves a name of two or more characters, else one that leaves a single character.
     * -1 when the segment is a number as a whole or does not end with one.
     */
    private static int chineseDoseStart(String segment) {
        if (chineseNumber(segment) > 0) {
            return -1;
        }
        int len = segment.length();
        for (int start = 2; start < len; start++) {
            if (chineseNumber(segment.substring(start)) > 0) {
                return start;
            }
        }
        if (len > 1 && chineseNumber(segment.substring(1)) > 0) {
            return 1;
        }
        return -1;
    }

    /**
     * 中文数字转整数，支持 1-999 的规范写法（五、两、十五、三十、一百零五、一百二十五）；
     * 不是规范的中文数字时返回 -1
     */
    private static int chineseNumber(String s) {
        int n = s.length();
        int i = 0;
        int value = 0;
        if (n == 0) {
            return -1;
        }
        // 百位
        if (n >= 2 && s.charAt(1) == '百' && digit(s.charAt(0)) > 0) {
            value = digit(s.charAt(0)) * 100;
            i = 2;
            if (i < n && (s.charAt(i) == '零' || s.charAt(i) == '〇')) {
                return (i + 2 == n && digit(s.charAt(i + 1)) > 0) ? value + digit(s.charAt(i + 1)) : -1;
            }
        }
        // 十位
        if (i < n) {
            if (s.charAt(i) == '十' && value == 0) {
                value += 10;
                i++;
            } else if (i + 1 < n && s.charAt(i + 1) == '十' && digit(s.charAt(i)) > 0) {
                value += digit(s.charAt(i)) * 10;
                i += 2;
            }
        }
        // 个位
        if (i < n) {
            if (i + 1 == n && digit(s.charAt(i)) > 0) {
                value += digit(s.charAt(i));
                i++;
            } else {
                return -1;
            }
        }
        return value > 0 ? value : -1;
    }

    private static int digit(char c) {
        switch (c) {
            case '零':
            case '〇':
                return 0;
            case '一':
                return 1;
            case '二':
            case '两':
                return 2;
            case '三':
                return 3;
            case '四':
                return 4;
            case '五':
                return 5;
            case '六':
                return 6;
            case '七':
                return 7;
            case '八':
                return 8;
            case '九':
                return 9;
            default:
                return -1;
        }
    }

    /**
     * 名称后紧跟冒号、冒号后又不是数字时，这个名称是标签（如"处方："）
     */
    private static boolean isLabel(String s, int index) {
        int i = index;
        while (i < s.length() && s.charAt(i) == ' ') {
            i++;
        }
        if (i >= s.length() || (s.charAt(i) != ':' && s.charAt(i) != '：')) {
            return false;
        }
        i++;
        while (i < s.length() && s.charAt(i) == ' ') {
            i++;
        }
        if (i < s.length() && isDigit(s.charAt(i))) {
            // 冒号后是序号（"处方：1、黄芪"）也算标签
            int j = i;
            while (j < s.length() && isDigit(s.charAt(j))) {
                j++;
            }
            return j < s.length() && (s.charAt(j) == '、' || s.charAt(j) == ')'
                    || (s.charAt(j) == '.' && !(j + 1 < s.length() && isDigit(s.charAt(j + 1)))));
        }
        return i >= s.length() || !(digit(s.charAt(i)) > 0 || s.charAt(i) == '十');
    }

    /**
     * "030" -> "30", "12.50" -> "12.5", "10.0" -> "10"
     */
    private static String normalizeNumber(String number) {
        return new BigDecimal(number).stripTrailingZeros().toPlainString();
    }

    /**
     * 全角字符（！-～）转半角，全角空格转半角空格，其他空白也当作空格
     */
    private static String toHalfWidth(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '\uFF01' && c <= '\uFF5E') {
                c = (char) (c - 0xFEE0);
            } else if (c == '\u3000' || Character.isWhitespace(c)) {
                c = ' ';
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * 去掉括号中的注释，如"(后下)""【先煎】"
     * Full-width round brackets are already half-width here. A bracket that is never closed is
     * kept as a separator.
     */
    private static String stripNotes(String text) {
        return text.replaceAll("\\([^()]*\\)|\\[[^\\[\\]]*]|【[^【】]*】", " ");
    }

    private static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    private static boolean isUnit(char c) {
        return c == 'g' || c == 'G' || c == '克';
    }

    private static boolean isChinese(char c) {
        return (c >= '\u4E00' && c <= '\u9FFF') || (c >= '\u3400' && c <= '\u4DBF') || c == '〇';
    }
}
