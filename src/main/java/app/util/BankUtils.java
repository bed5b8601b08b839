/*
 * Maps a bank number string to a drawable resource and to a display name, using exact string
 * comparison. Both methods test the same seventeen codes, in different orders. An unmatched code
 * gets the band_tixian drawable or an empty name. A null bankNo throws NullPointerException
 * because equals is called on it.
 */
package app.util;

import com.yx.tongjun.util.R;

/**
 * There are no fields, so each result depends only on the argument, but an instance is still
 * needed to call the methods.
 */
public class BankUtils {

    /**
     * Matching is exact: "1002 " with a trailing space falls through to the fallback drawable.
     */
    public int getDrawable(String bankNo) {
        if (bankNo.equals("1002"))
            return R.drawable.bank_1002;
        else if (bankNo.equals("1005")) {
            return R.drawable.bank_1005;
        } else if (bankNo.equals("1026")) {
            return R.drawable.bank_1026;
        } else if (bankNo.equals("1003")) {
            return R.drawable.bank_1003;
        } else if (bankNo.equals("1001")) {
            return R.drawable.bank_1001;
        } else if (bankNo.equals("1066")) {
            return R.drawable.bank_1066;
        } else if (bankNo.equals("1020")) {
            return R.drawable.bank_1020;
        } else if (bankNo.equals("1004")) {
            return R.drawable.bank_1004;
        } else if (bankNo.equals("1006")) {
            return R.drawable.bank_1006;
        } else if (bankNo.equals("1009")) {
            return R.drawable.bank_1009;
        } else if (bankNo.equals("1010")) {
            return R.drawable.bank_1010;
        } else if (bankNo.equals("1021")) {
            return R.drawable.bank_1021;
        } else if (bankNo.equals("1025")) {
            return R.drawable.bank_1025;
        } else if (bankNo.equals("1027")) {
            return R.drawable.bank_1027;
        } else if (bankNo.equals("1022")) {
            return R.drawable.bank_1022;
        } else if (bankNo.equals("1032")) {
            return R.drawable.bank_1032;
        } else if (bankNo.equals("1056")) {
            return R.drawable.bank_1032;
        } else
            return R.drawable.band_tixian;
    }

    /**
     * Codes are tested in a different order here than in getDrawable, but the set of codes is the
     * same.
     */
    public String getBankName(String bankNo) {
        if (bankNo.equals("1002"))
            return "工商银行";
        else if (bankNo.equals("1005")) {
            return "农业银行";
        } else if (bankNo.equals("1026")) {
            return "中国银行";
        } else if (bankNo.equals("1003")) {
            return "建设银行";
        } else if (bankNo.equals("1001")) {
            return "招商银行";
        } else if (bankNo.equals("1066")) {
            return "邮储银行";
        } else if (bankNo.equals("1020")) {
            return "交通银行";
        } else if (bankNo.equals("1004")) {
            return "浦发银行";
        } else if (bankNo.equals("1010")) {
            return "平安银行";
        } else if (bankNo.equals("1006")) {
            return "民生银行";
        } else if (bankNo.equals("1009")) {
            return "兴业银行";
        } else if (bankNo.equals("1021")) {
            return "中信银行";
        } else if (bankNo.equals("1025")) {
            return "华夏银行";
        } else if (bankNo.equals("1027")) {
            return "广发银行";
        } else if (bankNo.equals("1022")) {
            return "光大银行";
        } else if (bankNo.equals("1032")) {
            return "北京银行";
        } else if (bankNo.equals("1056")) {
            return "宁波银行";
        } else {
            // Returns "" instead of null for unknown codes, so the result can be shown or
            // concatenated directly.
            return "";
        }

    }
}
