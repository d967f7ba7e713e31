/*
 * Shows the flight search result for one leg of a trip as an expandable list and turns a chosen
 * flight into a booking request. onCreate runs loadIntentData, findViews, showQueryResult and
 * bindListeners in that order, because each step uses fields the step before it sets. Tapping a
 * flight row opens cabin selection. The Handler is passed to the adapter, and a message with arg1
 * 0 makes it call submitTicketQuery. That method either runs a request first, when the price text
 * is "0", or goes straight to non-member login or passenger entry, depending on whether the member
 * id is empty.
 */
package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telvirex.jx.R;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.adapter.FlightAdapter;
import com.telvirex.jx.entity.AirCityInfo;
import com.telvirex.jx.entity.FlightInfo;
import com.telvirex.jx.entity.FlightQueryBean;
import com.telvirex.jx.entity.FlightQueryResult;
import com.telvirex.jx.entity.FlightTicketQueryBean;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.widgets.CustomDialog;
import com.telvirex.jx.widgets.MyExpandableListView;

import java.util.ArrayList;

public class FlightOneWayListActivity extends MyActivity implements
		View.OnClickListener {

	private ApplicationData appData;
	private FlightQueryBean flightQueryBean;
	private FlightQueryResult queryResult;
	/**
	 * Outbound flight carried over from step 0; on the return step it becomes selectedFlight, and
	 * the tapped flight becomes the joint flight.
	 */
	private FlightInfo selectedFirstFlight;
	private TextView fromCityView;
	private TextView toCityView;
	private TextView dateView;
	/**
	 * Set in loadIntentData from the first eight characters of the bean's arrive time range, as
	 * four, two and two characters joined by dashes.
	 */
	private String queryDate = "";
	private int adultCount = 1;
	private int childCount = 1;
	private FlightAdapter flightAdapter;
	private MyExpandableListView flightListView;
	private ArrayList<FlightInfo> flights;
	private ArrayList<AirCityInfo> airCities;
	private int tripType = 0; // 0 单程 1 往返
	private Handler handler;
	private String anyCabinLabel = "不限";
	/**
	 * Flight sent as the departing leg in submitTicketQuery.
	 */
	private FlightInfo selectedFlight;
	private ArrayList<FlightInfo> cachedFlights;
	/**
	 * Return leg for a round trip; null when only one leg is booked.
	 */
	private FlightInfo selectedJointFlight;
	private ArrayList<FlightInfo> resultFlights;
	/**
	 * 0 shows outbound flights and 1 shows return flights; read from the intent and passed on to
	 * cabin selection.
	 */
	private int step = 0;
	private int screenHeight;
	private AnimationDrawable loadingAnimation;
	private ServiceRequestTask queryTask;// 税费查询

	/**
	 * Gives each row a one-second fade-in while it slides up from one row height below into place.
	 * The controller delay of 0.3 is a fraction of the animation's duration, so rows start 300 ms
	 * apart and the third row begins at 600 ms.
	 */
	private void startListAnimation(ListView listView) {
		AnimationSet set = new AnimationSet(true);
		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(1000);
		set.addAnimation(animation);

		animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setDuration(1000);
		set.addAnimation(animation);
		LayoutAnimationController controller = new LayoutAnimationController(
				set, 0.3f);
		listView.setLayoutAnimation(controller);
	}

	/**
	 * Needs findViews and loadIntentData to have run first, since it writes to the header views and
	 * reads queryResult and step.
	 */
	private void showQueryResult() {
		// Rebuilt on each call, so a new result does not add to the old rows.
		flights = new ArrayList<FlightInfo>();
		cachedFlights = new ArrayList<FlightInfo>();
		// The first leg's date comes from the arrive time range field and the return leg's from
		// keyword; for a value such as YYYYMMDD the header shows (label)YYYY-MM-DD, and a value of
		// seven characters or fewer leaves the date view unchanged.
		String departCity = flightQueryBean.getArriveTimeRange();
		String arriveCity = flightQueryBean.getKeyword();
		if (tripType == 0) {
			fromCityView.setText(queryResult.getDepartCity());
			toCityView.setText(queryResult.getArriveCity());
			if (!TextUtils.isEmpty(departCity) && departCity.length() > 7) {
				dateView.setText("("
						+ getResources().getString(R.string.one_way) + ")"
						+ departCity.substring(0, 4) + "-"
						+ departCity.substring(4, 6) + "-"
						+ departCity.substring(6, 8));
			}
		} else {
			if (step == 0) {
				fromCityView.setText(queryResult.getDepartCity());
				toCityView.setText(queryResult.getArriveCity());
				if (!TextUtils.isEmpty(departCity) && departCity.length() > 7) {
					dateView.setText("("
							+ getResources().getString(R.string.from_way) + ")"
							+ departCity.substring(0, 4) + "-"
							+ departCity.substring(4, 6) + "-"
							+ departCity.substring(6, 8));
				}
			} else {
				// On the return leg the cities are swapped, so the header reads from the arrival
				// city back to the departure city.
				fromCityView.setText(queryResult.getArriveCity());
				toCityView.setText(queryResult.getDepartCity());
				if (!TextUtils.isEmpty(arriveCity) && arriveCity.length() > 7) {
					dateView.setText("("
							+ getResources().getString(R.string.back_way) + ")"
							+ arriveCity.substring(0, 4) + "-"
							+ arriveCity.substring(4, 6) + "-"
							+ arriveCity.substring(6, 8));
				}
			}
		}

		// Any step other than 0 or 1 leaves resultFlights as an earlier call set it.
		if (step == 0) {
			resultFlights = queryResult.getOutboundFlights();
		} else if (step == 1)
			resultFlights = queryResult.getReturnFlights();

		int flightCount = resultFlights.size();

		// Each flight starts with its first seat selected, so every flight needs a non-empty seat
		// list.
		for (int i = 0; i < flightCount; i++) {
			resultFlights.get(i).setSelectedSeat(
					resultFlights.get(i).getSeatList().get(0));
			flights.add(resultFlights.get(i));
		}
		bindFlights(flights);
	}

	private void findViews() {
		flightListView = (MyExpandableListView) findViewById(R.id.airway_list);
		// A null indicator hides the default expand arrow on the groups.
		flightListView.setGroupIndicator(null);

		fromCityView = (TextView) findViewById(R.id.from_city_txt);
		toCityView = (TextView) findViewById(R.id.to_city_txt);
		dateView = (TextView) findViewById(R.id.date);
	}

	/**
	 * 组装订票参数，票价为零时先查询税费，否则进入登录或添加乘机人
	 */
	private void submitTicketQuery()
	{
		FlightTicketQueryBean bean = new FlightTicketQueryBean();
		bean.setQueryBean(flightQueryBean);
		bean.setIdNumber("SA1");
		bean.setPassengerName("0");
		// The member's user id, member id and user name are stored through the depart city, arrive
		// city and depart date setters.
		bean.setDepartCity(appData.getMemberInfo().getUserId());
		bean.setArriveCity(appData.getMemberInfo().getMemberId());
		bean.setDepartDate(appData.getMemberInfo().getUserName());
		bean.setFlightNo("");
		bean.setAdultCount(flightQueryBean.getAdultCount());
		bean.setChildCount(39);
		bean.setSeatInfo(selectedFlight.getSelectedSeat());
		bean.setDepartFlight(selectedFlight);
		// Only a round trip with a chosen return leg adds the return seat and flight.
		if (selectedJointFlight != null) {
			bean.setReturnSeatInfo(selectedJointFlight.getSelectedSeat());
			bean.setReturnFlight(selectedJointFlight);
		}

		/** 航班票面价位全为零 BEGIN */
		if (selectedFlight.getPriceText().equals("0")) {
			showDialog(4135);
			if (null != queryTask)
				queryTask.cancel(true);
			queryTask = new ServiceRequestTask();
			queryTask.execute(this, bean, ticketQueryCallback, 36);
			return;
		}
		/** 航班票面价位全为零 E N D */
		if (appData.getMemberInfo().getMemberId().equals("")) {
			Intent intent = new Intent("telvirex.jx.intent.action.NON_MEMBER_LOGIN_ACTIVITY");
			Bundle bundle = new Bundle();
			bundle.putParcelable("flightTaxQueryBean", bean);
			intent.putExtra("bundle", bundle);
			startActivity(intent);
		} else {
				Log.i("2222", "22");
				Intent intent = new Intent("telvirex.jx.intent.action.ADD_PASSENGER_ACTIVITY");
				Bundle bundle = new Bundle();
				bundle.putParcelable("flightTaxQueryBean", bean);
				intent.putExtras(bundle);
				startActivity(intent);
		}
	}
	
	
	/** 请求税费回调 */
	DataCallback ticketQueryCallback = new DataCallback() {
		@Override
		public void accept(Object result) {
			if (!isFinishing()) {
				removeDialog(4135);
				FlightTicketQueryBean fly = (FlightTicketQueryBean) result;
				if (appData.getMemberInfo().getMemberId().equals("")) {
					Intent intent = new Intent("telvirex.jx.intent.action.NON_MEMBER_LOGIN_ACTIVITY");
					Bundle bundle = new Bundle();
					bundle.putParcelable("flightTaxQueryBean", fly);
					intent.putExtra("bundle", bundle);
					startActivity(intent);
				} else {
					Intent intent = new Intent("telvirex.jx.intent.action.ADD_PASSENGER_ACTIVITY");
					Bundle bundle = new Bundle();
					bundle.putParcelable("flightTaxQueryBean", fly);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		}

		@Override
		public void accept(String err) {
			if (!isFinishing()) {
				removeDialog(4135);
				// dialogMessage must be set before showDialog, because onCreateDialog reads it
				// when it builds dialog 4131. The OK button removes that dialog, so the next error
				// builds it again with the new text.
				dialogMessage = err;
				showDialog(4131);
			}
		}

		@Override
		public void accept(int errCode) {
			if (!isFinishing()) {
				removeDialog(4135);
				// Every numeric error code maps to one generic connection message.
				dialogMessage = getString(R.string.connect_abnormal_all);
				showDialog(4131);
			}
		}
	};

	/**
	 * Builds a fresh adapter over the list with the handler wired in, replays the row animation,
	 * and makes a group tap open cabin selection with the query, the result, the first-leg flight
	 * and step. The tap reads the field flights rather than the parameter, so callers pass that
	 * same list, as showQueryResult does. Returning true consumes the tap, so the group does not
	 * expand on its own.
	 */
	public void bindFlights(ArrayList<FlightInfo> flights) {

		flightAdapter = new FlightAdapter(this, flights, handler, 1);
		flightListView.setAdapter(flightAdapter);
		startListAnimation(flightListView);
		flightListView
				.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
					public boolean onGroupClick(ExpandableListView parentView,
							View groupView, int groupPosition, long id) {
						Intent intent = new Intent(
								"telvirex.jx.intent.action.SELECT_CABIN_ACTIVITY");
						Bundle bundle = new Bundle();
						bundle.putParcelable("flightResult", queryResult);
						bundle.putParcelable("selectFlight",
								FlightOneWayListActivity.this.flights.get(groupPosition));
						bundle.putParcelable("selectJointFlight", null);
						bundle.putParcelable("flightQueryBean", flightQueryBean);
						bundle.putParcelable("selectFirstFlight",
								selectedFirstFlight);
						bundle.putInt("step", step);
						intent.putExtras(bundle);
						startActivity(intent);
						return true;
					}
				});
	}

	/**
	 * Must run before showQueryResult, which uses the fields and handler set here.
	 */
	public void loadIntentData() {
		// The application object holds the member info that booking reads.
		appData = (ApplicationData) getApplicationContext();

		// Inputs arrive nested under the "bundle" extra; the query bean must be present, because
		// the code below uses it without a check.
		Bundle bundle = getIntent().getBundleExtra("bundle");
		if (bundle != null) {
			flightQueryBean = bundle.getParcelable("flightQueryBean");
			queryResult = bundle.getParcelable("flightResult");
			selectedFirstFlight = bundle.getParcelable("selectedFirstFlight");
			step = bundle.getInt("step", 0);
		}
		airCities = FileStore.loadAirCities(this);

		// The trip type is read from the bean's adult count getter. A value of 1 sets the
		// round-trip titles below; any other value keeps the title set in onCreate.
		tripType = flightQueryBean.getAdultCount();

		String newdepartDate = flightQueryBean.getArriveTimeRange();

		// Needs at least eight characters; a shorter value throws here, unlike the guarded
		// formatting in showQueryResult.
		queryDate = newdepartDate.substring(0, 4) + "-"
				+ newdepartDate.substring(4, 6) + "-"
				+ newdepartDate.substring(6, 8);

		if (tripType == 1) {
			if (step == 1)
				setTitleText("选择航班("
						+ getResources().getString(R.string.back_way) + ")");
			else
				setTitleText("选择航班("
						+ getResources().getString(R.string.from_way) + ")");
		}

		// Messages are told apart by arg1: 0 carries the chosen FlightInfo in obj and starts
		// booking, 3 carries an error text shown in dialog 4131, and other values are ignored.
		handler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.arg1) {
				case 0:
					if (step == 1 && selectedFirstFlight != null) {
						// The return leg is booked together with the outbound flight from step 0.
						selectedFlight = selectedFirstFlight;
						selectedJointFlight = (FlightInfo) msg.obj;
					} else {
						selectedFlight = (FlightInfo) msg.obj;
						selectedJointFlight = null;
					}
					/* 航班信息询价 */
					submitTicketQuery();
					break;
				case 3:
					String message = (String) msg.obj;
					dialogMessage = message;
					showDialog(4131);
					break;
				}
				super.handleMessage(msg);
			}
		};
	}
	/**
	 * Keeps at most one group open, because expanding a group collapses every other index in
	 * flights.
	 */
	public void bindListeners() {
		flightListView
				.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
					public void onGroupExpand(int groupPosition) {
						for (int i = 0; i < flights.size(); i++) {
							if (groupPosition != i) {
								flightListView.collapseGroup(i);
							}
						}
					}
				});
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateLayout(R.layout.query_one_way_flight);
		setTitleText("选择航班");
		screenHeight = getWindowManager().getDefaultDisplay().getHeight();
		// loadIntentData must come first: it sets the bean, the result, step and the handler,
		// which showQueryResult and the adapter then use.
		loadIntentData();
		findViews();
		showQueryResult();
		bindListeners();
	}

	@Override
	protected void onDestroy() {
		// Cancels any pending ticket query when the screen is destroyed.
		if (null != queryTask) {
			queryTask.cancel(true);
		}
		super.onDestroy();
	}

	/**
	 * Text for dialog 4131, set just before each showDialog call.
	 */
	private String dialogMessage;

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 4131:
			CustomDialog.Builder error = new CustomDialog.Builder(this);
			error.setTitle(R.string.software_notice).setMessage(dialogMessage)
					.setPositiveButton(R.string.software_enter,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									removeDialog(4131);
								}
							});
			dialog = error.create();
			break;
		case 4134: // 搜索没有航班
			CustomDialog.Builder builder = new CustomDialog.Builder(this);
			builder.setTitle(R.string.software_notice)
					.setMessage(getString(R.string.no_flight_info))
					.setPositiveButton(R.string.software_enter,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									removeDialog(4134);
								}
							});
			dialog = builder.create();
			break;
		/* 加载等待状态 */
		case 4135:
			LayoutInflater loinflater = LayoutInflater.from(this);
			View loview = loinflater.inflate(R.layout.loding_wait, null);
			ImageView ivIBtn1 = (ImageView) loview.findViewById(R.id.animImg);
			loadingAnimation = (AnimationDrawable) ivIBtn1.getBackground();
			// The frame animation is started from a posted runnable, because it cannot run before
			// the image view is attached to a window.
			ivIBtn1.post(new Runnable() {
				@Override
				public void run() {
					loadingAnimation.start();
				}
			});
			dialog = new Dialog(this, R.style.dialog);
			dialog.setContentView(loview);
			dialog.setCancelable(true);
			// Back cancels the wait. queryTask is always set before this dialog is shown, and if
			// it is still running the listener cancels it, stops the animation and removes the
			// dialog so the next query builds a new one.
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					if (!queryTask.isCancelled()) {
						queryTask.cancel(true);
						loadingAnimation.stop();
						removeDialog(4135);
					}
				}
			});
			break;
		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

	/** 航班查询回调 */
	DataCallback flightQueryCallback = new DataCallback() {
		@Override
		public void accept(Object result) {
			if (!isFinishing()) {
				removeDialog(4135);
				queryResult = (FlightQueryResult) result;
				if (queryResult.getOutboundFlights().size() == 0) {
					showDialog(4134);
				} else {
					showQueryResult();
				}
			}
		}

		@Override
		public void accept(String err) {
			if (!isFinishing()) {
				removeDialog(4135);
				dialogMessage = err;
				showDialog(4131);
			}
		}

		@Override
		public void accept(int errCode) {
			if (!isFinishing()) {
				removeDialog(4135);
				dialogMessage = getString(R.string.connect_abnormal_all);
				showDialog(4131);
			}
		}
	};

}
