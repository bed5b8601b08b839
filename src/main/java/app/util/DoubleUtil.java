/*
 * Decimal helpers for prices and amounts: rounding to two or three places, arithmetic through
 * BigDecimal built from each double's shortest decimal text, and formatting for display. The price
 * methods chain: calcPrice parses a price and multiplies by quantity via mul, and the tax variants
 * scale that result and round up to cents with mulrRoundUp. All methods are static and share no
 * state; in the calc methods unparseable text is logged and treated as 0.
 */
package app.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class DoubleUtil {

    /**
     * 保留两位小数
     */
    public static String keepTwoDecimalPlaces(double f) {
        // Always shows exactly two decimals with the default locale's symbols, e.g. 1.5 gives
        // "1.50"; rounding follows DecimalFormat's default half-even mode.
        return new DecimalFormat("0.00").format(f);
    }

    /**
     * 最多保留两位小数
     */
    public static String numberRoundtwoStr(double d) {
        // BigDecimal.valueOf uses the shortest decimal text of d, so 0.1 stays 0.1 before
        // ROUND_UP is applied.
        BigDecimal b = BigDecimal.valueOf(d);
        // ROUND_UP moves away from zero whenever a nonzero digit is dropped, e.g. 1.231 becomes
        // 1.24 and -1.231 becomes -1.24. Converting back to double drops trailing zeros, so 1.5
        // returns "1.5", not "1.50".
        d = b.setScale(2, BigDecimal.ROUND_UP).doubleValue();

        return String.valueOf(d);
    }


    /**
     * 最多保留两位小数,有多余的非零数字时进位
     */
    public static double numberRoundtwo(double d) {
        //将数字转为字符串
        String dstr = String.valueOf(d);
        //判断字符串中是否存在 "."
        int dot = dstr.indexOf(".");
        // The choice is made on the printed text: 1.2301 prints as "1.2301", the digits past the
        // second decimal are "01", which hold a nonzero digit, so it rounds up to 1.24.
        // Exponent-form text is scanned the same way, so 1.0E-5 (tail "-5") becomes 0.01.
        if (dot != -1) { //有
            String end = dstr.substring(dot + 1); //判断"."后面的小数
            if (end.length() <= 2) { //小数点后面是否是2位数
                //只有一位或两位
                return d;
            } else {
                String endBox = end.substring(2); //小数点后两位之后的数字
                //判断后面的数字中是否存在1-9的数字
                if (endBox.contains("1") || endBox.contains("2") ||
                        endBox.contains("3") || endBox.contains("4") ||
                        endBox.contains("5") || endBox.contains("6") ||
                        endBox.contains("7") || endBox.contains("8") ||
                        endBox.contains("9")) {
                    //存在，进位
                    BigDecimal b = new BigDecimal(d);
                    d = b.setScale(2, BigDecimal.ROUND_UP).doubleValue();
                } else {
                    //不存在，ROUND_DOWN
                    BigDecimal b = new BigDecimal(d);
                    d = b.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
                }
            }
        }

        return d;
    }


    /**
     * 去掉小数部分
     */
    public static String numberRoundtwoZero(double d) {
        // ROUND_DOWN at scale 0 truncates toward zero: 2.7 gives "2.0" and -2.7 gives "-2.0";
        // printing via double keeps the ".0" suffix.
        BigDecimal big = new BigDecimal(d);
        double value = big.setScale(0, BigDecimal.ROUND_DOWN).doubleValue();
        return String.valueOf(value);
    }


    /**
     * 最多保留三位小数
     */
    public static double numberRoundThree(double d) {
        String dstr = String.valueOf(d);
        int dot = dstr.indexOf(".");
        if (dot != -1) { //有
            String end = dstr.substring(dot + 1); //判断"."后面的小数
            // Same text test as numberRoundtwo at three places: 1.23401 has "01" past the third
            // decimal and rounds up to 1.235, while 1.234 is returned unchanged.
            if (end.length() <= 3) { //小数点后面是否不超过3位数
                //不超过三位
                return d;
            } else {
                String endBox = end.substring(3); //小数点后三位之后的数字
                if (endBox.contains("1") || endBox.contains("2") ||
                        endBox.contains("3") || endBox.contains("4") ||
                        endBox.contains("5") || endBox.contains("6") ||
                        endBox.contains("7") || endBox.contains("8") ||
                        endBox.contains("9")) {
                    BigDecimal b = new BigDecimal(d);
                    d = b.setScale(3, BigDecimal.ROUND_UP).doubleValue();
                } else {
                    BigDecimal b = new BigDecimal(d);
                    d = b.setScale(3, BigDecimal.ROUND_DOWN).doubleValue();
                }
            }
        }

        return d;
    }

    /**
     * 加法运算
     */
    public static double sum(double d1, double d2) {
        // Building operands from Double.toString keeps the decimal the caller sees, so sum(0.1,
        // 0.2) returns 0.3, not the 0.30000000000000004 of plain double addition.
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 减法运算
     */
    public static double sub(double d1, double d2) {
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 乘法运算
     */
    public static double mul(double d1, double d2) {
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 加法运算(保留两位小数，向上进位)
     */
    public static double sumRoundUp(double d1, double d2) {
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        b1 = b1.add(b2);
        // Only the exact sum is rounded: 1.001 + 0.001 = 1.002 becomes 1.01.
        return b1.setScale(2, BigDecimal.ROUND_UP).doubleValue();
    }

    /**
     * 乘法运算(保留两位小数，向上进位)
     */
    public static double mulrRoundUp(double d1, double d2) {
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        b1 = b1.multiply(b2);
        // Any leftover fraction of a cent raises the magnitude by a cent: 10.5 × 0.13 = 1.365
        // becomes 1.37.
        return b1.setScale(2, BigDecimal.ROUND_UP).doubleValue();
    }

    /**
     * 乘法运算
     *
     * @param scale 最大精度
     */
    public static double mul(double d1, double d2, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.multiply(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 除法运算
     *
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double div(double d1, double d2, int scale) throws IllegalAccessException {
        //如果精确范围小于0，抛出异常信息
        if (scale < 0) {
            throw new IllegalAccessException("精确度不能小于0");
        }
        // A zero d2 makes divide throw ArithmeticException; 10 / 3 at scale 2 gives 3.33.
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /***
     * 除法运算 保留两位小数，向上进位
     */
    public static double divRoundTwo(double d1, double d2) throws IllegalAccessException {

        // Unlike div, ROUND_UP gives 3.34 for 10 / 3; a zero d2 throws ArithmeticException.
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        // 小数点后两位并向上进位
        BigDecimal bd3 = b1.divide(b2, 2, BigDecimal.ROUND_UP);

         // 输出保留两位小数的结果
        return bd3.doubleValue();
    }

    /**
     * Inserts thousands separators into the integer part and keeps the fraction text as given:
     * "1234567.89" becomes "1,234,567.89". Text without a dot still gets one appended, so "1234"
     * becomes "1,234.".
     */
    public static String numberToBits(String doubleText) {
        String[] arr = doubleText.split("\\.");
        String numPre = "";
        String numEnd = "";
        if (arr.length > 1) {
            numPre = arr[0];
            numEnd = arr[1];
        } else {
            numPre = doubleText;
        }
        // Commas go only between digits where a multiple of three digits follows up to the end, so
        // "-1234" becomes "-1,234".
        String s = numPre.replaceAll("(?<=\\d)(?=(?:\\d{3})+$)", ",");
        doubleText = s + "." + numEnd;
        return doubleText;
    }

    /**
     * 计算金额
     *
     * @param price    String
     * @param quantity double
     */
    public static double calcPrice(String price, double quantity) {
        if (TextUtils.isEmpty(price)) {
            return 0.0;
        }

        // A null or empty price returns 0.0 above; a price that fails to parse stays 0 here, so it
        // also yields 0.0. "12.5" with quantity 2 yields 25.0.
        double priceNumber = 0;
        try {
            priceNumber = Double.parseDouble(price);
        } catch (NumberFormatException e) {
            LogUtils.e(e.getMessage());
        }

        return DoubleUtil.mul(priceNumber, quantity);
    }

    /**
     * 计算含税总金额
     *
     * @param price        String
     * @param quantity     double
     * @param taxRateValue String
     */
    public static double calcTotalPrice(String price, double quantity, String taxRateValue) {
        // taxRateValue is a multiplier, not a percentage: "12.5", 2, "1.13" gives 25.0 × 1.13 =
        // 28.25. An unparseable rate stays 0 and zeroes the total.
        double taxRate = 0;
        try {
            taxRate = Double.parseDouble(taxRateValue);
        } catch (NumberFormatException e) {
            LogUtils.e(e.getMessage());
        }

        double priceTotal = calcPrice(price, quantity);

        return DoubleUtil.mulrRoundUp(priceTotal, taxRate);
    }

    /**
     * 从标准价格计算含税总金额
     */
    public static double calcTotalPriceKL(String highTot, double quantity, String taxRateValue, String formula) {
        double taxRate = 0;
        try {
            taxRate = Double.parseDouble(taxRateValue);
        } catch (NumberFormatException e) {
            LogUtils.e(e.getMessage());
        }

        // Price times quantity is scaled by the coefficient, then by the tax multiplier, rounding
        // up only at the end: "100", 2, "1.13", "0.8" gives 200 × 0.8 = 160, then 160 × 1.13 =
        // 180.8. An unparseable rate or coefficient zeroes the result.
        double coefficient = 0;
        try {
            coefficient = Double.parseDouble(formula);
        } catch (NumberFormatException e) {
            LogUtils.e(e.getMessage());
        }

        double highTotal = DoubleUtil.calcPrice(highTot, quantity);
        highTotal = DoubleUtil.mul(highTotal, coefficient);
        return DoubleUtil.mulrRoundUp(highTotal, taxRate);
    }

    /**
     * 格式化扣率金额格式
     */
    public static String formatTotal(String tot) {
        // Uses the default locale's currency style; empty or null text shows zero, and text
        // BigDecimal cannot parse leaves "NAN".
        NumberFormat format = NumberFormat.getCurrencyInstance();
        String totalStr = "NAN";
        if (TextUtils.isEmpty(tot)) {
            totalStr = format.format(0.00);
        } else {
            try {
                // Surrounding spaces are trimmed; ROUND_UP to cents turns "12.341" into 12.35
                // before the currency symbol is added.
                BigDecimal totalDecimal = new BigDecimal(tot.trim()).setScale(2, BigDecimal.ROUND_UP);
                totalStr = format.format(totalDecimal);
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        }

        return totalStr;
    }

    /**
     * 格式化金额格式
     */
    public static String formatTotal(double total) {
        String totalStr = "NAN";
        try {
            // NaN or infinite input throws here and yields "NAN". Because the shortest decimal
            // text is used, 0.1 is shown as 0.10.
            BigDecimal tempD = BigDecimal.valueOf(total).setScale(2, BigDecimal.ROUND_UP);
            NumberFormat format = NumberFormat.getCurrencyInstance();
            totalStr = format.format(tempD);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

        return totalStr;
    }


    /**
     * 去掉一个double最后的.0
     */
    public static String getString(double d) {
        String  d1 = String.valueOf(d);
        // Strips trailing zeros, then a bare trailing dot: 2.0 becomes "2", 100.0 becomes "100"
        // because the dot ends the zero run, and 1.5 stays "1.5".
        if (d1.indexOf(".") > 0) {
            //正则表达
            d1 = d1.replaceAll("0+?$", "");//去掉多余的0
            d1 = d1.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return d1;
    }
}
