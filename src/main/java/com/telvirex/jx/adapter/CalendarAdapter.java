/*
 * Builds a 49-cell month grid for an AdapterView: seven weekday headers, then trailing days of the
 * previous month, the month's own days, and leading days of the next month. The constructor turns
 * a page position plus offsets into a year and month. updateDate asks CalendarUtil for the grid
 * layout and fills `cells` with "day.second" strings, where the second part is a lunar label or a
 * month number. getView splits each string on the dot, and bindCell styles the cell. The fill
 * methods set selectedIndex and tomorrowIndex, and bindCell reads them, so a fill must run before
 * views are drawn.
 */
package com.telvirex.jx.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telvirex.jx.R;
import com.telvirex.jx.utils.CalendarUtil;
import com.telvirex.jx.utils.LunarUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 月历控件适配器
 */
public class CalendarAdapter extends BaseAdapter{

	/**
	 * Weekday names for the header row, starting from Sunday; index i labels grid column i.
	 */
	private static String[] weekNames = {"日", "一", "二", "三", "四", "五", "六"};
	private int initMonth;
	private int monthOffset; 
	private boolean leapYear = false;
	private int daysInMonth = 0;
	private int leadingDays = 0;
	private int prevMonthDays = 0;
	/**
	 * Seven rows of seven. Every entry holds its display text and a second label joined by a
	 * single '.', which getView splits apart again.
	 */
	private String[] cells = new String[49];
	private String[] cellLabels = new String[49];
	private CalendarUtil calendarUtil = null;
	private LunarUtil lunarUtil = null;
	private Context context;

	private String yearText = "";
	private String monthText = "";
 
	private boolean useLunar;
	
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-M-d");
	/**
	 * Stays -1 unless a fill finds today's date inside the displayed month; bindCell compares cell
	 * positions against it.
	 */
	private int selectedIndex = -1;
	
	/** 选取的明天 */ 
	private int tomorrowIndex = 0;
	
	
	private String displayYear = "";
	private String displayMonth = "";
	private String date="";
	private String extraLabel = "";
	
	/** 选取的今天 */
	private String todayText = "";
	/** 选取的今年 */
	private String todayYear = "";
	/** 选取的月份 */
	private String todayMonth = "";
	/** 选取的天 */
	private String todayDay = "";
	/** "1" 高亮今天之后的日期，"2" 高亮今天之前的日期 */
	private String dateMode = "0";
	
	public void setDisplayYear(String year){
		displayYear = year;
	}
	public void setDisplayMonth(String month){
		displayMonth = month;
	}
	public void setExtraLabel(String label){
		extraLabel = label;
	}
	public String getDisplayYear(){
		return displayYear;
	}
	public String getDisplayMonth(){
		return displayMonth;
	}
	
	public CalendarAdapter(){
		// Today is captured once, in "yyyy-M-d" without zero padding, so a month of 3 and a day of
		// 5 come out as "3" and "5". That lets them match the String.valueOf(int) values compared
		// in the fill methods.
		todayText =  dateFormat.format(new Date());
		todayYear = todayText.split("-")[0];
		todayMonth = todayText.split("-")[1];
		todayDay = todayText.split("-")[2];
	}
	/**
	 * 
	 * @param context 
	 * @param initYear 计算起点的年份
	 * @param useLunar true 显示农历
	 * @param dateMode "1" 高亮今天之后的日期，"2" 高亮今天之前的日期
	 */
	public CalendarAdapter(Context context,int initPosiont,int yearOffset,int initYear,int monthOffset,int initMonth,boolean useLunar,String dateMode){
		this();
		this.context = context;
		this.initMonth = initMonth;
		this.monthOffset = monthOffset;
		this.useLunar = useLunar;
		this.dateMode = dateMode;
		calendarUtil = new CalendarUtil();
		lunarUtil = new LunarUtil();
		// Every branch below reassigns year, so the result depends on initYear and the sum of
		// monthOffset and initPosiont. A sum of 1 means January of initYear.
		int year = initYear + yearOffset; 
		int month = monthOffset + initPosiont;
		if (month > 0) {
			// A positive multiple of 12 is a December. A sum of 12 gives initYear's December, and
			// 24 gives December of the next year. A sum of 14 takes the else branch and gives
			// February of initYear+1.
			if (month % 12 == 0) {
				year = initYear + month / 12 - 1;
				month = 12;
			} else {
				year = initYear + month / 12;
				month = month % 12;
			}
		} else {
			// Java division truncates toward zero. A sum of 0 gives year initYear-1 and month 12.
			// A sum of -1 gives initYear-1 and month 11. A sum of -12 gives initYear-2 and month
			// 12.
			year = initYear - 1 + month /12;
			month = 12 + month % 12;
			if (month % 12 == 0) {
			}
		}
		yearText = String.valueOf(year);
		monthText = String.valueOf(month);
		
		// The year and month are kept as text and parsed back here to build the grid.
		updateDate(Integer.parseInt(yearText), Integer.parseInt(monthText),useLunar);
	}
	
	/** 
	 * 阳历日期
	 */
	private void fillSolarCells(int year, int month) {
		// Counts the next month's days from 1 for the cells after the month ends.
		int day = 1;
		for (int i = 0; i < cells.length; i++) {
			if (i < 7) {
				cells[i] = weekNames[i] + ". ";
				cellLabels[i] = weekNames[i]+". ";
			} else if (i < leadingDays + 7) {
				// Fills the blanks before day 1 with the previous month's last days. With
				// prevMonthDays 30 and leadingDays 3, cells 7, 8 and 9 get 28, 29 and 30, each
				// labelled with month-1.
				cells[i] = (prevMonthDays - leadingDays + 1) - 7 + i + "." + (month - 1);
			} else if (i < daysInMonth + leadingDays + 7) {
				// The day of the month is i minus the 7 header cells minus the leading blanks,
				// plus one. With leadingDays 3, cell 10 is day 1.
				String day1 = String.valueOf((i - leadingDays + 1) - 7 );
				cells[i] = (i - leadingDays + 1) - 7 + "." + month;
				// 今天
				if (todayYear.equals(String.valueOf(year)) && todayMonth.equals(String.valueOf(month)) && todayDay.equals(day1)) {
					selectedIndex = i;
				}
				String dayDiff = todayDay + "";
				// The difference from today's day number is "1" only for tomorrow. Because the
				// checks below also require today's year and month, tomorrow is marked only when
				// it falls in the displayed month.
				dayDiff = (Integer.parseInt(day1)-Integer.parseInt(dayDiff)) + "";
				// 明天
				if (todayYear.equals(String.valueOf(year)) && todayMonth.equals(String.valueOf(month)) && dayDiff.equals("1")) {
					tomorrowIndex = i;
				}
				setDisplayYear(String.valueOf(year));
				setDisplayMonth(String.valueOf(month));
				// The extra label is empty when lunarUtil.leapMonth is 0; otherwise it is that
				// number as text.
				setExtraLabel((lunarUtil.leapMonth == 0 ? "" : String.valueOf(lunarUtil.leapMonth)));
			} else {
				// The cells after the last day continue with days 1, 2, … of month+1.
				cells[i] = (day) + "." + (month + 1);
				day++;
			}
		}
	}

	/**
	 * Day 1 comes after the 7 header cells and the leading blanks.
	 */
	public int getFirstDayPosition(){
		return leadingDays + 7; 
	}
	public String getDayText(int position){
		return cells[position];
	}
	public int getLastDayPosition(){
		// The last day sits daysInMonth-1 cells after the first day.
		return leadingDays + daysInMonth + 7 - 1; 
	}
	/**
	 * leapYear must be computed first, because both month lengths below depend on it. shortLunar
	 * chooses between the lunar and solar fills.
	 */
	public void updateDate(int year,int month,Boolean shortLunar){
		leapYear = calendarUtil.isLeapYear(year);//算闰年
		daysInMonth = calendarUtil.getDaysInMonth(leapYear, month);//当月天数
		
		leadingDays = calendarUtil.getLeadingDays(year, month); //当月第一天之前的空格数
		prevMonthDays = calendarUtil.getDaysInMonth(leapYear,month - 1); //上个月的天数
		if (shortLunar) {
			fillLunarCells(year, month);
		} else {
			fillSolarCells(year, month);
		}
	}

	@Override
	public int getCount() {
		// Always 49, the header row plus six week rows.
		return cells.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself; the cell text is read through getDayText.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 农历
	 */
	private void fillLunarCells(int year, int month) {
		int date = 1;
		for (int i = 0; i < cells.length; i++) {
			if (i < 7) {
				cells[i] = weekNames[i] + ". ";
			} else if (i < leadingDays + 7) {
				// The lunar label for a previous-month day uses the same day number computed in
				// the solar fill.
				String dateOfLunar = lunarUtil.getLunarText(year, month - 1, (prevMonthDays - leadingDays + 1) - 7 +i, false);
				cells[i] = (prevMonthDays - leadingDays + 1) - 7 + i +  "." + dateOfLunar;
			} else if (i < daysInMonth + leadingDays + 7) {
				String day1 = String.valueOf((i - leadingDays + 1) - 7 );
				// The second part of each in-month cell is the lunar text for that day, instead of
				// the month number.
				String dateOfLunar = lunarUtil.getLunarText(year, month, (i - leadingDays + 1) - 7, false);
				cells[i] = (i - leadingDays + 1) - 7 + "." + dateOfLunar;	
				// 今天
				if (todayYear.equals(String.valueOf(year)) && todayMonth.equals(String.valueOf(month)) && todayDay.equals(day1)) {
					selectedIndex = i;
				}
				String dayDiff = todayDay + "";
				dayDiff = (Integer.parseInt(day1)-Integer.parseInt(dayDiff)) + "";
				// 明天
				if (todayYear.equals(String.valueOf(year)) && todayMonth.equals(String.valueOf(month)) && dayDiff.equals("1")) {
					tomorrowIndex = i;
				}
				setDisplayYear(String.valueOf(year));
				setDisplayMonth(String.valueOf(month));
				setExtraLabel((lunarUtil.leapMonth == 0 ? "" : String.valueOf(lunarUtil.leapMonth)));
			} else {
				// The next month's cells get lunar labels for day 1, 2, … of month+1.
				String dateOfLunar = lunarUtil.getLunarText(year, month + 1, (date), false);
				cells[i] = (date) + "." + dateOfLunar;
				date++;
			}
		}
	}

  
	/**
	 * 绑定日期格子的文字、颜色和背景
	 * @param shortLunar true 农历     false　阳历
	 */
	private void bindCell(FrameLayout frameLayout, TextView tvdate,int i,String date,String second,Boolean shortLunar, TextView pic){
		
		// The text has two lines. The day number gets a normal style at full size.
		SpannableString ss = new SpannableString(date + "\n" + second);
		ss.setSpan(new StyleSpan(Typeface.NORMAL), 0, date.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 第一个
		ss.setSpan(new RelativeSizeSpan(1f), 0, date.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 第一个
		
		
		if (shortLunar) {
			if (second != null || second != "") {
				// Shrinks the lunar line to half size. The end index is the cell string's length,
				// which equals this text's length because the cell is the day, one '.', and the
				// label.
				ss.setSpan(new RelativeSizeSpan(0.5f), date.length() + 1, cells[i].length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		} else {
			// Solar mode shows the day number alone, dropping the month part.
			ss = new SpannableString(date);
		}
		tvdate.setText(ss);
		// Color and background are reset on every bind because getView reuses row views.
		tvdate.setTextColor(context.getResources().getColor(R.color.app_text_grey));
		frameLayout.setBackgroundResource(0);
		
		// Header cells always use the title color.
		if (i < 7) {
			tvdate.setTextColor(context.getResources().getColor(R.color.app_title_color));
		}
			String displayMonth = getDisplayMonth();
			String displayYear = getDisplayYear();
			// Only the displayed month's own days get dateMode coloring. In the current month,
			// cells after today are highlighted in mode "1" and cells before today in mode "2". A
			// later month or year is highlighted only in mode "1", and an earlier one only in mode
			// "2".
			if (i < daysInMonth + leadingDays + 7 && i >= leadingDays + 7) {
				if ((Integer.parseInt(displayYear) - Integer.parseInt(todayYear)) == 0) {
					if (Integer.parseInt(displayMonth) == Integer.parseInt(todayMonth)) {
						if (i == selectedIndex) {
							tvdate.setTextColor(context.getResources().getColor(R.color.app_title_color));
						} else if (i > selectedIndex) {
							if ("1".equals(dateMode)) {
								tvdate.setTextColor(context.getResources().getColor(R.color.app_title_color));
							}
						} else {
							if ("2".equals(dateMode)) {
								tvdate.setTextColor(context.getResources().getColor(R.color.app_title_color));
							}
						}
					} else if (Integer.parseInt(displayMonth) > Integer.parseInt(todayMonth)) {
						if ("1".equals(dateMode)) {
							tvdate.setTextColor(context.getResources().getColor(R.color.app_title_color));
						}
					} else {
						if ("2".equals(dateMode)) {
							tvdate.setTextColor(context.getResources().getColor(R.color.app_title_color));
						}
					}
				} else  {
					if ((Integer.parseInt(displayYear) > Integer.parseInt(todayYear))) {
						if ("1".equals(dateMode)) {
							tvdate.setTextColor(context.getResources().getColor(R.color.app_title_color));
						}
					} else {
						if ("2".equals(dateMode)) {
							tvdate.setTextColor(context.getResources().getColor(R.color.app_title_color));
						}
					}
				}
				
/**
 * 选中今天文字变白
 */
				if (shortLunar) {
					// Today gets the selected background, white text and a half-size second line
					// reading "今天".
					if (selectedIndex == i) {
						SpannableString s = new SpannableString(date + "\n" + "今天");
						s.setSpan(new StyleSpan(Typeface.NORMAL), 0, date.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 第一个
						s.setSpan(new RelativeSizeSpan(1f), 0, date.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 第一个
						s.setSpan(new RelativeSizeSpan(0.5f), date.length() + 1, s.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						frameLayout.setBackgroundResource(R.drawable.date_selected);
						tvdate.setText(s);
						tvdate.setTextColor(Color.WHITE);
					}
					// Tomorrow keeps the default color and background and only has its second line
					// replaced. The default index of 0 is a header cell outside this range, so
					// nothing is marked when tomorrow is not in this month.
					if (tomorrowIndex == i) {
						SpannableString s = new SpannableString(date + "\n" + "明天");
						s.setSpan(new StyleSpan(Typeface.NORMAL), 0, date.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 第一个
						s.setSpan(new RelativeSizeSpan(1f), 0, date.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 第一个
						s.setSpan(new RelativeSizeSpan(0.5f), date.length() + 1, s.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						tvdate.setText(s);
					}
				}
			}
	}
		@Override
	 public View getView(int position, View convertView, ViewGroup parent){
		if (convertView == null) {
			// The cell layout is inflated only when there is no recycled view to reuse.
			convertView = LayoutInflater.from(context).inflate(R.layout.calendar, null) ;
		}
		//定义控件
		FrameLayout ll_shake = (FrameLayout) convertView.findViewById(R.id.ll_shake);
		TextView tvdate = (TextView) convertView.findViewById(R.id.tvtext);
		TextView pic = (TextView) convertView.findViewById(R.id.pic);
		
		//输入的天
		String date = cells[position].split("\\.")[0];
		//第二行：农历或月份
		String second =  cells[position].split("\\.")[1];
		// Both branches differ only in the flag, which chooses between two-line lunar text and the
		// plain day number.
		if (useLunar) {
			bindCell(ll_shake, tvdate, position, date,second, true,pic);
		} else {
			bindCell(ll_shake, tvdate, position, date,second, false,pic);
		}
		
		return convertView;
	}
}
