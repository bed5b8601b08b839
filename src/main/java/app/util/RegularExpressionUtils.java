/*
 * Validates mobile numbers and email addresses with patterns compiled once; empty or null input
 * returns false before any matching.
 */
package app.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * <pre>
 *     desc  : 正则校验工具类
 * </pre>
 */
public class RegularExpressionUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * The domain must end in a dot and two or more letters, so "a@b" fails.
     */
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * 手机号校验：11位，1开头，第二位3-9；为空返回 false
     */
    public static boolean isMobileNO(String mobile) {
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile).matches();
    }

    /**
     * 邮箱格式校验，如 name@example.com；为空返回 false
     */
    public static boolean checkEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email).matches();
    }
}
