/*
 * Shows one flight leg with its cabins, takes the cabin the user picks, and either submits the
 * booking query or moves on to choosing the return leg. onCreate runs loadIntentData, which reads
 * the intent extras and builds the handler, then findViews, then showFlightAndCabins, which adds
 * the flight header and hands the handler to CabinAdapter. The adapter's messages drive everything
 * after that: a chosen cabin position, or fare-rule text to show. For a round trip, step 0 picks
 * the outbound cabin and forwards it, and step 1 joins the carried outbound flight with the return
 * flight before calling submitSelection. submitSelection either runs a tax request whose callback
 * routes to the next screen, or routes there directly.
 */
package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telvirex.jx.R;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.adapter.CabinAdapter;
import com.telvirex.jx.entity.AirCityInfo;
import com.telvirex.jx.entity.FlightInfo;
import com.telvirex.jx.entity.FlightQueryBean;
import com.telvirex.jx.entity.FlightQueryResult;
import com.telvirex.jx.entity.FlightTicketQueryBean;
import com.telvirex.jx.entity.SeatInfo;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.DateUtil;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.widgets.CustomDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FlightSelectCabinActivity extends MyActivity implements
		View.OnClickListener {
	private ViewGroup ticketLayout;
	private ListView cabinList;
	private FlightQueryBean queryBean;
	private FlightQueryResult queryResult;
	private FlightInfo selectedFlight;
	/**
	 * Return leg of a round trip. On step 1 it is set to the flight this screen shows, and
	 * submitSelection sends it as the joint flight.
	 */
	private FlightInfo jointFlight;
	/**
	 * Outbound flight carried over from step 0. On step 1 it becomes selectedFlight again before
	 * submitting.
	 */
	private FlightInfo firstFlight;
	/**
	 * Copied from queryBean. The handler treats 0 as a single leg and 1 as a round trip; any other
	 * value makes a cabin choice do nothing.
	 */
	private int tripType = 0;
	/**
	 * 0 for the outbound leg, 1 for the return leg; it defaults to 0 when the extra is absent.
	 */
	private int step;
	private Handler handler;
	/**
	 * Set before showDialog(4131) or showDialog(4132), because onCreateDialog reads it when it
	 * builds those dialogs.
	 */
	private String dialogMessage;
	private ServiceRequestTask taxTask;
	private ApplicationData appData;
	private ArrayList<AirCityInfo> cities;
	private CabinAdapter cabinAdapter;

	/**
	 * Receives the tax request's result. Each branch first checks isFinishing, so nothing is
	 * started or shown on an activity that is closing, and removes progress dialog 4135.
	 */
	DataCallback callback = new DataCallback() {

		@Override
		public void accept(Object object) {
			if (!isFinishing()) {
				removeDialog(4135);
				FlightTicketQueryBean flightTaxQueryBean = (FlightTicketQueryBean) object;
				// An empty member id sends the user to the non-member login screen, with the bean
				// nested under a "bundle" extra. Otherwise the bean goes straight into the extras
				// of the add-passenger screen.
				if (appData.getMemberInfo().getMemberId().equals("")) {
					Intent intent = new Intent(
							"telvirex.jx.intent.action.NON_MEMBER_LOGIN_ACTIVITY");
					Bundle bundleObj = new Bundle();
					bundleObj.putParcelable("flightTaxQueryBean",
							flightTaxQueryBean);
					intent.putExtra("bundle", bundleObj);
					startActivity(intent);
				} else {
					Intent intent = new Intent(
							"telvirex.jx.intent.action.ADD_PASSENGER_ACTIVITY");
					Bundle bundleObj = new Bundle();
					bundleObj.putParcelable("flightTaxQueryBean",
							flightTaxQueryBean);
					intent.putExtras(bundleObj);
					startActivity(intent);
				}

			}

		}

		@Override
		public void accept(String message) {
			if (!isFinishing()) {
				removeDialog(4135);
				dialogMessage = message;
				showDialog(4131);
			}
		}

		@Override
		public void accept(int number) {
			if (!isFinishing()) {
				removeDialog(4135);
				// A numeric failure code is not shown; the user sees the generic connection error
				// instead.
				dialogMessage = getString(R.string.connect_abnormal_all);
				showDialog(4131);
			}
		}
	};

	/**
	 * Each row fades in while sliding up one row height over 1000 ms. The 0.3 delay is a fraction
	 * of the animation length, so each row starts 300 ms after the previous one.
	 */
	private void applyLayoutAnimation(ListView lv) {

		AnimationSet set = new AnimationSet(true);

		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(1000);
		set.addAnimation(animation);

		animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setDuration(1000);
		set.addAnimation(animation);

		LayoutAnimationController controller = new LayoutAnimationController(
				set, 0.3f);
		lv.setLayoutAnimation(controller);
	}

	/**
	 * Linear search that returns the name of the first city whose code equals the argument, or an
	 * empty string if none matches. A null argument throws NullPointerException once the list is
	 * non-empty.
	 */
	private String findCityNameByCode(String cityName) {
		String citySId = "";
		for (int i = 0; i < cities.size(); i++) {
			if (cityName.equals(cities.get(i).getCityCode())) {
				citySId = cities.get(i).getCityName();
				break;
			}
		}
		return citySId;
	}


	private void findViews() {
		ticketLayout = (ViewGroup) findViewById(R.id.ticketLayout);
		cabinList = (ListView) findViewById(R.id.cabin_list);
	}

	/**
	 * Needs cabinList from findViews and handler from loadIntentData, so onCreate calls those
	 * first.
	 */
	private void showFlightAndCabins() {
		addFlightInfoView();
		ArrayList<SeatInfo> seatInfoList = new ArrayList<SeatInfo>();
		// With no selected flight, both the header and the cabin list stay empty.
		if (selectedFlight != null) {
			seatInfoList = selectedFlight.getSeatList();
			cabinAdapter = new CabinAdapter(this, seatInfoList, handler);
			cabinList.setAdapter(cabinAdapter);
			applyLayoutAnimation(cabinList);
		}

	}

	private void addFlightInfoView() {
		if (selectedFlight != null) {
			View v = LayoutInflater.from(this).inflate(
					R.layout.viewpager_item_one, null);
			TextView go_way = (TextView) v.findViewById(R.id.go_way);
			TextView go_air = (TextView) v.findViewById(R.id.go_air);
			TextView arrive_air = (TextView) v.findViewById(R.id.arrive_air);
			TextView pay_go_city = (TextView) v.findViewById(R.id.pay_go_city);
			TextView pay_to_city = (TextView) v.findViewById(R.id.pay_to_city);
			TextView pay_go_time = (TextView) v.findViewById(R.id.pay_go_time);
			TextView pay_to_time = (TextView) v.findViewById(R.id.pay_to_time);
			TextView ticket_price = (TextView) v
					.findViewById(R.id.ticket_price);
			TextView seatInfo = (TextView) v.findViewById(R.id.seatInfo);
			TextView duration_hour = (TextView) v
					.findViewById(R.id.duration_hour);
			TextView plane_type = (TextView) v.findViewById(R.id.plane_type);
			ImageView line_bottom = (ImageView) v.findViewById(R.id.line_bottom);

			FlightInfo flight = selectedFlight;
			// Times are expected as "HH:mm", with the hour at characters 0–1 and the minutes at
			// 3–4. A shorter or non-numeric value throws.
			int arriveHour = Integer
					.parseInt(flight.getDepartTime().substring(0, 2));
			int endHour = Integer.parseInt(flight.getArriveTime().substring(0,
					2));
			int arriveMinute = Integer.parseInt(flight.getDepartTime()
					.substring(3, 5));
			int endMinute = Integer.parseInt(flight.getArriveTime()
					.substring(3, 5));
			// Borrows an hour when the minutes go negative, then wraps the hours past midnight.
			// For example, 22:50 to 01:20 gives 1-22 = -21 h and 20-50 = -30 m, which becomes -22
			// h 30 m and then 2 h 30 m.
			int hour = endHour - arriveHour;
			int miniute = endMinute - arriveMinute;
			if (miniute < 0) {
				hour--;
				miniute = 60 + miniute;
			}

			if (hour < 0) {
				hour = 24 + hour;
			}

			// The price must be an integer string once trimmed, or parseInt throws.
			int price = Integer.parseInt(flight.getSelectedSeat().getPrice()
					.trim());
			String oilfee = flight.getSelectedSeat().getOilFee();
			if (oilfee.equals("") || oilfee.equals("0")) {
				ticket_price.setText(getString(R.string.yuan) + price);
			} else {
				// The dot is escaped because split takes a regex, and only the whole-yuan part of
				// the fuel fee is subtracted. For example, price "1200" with fee "50.00" shows
				// 1150.
				String[] str_ = oilfee.split("\\.");
				int price_ = price
						- Integer.parseInt(str_[0]);
				ticket_price.setText(getString(R.string.yuan) + price_);
			}
			seatInfo.setText(flight
					.getSelectedSeat().getCabinName());

			queryBean.getGoDate();
			String common_way;
			// The leg's date is expected as yyyyMMdd and is rebuilt as yyyy-MM-dd for display and
			// parsing.
			if (step==0) {
				common_way = queryBean.getGoDate();
			} else {
				common_way = queryBean.getBackDate();
			}

			String year = common_way.substring(0, 4);
			String month = common_way.substring(4, 6);
			String date = common_way.substring(6, 8);
			String goBeginTimeStr0 = year + "-" + month + "-" + date;
			go_air.setText(goBeginTimeStr0);
			Date goBeginTimeObj0 = null;
			SimpleDateFormat sdf0 = new SimpleDateFormat("yyyy-MM-dd");
			try {
				goBeginTimeObj0 = sdf0.parse(goBeginTimeStr0);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			if (goBeginTimeObj0 != null) {
				// 到达时刻早于出发时刻则按次日到达计算
				if (endHour - arriveHour < 0) {
					// Date normalizes an out-of-range day, so adding one at month or year end
					// rolls over. getYear counts from 1900 and getMonth from 0, hence the +1900
					// and +1 below.
					goBeginTimeObj0.setDate(goBeginTimeObj0.getDate() + 1);
					String arrivetime = Integer.toString(goBeginTimeObj0
							.getYear() + 1900);
					String arriveMonth = DateUtil.padTwoDigits(goBeginTimeObj0
							.getMonth() + 1);
					String arriveDay = DateUtil.padTwoDigits(goBeginTimeObj0
							.getDate());
					arrive_air.setText(arrivetime + "-" + arriveMonth + "-"
							+ arriveDay);
				} else {
					arrive_air.setText(goBeginTimeStr0);
				}
			} else {
				// If parsing fails, the arrival date simply repeats the departure date.
				arrive_air.setText(goBeginTimeStr0);
			}

			go_way.setText(flight.getFlightNo());
			// The leg's cities as the flight list shows them: the query's, swapped on the return leg.
			pay_go_city.setText(step == 0 ? queryResult.getDepartCity() : queryResult.getArriveCity());
			pay_to_city.setText(step == 0 ? queryResult.getArriveCity() : queryResult.getDepartCity());
			pay_go_time.setText(flight.getDepartTime());
			pay_to_time.setText(flight.getArriveTime());
			duration_hour.setText(hour + "h" + miniute + "m");
			plane_type.setText(getString(R.string.flight_model)
					+ flight.getPlaneModel());
			// The per-item bottom divider is hidden because this view is shown alone, not in a
			// list.
			line_bottom.setVisibility(View.GONE);
			ticketLayout.addView(v);
		}
	}

	/**
	 * Must run after a seat has been selected on selectedFlight, and on jointFlight for a round
	 * trip, because both getSelectedSeat values are sent.
	 */
	private void submitSelection() {
		{
			FlightTicketQueryBean flightTaxQueryBean = new FlightTicketQueryBean();
			flightTaxQueryBean.setFlightQueryBean(queryBean);

			flightTaxQueryBean.setChannelCode("SA1");
			flightTaxQueryBean.setQueryType("0");
			flightTaxQueryBean.setUserId(appData.getMemberInfo().getUserId());
			flightTaxQueryBean.setMemberId(appData.getMemberInfo().getMemberId());
			flightTaxQueryBean.setUserKey(appData.getMemberInfo().getUserKey());
			flightTaxQueryBean.setRemark("");

			flightTaxQueryBean.setTripType(queryBean.getTripType());

			flightTaxQueryBean
					.setBusinessType(39);
			flightTaxQueryBean.setFirstSeat(selectedFlight.getSelectedSeat());
			flightTaxQueryBean.setFirstFlight(selectedFlight);

			// Only a round trip has a joint flight, so a single leg sends just the first flight
			// and seat.
			if (jointFlight != null) {
				flightTaxQueryBean.setJointSeat(jointFlight.getSelectedSeat());
				flightTaxQueryBean.setJointFlight(jointFlight);
			}

			// A tax status of "0" means fetching tax first through the callback. Any earlier
			// request is cancelled, so only one result can arrive.
			if (selectedFlight.getTaxStatus().equals("0")) {
				if (taxTask != null) {
					taxTask.cancel(true);
				}
				taxTask = new ServiceRequestTask();

				Object[] taskParameter = { this, flightTaxQueryBean, callback,
						36 };
				taxTask.execute(taskParameter);
				showDialog(4135);
			} else {
				// Same routing and extras layout as the callback's success branch, so the next
				// screens receive the bean the same way on both paths.
				if (appData.getMemberInfo().getMemberId().equals("")) {
					Intent intent = new Intent(
							"telvirex.jx.intent.action.NON_MEMBER_LOGIN_ACTIVITY");
					Bundle bundleObj = new Bundle();
					bundleObj.putParcelable("flightTaxQueryBean",
							flightTaxQueryBean);
					intent.putExtra("bundle", bundleObj);
					startActivity(intent);
				} else {
					Intent intent = new Intent(
							"telvirex.jx.intent.action.ADD_PASSENGER_ACTIVITY");
					Bundle bundleObj = new Bundle();
					bundleObj.putParcelable("flightTaxQueryBean",
							flightTaxQueryBean);
					intent.putExtras(bundleObj);
					startActivity(intent);
				}

			}
		}
	}

	/**
	 * Must run before showFlightAndCabins. queryBean must be present, or getTripType throws.
	 */
	public void loadIntentData() {
		queryResult = getIntent().getParcelableExtra("flightResult");
		queryBean = getIntent().getParcelableExtra("flightQueryBean");
		selectedFlight = getIntent().getParcelableExtra("selectFlight");
		jointFlight = getIntent().getParcelableExtra("selectJointFlight");
		step = getIntent().getIntExtra("step", 0);
		firstFlight = getIntent().getParcelableExtra("selectFirstFlight");
		appData = ((ApplicationData) getApplicationContext());
		cities = FileStore.loadAirCities(this);
		tripType = queryBean.getTripType();
		if (tripType == 1) {
			if (step == 1) {
				// On step 1 the return flight arrives as "selectFlight" with "selectJointFlight"
				// null (see the step 0 launch below), so it is copied here to become the joint
				// flight.
				jointFlight = selectedFlight;
				String title = "选择舱位(" + getString(R.string.back_way) + ")";
				setTitleText(title);
			} else {
				String title = "选择舱位(" + getString(R.string.from_way) + ")";
				setTitleText(title);
			}
		}
		// Messages come from CabinAdapter. An arg1 of 0 carries the chosen cabin's list position
		// as an Integer in obj, and 1 carries the fare-rule text as a String.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.arg1) {
				case 0:
					int position = (Integer) msg.obj;
					if (tripType == 0) {
						selectedFlight.updateItem(selectedFlight
								.getSeatList().get(
										position));
						submitSelection();
					} else if (tripType == 1) {
						if (step == 0) {// 选择去程舱位
							selectedFlight.updateItem(selectedFlight
									.getSeatList().get(
											position));
							ArrayList<FlightInfo> returnFlights = queryResult
									.getReturnFlights();
							if (returnFlights.size() == 1) {// 只有一个返程航班
								// Preselects the first cabin of the only return flight, because
								// the step 1 screen's header reads getSelectedSeat and would fail
								// without one.
								returnFlights
										.get(0)
										.updateItem(returnFlights
												.get(0)
												.getSeatList()
												.get(0));
								// Reopens this same screen for step 1, with the return flight
								// shown and the chosen outbound flight carried as
								// "selectFirstFlight".
								Intent intent = new Intent(
										"telvirex.jx.intent.action.SELECT_CABIN_ACTIVITY");
								Bundle bundle = new Bundle();
								bundle.putParcelable("flightResult", queryResult);
								bundle.putParcelable("selectFlight",
										returnFlights.get(0));
								bundle.putParcelable("selectJointFlight", null);
								bundle.putParcelable("flightQueryBean", queryBean);
								bundle.putParcelable("selectFirstFlight",
										selectedFlight);
								bundle.putInt("step", 1);
								intent.putExtras(bundle);
								startActivity(intent);
							} else {// 其他情况进入返程航班查询
								Intent intent = new Intent(
										"telvirex.jx.intent.action.QUERY_ONE_WAY_FLIGHT");
								Bundle bundleObj = new Bundle();
								bundleObj.putInt("step", 1);
								bundleObj.putParcelable("flightQueryBean",
										queryBean);
								bundleObj.putParcelable("flightResult",
										queryResult);
								// The outbound flight travels here under "selectedFirstFlight",
								// nested in the "bundle" extra.
								bundleObj.putParcelable("selectedFirstFlight",
										selectedFlight);
								intent.putExtra("bundle", bundleObj);
								startActivity(intent);
							}
						} else {// 选择回程舱位，组合机票
							// Restores the outbound flight as the first flight, so submitSelection
							// sends outbound as first and return as joint.
							selectedFlight = firstFlight;
							jointFlight
									.updateItem(jointFlight
											.getSeatList()
											.get(position));
							submitSelection();
						}
					}
					break;
				case 1:
					// 退改签规则
					String ruleString = (String) msg.obj;
					if (TextUtils.isEmpty(ruleString)) {
						dialogMessage = "对不起，暂无退改签规则数据";
					} else {
						// Splits the rules into a change section and a refund section. The text
						// from the change marker up to the character before the last refund marker
						// comes first, then a blank line, then the refund text. For example,
						// "改期:A;退票:B" gives change index 0 and refund index 5, so the message is
						// "改期:A", a blank line, then "退票:B". A missing change marker, or a refund
						// marker not after it, shows the text unchanged.
						int changeIndex = ruleString.indexOf("改期");
						int refundIndex = ruleString.lastIndexOf("退票:");
						if (changeIndex < 0 || refundIndex - 1 < changeIndex) {
							dialogMessage = ruleString;
						} else {
							String changeStr = ruleString.substring(
									changeIndex, refundIndex - 1);
							String refundStr = ruleString.substring(refundIndex);
							dialogMessage = changeStr + "\n\n" + refundStr;
						}
					}
					showDialog(4132);
					break;
				default:
					break;
				}
				super.handleMessage(msg);
			}
		};

	}

	public void bindListeners() {
		cabinList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

			}
		});

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateLayout(R.layout.flight_cabin_select);
		String title = "选择舱位";

		setTitleText(title);
		// The plain title set above is replaced by a leg-specific one for round trips. The order
		// of the next calls follows the needs stated on showFlightAndCabins.
		loadIntentData();
		findViews();
		showFlightAndCabins();
		bindListeners();
	}

	/**
	 * Every dialog button removes its dialog rather than dismissing it, so the next showDialog
	 * rebuilds it with the current dialogMessage.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 4132:
			dialog = new CustomDialog.Builder(this)
					.setTitle("票价使用规则")
					.setMessage(dialogMessage)
					.setCancelable(true)
					.setPositiveButton(R.string.software_enter,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									removeDialog(4132);
								}
							}).create();
			break;
		case 4131:
			dialog = new CustomDialog.Builder(this)
					.setTitle(R.string.software_notice)
					.setMessage(dialogMessage)
					.setCancelable(true)
					.setPositiveButton(R.string.software_enter,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									removeDialog(4131);
								}
							}).create();
			break;
		case 4134:
			dialog = new CustomDialog.Builder(this)
					.setTitle(R.string.software_notice)
					.setMessage(getString(R.string.no_flight_info))
					.setPositiveButton(R.string.software_enter,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									removeDialog(4134);
								}
							}).create();
			break;
		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

	@Override
	protected void onDestroy() {
		// Cancels any tax request still running. The callback's isFinishing checks guard against a
		// result that arrives late anyway.
		if (taxTask != null) {
			taxTask.cancel(true);
		}

		super.onDestroy();
	}
}
