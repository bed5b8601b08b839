package app.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * <pre>
 *     desc  : 日期工具类
 * </pre>
 * Dates on screen are "yyyy-MM-dd". Timestamps that come from the server (ptime, addtime, otime)
 * are Unix seconds as text; date2TimeStamp gives milliseconds, which the callers divide by 1000
 * before sending.
 */
public class DateUtils {

    /**
     * 获取系统当前日期，格式 yyyy-MM-dd
     */
    public static String getSysDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /**
     * 获取 date 一个月之前的日期，格式 yyyy-MM-dd
     * Calendar keeps the day inside the shorter month, so 03-31 gives 02-28 (or 02-29).
     */
    public static String getMonthAgo(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, -1);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * 当前年份
     */
    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 当前月份，1-12（DatePickerDialog 需要的是 0-11，调用处自己减 1）
     */
    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * 当前日
     */
    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 月、日补足两位，如 3 -> "03"，12 -> "12"
     */
    public static String FormatString(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * 日期字符串按 format 转为毫秒时间戳；解析失败时返回 0
     */
    public static long date2TimeStamp(String date, String format) {
        try {
            return new SimpleDateFormat(format, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 秒级时间戳字符串转为 "yyyy-MM-dd HH:mm"；为空或不是数字时返回 ""
     */
    public static String timedate(String time) {
        return transferLongToDate("yyyy-MM-dd HH:mm", time);
    }

    /**
     * 秒级时间戳字符串按 dateFormat 格式化；为空或不是数字时返回 ""
     */
    public static String transferLongToDate(String dateFormat, String seconds) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        long value;
        try {
            value = Long.parseLong(seconds.trim());
        } catch (NumberFormatException e) {
            return "";
        }
        return new SimpleDateFormat(dateFormat, Locale.getDefault()).format(new Date(value * 1000L));
    }
}
