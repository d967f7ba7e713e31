/*
 * Lets a user pick tickets of one flight order and apply to refund them. onCreate reads the order
 * from the intent extra "flightOrderInfo", parses its semicolon- and comma-separated strings into
 * segment and ticket tables, and builds one row per ticket plus a header whose state text comes
 * from all ticket statuses. Checking a row's box opens a help dialog whose buttons confirm or undo
 * the check, and updateRefundButton shows the refund button only while a selectable row is
 * checked. The refund dialog compares the encoded password with the member's, collects the checked
 * ticket ids and sends them through ServiceRequestTask. The callback copies the returned statuses
 * onto the order's tickets and finishes with result code 1 and the updated order, which the back
 * key also returns.
 */
package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.telvirex.jx.R;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.entity.FlightOrderInfo;
import com.telvirex.jx.entity.FlightTicketChangeBean;
import com.telvirex.jx.entity.FlightTicketChangeInfo;
import com.telvirex.jx.entity.FlightTicketInfo;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.PasswordEncoder;
import com.telvirex.jx.widgets.CustomDialog;

import java.util.ArrayList;

/**
 * State lives in fields shared between listeners, dialogs and the callback; several are written by
 * one handler and read by another, so the order of those handlers matters.
 */
public class FlightOrderRefund extends MyActivity {

	/**
	 * Ticket id of the last tapped row, set just before dialog 6 is rebuilt; onCreateDialog looks
	 * the ticket up by it.
	 */
	private String selectedTicketId;
	private FlightTicketChangeBean refundRequest;
	private ArrayList<Object> displayItems;
	/**
	 * False when the first character of the order's getSeatClass() is "0"; decides whether rows
	 * always use segment 0 or choose segment 0 or 1 by trip number.
	 */
	private Boolean isRoundTrip = false;
	private String[] ticketSegmentStrings;
	/**
	 * One row per ';' part of getPayAmount(): the first field, the second field or "" when absent,
	 * and the ticket number of the first ticket whose passenger name equals the first field, left
	 * null when none matches.
	 */
	private String[][] ticketDetails;
	private String[] segmentStrings;
	/**
	 * One row per ';' part of getOrderStatus(), holding its first three ',' fields; index 0 is a
	 * route with '-' between its ends and index 2 is shown as the date.
	 */
	private String[][] segmentDetails;
	/**
	 * Filled on each commit of the refund dialog and read by submitRefund, so it must be set
	 * before that call.
	 */
	private ArrayList<String> refundTicketIds;

	private String[] idTypes;
	private String[] refundNatures;
	private String[] deliveryMethods;
	/**
	 * Labels indexed by a ticket's refund status parsed as an int.
	 */
	private String[] refundStatuses;
	private FlightOrderInfo orderInfo;

	private Button refundButton;
	private LinearLayout refundInfo;
	private LayoutInflater inflater;
	private View orderInfoView;
	private LinearLayout refundGroup;
	/**
	 * The checkbox whose click opened the help dialog; the help dialog's buttons set it checked or
	 * unchecked.
	 */
	private CheckBox currentCheckBox;

	private Dialog refundDialog;
	private Dialog helpDialog;
	private MemberInfo member;
	private String errorMessage;
	/**
	 * 1 once any ticket has a status other than "0", "4" or "5", 2 when every ticket is "4",
	 * otherwise 0; picks the header state text.
	 */
	private int refundState = 0;
	private AnimationDrawable loadingAnimation;
	private String payPassword;
	private String refundReason;
	/**
	 * Spinner position picked in the refund dialog, sent as text.
	 */
	private int refundNature;

	private ServiceRequestTask submitTask;
	private ApplicationData appData;

	private FlightTicketChangeInfo refundResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateLayout(R.layout.flight_order_refund_interface);
		setTitleText("申请退票");

		// Must run before setupRefundViews, which reads orderInfo, refundStatuses and
		// segmentDetails.
		loadIntentData();

		setupRefundViews();

		// Needs refundButton, which setupRefundViews looks up.
		setupRefundClick();
	}


	/**
	 * Inflates one ticket row, wires its checkbox and tap handler and returns it for
	 * setupRefundViews to add; relies on refundStatuses, segmentDetails and isRoundTrip being
	 * filled.
	 */
	private View buildTicketRow(FlightTicketInfo ticketInfo) {

		inflater = getLayoutInflater();
		LinearLayout detailRow = (LinearLayout) inflater.inflate(R.layout.refund_detail_list_row, null);

		String ticketStatus = ticketInfo.getRefundStatus();
		LinearLayout refundDetailStatusLayout = (LinearLayout) detailRow.findViewById(R.id.refund_detail_status_layout);
		TextView refundDetailStatus = (TextView) detailRow.findViewById(R.id.refund_detail_status_name);
		LinearLayout refundDetailLayout = (LinearLayout) detailRow.findViewById(R.id.flight_list_row_layout);
		CheckBox refundcheckBox = (CheckBox) detailRow.findViewById(R.id.flight_list_row_go);
		// The checkbox carries its row so the listener can reach the row from the clicked view.
		refundcheckBox.setTag(detailRow);
		View llt1 = detailRow.findViewById(R.id.llt1);
		// The llt1 block shows only for status "4".
		if (ticketStatus.equals("4")) {
			llt1.setVisibility(View.VISIBLE);
		} else {
			llt1.setVisibility(View.GONE);
		}
		refundDetailStatusLayout.setVisibility(View.VISIBLE);
		// The status must parse to a valid index into refundStatuses, or this throws.
		refundDetailStatus.setText(refundStatuses[Integer.parseInt(ticketStatus)]);
		// Only status "0" keeps the selectable part visible, and updateRefundButton counts only
		// such rows.
		if (!ticketStatus.equals("0")) {
			refundDetailLayout.setVisibility(View.GONE);
		} else {
			refundDetailLayout.setVisibility(View.VISIBLE);
		}
		refundcheckBox.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				View detailRow = (View) v.getTag();
				currentCheckBox = (CheckBox) detailRow.findViewById(R.id.flight_list_row_go);
				// Checking opens the help dialog, created on first use and reused after;
				// unchecking only updates the button.
				if (currentCheckBox.isChecked()) {
					if (helpDialog != null) {
						helpDialog.show();
						Display displayh = getWindowManager().getDefaultDisplay();
						LayoutParams alphIth = helpDialog.getWindow().getAttributes();
						// Widens the dialog window to the full display width.
						alphIth.width = displayh.getWidth();
						helpDialog.getWindow().setAttributes(alphIth);
					} else {
						createHelpDialog();
						helpDialog.show();
						Display displayh = getWindowManager().getDefaultDisplay();
						LayoutParams alphIth = helpDialog.getWindow().getAttributes();
						alphIth.width = displayh.getWidth();
						helpDialog.getWindow().setAttributes(alphIth);
					}
				}
				updateRefundButton();
			}
		});

		String passengerName = ticketInfo.getPassengerName();
		String ticketNumber = ticketInfo.getTicketNumber();

		((TextView) detailRow.findViewById(R.id.refund_detail_ticket_no)).setText(ticketNumber);
		((TextView) detailRow.findViewById(R.id.refund_detail_name_name)).setText(passengerName);
		TextView refundPrice = (TextView) detailRow.findViewById(R.id.refund_price);
		TextView shouxufei = (TextView) detailRow.findViewById(R.id.refund_shouxufei);
		refundPrice.setText(getString(R.string.yuan) + ticketInfo.getRefundAmount());
		shouxufei.setText(getString(R.string.yuan) + ticketInfo.getRefundFee());
		TextView tvFlightTripTypeName = (TextView) detailRow.findViewById(R.id.refund_detail_leg_titile);
		TextView tvFlightCityName = (TextView) detailRow.findViewById(R.id.refund_detail_leg_name);
		TextView tvFlightDateName = (TextView) detailRow.findViewById(R.id.refund_detail_time_name);
		String orderTripNo = ticketInfo.getTripNo();
		if (!isRoundTrip) {
			tvFlightTripTypeName.setText(R.string.refund_detail_one_way);
			// Example: route "A-B" becomes "A to B", with the system_to string and spaces in place
			// of the hyphen.
			tvFlightCityName.setText(segmentDetails[0][0].replace("-", " " + this.getString(R.string.system_to) + " "));
			tvFlightDateName.setText(segmentDetails[0][2]);
		} else {
			// Round trip: trip number "1" is the outbound leg and uses segment 0; any other value
			// uses segment 1.
			if (orderTripNo.equals("1")) {
				tvFlightTripTypeName.setText(R.string.refund_detail_go);
				tvFlightCityName.setText(segmentDetails[0][0].replace("-", " " + this.getString(R.string.system_to) + " "));
				tvFlightDateName.setText(segmentDetails[0][2]);
			} else {
				tvFlightTripTypeName.setText(R.string.refund_detail_come);
				tvFlightCityName.setText(segmentDetails[1][0].replace("-", " " + this.getString(R.string.system_to) + " "));
				tvFlightDateName.setText(segmentDetails[1][2]);
			}
		}
		TextView price = (TextView) detailRow.findViewById(R.id.refund_detail_fare_name);
		price.setText(getString(R.string.yuan) + ticketInfo.getFarePrice());

		ArrayList<String> ticketItems = new ArrayList<String>();
		ticketItems.add(ticketInfo.getTicketId());

		// The row tag is a one-element list holding the ticket id; the refund commit handler reads
		// it back.
		detailRow.setTag(ticketItems);
		detailRow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ArrayList<String> selectedTicketIds = (ArrayList<String>) v.getTag();
				selectedTicketId = selectedTicketIds.get(0);
				// showDialog caches dialogs by id, so dialog 6 is removed first to make
				// onCreateDialog rebuild it for the new selectedTicketId.
				removeDialog(6);
				showDialog(6);
			}
		});
		return detailRow;
	}

	/**
	 * Expects the extra "flightOrderInfo" with a non-empty ticket list; fills the string arrays
	 * and parsed tables that rows and dialogs read later.
	 */
	private void loadIntentData() {
		appData = (ApplicationData) getApplicationContext();
		member = appData.getMemberInfo();
		Bundle extras = getIntent().getExtras();
		orderInfo = (FlightOrderInfo) extras.getParcelable("flightOrderInfo");
		idTypes = getResources().getStringArray(R.array.idtype);
		refundNatures = getResources().getStringArray(R.array.refund_nature);
		refundStatuses = getResources().getStringArray(R.array.refund_cstatus);
		deliveryMethods = getResources().getStringArray(R.array.deliverymethod);
		displayItems = new ArrayList<Object>();

		if (orderInfo.getSeatClass().substring(0, 1).equals("0")) {
			isRoundTrip = false;
		} else {
			isRoundTrip = true;
		}
		displayItems.add(orderInfo.getTicketList().get(0).getDisplayInfo());

		// Each ';' part must have at least three ',' fields, or indexing throws.
		segmentStrings = orderInfo.getOrderStatus().split(";");
		segmentDetails = new String[segmentStrings.length][3];
		for (int i = 0; i < segmentStrings.length; i++) {
			String[] segmentItems = segmentStrings[i].split(",");
			segmentDetails[i][0] = segmentItems[0];
			segmentDetails[i][1] = segmentItems[1];
			segmentDetails[i][2] = segmentItems[2];
		}
		ticketSegmentStrings = orderInfo.getPayAmount().split(";");
		ticketDetails = new String[ticketSegmentStrings.length][3];
		for (int i = 0; i < ticketSegmentStrings.length; i++) {
			String[] ticketItems = ticketSegmentStrings[i].split(",");
			ticketDetails[i][0] = ticketItems[0];
			// A part without a comma gets an empty second field.
			if (ticketItems.length > 1) {
				ticketDetails[i][1] = ticketItems[1];
			} else {
				ticketDetails[i][1] = "";
			}
			// Only the first ticket with a matching passenger name supplies the third field.
			for (int j = 0; j < orderInfo.getTicketList().size(); j++) {
				if (ticketItems[0].equals(orderInfo.getTicketList().get(j).getPassengerName())) {
					ticketDetails[i][2] = orderInfo.getTicketList().get(j).getTicketNumber();
					break;
				}
			}
		}
		// The parsed ticket rows join displayItems only when the first ticket already has a
		// non-empty ticket number.
		if (!orderInfo.getTicketList().get(0).getTicketNumber().equals("")) {
			for (int i = 0; i < ticketDetails.length; i++) {
				displayItems.add(ticketDetails[i]);
			}
		}

	}

	/**
	 * Hides the refund button until a box is checked, adds one row per ticket in list order, then
	 * adds the order header.
	 */
	private void setupRefundViews() {
		refundButton = (Button) findViewById(R.id.pay_for_ticket_refund);
		refundButton.setVisibility(View.GONE);
		refundInfo = (LinearLayout) findViewById(R.id.refund_info);
		refundGroup = (LinearLayout) findViewById(R.id.refund_group);
		for (int i = 0; i < orderInfo.getTicketList().size(); i++) {
			View buildTicketRow = buildTicketRow(orderInfo.getTicketList().get(i));
			refundGroup.addView(buildTicketRow);
		}

		addOrderHeader();
	}

	private void addOrderHeader() {
		inflater = getLayoutInflater();
		orderInfoView = inflater.inflate(R.layout.flight_order_info_item, null);
		TextView orderId = (TextView) orderInfoView.findViewById(R.id.order_id);
		TextView orderDate = (TextView) orderInfoView.findViewById(R.id.order_date);
		TextView orderState = (TextView) orderInfoView.findViewById(R.id.order_state);
		TextView orderPrice = (TextView) orderInfoView.findViewById(R.id.order_price);

		orderId.setText(orderInfo.getPayStatus());
		// The first eight characters of getPassengerId() are split 4-2-2 and joined by hyphens,
		// then getBaggage() follows after a space.
		orderDate.setText(orderInfo.getPassengerId().substring(0, 4) + "-"
				+ orderInfo.getPassengerId().substring(4, 6) + "-" + orderInfo.getPassengerId().substring(6, 8) + " "
				+ orderInfo.getBaggage());
		orderPrice.setText(getString(R.string.yuan) + orderInfo.getTripType());

		ArrayList<FlightTicketInfo> ticketList = orderInfo.getTicketList();
		int finishrefundCount = 0;
		// Example: statuses "4","4" give count 2 equal to size 2, so state 2; "0","4" leave state
		// 0; "4","2" set state 1 at the second ticket and stop the scan.
		for (int i = 0; i < ticketList.size(); i++) {

			String ticketStatus = ticketList.get(i).getRefundStatus();
			if (ticketStatus.equals("4")) {
				finishrefundCount++;
			} else if (!ticketStatus.equals("0") && !ticketStatus.equals("5")) {
				refundState = 1;
				break;
			}
		}
		// The count != 0 test keeps an empty ticket list, where 0 equals size 0, from counting as
		// finished.
		if (finishrefundCount != 0 && finishrefundCount == ticketList.size()) {
			refundState = 2;
		}
		if (refundState == 1) {
			orderState.setText("退票中");
		} else if (refundState == 2) {
			orderState.setText("退票完成");
		} else {
			// In state 0 the text from getDepartureAirport() is shown as the state.
			orderState.setText(orderInfo.getDepartureAirport());
		}
		refundInfo.addView(orderInfoView);
	}

	// Shows the refund button only while a refundable ticket is checked
	private void updateRefundButton() {
		LinearLayout refundGroup = this.refundGroup;
		boolean isSelected = false;
		for (int i = 0; i < refundGroup.getChildCount(); i++) {
			View childrow = refundGroup.getChildAt(i);
			CheckBox checkBox = (CheckBox) childrow.findViewById(R.id.flight_list_row_go);
			LinearLayout refundDetailLayout = (LinearLayout) childrow.findViewById(R.id.flight_list_row_layout);
			// Rows whose selectable part is hidden, status other than "0", are skipped even when
			// their box is checked.
			if (refundDetailLayout.getVisibility() == View.VISIBLE) {
				if (checkBox.isChecked()) {
					this.refundButton.setVisibility(View.VISIBLE);
					isSelected = true;
					break;
				}
			}
		}
		if (isSelected == false) {
			this.refundButton.setVisibility(View.GONE);
		}
	}

	/**
	 * The refund dialog is built on the first tap and reused after, so its fields keep the text
	 * entered last time.
	 */
	private void setupRefundClick() {
		refundButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (refundDialog != null) {
					refundDialog.show();
					Display displayRef = getWindowManager().getDefaultDisplay();
					LayoutParams alphaRef = refundDialog.getWindow().getAttributes();
					alphaRef.width = displayRef.getWidth();
					refundDialog.getWindow().setAttributes(alphaRef);

				} else {
					createRefundDialog();
					refundDialog.show();
					Display displayRef = getWindowManager().getDefaultDisplay();
					LayoutParams alphaRef = refundDialog.getWindow().getAttributes();
					alphaRef.width = displayRef.getWidth();
					refundDialog.getWindow().setAttributes(alphaRef);
				}
			}
		});
	}

	/**
	 * Builds managed dialogs by id: 0 loading, 1 errorMessage text, 2 hotline call prompt, 6
	 * detail of the ticket selectedTicketId names; any other id goes to the superclass.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case 0:
			// loading
			View loginView = LayoutInflater.from(this).inflate(R.layout.loding_wait, null);
			ImageView mAninImageView = (ImageView) loginView.findViewById(R.id.animImg);
			loadingAnimation = (AnimationDrawable) mAninImageView.getBackground();
			// Started from a posted runnable so start() runs once the view is attached.
			mAninImageView.post(new Runnable() {

				@Override
				public void run() {
					loadingAnimation.start();
				}
			});
			dialog = new Dialog(this, R.style.dialog);
			dialog.setContentView(loginView);
			// Not cancelable, so it stays until a callback path removes it.
			dialog.setCancelable(false);
			break;
		case 1:
			// error message
			dialog = new CustomDialog.Builder(this).setTitle(R.string.flight_error_message)
					.setMessage(errorMessage)
					.setPositiveButton(R.string.software_enter, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Removed rather than dismissed so the next showDialog(1) is rebuilt
							// with the current errorMessage.
							removeDialog(1);
						}
					}).create();
			break;
		case 2:

			dialog = new CustomDialog.Builder(this).setTitle(R.string.software_notice)
					.setMessage(appData.getServiceHotline())
					.setPositiveButton("拨打", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							removeDialog(2);
							// ACTION_CALL places the call to the hotline number directly.
							Intent phoneIntent = new Intent("android.intent.action.CALL",
									Uri.parse("tel:" + appData.getServiceHotline()));
							startActivity(phoneIntent);
						}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							removeDialog(2);
						}
					}).create();
			break;
		case 6:
			// If no ticket id matches, an empty FlightTicketInfo is shown.
			FlightTicketInfo orderTicketInfoDetail = new FlightTicketInfo();
			for (int i = 0; i < orderInfo.getTicketList().size(); i++) {
				if (orderInfo.getTicketList().get(i).getTicketId().equals(selectedTicketId)) {
					FlightTicketInfo flightTicketInfo = orderInfo.getTicketList().get(i);
					orderTicketInfoDetail = flightTicketInfo;
					break;
				}
			}
			// Uses the inflater field set while building rows and the header.
			View v3 = inflater.inflate(R.layout.flight_order_ticket_refund_info, null);
			LinearLayout ticketInfoRow = (LinearLayout) v3.findViewById(R.id.flight_info_row_linearlayout);

			TextView tvFlightInfoRowPassengerName = (TextView) v3.findViewById(R.id.flight_info_row_guest_name);
			TextView tvFlightInfoRowTicketId = (TextView) v3.findViewById(R.id.flight_info_row_ticket_id);
			TextView tvFlightInfoRowAirline = (TextView) v3.findViewById(R.id.flight_info_row_airline);
			TextView tvFlightInfoRowNumber = (TextView) v3.findViewById(R.id.flight_info_row_number);
			TextView tvFlightInfoRowModel = (TextView) v3.findViewById(R.id.flight_info_row_model);
			TextView tvFlightInfoRowDate = (TextView) v3.findViewById(R.id.flight_info_row_date);
			TextView tvFlightInfoRowTime = (TextView) v3.findViewById(R.id.flight_info_row_time);
			TextView tvFlightInfoRowFare = (TextView) v3.findViewById(R.id.flight_info_row_ticket_fare);
			TextView tvFlightInfoRowFuelTax = (TextView) v3.findViewById(R.id.flight_info_row_fuel_tax);
			TextView tvFlightInfoRowAirportTax = (TextView) v3.findViewById(R.id.flight_info_row_airport_tax);
			TextView tvFlightInfoRowSeat = (TextView) v3.findViewById(R.id.flight_info_row_seat);
			TextView tvFlightInfoRowTotalPrice = (TextView) v3.findViewById(R.id.flight_info_row_total_price);
			TextView tvFlightInfoRowExplain = (TextView) v3.findViewById(R.id.flight_info_row_explain);

			tvFlightInfoRowPassengerName.setText(orderTicketInfoDetail.getPassengerName());
			tvFlightInfoRowTicketId.setText(orderTicketInfoDetail.getTicketNumber());
			tvFlightInfoRowAirline.setText(orderTicketInfoDetail.getDepartureCity() + " "
					+ this.getString(R.string.system_to)
					+ " "
					+ orderTicketInfoDetail.getArrivalCity());
			tvFlightInfoRowNumber.setText(orderTicketInfoDetail.getFlightNumber());
			tvFlightInfoRowModel.setText(orderTicketInfoDetail.getPlaneModel());
			// getFlightDate() is read as eight characters and shown 4-2-2 with hyphens.
			tvFlightInfoRowDate.setText(orderTicketInfoDetail.getFlightDate().substring(0, 4) + "-"
					+ orderTicketInfoDetail.getFlightDate().substring(4, 6) + "-"
					+ orderTicketInfoDetail.getFlightDate().substring(6, 8));
			tvFlightInfoRowTime.setText(orderTicketInfoDetail.getDepartureTime() + " -> "
					+ orderTicketInfoDetail.getArrivalTime());
			tvFlightInfoRowFare.setText(getResources().getString(R.string.yuan) + orderTicketInfoDetail.getTicketFare());
			tvFlightInfoRowFuelTax.setText(getResources().getString(R.string.yuan) + orderTicketInfoDetail.getFuelTax());
			tvFlightInfoRowAirportTax.setText(getResources().getString(R.string.yuan) + orderTicketInfoDetail.getAirportTax());
			tvFlightInfoRowSeat.setText(orderTicketInfoDetail.getCabin() + getResources().getString(R.string.cang) + "("
					+ orderTicketInfoDetail.getSeatDescription() + ")");
			// Total is the integer sum of fare, airport tax and fuel tax, e.g. 800 + 50 + 110
			// shows 960 after the yuan string; text that is not an integer throws.
			tvFlightInfoRowTotalPrice.setText(getResources().getString(R.string.yuan)
					+ (Integer.parseInt(orderTicketInfoDetail.getTicketFare())
							+ Integer.parseInt(orderTicketInfoDetail.getAirportTax()) + Integer
								.parseInt(orderTicketInfoDetail.getFuelTax())));
			tvFlightInfoRowExplain.setText(orderTicketInfoDetail.getExplanation());

			// Tapping the detail closes it and drops the cached dialog.
			ticketInfoRow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					removeDialog(6);
				}
			});
			dialog = new Dialog(this, R.style.refund_dialog);
			dialog.setContentView(v3);
			dialog.setCancelable(true);
			break;

		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	private void showCallDialog() {
		showDialog(2);
	}

	/**
	 * Builds the refund dialog once; its commit handler gathers the checked ticket ids, checks the
	 * password and starts submitRefund.
	 */
	private void createRefundDialog() {
		final LinearLayout alertDialogBox;
		final EditText reasonEdit;
		final EditText passwordEdit;

		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		alertDialogBox = (LinearLayout) inflater.inflate(R.layout.alert_dialog_refund, null);

		final Spinner refundNatureEdit = (Spinner) alertDialogBox.findViewById(R.id.refund_nature_edit);
		final TextView noteInfo = (TextView) alertDialogBox.findViewById(R.id.refund_note_info);
		final LinearLayout reasonLayout = (LinearLayout) alertDialogBox.findViewById(R.id.reason_layout);

		// The position becomes refundNature; position 0 hides the reason field, any other shows
		// it.
		refundNatureEdit.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				refundNature = position;
				if (position == 0) {
					noteInfo.setText("个人原因晚点误机等");
					reasonLayout.setVisibility(View.GONE);
				} else {
					noteInfo.setText("航空公司取消延误取消");
					reasonLayout.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		reasonEdit = (EditText) alertDialogBox.findViewById(R.id.refund_reason_edit);
		passwordEdit = (EditText) alertDialogBox.findViewById(R.id.refund_password_edit);
		// Fields are cleared only here, at creation, not on later openings.
		passwordEdit.setText("");
		reasonEdit.setText("");
		TextView commitButton = (TextView) alertDialogBox.findViewById(R.id.commit_btn);
		TextView cancelButton = (TextView) alertDialogBox.findViewById(R.id.cancel_btn);

		commitButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				payPassword = passwordEdit.getText().toString();
				refundReason = reasonEdit.getText().toString();
				refundTicketIds = new ArrayList<>();
				// Collects ids from each row whose checkbox is itself VISIBLE and checked, reading
				// the id list stored as the row tag.
				for (int i = 0; i < refundGroup.getChildCount(); i++) {
					View childrow = refundGroup.getChildAt(i);

					CheckBox refundcheckBox = (CheckBox) childrow.findViewById(R.id.flight_list_row_go);
					if (refundcheckBox.getVisibility() == View.VISIBLE) {
						if (refundcheckBox.isChecked()) {

							ArrayList<String> selectedTicketIds = (ArrayList<String>) childrow.getTag();
							refundTicketIds.add(selectedTicketIds.get(0));
						}
					}
				}

				// The entered password is encoded and compared with the member's stored value; a
				// match submits and closes the dialog, a mismatch shows a toast and leaves it
				// open.
				if (PasswordEncoder.encode(payPassword).equals(
						member.getPassword())) {
					submitRefund();
					refundDialog.dismiss();
				} else {
					Toast.makeText(FlightOrderRefund.this, getString(R.string.password_error),
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		cancelButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				refundDialog.dismiss();
			}
		});

		refundDialog = new Dialog(this, R.style.custom_dialog);
		LayoutParams localLayoutParams = refundDialog.getWindow().getAttributes();
		localLayoutParams.gravity = 0x00000050;
		localLayoutParams.x = -1;
		localLayoutParams.y = -2;
		refundDialog.onWindowAttributesChanged(localLayoutParams);
		refundDialog.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// The later setCanceledOnTouchOutside(true) is the one in effect, so an outside touch
		// cancels the dialog.
		refundDialog.setCanceledOnTouchOutside(false);
		refundDialog.setCancelable(true);
		refundDialog.setCanceledOnTouchOutside(true);
		refundDialog.setContentView(alertDialogBox);
	}

	/**
	 * Builds the dialog shown when a box is checked; its buttons act on currentCheckBox, so that
	 * field must be set before it opens.
	 */
	private void createHelpDialog() {
		final LinearLayout alertDialogBox;
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		alertDialogBox = (LinearLayout) inflater.inflate(R.layout.alert_dialog_refhelp, null);

		TextView callPhone = (TextView) alertDialogBox.findViewById(R.id.call_phone);
		// Underlines the call link text.
		callPhone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		TextView commitButton = (TextView) alertDialogBox.findViewById(R.id.commit_btn);
		TextView cancelButton = (TextView) alertDialogBox.findViewById(R.id.cancel_btn);

		callPhone.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showCallDialog();
			}
		});
		commitButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Confirming keeps the box checked and refreshes the refund button.
				currentCheckBox.setChecked(true);
				updateRefundButton();
				helpDialog.dismiss();
			}
		});

		cancelButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancelling unchecks the box, which can hide the refund button again.
				currentCheckBox.setChecked(false);
				updateRefundButton();
				helpDialog.dismiss();
			}
		});

		helpDialog = new Dialog(this, R.style.custom_dialog);
		LayoutParams localLayoutParams = helpDialog.getWindow().getAttributes();
		localLayoutParams.gravity = 0x00000050;
		localLayoutParams.x = -1;
		localLayoutParams.y = -2;
		helpDialog.onWindowAttributesChanged(localLayoutParams);
		helpDialog.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// Outside touches don't close it, leaving the checkbox state to its buttons.
		helpDialog.setCanceledOnTouchOutside(false);

		helpDialog.setContentView(alertDialogBox);

	}

	/**
	 * Needs refundTicketIds, refundReason and refundNature from the refund dialog; builds the
	 * request, starts the task and shows loading dialog 0, which every callback path removes.
	 */
	private void submitRefund() {

		refundRequest = new FlightTicketChangeBean();
		refundRequest.setMemberId(this.member.getMemberId());
		refundRequest.setAccount(this.member.getAccount());
		refundRequest.setPassword(this.member.getPassword());

		refundRequest.setApplyType("1");
		// The spinner position is sent as decimal text, e.g. position 1 becomes "1".
		refundRequest.setRefundNature(String.valueOf(refundNature));
		refundRequest.setRefundReason(refundReason);
		refundRequest.setTicketCount(refundTicketIds.size());
		refundRequest.setTicketIds(refundTicketIds);

		submitTask = new ServiceRequestTask();
		Object[] requestObjs = {
				this,
				refundRequest, callback,
				43 };
		submitTask.execute(requestObjs);
		// Cleared before waiting so an earlier message can't show for this request.
		this.errorMessage = null;
		showDialog(0);
	}

	/**
	 * Receives the task's outcome: an object on success, an int status on connection failure, or
	 * an error string; each path does nothing once the activity is finishing.
	 */
	DataCallback callback = new DataCallback() {
		@Override
		public void accept(Object callbackValue) {

			if (FlightOrderRefund.this.isFinishing()) {
				return;
			} else {
				refundResult = (FlightTicketChangeInfo) callbackValue;
				removeDialog(0);
				int returnCount = refundResult.getReturnList().size();
				int ticketCount = orderInfo.getTicketList().size();
				String refundedTicketNo;
				// Copy the returned status onto each matching ticket
				for (int i = 0; i < returnCount; i++) {
					refundedTicketNo = refundResult.getReturnList().get(i).getTicketId();
					// Every ticket whose id matches a returned id gets that status; tickets not in
					// the returned list keep theirs.
					for (int j = 0; j < ticketCount; j++) {
						if (orderInfo.getTicketList().get(j).getTicketId()
								.equals(refundedTicketNo)) {
							orderInfo.getTicketList().get(j)
									.setRefundStatus(refundResult.getReturnList().get(i).getStatus());
						}
					}
				}
				Intent data = new Intent();
				Bundle bundle = new Bundle();
				bundle.putParcelable("mFlightOrderInfo", orderInfo);
				data.putExtras(bundle);
				// Result code 1 with the updated order under "mFlightOrderInfo" lets the caller
				// refresh its copy.
				setResult(1, data);
				finish();
			}
		}

		@Override
		public void accept(int status) {
			if (FlightOrderRefund.this.isFinishing()) {
				return;
			} else {
				removeDialog(0);
				// A connection failure shows the generic connect_abnormal text through dialog 1.
				errorMessage = getString(R.string.connect_abnormal);
				showDialog(1);
			}
		}

		@Override
		public void accept(String errorMessage) {
			if (FlightOrderRefund.this.isFinishing()) {
				return;
			} else {
				removeDialog(0);
				// The server's message is stored in the field that dialog 1 reads when rebuilt.
				FlightOrderRefund.this.errorMessage = errorMessage;
				showDialog(1);
			}
		}
	};


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back returns the same result as a finished refund, carrying the order as it stands,
			// whether or not anything was submitted.
			Intent data = new Intent();
			Bundle bundle = new Bundle();
			bundle.putParcelable("mFlightOrderInfo", orderInfo);
			data.putExtras(bundle);
			setResult(1, data);
			finish();
			break;

		default:
			break;
		}
		// Returns false for every key; for back the activity is already finishing.
		return false;
	}
}
