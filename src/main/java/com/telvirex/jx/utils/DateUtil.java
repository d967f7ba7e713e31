/*
 * Small date helpers: pattern strings for SimpleDateFormat-style formatting, zero padding for
 * month and day fields, and lookup of localized number words from string resources.
 */
package com.telvirex.jx.utils;

import android.content.Context;

import com.telvirex.jx.R;

/**
 * 日期工具类
 */
public class DateUtil {
    // JAVA常用的日期时间格式定义
    public static String dateTimeFormat = "yyyy-MM-dd HH:mm:ss";
    public static String dateMinuteFormat = "yyyy-MM-dd HH:mm";
    public static String dateFormat = "yyyy-MM-dd";
    public static String compactDateFormat = "yyyyMMdd";

    // 数字前补0
    public static String padTwoDigits(int num) {
        // 7 becomes "07", while 10 and above, three-digit values included, come back unchanged.
        if (num >= 10) {
            return Integer.toString(num);
        } else {
            return "0" + num;
        }
    }

    // 根据语言环境返回数字
    public static String numberToWord(int number, Context context) {
        String numberToWord = "";
        // Only 0 to 6 are mapped, e.g. 3 gives the text of R.string.three; any other number
        // returns an empty string.
        switch (number) {
            case 0:
                numberToWord = context.getResources().getString(R.string.zero);
                break;
            case 1:
                numberToWord = context.getResources().getString(R.string.one);
                break;
            case 2:
                numberToWord = context.getResources().getString(R.string.two);
                break;
            case 3:
                numberToWord = context.getResources().getString(R.string.three);
                break;
            case 4:
                numberToWord = context.getResources().getString(R.string.four);
                break;
            case 5:
                numberToWord = context.getResources().getString(R.string.five);
                break;
            case 6:
                numberToWord = context.getResources().getString(R.string.six);
                break;
        }

        return numberToWord;
    }
}
