/*
 * Formatting helpers that turn raw numeric strings into display text for prices, distances, head
 * counts and text widths.
 */
package com.welrolio.movies.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

/**
 * @Description 字符串转换
 */
@SuppressLint("DefaultLocale")
public class StringFormatUtil {

    /**
     * 价格转换
     */
    public static String formatMoney(String money) {
        // Null or empty gives "". "12.00"→"12", "12.0"→"12", "12.50"→"12.5"; only one zero is
        // stripped, so "12.500"→"12.50"; text with no dot is unchanged.
        String strValue = TextUtils.isEmpty(money) ? "" : money;
        if (strValue.endsWith(".00") || strValue.endsWith(".0")) {
            strValue = strValue.substring(0, strValue.indexOf("."));
        } else if (strValue.contains(".") && strValue.endsWith("0")) {
            strValue = strValue.substring(0, strValue.length() - 1);
        }
        return strValue;
    }

    /**
     * 距离字符串转换
     */
    public static String getDistanceStr(String distance) {
        try {
            // Null or unparsable input falls through to the catch and is returned as is;
            // 999.6→"1000m", 1500→"1.5km", 99001→">99km".
            float fValue = Float.parseFloat(distance);
            if (fValue < 1000) {
                return String.format("%.0fm", fValue);
            } else if (fValue >= 1000 && fValue <= 99000) {
                return String.format("%.1fkm", fValue / 1000);
            } else {
                return ">99km";
            }
        } catch (Exception e) {
            return distance;
        }
    }

    /**
     * 人数转换
     */
    public static String getPersonStr(String persons) {
        return String.format("%s人", persons);
    }

    /**
     * 价格转换
     */
    public static String getPriceStr(String price) {
        return String.format("¥%s", price);
    }

    /**
     * ems计算
     */
    public static int getWrapEms(int count) {
        // Count 3 or any count above 4 gives 3; every other count, including 4, zero and
        // negatives, gives 2.
        int temp = 2;
        if (3 == count) {
            temp = 3;
        } else if (count > 4) {
            temp = 3;
        }

        return temp;
    }

}
