/*
 * Lists the outbound and return flights of a round-trip search passed in through the intent, lets
 * the user pick one flight for each direction, and then hands the pair on to the passenger step.
 * FlightAdapter instances report picks and cancellations as messages to a shared Handler, which
 * swaps each direction between its full list and a one-row confirm list. When the second direction
 * is picked while the first is already confirmed, proceedToPassengers builds a
 * FlightTicketQueryBean. It then either opens the next screen at once or first runs a
 * ServiceRequestTask whose outcome comes back through resultCallback.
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
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.adapter.FlightAdapter;
import com.telvirex.jx.entity.FlightInfo;
import com.telvirex.jx.entity.FlightQueryBean;
import com.telvirex.jx.entity.FlightQueryResult;
import com.telvirex.jx.entity.FlightTicketQueryBean;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.widgets.CustomDialog;
import com.telvirex.jx.widgets.MyExpandableListView;

import java.util.ArrayList;

public class FlightRoundWayListActivity extends MyActivity implements
		View.OnClickListener {
	/**
	 * The two full result lists show one row group per flight; the two confirm lists below hold
	 * only the single flight picked for each direction.
	 */
	private MyExpandableListView outboundListView;
	private MyExpandableListView backListView;
	private MyExpandableListView fromConfirmListView;
	private MyExpandableListView toConfirmListView;
	private Handler handler;
	/**
	 * The lists as delivered in queryResult; outboundFlights and backFlights are fresh lists
	 * filled from them in showQueryResult and handed to the adapters.
	 */
	private ArrayList<FlightInfo> outboundSource;
	private ArrayList<FlightInfo> outboundFlights;
	private ArrayList<FlightInfo> backSource;
	private ArrayList<FlightInfo> backFlights;
	/**
	 * Set by bindFlights to match the list it bound last, so after showQueryResult it is false
	 * whenever there are return flights.
	 */
	private boolean isOutbound = true;

	private FlightQueryBean queryBean;
	private AnimationDrawable loadingAnimation;
	private ServiceRequestTask queryTask;
	private FlightQueryResult queryResult;
	private String errorText = "";
	/**
	 * Set by the handler when a flight is picked in the outbound (fromFlight) or return (toFlight)
	 * list; proceedToPassengers reads both, and it is only reached once the other direction's pick
	 * has been stored.
	 */
	private FlightInfo fromFlight;
	private FlightInfo toFlight;
	private ApplicationData appData;
	private int screenHeight;
	// 主界面布局
	private TextView fromCityText, toCityText, fromCityTextBack, toCityTextBack;
	private TextView dateText, dateTextBack;
	private FlightAdapter outboundAdapter;
	private FlightAdapter backAdapter;
	private FlightAdapter fromConfirmAdapter;
	private FlightAdapter toConfirmAdapter;
	/**
	 * For each direction the code shows either the list layout or the confirm layout and hides the
	 * other; the handler treats a visible confirm layout as proof that direction is chosen.
	 */
	private View fromFlightLayout;
	private View fromFlightConfirm;
	private View toFlightLayout;
	private View toFlightConfirm;

	/**
	 * Gives each row an entrance in which it fades from transparent to opaque over 300 ms while
	 * sliding in from one row width to the right; with a delay of 0.5 each row starts 150 ms after
	 * the previous one.
	 */
	private void animateList(ListView lv) {
		AnimationSet set = new AnimationSet(true);

		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(300L);
		set.addAnimation(animation);

		animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setDuration(300L);
		set.addAnimation(animation);

		LayoutAnimationController controller = new LayoutAnimationController(
				set, 0.5f);
		lv.setLayoutAnimation(controller);
	}

	/**
	 * Preselects the first seat of every flight, so each flight needs at least one seat or get(0)
	 * throws. The target is chosen by reference, not content: only the outboundFlights object
	 * itself goes to the outbound view with adapter mode 1, any other list to the return view with
	 * mode 2, matching the handler's arg2 codes.
	 */
	private void bindFlights(ArrayList<FlightInfo> flights) {
		int num = flights.size();
		for (int i = 0; i < num; i++) {
			flights.get(i).setSelectedSeat(
					flights.get(i).getSeatList().get(0));
		}
		if (flights == outboundFlights) {
			isOutbound = true;
			outboundAdapter = new FlightAdapter(this, flights, handler, 1);
			outboundListView.setAdapter(outboundAdapter);
			animateList(outboundListView);
		} else {
			isOutbound = false;
			backAdapter = new FlightAdapter(this, flights, handler, 2);
			backListView.setAdapter(backAdapter);
			animateList(backListView);
		}
	}

	/**
	 * Needs queryResult and queryBean from loadIntentData; if the intent carried no bundle they
	 * stay null and this throws.
	 */
	private void showQueryResult() {
		outboundSource = queryResult.getOutboundFlights();
		backSource = queryResult.getReturnFlights();
		outboundFlights = new ArrayList<FlightInfo>();
		backFlights = new ArrayList<FlightInfo>();
		int outNum = outboundSource.size();
		int backNum = backSource.size();

		fromCityText.setText(queryResult.getDepartCity());
		toCityText.setText(queryResult.getArriveCity());

		// The return header swaps the cities, since the return leg flies from the arrival city
		// back to the departure city.
		fromCityTextBack.setText(queryResult.getArriveCity());
		toCityTextBack.setText(queryResult.getDepartCity());

		// The value must start with eight characters laid out as year, month and day; for example
		// "12345678" is shown as "1234-56-78". Shorter or empty values leave the date view as the
		// layout set it.
		if (!TextUtils.isEmpty(queryBean.getArriveTimeRange())
				&& queryBean.getArriveTimeRange().length() > 7) {
			String arriveTimeRange = queryBean.getArriveTimeRange();
			dateText.setText("(去程) " + arriveTimeRange.substring(0, 4) + "-"
					+ arriveTimeRange.substring(4, 6) + "-"
					+ arriveTimeRange.substring(6, 8));
		}

		// The return date is read from the bean's keyword field, with the same eight-character
		// format and length check.
		if (!TextUtils.isEmpty(queryBean.getKeyword())
				&& queryBean.getKeyword().length() > 7) {
			String arriveTimeRange = queryBean.getKeyword();
			dateTextBack.setText("(回程) " + arriveTimeRange.substring(0, 4) + "-"
					+ arriveTimeRange.substring(4, 6) + "-"
					+ arriveTimeRange.substring(6, 8));
		}

		// A direction with no flights is never bound, so its layouts keep the visibility from the
		// layout file and no pick for it can arrive.
		if (outNum > 0) {
			for (int i = 0; i < outNum; i++) {
				// Each outbound flight carries its departure and arrival cities in the orderId and
				// ticketNo fields; the return loop below stores them the other way round.
				outboundSource.get(i).setOrderId(queryResult.getDepartCity());
				outboundSource.get(i).setTicketNo(queryResult.getArriveCity());
				outboundFlights.add(outboundSource.get(i));
			}
			bindFlights(outboundFlights);
			fromFlightLayout.setVisibility(View.VISIBLE);
			fromFlightConfirm.setVisibility(View.GONE);
		}

		if (backNum > 0) {
			for (int i = 0; i < backNum; i++) {
				backSource.get(i).setOrderId(queryResult.getArriveCity());
				backSource.get(i).setTicketNo(queryResult.getDepartCity());
				backFlights.add(backSource.get(i));
			}
			bindFlights(backFlights);
			toFlightLayout.setVisibility(View.VISIBLE);
			toFlightConfirm.setVisibility(View.GONE);
		}
	}

	private void findViews() {
		// Group indicators are turned off on all four lists.
		outboundListView = (MyExpandableListView) findViewById(R.id.airway_list);
		outboundListView.setGroupIndicator(null);
		backListView = (MyExpandableListView) findViewById(R.id.airway_list_back);
		backListView.setGroupIndicator(null);

		fromConfirmListView = (MyExpandableListView) findViewById(R.id.from_airway_confirm);
		fromConfirmListView.setGroupIndicator(null);

		toConfirmListView = (MyExpandableListView) findViewById(R.id.to_airway_confirm);
		toConfirmListView.setGroupIndicator(null);

		fromCityText = (TextView) findViewById(R.id.from_city_txt);
		toCityText = (TextView) findViewById(R.id.to_city_txt);

		dateText = (TextView) findViewById(R.id.date);

		fromCityTextBack = (TextView) findViewById(R.id.from_city_txt_back);
		toCityTextBack = (TextView) findViewById(R.id.to_city_txt_back);
		dateTextBack = (TextView) findViewById(R.id.date_back);

		fromFlightLayout = findViewById(R.id.from_flight_layout);
		fromFlightConfirm = findViewById(R.id.from_flight_confirm);

		toFlightLayout = findViewById(R.id.to_flight_layout);
		toFlightConfirm = findViewById(R.id.to_flight_confirm);

	}

	/**
	 * Fills the ticket bean from the stored query, both chosen flights with their selected seats,
	 * and fields of the current member info; the literal values are passed as they stand.
	 */
	private void proceedToPassengers() {
		FlightTicketQueryBean ticketQueryBean = new FlightTicketQueryBean();
		ticketQueryBean.setQueryBean(queryBean);
		ticketQueryBean.setIdNumber("SA1");
		ticketQueryBean.setPassengerName("0");
		ticketQueryBean.setDepartCity(appData.getMemberInfo().getUserName());
		ticketQueryBean.setArriveCity(appData.getMemberInfo().getMemberId());
		ticketQueryBean.setDepartDate(appData.getMemberInfo().getSessionId());
		ticketQueryBean.setFlightNo("");
		ticketQueryBean.setAdultCount(queryBean.getAdultCount());
		ticketQueryBean.setChildCount(39);
		ticketQueryBean.setSeatInfo(fromFlight.getSelectedSeat());
		ticketQueryBean.setDepartFlight(fromFlight);
		ticketQueryBean.setReturnSeatInfo(toFlight.getSelectedSeat());
		ticketQueryBean.setReturnFlight(toFlight);

		// A price text of exactly "0" on either flight sends the bean through a service request
		// with tag 36 behind the loading dialog; any running task is cancelled first so only one
		// result reaches resultCallback. Otherwise navigation starts right away.
		if (fromFlight.getPriceText().equals("0")
				|| toFlight.getPriceText().equals("0")) {
			showDialog(4135);
			if (queryTask != null) {
				queryTask.cancel(true);
			}
			queryTask = new ServiceRequestTask();
			queryTask.execute(this, ticketQueryBean, resultCallback, 36);
		} else {
			// An empty member id routes to the non-member login screen with the bean nested in a
			// Bundle under the "bundle" extra, while a member goes to the add-passenger screen
			// with the bean placed directly in the extras under "flightTaxQueryBean"; each
			// receiver must read it its own way.
			if (appData.getMemberInfo().getMemberId().equals("")) {
				Intent intent = new Intent(
						"telvirex.jx.intent.action.NON_MEMBER_LOGIN_ACTIVITY");
				Bundle passialInfo = new Bundle();
				passialInfo.putParcelable("flightTaxQueryBean", ticketQueryBean);
				intent.putExtra("bundle", passialInfo);
				startActivity(intent);
			} else {
				Intent intent = new Intent(
						"telvirex.jx.intent.action.ADD_PASSENGER_ACTIVITY");
				Bundle passialInfo = new Bundle();
				passialInfo.putParcelable("flightTaxQueryBean", ticketQueryBean);
				intent.putExtras(passialInfo);
				startActivity(intent);
			}
		}
	}

	/**
	 * Message for dialog 4131; onCreateDialog reads it only when that dialog is built, so it must
	 * be set before showDialog(4131).
	 */
	private String dialogMessage;

	/**
	 * Also keeps the application object as ApplicationData, which proceedToPassengers and
	 * resultCallback use for the member info.
	 */
	public void loadIntentData() {
		appData = (ApplicationData) getApplicationContext();

		Bundle bundle = getIntent().getBundleExtra("bundle");
		if (bundle != null) {
			queryBean = (FlightQueryBean) bundle
					.getParcelable("flightQueryBean");
			queryResult = (FlightQueryResult) bundle
					.getParcelable("flightResult");
		}

		// arg1: 0 select, 1 cancel, 3 error; arg2: 1 outbound, 2 return
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.arg1) {
				case 0:
					int bound = msg.arg2;

					// Every pick is wrapped in a one-element list so the confirm list shows just
					// that flight, with the adapter enabled.
					FlightInfo fromItem = (FlightInfo) msg.obj;
					ArrayList<FlightInfo> flightList = new ArrayList<FlightInfo>();
					flightList.add(fromItem);
					if (bound == 1) {
						fromFlight = fromItem;
						fromConfirmAdapter = new FlightAdapter(
								FlightRoundWayListActivity.this, flightList,
								handler, 1);
						fromConfirmAdapter.setEnabled(true);

						fromConfirmListView.setAdapter(fromConfirmAdapter);
						// Returning true consumes group clicks, so the single confirmed row cannot
						// be expanded or collapsed by tapping.
						fromConfirmListView
								.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

									@Override
									public boolean onGroupClick(
											ExpandableListView parent, View v,
											int groupPosition, long id) {
										return true;
									}
								});
						// If the return flight is already confirmed, this pick completes the pair
						// and moves on at once; otherwise the outbound side switches to its
						// confirm view and waits. For example, picking outbound first shows its
						// confirm view, and a later return pick then calls proceedToPassengers.
						if (toFlightConfirm.getVisibility() == View.VISIBLE) {
							proceedToPassengers();
						} else {
							fromFlightLayout.setVisibility(View.GONE);
							fromFlightConfirm.setVisibility(View.VISIBLE);
						}

					} else if (bound == 2) {
						toFlight = fromItem;
						toConfirmAdapter = new FlightAdapter(
								FlightRoundWayListActivity.this, flightList,
								handler, 2);
						toConfirmAdapter.setEnabled(true);
						toConfirmListView.setAdapter(toConfirmAdapter);
						toConfirmListView
								.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

									@Override
									public boolean onGroupClick(
											ExpandableListView parent, View v,
											int groupPosition, long id) {
										return true;
									}
								});
						if (fromFlightConfirm.getVisibility() == View.VISIBLE) {
							proceedToPassengers();
						} else {
							toFlightLayout.setVisibility(View.GONE);
							toFlightConfirm.setVisibility(View.VISIBLE);
						}

					}

					break;
				case 1:
					// A cancel shows that direction's full list again; the stored flight stays
					// set, but the next pick for that direction replaces it before
					// proceedToPassengers can run again.
					int boundCancel = msg.arg2;
					if (boundCancel == 1) {
						fromFlightLayout.setVisibility(View.VISIBLE);
						fromFlightConfirm.setVisibility(View.GONE);
					} else if (boundCancel == 2) {
						toFlightLayout.setVisibility(View.VISIBLE);
						toFlightConfirm.setVisibility(View.GONE);
					}

					break;
				case 3:
					// An error text sent by an adapter is shown in the message dialog.
					dialogMessage = (String) msg.obj;
					showDialog(4131);
					break;
				default:
					break;
				}
				super.handleMessage(msg);
			}

		};

	}

	/**
	 * Receives the outcome of the request started in proceedToPassengers: the int overload reports
	 * a connection failure with a fixed text, the Object overload carries the returned
	 * FlightTicketQueryBean, and the String overload an error text. Each returns early if the
	 * activity is finishing and otherwise removes the loading dialog first.
	 */
	DataCallback resultCallback = new DataCallback() {

		@Override
		public void accept(int requestTag) {
			if (isFinishing()) {
				return;
			}
			removeDialog(4135);
			dialogMessage = getString(R.string.connect_abnormal_all);
			showDialog(4131);
		}

		@Override
		public void accept(Object entity) {
			if (isFinishing()) {
				return;
			}
			removeDialog(4135);
			FlightTicketQueryBean ticketQueryBean = (FlightTicketQueryBean) entity;
			// Routes the returned bean the same way proceedToPassengers does when no request is
			// needed.
			if (appData.getMemberInfo().getMemberId().equals("")) {
				Intent intent = new Intent(
						"telvirex.jx.intent.action.NON_MEMBER_LOGIN_ACTIVITY");
				Bundle passialInfo = new Bundle();
				passialInfo.putParcelable("flightTaxQueryBean", ticketQueryBean);
				intent.putExtra("bundle", passialInfo);
				startActivity(intent);
			} else {
				Intent intent = new Intent(
						"telvirex.jx.intent.action.ADD_PASSENGER_ACTIVITY");
				Bundle passialInfo = new Bundle();
				passialInfo.putParcelable("flightTaxQueryBean", ticketQueryBean);
				intent.putExtras(passialInfo);
				startActivity(intent);
			}

		}

		@Override
		public void accept(String result) {
			if (isFinishing()) {
				return;
			}
			removeDialog(4135);
			dialogMessage = result;
			showDialog(4131);
		}
	};

	/**
	 * Makes each list an accordion: expanding one group collapses every other group. The loops
	 * read the flight lists, which exist only after showQueryResult.
	 */
	public void bindListeners() {
		outboundListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

			@Override
			public void onGroupExpand(int groupPosition) {
				for (int i = 0; i < outboundFlights.size(); i++) {
					if (groupPosition != i) {
						outboundListView.collapseGroup(i);
					}
				}
			}
		});

		backListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

			@Override
			public void onGroupExpand(int groupPosition) {
				for (int i = 0; i < backFlights.size(); i++) {
					if (groupPosition != i) {
						backListView.collapseGroup(i);
					}
				}
			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		inflateLayout(R.layout.query_round_way_flight);

		setTitleText("航班列表");
		screenHeight = getWindowManager().getDefaultDisplay().getHeight();
		// Order matters here. loadIntentData reads the intent extras and creates the handler that the
		// adapters capture, findViews must run before showQueryResult writes into the views, and
		// bindListeners reads the flight lists that only showQueryResult creates.
		loadIntentData();
		findViews();
		showQueryResult();
		bindListeners();

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		// Dialogs are managed by id: 4134 tells that no flights were found, 4135 is the loading
		// spinner and 4131 shows dialogMessage. The two message dialogs remove themselves on OK so
		// the next showDialog builds them anew, which is what lets 4131 pick up a new message.
		switch (id) {

		case 4134:
			dialog = new CustomDialog.Builder(this)
					.setTitle(R.string.software_notice)
					.setMessage(getString(R.string.no_flight_info))
					.setPositiveButton(R.string.software_enter,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									removeDialog(4134);
								}
							}).create();
			break;

		case 4135:
			LayoutInflater inflater = LayoutInflater.from(this);
			View progressView = inflater.inflate(R.layout.loding_wait, null);
			ImageView imageView = (ImageView) progressView
					.findViewById(R.id.animImg);
			loadingAnimation = (AnimationDrawable) imageView.getBackground();
			// The animation is started from a posted Runnable, so it runs after the view has been
			// attached rather than while the dialog is still being built.
			imageView.post(new Runnable() {
				@Override
				public void run() {
					loadingAnimation.start();
				}
			});
			dialog = new Dialog(this, R.style.dialog);
			dialog.setContentView(progressView);
			dialog.setCancelable(true);
			// Cancelling the spinner, for example with the back key, cancels the running request,
			// stops the animation and removes the dialog; if the task was already cancelled
			// nothing is done here.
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
		case 4131:
			dialog = new CustomDialog.Builder(this)
					.setTitle(R.string.software_notice)
					.setMessage(dialogMessage)
					.setPositiveButton(R.string.software_enter,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									removeDialog(4131);
								}
							}).create();
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	private boolean queryStarted = false;

	@Override
	protected void onDestroy() {
		// A request still running at teardown is cancelled; the callbacks also skip their work
		// once isFinishing is true.
		if (queryTask != null) {
			queryTask.cancel(true);
		}
		super.onDestroy();
	}
}
