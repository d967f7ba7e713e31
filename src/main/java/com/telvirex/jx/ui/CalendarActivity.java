/*
 * Month calendar picker that returns a chosen day to its caller as a "date" extra with RESULT_OK.
 * The caller's "date" sets the highlighted day and "flag" limits choices relative to today. Each
 * month gets a freshly built GridView and a new CalendarAdapter for the current monthOffset.
 * changeMonth, triggered by the arrow layouts or a horizontal fling, swaps that grid into the
 * ViewFlipper with a slide animation. Touches on both the grid and the activity feed one
 * GestureDetector.
 */
package com.telvirex.jx.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.telvirex.jx.R;
import com.telvirex.jx.adapter.CalendarAdapter;
import com.telvirex.jx.utils.AppManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CalendarActivity extends Activity implements GestureDetector.OnGestureListener {
	private ViewFlipper flipper = null;
	private GestureDetector gestureDetector = null;
	private CalendarAdapter calendarAdapter = null;
	private GridView gridView = null;
	/**
	 * Number of months away from the starting month. changeMonth moves it by one each time, and
	 * every new CalendarAdapter receives it.
	 */
	private int monthOffset = 0;
	private int initialOffset = 0;
	private int selectedYear = 0;
	private int selectedMonth = 0;
	private int selectedDay = 0;
	private TextView titleView;
	private ImageView leftMenu;
	private ImageView rightMenu;
	/**
	 * "1" allows dates from today on and "2" dates up to today. Any other value, including the
	 * default "0", puts no limit.
	 */
	private String flag = "0";
	String selectedDate;

	private TextView currentDateView;

	private LinearLayout lastMonthLayout;
	private LinearLayout nextMonthLayout;

	/**
	 * Produces unpadded fields, so todayMonth and todayDay may be one digit. They are only
	 * compared after Integer.parseInt, where padding does not matter.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-M-d");
	private String today = "";
	private String todayMonth;
	private String todayYear;
	private String todayDay;

	private void initViews() {
		titleView = (TextView) findViewById(R.id.main_title);
		leftMenu = (ImageView) findViewById(R.id.left_menu);
		rightMenu = (ImageView) findViewById(R.id.right_menu);
		currentDateView = (TextView) findViewById(R.id.current_date);
		lastMonthLayout = (LinearLayout) findViewById(R.id.last_month_layout);
		nextMonthLayout = (LinearLayout) findViewById(R.id.next_month_layout);
		flipper = (ViewFlipper) findViewById(R.id.flipper);

		// From here the flipper holds one grid, since each changeMonth adds one and removes one.
		flipper.removeAllViews();

		calendarAdapter = new CalendarAdapter(this, monthOffset,
				initialOffset, selectedYear, selectedMonth, selectedDay, true,
				flag);
		initGridView();
		gridView.setAdapter(calendarAdapter);

		flipper.addView(gridView);
		updateMonthTitle(currentDateView);

		lastMonthLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				changeMonth(0, false);
			}
		});
		nextMonthLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				changeMonth(0, true);
			}
		});

		leftMenu.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				finish();
			}
		});

		rightMenu.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				AppManager.getInstance().backToMain(CalendarActivity.this);
			}
		});
	}

	/**
	 * position is 0 in every call shown, so the new grid goes in at index 1 behind the current
	 * one. showNext reaches it directly, and showPrevious reaches it because ViewFlipper wraps
	 * from index 0 to the last child. removeViewAt(0) then drops the old grid. The boolean flag
	 * chooses direction and animation and shadows the String field this.flag.
	 */
	private void changeMonth(int position, boolean flag) {
		// The click listener made inside reads the calendarAdapter field at click time, so it uses
		// the adapter assigned just below.
		initGridView();
		if (flag) {
			monthOffset++;
		} else {
			monthOffset--;
		}
		calendarAdapter = new CalendarAdapter(this, monthOffset,
				initialOffset, selectedYear, selectedMonth, selectedDay, true,
				this.flag);

		gridView.setAdapter(calendarAdapter);
		updateMonthTitle(currentDateView);
		flipper.addView(gridView, position + 1);
		if (flag) {
			flipper.setInAnimation(AnimationUtils.loadAnimation(this,
					R.anim.push_left_in));
			flipper.setOutAnimation(AnimationUtils.loadAnimation(this,
					R.anim.push_left_out));
			flipper.showNext();
		} else {
			flipper.setInAnimation(AnimationUtils.loadAnimation(this,
					R.anim.push_right_in));
			flipper.setOutAnimation(AnimationUtils.loadAnimation(this,
					R.anim.push_right_out));
			flipper.showPrevious();
		}
		flipper.removeViewAt(0);
	}

	private void initGridView() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		Display display = getWindowManager().getDefaultDisplay();
		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();

		gridView = new GridView(this);
		// Seven columns, one per weekday. Width is 49, except on a display of exactly 480 by 800,
		// which gets 69.
		gridView.setNumColumns(7);
		gridView.setColumnWidth(49);
		if (screenWidth == 480 && screenHeight == 800) {
			gridView.setColumnWidth(69);
		}
		gridView.setGravity(Gravity.CENTER_VERTICAL);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

		// Forwarding grid touches lets a fling across the days change month. onDown returns false,
		// so the grid still gets the press and item taps keep working.
		gridView.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		});

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Under flag "1", a later year, or a later month of this year, accepts the day
				// outright. The current month passes true so that returnSelectedDate checks the
				// day against today, and earlier months are ignored. Flag "2" mirrors this for
				// earlier dates.
				if ("1".equals(flag)) {
					if (Integer.parseInt(calendarAdapter.getDisplayYear())
							- Integer.parseInt(todayYear) > 0) {
						returnSelectedDate(position, false);
					} else if (Integer.parseInt(calendarAdapter
							.getDisplayYear()) - Integer.parseInt(todayYear) == 0) {
						if (Integer.parseInt(calendarAdapter.getDisplayMonth()) == Integer
								.parseInt(todayMonth)) {
							returnSelectedDate(position, true);
						} else if (Integer.parseInt(calendarAdapter
								.getDisplayMonth()) > Integer
								.parseInt(todayMonth)) {
							returnSelectedDate(position, false);
						}
					}
				} else if ("2".equals(flag)) {
					if (Integer.parseInt(calendarAdapter.getDisplayYear())
							- Integer.parseInt(todayYear) < 0) {
						returnSelectedDate(position, false);
					} else if (Integer.parseInt(calendarAdapter
							.getDisplayYear()) - Integer.parseInt(todayYear) == 0) {
						if (Integer.parseInt(calendarAdapter.getDisplayMonth()) == Integer
								.parseInt(todayMonth)) {
							returnSelectedDate(position, true);
						} else if (Integer.parseInt(calendarAdapter
								.getDisplayMonth()) < Integer
								.parseInt(todayMonth)) {
							returnSelectedDate(position, false);
						}
					}
				} else {
					returnSelectedDate(position, false);
				}

			}
		});
		gridView.setLayoutParams(params);
	}

	/**
	 * Taps outside getFirstDayPosition to getLastDayPosition are ignored. When the boolean flag is
	 * true, flag "1" needs the day to be at least todayDay and flag "2" at most todayDay. For
	 * example, with todayDay 10 under flag "1", tapping 7 does nothing and tapping 12 returns.
	 */
	private void returnSelectedDate(int position, boolean flag) {

		int startPosition = calendarAdapter.getFirstDayPosition();
		int endPosition = calendarAdapter.getLastDayPosition();

		if (startPosition <= position && position <= endPosition) {
			// The cell text is cut at its first '.', keeping the day number before it.
			String scheduleDay = calendarAdapter.getDayText(position).split(
					"\\.")[0];
			String scheduleYear = calendarAdapter.getDisplayYear();
			String scheduleMonth = calendarAdapter.getDisplayMonth();

			// Month and day are padded to two digits, so month "5" and day "3" become "05" and
			// "03". onCreate reads this same layout back by fixed substrings.
			if (scheduleDay.length() < 2) {
				scheduleDay = "0" + scheduleDay;
			}
			if (scheduleMonth.length() < 2) {
				scheduleMonth = "0" + scheduleMonth;
			}
			if (flag) {
				if ("1".equals(this.flag)) {
					if (Integer.parseInt(scheduleDay) >= Integer
							.parseInt(todayDay)) {
						Bundle bundle = new Bundle();
						bundle.putString("date", scheduleYear + "-"
								+ scheduleMonth + "-" + scheduleDay);
						// The result goes into the launching intent itself, which is returned with
						// RESULT_OK before finishing.
						getIntent().putExtras(bundle);
						setResult(RESULT_OK, getIntent());
						finish();
					}
				} else if ("2".equals(this.flag)) {
					if (Integer.parseInt(scheduleDay) <= Integer
							.parseInt(todayDay)) {
						Bundle bundle = new Bundle();
						bundle.putString("date", scheduleYear + "-"
								+ scheduleMonth + "-" + scheduleDay);
						getIntent().putExtras(bundle);
						setResult(RESULT_OK, getIntent());
						finish();
					}
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("date", scheduleYear + "-" + scheduleMonth
							+ "-" + scheduleDay);
					getIntent().putExtras(bundle);
					setResult(RESULT_OK, getIntent());
					finish();
				}
			} else {
				Bundle bundle = new Bundle();
				bundle.putString("date", scheduleYear + "-" + scheduleMonth
						+ "-" + scheduleDay);
				getIntent().putExtras(bundle);
				setResult(RESULT_OK, getIntent());
				finish();
			}
		}
	}

	public void updateMonthTitle(TextView currentStatus) {
		StringBuffer textDate = new StringBuffer();
		textDate.append(calendarAdapter.getDisplayYear()).append("年")
				.append(calendarAdapter.getDisplayMonth()).append("月");
		currentStatus.setText(textDate);
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_date);

		Bundle extras = getIntent().getExtras();
		selectedDate = extras.getString("date");
		Log.d("CalendarActivity", "date = " + selectedDate);
		// A missing "flag" falls back to "0", which puts no limit on choices.
		flag = extras.getString("flag", "0");

		if (selectedDate != null) {
			// The fixed offsets 0-4, 5-7 and 8-10 need a zero-padded string in the form this
			// activity returns.
			selectedYear = Integer.parseInt(selectedDate.substring(0, 4));// 获取上一级传过来的年份
			selectedMonth = Integer.parseInt(selectedDate.substring(5, 7));// 月
			selectedDay = Integer.parseInt(selectedDate.substring(8, 10));// 日
		}

		Date date = new Date();
		today = dateFormat.format(date);
		todayMonth = today.split("-")[1];
		todayYear = today.split("-")[0];
		todayDay = today.split("-")[2];

		// Created before initViews, because the grid's touch listener and onTouchEvent both use
		// it.
		gestureDetector = new GestureDetector(this);
		initViews();

	}

	public boolean onDown(MotionEvent arg0) {
		return false;
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// A fling moving left by more than 120 pixels shows the next month, and one moving right
		// by more than 120 shows the previous. For example, going from x 400 to x 200 gives 200
		// and advances one month; shorter flings return false.
		if (e1.getX() - e2.getX() > 120) { // 下一月
			changeMonth(0, true);
			return true;
		} else if (e1.getX() - e2.getX() < -120) {// 上一月
			changeMonth(0, false);
			return true;
		}
		return false;
	}

	public void onLongPress(MotionEvent arg0) {

	}

	public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {
		return false;
	}

	public void onShowPress(MotionEvent arg0) {

	}

	public boolean onSingleTapUp(MotionEvent arg0) {
		return false;
	}

	/**
	 * Touches outside the grid reach the detector too, so swipes elsewhere on the screen also
	 * change month.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

}
