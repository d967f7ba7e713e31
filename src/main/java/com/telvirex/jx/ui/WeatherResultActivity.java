/*
 * Shows a city's weather forecast passed in as a parcelable extra. onCreate inflates the layout
 * and reads the CityWhetherResult. findViews then caches every widget in fields, and showWeather
 * copies the result into them: current conditions, seven index texts, today's temperature and the
 * next three days of the forecast list. showWeather also links the scroll view to a drop icon,
 * which appears at the top of the page and jumps to the bottom when tapped.
 */
package com.telvirex.jx.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvirex.jx.R;
import com.telvirex.jx.entity.CityWhetherResult;
import com.telvirex.jx.entity.WeatherInfo;
import com.telvirex.jx.utils.WeatherIconUtils;
import com.telvirex.jx.widgets.BorderScrollView;

import java.util.ArrayList;

public class WeatherResultActivity extends MyActivity {

	private TextView currentTemp;
	private TextView currentWeather;
	private TextView wind;
	private ImageView windSignal;
	private ImageView weatherImg;
	private ImageView nextDayImg;
	private ImageView twoDayImg;
	private ImageView threeDayImg;

	private TextView todayTemp;
	private TextView cityName;
	private TextView currentDate;

	private TextView nextDay;
	private TextView nextWeek;
	private TextView nextDayHighTemp;
	private TextView nextDayLowTemp;

	private TextView twoDay;
	private TextView twoDayWeek;
	private TextView twoDayHighTemp;
	private TextView twoDayLowTemp;

	private TextView threeDay;
	private TextView threeDayWeek;
	private TextView threeDayHighTemp;
	private TextView threeDayLowTemp;

	private BorderScrollView scrollView;
	private ImageView dropIcon;
	private TextView index1;
	private TextView index2;
	private TextView index3;
	private TextView index4;
	private TextView index5;
	private TextView index6;
	private TextView index7;

	/**
	 * Set only in onCreate from the intent's bundle. showWeather reads it with no null check, so
	 * the activity must be started with that extra.
	 */
	private CityWhetherResult weatherResult;

	// 设置view
	private void findViews() {
		// 当前天气 城市名称
		currentTemp = (TextView) findViewById(R.id.current_weather_temp);
		currentWeather = (TextView) findViewById(R.id.current_weather_str);
		wind = (TextView) findViewById(R.id.wind);
		windSignal = (ImageView) findViewById(R.id.wind_signal);
		weatherImg = (ImageView) findViewById(R.id.weather_img);
		nextDayImg = (ImageView) findViewById(R.id.next_day_img);
		twoDayImg = (ImageView) findViewById(R.id.two_day_img);
		threeDayImg = (ImageView) findViewById(R.id.three_day_img);

		todayTemp = (TextView) findViewById(R.id.today_temp);
		cityName = (TextView) findViewById(R.id.city);
		currentDate = (TextView) findViewById(R.id.current_date);

		nextDay = (TextView) findViewById(R.id.next_day);
		nextWeek = (TextView) findViewById(R.id.next_week);
		nextDayHighTemp = (TextView) findViewById(R.id.next_day_hight_temp);
		nextDayLowTemp = (TextView) findViewById(R.id.next_day_di_temp);

		twoDay = (TextView) findViewById(R.id.two_day);
		twoDayWeek = (TextView) findViewById(R.id.two_day_week);
		twoDayHighTemp = (TextView) findViewById(R.id.two_day_hight_temp);
		twoDayLowTemp = (TextView) findViewById(R.id.two_day_di_temp);

		threeDay = (TextView) findViewById(R.id.three_day);
		threeDayWeek = (TextView) findViewById(R.id.three_day_week);
		threeDayHighTemp = (TextView) findViewById(R.id.three_day_hight_temp);
		threeDayLowTemp = (TextView) findViewById(R.id.three_day_di_temp);

		scrollView = (BorderScrollView) findViewById(R.id.scroll_whole);
		dropIcon = (ImageView) findViewById(R.id.drop_icon);

		index1 = (TextView) findViewById(R.id.index_1);
		index2 = (TextView) findViewById(R.id.index_2);
		index3 = (TextView) findViewById(R.id.index_3);
		index4 = (TextView) findViewById(R.id.index_4);
		index5 = (TextView) findViewById(R.id.index_5);
		index6 = (TextView) findViewById(R.id.index_6);
		index7 = (TextView) findViewById(R.id.index_7);

	}

	// 设置view的值
	private void showWeather() {
		// Runs after findViews, because every view field written here is looked up there.
		String tempStr = weatherResult.getCurrentTemp();
		currentTemp.setText(tempStr);
		currentWeather.setText(weatherResult.getWeather());
		// Only the first resource id of the returned array is used, and the same lookup is
		// repeated for each forecast day below.
		int[] imgs = WeatherIconUtils.getWeatherIcons(weatherResult.getWeather(), true);
		weatherImg.setImageResource(imgs[0]);
		cityName.setText(weatherResult.getCity());
		String currentDateText = weatherResult.getDate();
		currentDate.setText(currentDateText);
		wind.setText(weatherResult.getWind());
		
		// Only the first item of the "、"-separated list is shown, e.g. "A、B" shows "A". split
		// drops trailing empty strings, so a value made only of separators, such as "、", yields an
		// empty array and shows "N/A". An empty or null value leaves the layout's text untouched.
		if (!TextUtils.isEmpty(weatherResult.getIndex1())) {
			String[] xicheArray = weatherResult.getIndex1().split("、");
			if(xicheArray.length>0){
				index1.setText(xicheArray[0]);
			}
			else{
				index1.setText("N/A");
			}
		}
		
		// Each remaining index is copied whole, and an empty or null value keeps whatever text the
		// layout already holds.
		if (!TextUtils.isEmpty(weatherResult.getIndex2())) {
			index2.setText(weatherResult.getIndex2());
		}
		if (!TextUtils.isEmpty(weatherResult.getIndex3())) {
			index3.setText(weatherResult.getIndex3());
		}
		if (!TextUtils.isEmpty(weatherResult.getIndex4())) {
			index4.setText(weatherResult.getIndex4());
		}
		if (!TextUtils.isEmpty(weatherResult.getIndex5())) {
			index5.setText(weatherResult.getIndex5());
		}
		if (!TextUtils.isEmpty(weatherResult.getIndex6())) {
			index6.setText(weatherResult.getIndex6());
		}
		if (!TextUtils.isEmpty(weatherResult.getIndex7())) {
			index7.setText(weatherResult.getIndex7());
		}

		// Item 0 is today, items 1 to 3 fill the three following days, and any further items are
		// ignored. getWeatherList must not return null, since size() is called on it directly.
		ArrayList<WeatherInfo> array = weatherResult.getWeatherList();

		int arraySize = array.size();
		// With an empty list, today's temperature keeps its layout text and the loop below does
		// nothing.
		if (arraySize > 0) {
			String tempToday = array.get(0).getTemp();
			todayTemp.setText(tempToday);
		}

		String date = "";
		String day = "";
		String temp = "";

		int dayStartIndex = 0;
		int dayEndIndex = 0;
		int tempStartIndex = 0;
		int tempEndIndex = 0;

		for (int i = 0; i < arraySize; i++) {
			date = array.get(i).getDate();
			// The day is the text between "月" and "日", e.g. "3月15日" gives "15". Without "日" the
			// end index is -1 and substring throws, so each date from item 1 onward must contain
			// it after "月".
			dayStartIndex = date.indexOf("月");
			dayEndIndex = date.indexOf("日");
			temp = array.get(i).getTemp();
			// The low field gets everything after the first "~", so "10~18" gives "18". With no
			// "~", indexOf returns -1, the start becomes 0 and the whole string is shown. The high
			// field always shows the full string.
			tempStartIndex = temp.indexOf("~");
			tempEndIndex = temp.length();

			if (i == 1) {
				nextDay.setText(date.substring(dayStartIndex + 1, dayEndIndex));
				nextWeek.setText(array.get(i).getWeek());
				nextDayHighTemp.setText(temp);
				nextDayLowTemp.setText(temp.substring(tempStartIndex + 1,
						tempEndIndex));
				int[] imgs1 = WeatherIconUtils.getWeatherIcons(array.get(i).getWeather(), true);
				nextDayImg.setImageResource(imgs1[0]);
			} else if (i == 2) {
				twoDay.setText(date.substring(dayStartIndex + 1, dayEndIndex));
				twoDayWeek.setText(array.get(i).getWeek());
				twoDayHighTemp.setText(temp);
				twoDayLowTemp.setText(temp.substring(tempStartIndex + 1,
						tempEndIndex));
				int[] imgs2 = WeatherIconUtils.getWeatherIcons(array.get(i).getWeather(), true);
				twoDayImg.setImageResource(imgs2[0]);
			} else if (i == 3) {
				threeDay.setText(date
						.substring(dayStartIndex + 1, dayEndIndex));
				threeDayWeek.setText(array.get(i).getWeek());
				threeDayHighTemp.setText(temp);
				threeDayLowTemp.setText(temp.substring(tempStartIndex + 1,
						tempEndIndex));
				int[] imgs3 = WeatherIconUtils.getWeatherIcons(array.get(i).getWeather(), true);
				threeDayImg.setImageResource(imgs3[0]);
			}
		}
		

		// onTop shows the drop icon and onScrolling hides it, so it appears when the view returns
		// to the top and disappears once scrolling starts. Reaching the bottom changes nothing.
		scrollView.setOnBorderListener(new BorderScrollView.BorderListener() {

			@Override
			public void onTop() {
				dropIcon.setVisibility(View.VISIBLE);
			}

			@Override
			public void onScrolling() {
				dropIcon.setVisibility(View.GONE);
			}

			@Override
			public void onBottom() {

			}
		});

		dropIcon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// fullScroll with FOCUS_DOWN jumps straight to the end of the scroll content.
				scrollView.fullScroll(View.FOCUS_DOWN);
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before findViews, or findViewById finds nothing.
		inflateLayout(R.layout.city_weather_info_view);
		setTitleText("天气预报");
		// The result arrives in a nested bundle stored under "bundle", with key "cityWeather". If
		// that bundle is missing, weatherResult stays null.
		Bundle bundle = getIntent().getBundleExtra("bundle");
		if (bundle != null) {
			weatherResult = (CityWhetherResult) bundle
					.getParcelable("cityWeather");
		}

		// findViews must come before showWeather, which fills the views it finds.
		findViews();
		showWeather();
	}

}
