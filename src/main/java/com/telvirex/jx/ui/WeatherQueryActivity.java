/*
 * Lets the user pick a city and request its weather. On creation it shows the application's
 * travel-date value, or the first cached city, together with today's date. Tapping the city opens
 * a picker whose result replaces the shown code. Tapping the query button sends the shown text as
 * a request behind a loading dialog. The reply either opens the weather detail screen with the
 * first result or shows a message dialog, and cancelling the loading dialog cancels the running
 * request.
 */
package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvirex.jx.R;
import com.telvirex.jx.entity.AirCityInfo;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.entity.StringListHolder;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.DateUtil;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.widgets.CustomDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class WeatherQueryActivity extends MyActivity implements
		View.OnClickListener {
	private TextView weatherButton, cityView, timeView;
	private MemberInfo memberInfo;
	private ApplicationData appData;
	/**
	 * Kept so the loading dialog's cancel listener can cancel the request in flight.
	 */
	private ServiceRequestTask queryTask;
	/**
	 * onCreateDialog reads message when it builds dialog 0, so message must be set before
	 * showDialog(0).
	 */
	private String month, year, day, message;
	private AnimationDrawable loadingAnim;
	private AirCityInfo selectedCity;

	private void initData() {
		memberInfo = FileStore.loadMemberInfo(this);
		appData = (ApplicationData) getApplicationContext();
	}

	private void findViews() {
		weatherButton = (TextView) findViewById(R.id.weather_sel_btn);
		cityView = (TextView) findViewById(R.id.citySelect_Textview);
		timeView = (TextView) findViewById(R.id.system_time);
	}

	private void setClickListeners() {
		weatherButton.setOnClickListener(this);
		cityView.setOnClickListener(this);
	}

	/** 查询 */
	private void queryWeather() {
		// The request carries one item, the city text as shown, with sort order 56 and empty text;
		// it is sent under task id 25 and answered in queryCallback.
		StringListHolder info = new StringListHolder();
		info.setText("");
		ArrayList<String> to = new ArrayList<String>();
		to.add(cityView.getText().toString());
		info.setItems(to);
		info.setSortOrder(56);
		queryTask = new ServiceRequestTask();
		Object[] objects = { this, info, queryCallback, 25 };
		queryTask.execute(objects);
		// The loading dialog opens right after the request starts, and every callback branch
		// removes it again.
		showDialog(1);
	}

	/**
	 * Needs initData and findViews to have run first. Without a travel-date value it shows the
	 * first cached city, so the city list must not be empty here.
	 */
	public void showCityAndDate() {
		ArrayList<AirCityInfo> cityList = FileStore.loadAirCities(this);
		if (!TextUtils.isEmpty(appData.getTravelDate())) {
			cityView.setText(appData.getTravelDate());

		} else {
			cityView.setText(cityList.get(0).getCityCode());

		}

		// Today's date is parsed as yyyy-MM-dd. getYear counts from 1900 and getMonth from 0, so a
		// month index of 2 becomes "03" after adding 1 and padding.
		SimpleDateFormat formator = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		try {
			date = formator.parse(appData.getToday());
		} catch (ParseException e1) {
			e1.printStackTrace();
		}

		date.setDate(date.getDate());
		year = Integer.toString(date.getYear() + 1900);
		month = DateUtil.padTwoDigits(date.getMonth() + 1);
		day = DateUtil.padTwoDigits(date.getDate());
		timeView.setText(year + "-" + month + "-" + day);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful return from the picker started with request code 2, and carrying
		// extras, changes the city.
		if ((resultCode == RESULT_OK) && (requestCode == 2) && (data != null)) {
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				selectedCity = (AirCityInfo) bundle.getParcelable("city_info");
				cityView.setText(selectedCity.getCityCode());
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		if (v == weatherButton) {
			queryWeather();
		} else if (v == cityView) {
			Intent intent = new Intent(
					"telvirex.jx.intent.action.SELECT_CITY_ACTIVITY");
			// Request code 2 ties the picker's result to the check in onActivityResult.
			startActivityForResult(intent, 2);
		}
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateLayout(R.layout.city_weather_info);
		setTitleText("天气预报");
		// Order matters: initData must run before showCityAndDate, which reads appData, and
		// findViews before setClickListeners, which adds listeners to the views it looks up.
		initData();
		findViews();
		// 绑定控件值
		showCityAndDate();
		// 绑定点击事件
		setClickListeners();

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Both dialogs are removed rather than dismissed, so each showDialog call rebuilds them
		// here; this is what lets dialog 0 pick up the current message.
		switch (id) {
		case 0:
			return new CustomDialog.Builder(this)
					.setTitle(R.string.software_notice)
					.setMessage(message)
					.setPositiveButton(R.string.software_enter,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									removeDialog(0);
								}
							}).create();
		case 1:
			LayoutInflater inflater = LayoutInflater.from(this);
			View imageView = inflater.inflate(R.layout.loding_wait, null);
			ImageView iv = (ImageView) imageView.findViewById(R.id.animImg);
			// 获得AnimationDrawable对象
			loadingAnim = (AnimationDrawable) iv.getBackground();
			// The animation start is posted to the view's queue, so it runs after the current UI
			// work, once the dialog has been built.
			iv.post(new Runnable() {
				@Override
				public void run() {
					loadingAnim.start();
				}
			});
			Dialog pd = new Dialog(this, R.style.dialog);
			pd.setContentView(imageView);
			pd.setCancelable(true);
			pd.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					// The task is cancelled, the animation stopped and the dialog removed only if
					// the task is not already cancelled.
					if (!queryTask.isCancelled()) {
						queryTask.cancel(true);
						loadingAnim.stop();
						removeDialog(1);
					}
				}
			});

			return pd;
		}
		return super.onCreateDialog(id);
	}

	DataCallback queryCallback = new DataCallback() {

		@Override
		public void onNetworkError(int taskid) {
			// Each branch checks isFinishing first, so no dialog is opened on an activity that is
			// closing.
			if (!WeatherQueryActivity.this.isFinishing()) {
				removeDialog(1);
				message = getString(R.string.connect_abnormal_all);
				showDialog(0);
			}
		}

		@Override
		public void onSuccess(Object data) {
			if (!WeatherQueryActivity.this.isFinishing()) {
				removeDialog(1);
				// Only the first result entry is passed on, as a Parcelable under "cityWeather"
				// together with the shown city text, inside a bundle stored under the extra
				// "bundle".
				ArrayList cityWeatherInfoList = (ArrayList) data;
				int size = cityWeatherInfoList.size();
				Log.e("weather_debug", "size = " + size);
				if (size > 0) {
					Intent intent = new Intent(
							"telvirex.jx.intent.action.CITY_WEATHER_INFO_ACTIVITY");
					Bundle bundle = new Bundle();
					bundle.putParcelable("cityWeather",
							(Parcelable) cityWeatherInfoList.get(0));
					bundle.putString("city", cityView.getText().toString());
					intent.putExtra("bundle", bundle);
					startActivity(intent);
				} else {
					// An empty result list shows a fixed no-data message in dialog 0.
					message = "暂无该城市天气数据";
					showDialog(0);
				}

			}
		}

		@Override
		public void onFailure(String txt) {
			if (!WeatherQueryActivity.this.isFinishing()) {
				removeDialog(1);
				// The failure text passed to the callback becomes the dialog message.
				message = txt;
				showDialog(0);
			}
		}
	};

}
