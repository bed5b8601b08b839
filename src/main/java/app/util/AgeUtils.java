/*
 * Formats the time between a birth date and a current timestamp as years and months. Each string
 * is parsed into a Calendar. The difference is then taken field by field: a negative day count
 * borrows the length of the month before the current date, and a negative month count borrows a
 * year.
 */
package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AgeUtils {

    //出生日期格式为: yyyy-MM-dd, 当前日期格式为: yyyy-MM-dd HH:mm:ss
    public static String getAge(String brithDate, String currentDate) {
        //用于格式化日期,作用是按照以下形式格式化日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        int bYear = 0;
        int bMonth = 0;
        int bDay = 0;
        // If parsing fails, the birth fields stay 0 and the calculation goes on with them; the
        // current-date fields below work the same way.
        try {
            Date brithD = sdf.parse(brithDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(brithD);
            bYear = calendar.get(Calendar.YEAR);//出生年
            bMonth = calendar.get(Calendar.MONTH);//出生月
            bDay = calendar.get(Calendar.DAY_OF_MONTH);//出生日

        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        int nYear = 0;
        int nMonth = 0;
        int nDay = 0;

        Calendar calendar = Calendar.getInstance();

        try {
            calendar.setTime(sdf1.parse(currentDate));
            nYear = calendar.get(Calendar.YEAR);//当前年份
            nMonth = calendar.get(Calendar.MONTH);//当前月份
            nDay = calendar.get(Calendar.DAY_OF_MONTH);//获取日
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A birth date later than the current date gives an empty string.
        if ((bYear > nYear) || (bYear == nYear && bMonth > nMonth) || (bYear == nYear && bMonth == nMonth && bDay > nDay)) {
            return "";
        } else {
            //计算年月
            int age = nYear - bYear;


            int age1 = nMonth - bMonth;

            int age2 = nDay - bDay;

            // Example: born 2000-03-20, now 2020-05-10. Days are -10, so months drop from 2 to 1.
            // The calendar moves back to April, which has 30 days, so days become 20.
            if (age2 < 0) {
                age1 = age1 - 1;
                //得到上个月的天数 ，加到天数中去
                calendar.add(Calendar.MONTH, -1);
                int day = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                age2 = day + age2;
            }

            // Example: months of -2 become 10 and one year is taken off; % 12 keeps the result
            // within 0..11.
            if (age1 < 0) {
                age = age - 1;
                age1 = 12 + age1;
                age1 = age1 % 12;
            }

            // A zero part is left out. Under one year only months show, and 0 years with 0 months
            // gives "". Only the year and month parts are returned.
            String strAge = age < 10 ? ((age == 0) ? "" : (age + "岁")) : (age + "岁");
            String strMonth = age1 < 10 ? ((age1 == 0) ? "" : (age1 + "月")) : (age1 + "月");
            String strDay = age2 < 10 ? ((age2 == 0) ? "" : (age2 + "天")) : (age2 + "天");


            return strAge + strMonth;

        }
    }
}
