package com.telvirex.jx.utils;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;

/**
 * 农历文字：公历日期对应的农历日（初一的那天显示月份名），由系统的 ChineseCalendar 换算。
 */
public class LunarUtil {

	private static final String[] MONTH_NAMES = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
	private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

	/** 最近一次换算的农历年的闰月（1 到 12），没有闰月为 0 */
	public int leapMonth = 0;

	/**
	 * month 为 1 到 12，越界时顺延到相邻的年份。dayOnly 为 false 时，农历初一显示月份名。
	 */
	public String getLunarText(int year, int month, int day, boolean dayOnly) {
		Calendar solar = Calendar.getInstance();
		solar.clear();
		solar.set(year, month - 1, day);
		ChineseCalendar lunar = new ChineseCalendar();
		lunar.setTimeInMillis(solar.getTimeInMillis());
		int lunarMonth = lunar.get(Calendar.MONTH);
		int lunarDay = lunar.get(Calendar.DAY_OF_MONTH);
		boolean isLeap = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
		leapMonth = findLeapMonth(lunar);
		if (lunarDay == 1 && !dayOnly) {
			return (isLeap ? "闰" : "") + MONTH_NAMES[lunarMonth] + "月";
		}
		if (lunarDay <= 10) {
			return "初" + DIGITS[lunarDay - 1];
		} else if (lunarDay < 20) {
			return "十" + DIGITS[lunarDay - 11];
		} else if (lunarDay == 20) {
			return "二十";
		} else if (lunarDay < 30) {
			return "廿" + DIGITS[lunarDay - 21];
		}
		return "三十";
	}

	private int findLeapMonth(ChineseCalendar date) {
		ChineseCalendar lunar = (ChineseCalendar) date.clone();
		int lunarYear = lunar.get(ChineseCalendar.EXTENDED_YEAR);
		lunar.set(ChineseCalendar.IS_LEAP_MONTH, 0);
		lunar.set(Calendar.MONTH, 0);
		lunar.set(Calendar.DAY_OF_MONTH, 1);
		while (lunar.get(ChineseCalendar.EXTENDED_YEAR) == lunarYear) {
			if (lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1) {
				return lunar.get(Calendar.MONTH) + 1;
			}
			lunar.add(Calendar.MONTH, 1);
		}
		return 0;
	}
}
