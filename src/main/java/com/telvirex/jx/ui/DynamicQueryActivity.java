/*
 * Lets the user look up flight status by flight number or by departure and arrival cities on a
 * chosen date, or query followed flights. Results are forwarded to other screens. onClick handles
 * each tap on the bound views: the two tabs set tripType and swap the visible layout, the city and
 * date views open pickers that answer through onActivityResult with request codes 1, 2 and 3, and
 * search or care starts a request held in queryTask. The callbacks turn results into an intent or
 * a notice shown by dialog 1, and dialog 2 is shown during each request.
 */
package com.telvirex.jx.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telvirex.jx.R;
import com.telvirex.jx.entity.AirCityInfo;
import com.telvirex.jx.entity.FlightDynamicInfo;
import com.telvirex.jx.entity.FlightDynamicQueryBean;
import com.telvirex.jx.entity.FlightNewsInfo;
import com.telvirex.jx.entity.FlightNewsQueryBean;
import com.telvirex.jx.entity.RouteInfo;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.DateUtil;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.utils.PrefUtil;
import com.telvirex.jx.widgets.CustomDialog;
import com.telvirex.jx.widgets.MyEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DynamicQueryActivity extends MyActivity {
	private AnimationDrawable loadingAnim;

	/**
	 * This is reloaded in every onResume, so changes made on other screens are seen when the care
	 * view is tapped.
	 */
	private ArrayList<FlightNewsInfo> careFlights;

	/**
	 * The city search fills these from the matched city's name field. They start empty and are
	 * overwritten only on a match.
	 */
	private String toCityCode = "";
	private String fromCityCode = "";
	private String noticeMessage;
	/**
	 * 0 selects search by flight number and 1 selects search by cities. queryCallback reads this
	 * again when the response arrives.
	 */
	private int tripType = 0;
	/**
	 * 单程
	 */
	private TextView oneWayView;
	/**
	 * 往返
	 */
	private TextView roundWayView;
	private View flightLayout;
	private View cityLayout;
	private TextView searchView;
	private TextView careView;
	private MyEditText flightInput;

	private TextView fromCityView;
	private TextView toCityView;
	private TextView dateView;
	private ImageView flyImage;

	private AirCityInfo fromCity;
	private AirCityInfo toCity;
	private ArrayList<AirCityInfo> cities;
	private ServiceRequestTask queryTask;
	/**
	 * This is kept in dashed yyyy-MM-dd form. fillDefaultCityAndDate sets it first, and the date
	 * picker changes it later.
	 */
	private String travelDate;
	/**
	 * Created once in initData and reused for every search, so queryFlights sets each field it
	 * sends again.
	 */
	private FlightDynamicQueryBean queryBean;
	private ApplicationData appData;

	@Override
	public void onClick(View v) {
		if (v == oneWayView) {// 单程
			oneWayView.setBackgroundResource(R.drawable.query_one_way);
			oneWayView.setTextColor(getResources().getColor(
					R.color.app_title_color));
			roundWayView.setBackground(null);
			roundWayView.setTextColor(getResources().getColor(R.color.white));
			tripType = 0;
			flightLayout.setVisibility(View.VISIBLE);
			cityLayout.setVisibility(View.GONE);
		} else if (v == roundWayView) {// 往返
			oneWayView.setBackgroundDrawable(null);
			oneWayView.setTextColor(getResources().getColor(R.color.white));
			roundWayView.setBackgroundResource(R.drawable.query_round_way);
			roundWayView.setTextColor(getResources().getColor(
					R.color.app_title_color));
			tripType = 1;
			flightLayout.setVisibility(View.GONE);
			cityLayout.setVisibility(View.VISIBLE);
		} else if (v == searchView) {// 航班状态查询
			if (tripType == 0) {// 按航班号
				// Blank or whitespace-only input only shows a toast. Otherwise the trimmed text is
				// sent as the flight number, with empty city and carrier arguments.
				if (!TextUtils.isEmpty(flightInput.getText().toString().trim())) {
					queryFlights("", "", "", flightInput.getText().toString()
							.trim());
				} else {
					Toast.makeText(this, "请输入航班号", Toast.LENGTH_SHORT).show();
				}
			} else if (tripType == 1) {// 按城市
				String toCity2 = toCityView.getText().toString().trim();
				String fromCity2 = fromCityView.getText().toString().trim();
				// The views show city codes, but each text is matched against either field. The
				// loop does not stop at a match, so when several cities match, the last one wins.
				for (int i = 0, size = cities.size(); i < size; i++) {
					AirCityInfo airCityInfo = cities.get(i);
					if (airCityInfo.getCityCode().equals(toCity2)
							|| airCityInfo.getCityName().equals(toCity2)) {
						toCityCode = airCityInfo.getCityName();
					}

					if (airCityInfo.getCityCode().equals(fromCity2)
							|| airCityInfo.getCityName().equals(fromCity2)) {
						fromCityCode = airCityInfo.getCityName();
					}
				}
				// validateCities rejects placeholder, empty or equal texts before the empty-code
				// check, so the route toast is reached only when both texts pass but a code is
				// still empty.
				if (validateCities()) {
					if (!toCityCode.equals("") && !fromCityCode.equals("")) {
						queryFlights(fromCityCode, toCityCode, "", "");
					} else {
						Toast.makeText(this,
								"对不起，没有该条航线信息，请换城市查询", Toast.LENGTH_SHORT)
								.show();
					}
				}
			}

		} else if (v == fromCityView) {// 选择出发城市

			Intent intent = new Intent(
					"telvirex.jx.intent.action.SELECT_CITY_ACTIVITY");
			Bundle bundle = new Bundle();
			if (fromCity == null) {
				bundle.putString("fromCity", "");
			} else {
				bundle.putString("fromCity", fromCity.getCityName());
			}
			if (toCity == null) {
				bundle.putString("toCity", "");
			} else {
				bundle.putString("toCity", toCity.getCityName());
			}
			// The picker gets both current city names and flag "0" inside a nested "bundle" extra,
			// while the date picker below uses plain extras.
			bundle.putString("flag", "0");
			intent.putExtra("bundle", bundle);

			startActivityForResult(intent, 1);
		} else if (v == toCityView) {// 选择抵达城市
			// A destination can be picked only after a departure city exists, whether the user
			// picked it or fillDefaultCityAndDate preset it.
			if (fromCity != null) {
				Intent intent = new Intent(
						"telvirex.jx.intent.action.SELECT_CITY_ACTIVITY");
				Bundle bundle = new Bundle();
				if (fromCity == null) {
					bundle.putString("fromCity", "");
				} else {
					bundle.putString("fromCity", fromCity.getCityName());
				}
				if (toCity == null) {
					bundle.putString("toCity", "");
				} else {
					bundle.putString("toCity", toCity.getCityName());
				}
				bundle.putString("flag", "1");
				intent.putExtra("bundle", bundle);

				startActivityForResult(intent, 2);
			} else {
				Toast.makeText(this,
						getString(R.string.please_select_from_city_first),
						Toast.LENGTH_SHORT).show();
			}
		} else if (v == flyImage) { // 交换出发和到达城市
			if (validateCities()) {
				// The references are exchanged, so no city object of the stored list is modified.
				AirCityInfo city = fromCity;
				fromCity = toCity;
				toCity = city;

				// After the swap, the views show the exchanged cities' codes, so the next city
				// search matches them again.
				fromCityView.setText(fromCity.getCityCode());
				toCityView.setText(toCity.getCityCode());
			}
		} else if (v == dateView) {
			// 跳转到 时间界面
			Intent intent = new Intent("telvirex.jx.intent.action.DATE_WIDGET");
			Bundle bundle = new Bundle();
			// travelDate is handed to the picker with flag "1", and the chosen date comes back
			// under request code 3.
			bundle.putString("date", travelDate);
			bundle.putString("flag", "1");
			intent.putExtras(bundle);
			startActivityForResult(intent, 3);
		} else if (v == careView) {
			// onResume sets careFlights, and onResume runs before any tap can reach here.
			if (careFlights.size() > 0) {
				queryCare();
			} else {
				Toast.makeText(getApplicationContext(), "您没有关注的航班", Toast.LENGTH_LONG)
						.show();
			}
		}
		// Each tap, whether or not it was handled above, is also passed on to MyActivity.onClick.
		super.onClick(v);
	}

	/**
	 * 我关注的航班查询
	 */
	private void queryCare() {
		showDialog(2);
		FlightNewsQueryBean bean = new FlightNewsQueryBean();
		bean.setCategory("0");
		bean.setSource(PrefUtil.getClientId(this));
		// The keyword carries the count of followed flights as text, so three followed flights
		// send "3". The flights themselves go in the news list.
		bean.setKeyword("" + careFlights.size());
		bean.setNewsList(careFlights);
		bean.setTitle("MF");
		// An earlier request is cancelled, so queryTask, which the loading dialog's cancel
		// listener uses, refers to this one.
		if (queryTask != null)
			queryTask.cancel(true);
		queryTask = new ServiceRequestTask();
		queryTask.execute(this, bean, careCallback, 233);
	}

	private void queryFlights(String departCity, String arriveCity,
			String carrier, String flightNo) {
		// The loading dialog is shown first, and each branch of queryCallback removes it again.
		showDialog(2);
		// This uses the same slot layout as DynamicListActivity.querySelectedFlight with request code 35.
		// travelDate must already be set by fillDefaultCityAndDate before the first search.
		queryBean.setArriveCity(departCity);
		queryBean.setAirlineCode(arriveCity);
		// The date is sent without dashes, so dashed yyyy-MM-dd text becomes eight digits.
		queryBean.setFlightNo(travelDate.replace("-", ""));
		queryBean.setDepartCity(flightNo);
		queryBean.setQueryDate("");
		queryBean.setCarrierName("");
		queryBean.setQueryType(PrefUtil.getClientId(this));
		if (queryTask != null) {
			queryTask.cancel(true);
		}
		queryTask = new ServiceRequestTask();
		queryTask.execute(this, queryBean, queryCallback, 35);
	}

	private boolean validateCities() {
		// The checks run in order: departure, then arrival, then equality. The first failure shows
		// its toast and returns false, so two views showing the same code fail only the third
		// check.
		if (fromCityView.getText().equals(getString(R.string.please_select))
				|| fromCityView.getText().equals("")) {

			Toast.makeText(this, getString(R.string.please_select_from_city),
					Toast.LENGTH_SHORT).show();
			return false;
		} else if (toCityView.getText().equals(
				getString(R.string.please_select))
				|| toCityView.getText().equals("")) {

			Toast.makeText(this, getString(R.string.please_select_to_city),
					Toast.LENGTH_SHORT).show();
			return false;
		} else if (fromCityView.getText().equals(toCityView.getText())) {
			Toast.makeText(this,
					getString(R.string.from_city_the_same_as_to_city),
					Toast.LENGTH_SHORT).show();
			return false;
		}

		return true;
	}

	/**
	 * 按城市代码查找城市并记为到达城市，返回显示名称
	 */
	@Override
	public String getAirCityName(String cityCode) {
		// Finds the first city whose name field equals the argument, stores it as toCity and
		// returns its code field. With no match, it returns "" and leaves toCity unchanged.
		for (int i = 0; i < cities.size(); i++) {
			if (cities.get(i).getCityName().equals(cityCode)) {
				toCity = cities.get(i);
				return cities.get(i).getCityCode();
			}
		}
		return "";
	}

	/**
	 * 按显示名称查找城市并记为到达城市，返回城市代码
	 */
	public String findCityNameByCode(String cityCode) {
		// This is the reverse lookup: it matches the code field and returns the name. On a match
		// it also reassigns toCity, which the callers below rely on.
		for (int i = 0; i < cities.size(); i++) {
			if (cities.get(i).getCityCode().equals(cityCode)) {
				toCity = cities.get(i);
				return cities.get(i).getCityName();
			}
		}
		return "";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled picker, or one that returns no data or no extras, leaves the cities and the
		// date as they were.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 1) {
				if (data != null) {
					Bundle bundle = data.getExtras();
					if (bundle != null) {
						fromCity = bundle.getParcelable("city_info");
						fromCityView.setText(fromCity.getCityCode());
						ArrayList<RouteInfo> originalList = FileStore
								.loadAirlines(DynamicQueryActivity.this);
						ArrayList<RouteInfo> routeList = new ArrayList<RouteInfo>();
						// Each route's from-city is compared with the name that findCityNameByCode
						// gives for the shown code. Every such call also sets toCity to the
						// departure city.
						for (int i = 0, size = originalList.size(); i < size; i++) {
							if (originalList.get(i).getFromCity()
									.equals(findCityNameByCode(fromCityView
											.getText().toString()))) {
								routeList.add(originalList.get(i));
							}
						}
						// If no route from the new departure city reaches the shown destination,
						// the view switches to the first route's destination. That city is found
						// by name and shown by its code.
						if (routeList.size() != 0) {
							boolean isHasCity = false;

							for (int j = 0; j < routeList.size(); j++) {
								if (routeList.get(j).getToCity()
										.equals(findCityNameByCode(toCityView
												.getText().toString()))) {
									isHasCity = true;
									break;
								}
							}

							if (!isHasCity) {
								toCityView.setText(getAirCityName(routeList
										.get(0).getToCity()));
							}

						} else {
							// toCity is cleared explicitly because the lookups above may have set
							// it to the departure city.
							toCity = null;
							toCityView.setText(getString(R.string.please_select));
						}

					}
				}
			} else if (requestCode == 2) {
				if (data != null) {
					Bundle bundle = data.getExtras();
					if (bundle != null) {
						toCity = bundle.getParcelable("city_info");
						toCityView.setText(toCity.getCityCode());
					}
				}
			} else if (requestCode == 3) {
				if (data != null) {
					Bundle bundle = data.getExtras();
					if (bundle != null) {
						setDate(bundle.getString("date"));
					}
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void initData() {
		cities = FileStore.loadAirCities(this);
		appData = (ApplicationData) getApplicationContext();
		queryBean = new FlightDynamicQueryBean();
	}

	private void findViews() {
		oneWayView = (TextView) findViewById(R.id.one_way);
		roundWayView = (TextView) findViewById(R.id.round_way);
		flightLayout = findViewById(R.id.flight_layout);
		cityLayout = findViewById(R.id.city_layout);
		searchView = (TextView) findViewById(R.id.search);
		flightInput = (MyEditText) findViewById(R.id.flight);
		careView = (TextView) findViewById(R.id.mycare);
		fromCityView = (TextView) findViewById(R.id.from_city);
		toCityView = (TextView) findViewById(R.id.to_city);
		dateView = (TextView) findViewById(R.id.from_day);
		flyImage = (ImageView) findViewById(R.id.fly_image);

	}

	private void setDate(String dateText) {
		Date selectedDate = null;
		try {
			SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
			// The text is parsed with the yyyy-MM-dd pattern. The view and travelDate keep the
			// original text, not a reformatted one.
			selectedDate = simpleDate.parse(dateText);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		DateUtil.numberToWord(selectedDate.getDay(), this);

		dateView.setText((dateText));
		selectedDate.setDate(selectedDate.getDate() + 1);

		Integer.toString(selectedDate.getYear() + 1900);
		DateUtil.padTwoDigits(selectedDate.getMonth() + 1);
		DateUtil.padTwoDigits(selectedDate.getDate());

		travelDate = dateText;
	}

	private void fillDefaultCityAndDate() {
		// The value from appData.getTravelDate is matched against each city's code or name to
		// preset the departure city.
		String fromCityText = appData.getTravelDate();

		if (TextUtils.isEmpty(fromCityText)) {
			fromCityView.setText(getString(R.string.please_select));
			toCityView.setText(getString(R.string.please_select));
		} else {
			// Both views get the placeholder first. A value that matches no city leaves them that
			// way, and validateCities will then ask for a choice.
			fromCityView.setText(getString(R.string.please_select));
			toCityView.setText(getString(R.string.please_select));

			// The loop does not break, so when several cities match, the last one becomes
			// fromCity.
			for (int i = 0, size = cities.size(); i < size; i++) {
				AirCityInfo airCityInfo = cities.get(i);
				if (airCityInfo.getCityCode().equals(fromCityText)
						|| airCityInfo.getCityName().equals(fromCityText)) {
					fromCity = airCityInfo;
				}

			}
			if (fromCity != null) {
				fromCityView.setText(fromCity.getCityCode());
			}
		}
		// Setting the date here gives travelDate a value before any search can run.
		setDate(appData.getToday());
	}

	private void bindListeners() {
		// The activity itself is the listener, so all of these taps arrive in onClick.
		oneWayView.setOnClickListener(this);
		roundWayView.setOnClickListener(this);
		searchView.setOnClickListener(this);
		careView.setOnClickListener(this);
		fromCityView.setOnClickListener(this);
		toCityView.setOnClickListener(this);
		flyImage.setOnClickListener(this);
		dateView.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters here: initData loads cities and queryBean, findViews finds the views,
		// fillDefaultCityAndDate fills them, and bindListeners attaches the listeners.
		super.onCreate(savedInstanceState);
		inflateLayout(R.layout.query_flight_dynamic);
		setTitleText("航班动态");
		initData();
		findViews();
		fillDefaultCityAndDate();
		bindListeners();
	}

	DataCallback queryCallback = new DataCallback() {

		@SuppressWarnings("unchecked")
		@Override
		public void accept(Object result) {
			if (!isFinishing()) {
				removeDialog(2);
				ArrayList<FlightDynamicInfo> list = (ArrayList<FlightDynamicInfo>) result;
				// An empty list shows the not-found notice. Otherwise the list and the dashed
				// travelDate go to the result screen.
				if (list.size() == 0) {
					noticeMessage = "对不起，没有查询到航班！";
					showDialog(1);
				} else {
					Intent intent = new Intent(
							"telvirex.jx.intent.action.DYNAMIC_RESLUT_ACTIVITY");
					Bundle bundle = new Bundle();
					bundle.putParcelableArrayList("flight", list);
					bundle.putString("date", travelDate);
					// The flight number is sent only for the flight-number tab. It is read from
					// the input when the response arrives, not when the request was made.
					if (tripType == 0) {
						bundle.putString("mFlightNum", flightInput.getText()
								.toString().trim());
					} else {
						bundle.putString("mFlightNum", "");
					}
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		}

		@Override
		public void accept(int error_code) {
			if (!isFinishing()) {
				removeDialog(2);
				// A numeric error gets the generic connection message, while the String variant
				// shows the returned text itself.
				noticeMessage = getString(R.string.connect_abnormal_all);
				showDialog(1);
			}

		}

		@Override
		public void accept(String error_code) {
			if (!isFinishing()) {
				noticeMessage = error_code;
				removeDialog(2);
				showDialog(1);
			}

		}
	};
	DataCallback careCallback = new DataCallback() {

		@SuppressWarnings("unchecked")
		@Override
		public void accept(Object result) {
			if (!isFinishing()) {
				removeDialog(2);
				ArrayList<FlightNewsInfo> list = (ArrayList<FlightNewsInfo>) result;
				// An empty list shows query_no_result. Otherwise the followed-flight results open
				// DynamicCareListActivity by class rather than by action.
				if (list.size() == 0) {
					noticeMessage = getString(R.string.query_no_result);
					showDialog(1);
				} else {
					Intent intent = new Intent(DynamicQueryActivity.this,
							DynamicCareListActivity.class);
					Bundle bundle = new Bundle();
					bundle.putParcelableArrayList("newinfo", list);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		}

		@Override
		public void accept(String error_code) {
			if (!isFinishing()) {
				removeDialog(2);
				noticeMessage = error_code;
				showDialog(1);
			}

		}

		@Override
		public void accept(int error_code) {
			if (!isFinishing()) {
				removeDialog(2);
				noticeMessage = getString(R.string.connect_abnormal_all);
				showDialog(1);
			}
		}
	};

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 1:
			dialog = new CustomDialog.Builder(this)
					.setTitle(R.string.software_notice)
					.setMessage(noticeMessage)
					.setPositiveButton(R.string.software_enter,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Removing rather than dismissing makes the next showDialog(1)
									// build a new dialog with the current noticeMessage.
									removeDialog(1);
								}
							}).create();
			break;
		case 2:
			LayoutInflater inflater = LayoutInflater.from(this);
			View imgView = inflater.inflate(R.layout.loding_wait, null);
			ImageView img = (ImageView) imgView.findViewById(R.id.animImg);
			loadingAnim = (AnimationDrawable) img.getBackground();

			// Starting is deferred until the view is attached, since an AnimationDrawable started
			// earlier may stay on its first frame.
			img.post(new Runnable() {
				@Override
				public void run() {
					loadingAnim.start();
				}
			});
			dialog = new Dialog(this, R.style.dialog);
			dialog.setContentView(imgView);
			dialog.setCancelable(true);
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					// Only a task not yet cancelled is cancelled here. The animation stops and the
					// dialog is discarded, so the next request rebuilds it.
					if (!queryTask.isCancelled()) {
						queryTask.cancel(true);
						loadingAnim.stop();
						removeDialog(2);
					}
				}
			});
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every return keeps the count that queryCare sends in step with the followed
		// flights stored on disk.
		careFlights = FileStore.loadFlightNews(DynamicQueryActivity.this);
	}

}
