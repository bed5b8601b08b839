/*
 * Formats the current moment as minute-precision text in the device's default locale and time
 * zone, with a fresh formatter each call.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * <pre>
 *     desc  : 时间工具类
 * </pre>
 */
public class TimeUtil {

    /**
     * 当前系统时间，格式 yyyy-MM-dd HH:mm，用作常用处方的默认名称（"患者名-时间"）
     */
    public static String getMyCurrentSystemTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
    }
}
