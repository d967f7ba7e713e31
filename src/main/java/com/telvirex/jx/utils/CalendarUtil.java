package com.telvirex.jx.utils;

import java.util.Calendar;

/**
 * 月历计算：闰年、当月天数、当月一号之前的空格数（一周从星期日开始）。
 */
public class CalendarUtil {

	public boolean isLeapYear(int year) {
		return year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
	}

	/** month 为 1 到 12；0 表示上一年的十二月 */
	public int getDaysInMonth(boolean isLeapYear, int month) {
		switch (month) {
		case 2:
			return isLeapYear ? 29 : 28;
		case 4:
		case 6:
		case 9:
		case 11:
			return 30;
		default:
			return 31;
		}
	}

	/** 当月一号是星期几（星期日为 0），即月历第一行一号之前的空格数 */
	public int getLeadingDays(int year, int month) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year, month - 1, 1);
		return calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
	}
}
