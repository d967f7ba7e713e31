/*
 * Shows the details of one flight order. loadIntentData reads the order, the order list, its
 * position and a page flag from the launching intent, and parses the order's segment string.
 * showOrderDetail then builds collapsible sections for the tickets, the order header, the contact,
 * the passengers and the prices. Outbound and return tickets are told apart by comparing each
 * ticket's compact flight date with dates taken from the parsed segments. The confirm button
 * starts payment or the refund screen depending on order status values, and the refund result
 * comes back through onActivityResult, which recomputes the state text in the header.
 */
package com.telvirex.jx.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telvirex.jx.R;
import com.telvirex.jx.entity.AirCityInfo;
import com.telvirex.jx.entity.AirCraft;
import com.telvirex.jx.entity.FlightOrderInfo;
import com.telvirex.jx.entity.FlightTicketInfo;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.DateUtil;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.utils.AppManager;
import com.telvirex.jx.widgets.CustomDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FlightOrderInfoView extends MyActivity {

	private ApplicationData appData;
	private FlightOrderInfo orderInfo;
	private String[] idTypeArray;
	/**
	 * One row per ';'-separated segment, holding its first three ','-separated parts. Column 2
	 * must be a date with separators at positions 4 and 7 (yyyy-MM-dd shape), because the builders
	 * read characters 0-4, 5-7 and 8-10 of it.
	 */
	private String[][] segmentDetails;
	private String[] segments;
	private LayoutInflater inflater;
	private View contactView;
	private View passengerView;
	private LinearLayout contactorLayout;
	private LinearLayout passengerLayout;
	private LinearLayout priceLayout;
	private TextView contactNameText;
	private TextView contactMobileText;
	private LinearLayout flightInfoLayout;
	private ArrayList<FlightOrderInfo> orderList;
	/**
	 * Index in orderList at which the current order is inserted again when the screen is left.
	 */
	private int position;
	/**
	 * Read from the intent and passed back unchanged in the result bundle.
	 */
	private int pageFlag;

	private View confirmLayout;
	private TextView confirmButton;
	private Button changeButton;

	private TextView orderIdText;
	private TextView orderDateText;
	private TextView orderStateText;
	private TextView orderPriceText;

	private ArrayList<AirCraft> aircraftList;
	private ArrayList<AirCityInfo> cityList;
	/**
	 * Starts empty. loadIntentData appends a page path to the server base URL, and a matching
	 * aircraft entry with a non-empty URL can replace it.
	 */
	private String aircraftTypeUrl = "";
	private String planeTypeName;

	/**
	 * Holds the from and to codes of the first ticket, in that order.
	 */
	private String[] airportCodes = new String[2];

	private AirCityInfo fromCity;
	private AirCityInfo toCity;
	private String fromCode;
	private String toCode;

	private MemberInfo memberInfo;
	private TextView flightInfoText;

	private View orderInfoView;
	private PopupWindow popupWindow;
	private String lineBreak = "\r\n";

	// 0 正常 1正在退票 2退票完成
	private int refundState = 0;
	private LinearLayout ticketLayout;
	private AnimationDrawable loadingAnimation;
	private String dialogMessage;

	/**
	 * Hands the order to the payment screen through an implicit intent action, with the order as a
	 * parcelable extra under "flightOrderInfo". No result is requested, so this screen is not
	 * refreshed after paying.
	 */
	private void startPayment(FlightOrderInfo flightOrderInfo) {
		Intent intent = new Intent("telvirex.jx.intent.action.PAY_FOR_TICKET_ACTIVITY");
		Bundle bundle = new Bundle();
		bundle.putParcelable("flightOrderInfo", flightOrderInfo);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	// 添加机票信息...
	private void addTicketViews(FlightTicketInfo firstTicketInfo, FlightTicketInfo secondTicketInfo) {
		// Inflates one ticket card for the first ticket and, if the second is non-null, another
		// for it. The cards go into ticketLayout at index 0 and 1, so the outbound card stays
		// above the return card.
		LayoutInflater inflater = LayoutInflater.from(this);
		View view1 = inflater.inflate(R.layout.viewpager_item_one, null);
		TextView go_way = (TextView) view1.findViewById(R.id.go_way);
		TextView go_air = (TextView) view1.findViewById(R.id.go_air);
		TextView arrive_air = (TextView) view1.findViewById(R.id.arrive_air);
		TextView gocity = (TextView) view1.findViewById(R.id.pay_go_city);
		TextView tocity = (TextView) view1.findViewById(R.id.pay_to_city);
		TextView gotime = (TextView) view1.findViewById(R.id.pay_go_time);
		TextView totime = (TextView) view1.findViewById(R.id.pay_to_time);
		TextView seatinfo = (TextView) view1.findViewById(R.id.seatInfo);
		TextView duration_hour = (TextView) view1.findViewById(R.id.duration_hour);
		TextView plane_type = (TextView) view1.findViewById(R.id.plane_type);

		// Takeoff and landing times are read as HH?mm: hours from characters 0-2 and minutes from
		// 3-5. A shorter or non-numeric string makes parseInt or substring throw.
		int goPlaneTimeStart = Integer.parseInt(firstTicketInfo.getTakeoffTime().substring(0, 2));
		int comePlaneTimeStart = Integer.parseInt(firstTicketInfo.getLandingTime().substring(0, 2));
		int goPlaneMinuteStart = Integer.parseInt(firstTicketInfo.getTakeoffTime().substring(3, 5));
		int comePlaneMinuteStart = Integer.parseInt(firstTicketInfo.getLandingTime().substring(3, 5));
		// Example: takeoff 22:50, landing 01:20 gives hour 1-22=-21 and minute 20-50=-30. The
		// borrow makes that hour -22, minute 30, and the overnight wrap below gives 2 hours 30
		// minutes.
		int hour = comePlaneTimeStart - goPlaneTimeStart;
		int minute = comePlaneMinuteStart - goPlaneMinuteStart;
		if (minute < 0) {
			hour = hour - 1;
			minute = 60 + minute;
		}
		// 跨天航班
		if (hour < 0) {
			hour = hour + 24;
		}

		// The flight date is compact yyyyMMdd. It is rebuilt with dashes both for display and so
		// the yyyy-MM-dd SimpleDateFormat can parse it.
		String dateString1 = firstTicketInfo.getFlightDate();
		String year1 = dateString1.substring(0, 4);
		String month1 = dateString1.substring(4, 6);
		String day1 = dateString1.substring(6, 8);
		String gotime1 = year1 + "-" + month1 + "-" + day1;
		go_air.setText(gotime1);
		Date mSetDate = null;//得到的日期对象
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		// If parsing fails, mSetDate stays null and the arrival date below falls back to the
		// departure date.
		try {
			mSetDate = df.parse(gotime1);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if(mSetDate !=null ){
			// An arrival hour below the takeoff hour marks an overnight flight. Date.setDate with
			// day+1 rolls over month and year, so the last day of a month becomes the first of the
			// next.
			if (comePlaneTimeStart - goPlaneTimeStart < 0) {
				mSetDate.setDate(mSetDate.getDate() + 1);
				//将日期对象转换为每一部分的字符串
				String y = Integer.toString(mSetDate.getYear() + 1900);
				String m = DateUtil.padTwoDigits(mSetDate.getMonth() + 1);
				String d = DateUtil.padTwoDigits(mSetDate.getDate());
				arrive_air.setText(y + "-" + m + "-" + d);
			} else {
				arrive_air.setText(gotime1);
			}
		} else{
			arrive_air.setText(gotime1);
		}

		go_way.setText(firstTicketInfo.getFlightCode());
		gocity.setText(firstTicketInfo.getFromCity());
		tocity.setText(firstTicketInfo.getToCity());
		gotime.setText(firstTicketInfo.getTakeoffTime());
		totime.setText(firstTicketInfo.getLandingTime());
		seatinfo.setText(firstTicketInfo.getSeatInfo());
		duration_hour.setText("约" + hour + "小时" + minute + "分");
		plane_type.setText(getString(R.string.flight_model) + firstTicketInfo.getPlaneType());

		ticketLayout.addView(view1, 0);

		// The return card repeats the same time, duration and overnight date steps for the second
		// ticket.
		if (secondTicketInfo != null) {
			LayoutInflater inflater_two = LayoutInflater.from(this);
			View view_two = inflater_two.inflate(R.layout.viewpager_item_one, null);
			TextView go_way_two = (TextView) view_two.findViewById(R.id.go_way);
			TextView go_air_two = (TextView) view_two.findViewById(R.id.go_air);
			TextView arrive_air_two = (TextView) view_two.findViewById(R.id.arrive_air);
			TextView gocity_two = (TextView) view_two.findViewById(R.id.pay_go_city);
			TextView tocity_two = (TextView) view_two.findViewById(R.id.pay_to_city);
			TextView gotime_two = (TextView) view_two.findViewById(R.id.pay_go_time);
			TextView totime_two = (TextView) view_two.findViewById(R.id.pay_to_time);
			TextView seatinfo_two = (TextView) view_two.findViewById(R.id.seatInfo);
			TextView duration_hour_two = (TextView) view_two.findViewById(R.id.duration_hour);
			TextView plane_type_two = (TextView) view_two.findViewById(R.id.plane_type);

			int TwogoPlaneTimeStart = Integer.parseInt(secondTicketInfo.getTakeoffTime().substring(0, 2));
			int TwocomePlaneTimeStart = Integer.parseInt(secondTicketInfo.getLandingTime().substring(0, 2));
			int TwogoPlaneMinuteStart = Integer.parseInt(secondTicketInfo.getTakeoffTime().substring(3, 5));
			int TwocomePlaneMinuteStart = Integer.parseInt(secondTicketInfo.getLandingTime().substring(3, 5));
			int hour_two = TwocomePlaneTimeStart - TwogoPlaneTimeStart;
			int minute_two = TwocomePlaneMinuteStart - TwogoPlaneMinuteStart;
			if (minute_two < 0) {
				hour_two = hour_two - 1;
				minute_two = 60 + minute_two;
			}
			// 跨天航班
			if (hour_two < 0) {
				hour_two = hour_two + 24;
			}

			String dateString2 = secondTicketInfo.getFlightDate();
			String year2 = dateString2.substring(0, 4);
			String month2 = dateString2.substring(4, 6);
			String day2 = dateString2.substring(6, 8);
			String gotime2 = year2 + "-" + month2 + "-" + day2;
			go_air_two.setText(gotime2);
			Date mSetDate2 = null;//得到的日期对象
			SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd");
			try {
				mSetDate2 = df2.parse(gotime2);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			if(mSetDate2 != null){
				if (TwocomePlaneTimeStart - TwogoPlaneTimeStart < 0) {
					mSetDate2.setDate(mSetDate2.getDate() + 1);
					//将日期对象转换为每一部分的字符串
					String y = Integer.toString(mSetDate2.getYear() + 1900);
					String m = DateUtil.padTwoDigits(mSetDate2.getMonth() + 1);
					String d = DateUtil.padTwoDigits(mSetDate2.getDate());
					arrive_air_two.setText(y + "-" + m + "-" + d);
				} else {
					arrive_air_two.setText(gotime2);
				}
			} else {
				arrive_air_two.setText(gotime2);
			}

			go_way_two.setText(secondTicketInfo.getFlightCode());
			gocity_two.setText(secondTicketInfo.getFromCity());
			tocity_two.setText(secondTicketInfo.getToCity());
			gotime_two.setText(secondTicketInfo.getTakeoffTime());
			totime_two.setText(secondTicketInfo.getLandingTime());
			seatinfo_two.setText(secondTicketInfo.getSeatInfo());
			duration_hour_two.setText("约" + hour_two + "小时" + minute_two + "分");
			plane_type_two.setText(getString(R.string.flight_model) + secondTicketInfo.getPlaneType());

			ticketLayout.addView(view_two, 1);
		}

	}

	/**
	 * Builds one collapsible passenger card from the details of ticketInfo and appends it to
	 * passengerLayout. The passengerView field is overwritten on each call, so afterwards it
	 * refers to the last card added.
	 */
	private void addPassengerView(FlightTicketInfo ticketInfo, FlightTicketInfo ticketInfo2, int index) {
		LayoutInflater inflater = LayoutInflater.from(this);
		passengerView = inflater.inflate(R.layout.flight_order_passager_item, null);

		View psgHead = passengerView.findViewById(R.id.psg_head);
		final ImageView arrowIcon = (ImageView) passengerView.findViewById(R.id.arrow_icon);
		TextView passangerName = (TextView) passengerView.findViewById(R.id.passanger_name);
		final LinearLayout passengerMain = (LinearLayout) passengerView.findViewById(R.id.passenger_main);
		passangerName.setText(ticketInfo.getPassengerName());
		// Tapping the header toggles the detail area. The arrow points down when the area is
		// collapsed and up when it is expanded.
		psgHead.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (passengerMain.getVisibility() == View.VISIBLE) {
					passengerMain.setVisibility(View.GONE);
					arrowIcon.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down));
				} else {
					passengerMain.setVisibility(View.VISIBLE);
					arrowIcon.setImageDrawable(getResources().getDrawable(R.drawable.arrow_up));
				}
			}
		});

		View passengerInfoView = inflater.inflate(R.layout.flight_passager_info_item, null);
		TextView psgName = (TextView) passengerInfoView.findViewById(R.id.psgn_name);
		TextView psgId = (TextView) passengerInfoView.findViewById(R.id.psgn_id);
		TextView psgMobile = (TextView) passengerInfoView.findViewById(R.id.psgn_mobile);
		TextView psgTicketNo = (TextView) passengerInfoView.findViewById(R.id.ticket_no);
		TextView psgIns1 = (TextView) passengerInfoView.findViewById(R.id.psgn_ins1);
		TextView psgIns2 = (TextView) passengerInfoView.findViewById(R.id.psgn_ins2);

		psgName.setText(ticketInfo.getPassengerName());
		// Code "0", and any code not listed, shows the ID-card label. "4" shows the passport label
		// and "5" shows "other".
		String idType = "身份证号";
		if ("0".equals(ticketInfo.getIdType())) {
			idType = "身份证号";
		} else if ("4".equals(ticketInfo.getIdType())) {
			idType = "护照号";
		} else if ("5".equals(ticketInfo.getIdType())) {
			idType = "其他";
		}
		psgId.setText(idType + ": " + ticketInfo.getIdNumber());
		psgMobile.setText("" + ticketInfo.getMobile());
		// A null or empty ticket number shows 暂无 (none yet) instead of a blank.
		if (!TextUtils.isEmpty(ticketInfo.getTicketNo())) {
			psgTicketNo.setText(ticketInfo.getTicketNo());
		} else {
			psgTicketNo.setText("暂无");
		}

		// Insurance "-1" shows none. Any other value, including null, shows bought. The second
		// insurance line always shows none.
		if ("-1".equals(ticketInfo.getInsurance())) {
			psgIns1.setText("暂无");
		} else {
			psgIns1.setText("已 购");
		}
		psgIns2.setText("暂无");

		passengerMain.addView(passengerInfoView);
		passengerLayout.addView(passengerView);
	}

	/**
	 * Requires the launching intent to carry extras with "flightOrderInfo", since the segment
	 * string and ticket list of that order are read without null checks. Everything
	 * showOrderDetail reads is prepared here.
	 */
	private void loadIntentData() {
		Bundle bundle = getIntent().getExtras();
		FlightOrderInfo orderInfo = bundle.getParcelable("flightOrderInfo");
		orderList = bundle.getParcelableArrayList("mFlightOrderInfos");
		position = bundle.getInt("position");
		pageFlag = bundle.getInt("pageFlag");

		this.orderInfo = orderInfo;
		// Casts the application context, so the app's Application class must be ApplicationData.
		appData = (ApplicationData) getApplicationContext();

		aircraftList = FileStore.loadAirCrafts(this);
		cityList = FileStore.loadAirCities(this);

		memberInfo = appData.getMemberInfo();

		idTypeArray = getResources().getStringArray(R.array.idType_array);

		String strURL = appData.getServerUrl();
		String[] urlTemp = strURL.split("\\/");
		int minus = urlTemp.length - 1;
		String url = "";
		for (int i = 0; i < minus; i++) {
			url += urlTemp[i] + "/";
		}
		aircraftTypeUrl = aircraftTypeUrl + url + "webview/aircrafttype/common.html";

		// Each segment must have at least three comma-separated parts, otherwise indexing
		// subSegments throws.
		segments = orderInfo.getSegmentInfo().split(";");
		segmentDetails = new String[segments.length][3];
		for (int i = 0; i < segments.length; i++) {
			String[] subSegments = segments[i].split(",");
			segmentDetails[i][0] = subSegments[0];
			segmentDetails[i][1] = subSegments[1];
			segmentDetails[i][2] = subSegments[2];
		}

		// 设置startCode以及EndCode使之与fromCity相对应。
		fromCode = this.orderInfo.getTicketList().get(0).getFromCity();
		toCode = this.orderInfo.getTicketList().get(0).getToCity();

		// Scans the city list once. The last city with a matching code wins. Because of the
		// else-if, a city whose code equals both fromCode and toCode sets only fromCity, and an
		// unmatched code leaves its city null.
		for (int i = 0; i < cityList.size(); i++) {
			if (cityList.get(i).getCityCode().equals(fromCode)) {
				fromCity = cityList.get(i);
			} else if (cityList.get(i).getCityCode().equals(toCode)) {
				toCity = cityList.get(i);
			}
		}

		// 通过filghtType找到对应的飞机代码。
		String flightT = this.orderInfo.getTicketList().get(0).getPlaneType();
		// The last aircraft whose type code matches and whose URL is non-empty wins. With no such
		// entry, aircraftTypeUrl keeps the server-derived page and planeTypeName stays null.
		for (int i = 0, len = aircraftList.size(); i < len; i++) {
			AirCraft each = aircraftList.get(i);
			if (each.getTypeCode().equals(flightT) && (!each.getUrl().equals(""))) {
				aircraftTypeUrl = each.getUrl();
				planeTypeName = each.getTypeName();
			}
		}

		airportCodes[0] = fromCode;
		airportCodes[1] = toCode;
	}

	/**
	 * Binds the views, sets up the bottom buttons from the order status values, then clears and
	 * refills every section. It reads orderInfo and segmentDetails, so loadIntentData must have
	 * run first.
	 */
	private void showOrderDetail() {
		confirmLayout = findViewById(R.id.confrim_layout);
		confirmButton = (TextView) findViewById(R.id.confirm_btn);
		changeButton = (Button) findViewById(R.id.change_btn);
		ticketLayout = (LinearLayout) findViewById(R.id.ticketLayout);

		flightInfoLayout = (LinearLayout) findViewById(R.id.flight_order_info);
		contactorLayout = (LinearLayout) findViewById(R.id.flight_order_contactor);
		passengerLayout = (LinearLayout) findViewById(R.id.flight_order_passanger);
		priceLayout = (LinearLayout) findViewById(R.id.flight_price_info);
		flightInfoText = (TextView) findViewById(R.id.flight_info);

		leftMenuButton.setOnClickListener(this);
		rightMenuButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		changeButton.setOnClickListener(this);

		// contactPhone "1" with flightNo 0, 1 or 3 shows only a pay button. flightNo "2" shows
		// 正在出票 (issuing tickets) plus the change button. contactPhone "2" or "3" shows the refund
		// request. Any other contactPhone hides the bar. contactPhone "1" with another flightNo
		// leaves the layout defaults untouched.
		if (orderInfo.getContactPhone().equals("1")) {
			if (orderInfo.getFlightNo().equals("0") || orderInfo.getFlightNo().equals("1")
					|| orderInfo.getFlightNo().equals("3")) {
				confirmLayout.setVisibility(View.VISIBLE);
				confirmButton.setText("去支付");
				confirmButton.setVisibility(View.VISIBLE);
				changeButton.setVisibility(View.GONE);
			} else if (orderInfo.getFlightNo().equals("2")) {
				confirmLayout.setVisibility(View.VISIBLE);
				confirmButton.setText("正在出票");
				confirmButton.setVisibility(View.VISIBLE);
				changeButton.setVisibility(View.VISIBLE);
			}
		} else if (orderInfo.getContactPhone().equals("2") || orderInfo.getContactPhone().equals("3")) {
			confirmLayout.setVisibility(View.VISIBLE);
			confirmButton.setText("申请退票");
			confirmButton.setVisibility(View.VISIBLE);
			changeButton.setVisibility(View.VISIBLE);
		} else {
			confirmLayout.setVisibility(View.GONE);
			confirmButton.setVisibility(View.GONE);
			changeButton.setVisibility(View.GONE);
		}
		flightInfoText.setText(getString(R.string.total_ticket_price) + getString(R.string.yuan)
				+ orderInfo.getTripType());

		// Clearing first keeps the sections from being duplicated if the detail is built again.
		ticketLayout.removeAllViews();
		flightInfoLayout.removeAllViews();
		contactorLayout.removeAllViews();
		passengerLayout.removeAllViews();

		// addOrderHeader creates orderStateText, which onActivityResult later writes to. It must run
		// before any result can arrive.
		showTickets();
		addOrderHeader();
		addContactInfo();
		addPassengers();
		addPriceInfo();
	}

	/**
	 * When the first character of seatClass is "0", the first ticket in the list is shown alone.
	 * Otherwise each segment date is compacted, so "yyyy-MM-dd" becomes the yyyyMMdd integer, and
	 * the first ticket whose flight date equals each one is chosen. If no ticket matches the
	 * outbound date, pinfo is null and addTicketViews throws.
	 */
	private void showTickets() {
		if (orderInfo.getSeatClass().substring(0, 1).equals("0")) {
			Integer.parseInt(segmentDetails[0][2].substring(0, 4)
					+ segmentDetails[0][2].substring(5, 7) + segmentDetails[0][2].substring(8, 10));
			addTicketViews(orderInfo.getTicketList().get(0), null);
		} else {
			Integer go = Integer.parseInt(segmentDetails[0][2].substring(0, 4)
					+ segmentDetails[0][2].substring(5, 7) + segmentDetails[0][2].substring(8, 10));
			FlightTicketInfo pinfo = null;
			Integer back = Integer.parseInt(segmentDetails[1][2].substring(0, 4)
					+ segmentDetails[1][2].substring(5, 7) + segmentDetails[1][2].substring(8, 10));

			FlightTicketInfo pinfo2 = null;
			for (int i = 0; i < orderInfo.getTicketList().size(); i++) {
				if (orderInfo.getTicketList().get(i).getFlightDate().equals(Integer.toString(go))) {
					pinfo = orderInfo.getTicketList().get(i);
					break;
				}
			}

			for (int j = 0; j < orderInfo.getTicketList().size(); j++) {
				if (orderInfo.getTicketList().get(j).getFlightDate().equals(Integer.toString(back))) {
					pinfo2 = orderInfo.getTicketList().get(j);
					break;
				}
			}
			addTicketViews(pinfo, pinfo2);
		}
	}

	/**
	 * Inflates the order header, fills id, date and price, and derives refundState from the ticket
	 * statuses before choosing the state text. It also assigns orderStateText and orderInfoView,
	 * which onActivityResult and dialog 3 use later.
	 */
	private void addOrderHeader() {
		inflater = this.getLayoutInflater();
		orderInfoView = inflater.inflate(R.layout.flight_order_info_item, null);
		final View header = orderInfoView.findViewById(R.id.order_result_title);
		final View orderInfoMain = orderInfoView.findViewById(R.id.order_info_main);
		final ImageView arrowIcon = (ImageView) orderInfoView.findViewById(R.id.arrow_icon);

		orderIdText = (TextView) orderInfoView.findViewById(R.id.order_id);
		orderDateText = (TextView) orderInfoView.findViewById(R.id.order_date);
		orderStateText = (TextView) orderInfoView.findViewById(R.id.order_state);
		orderPriceText = (TextView) orderInfoView.findViewById(R.id.order_price);

		orderIdText.setText(orderInfo.getPayStatus());
		// getPassengerId must start with eight digits in yyyyMMdd order. They are shown as
		// yyyy-MM-dd followed by a space and getBaggage().
		orderDateText.setText(orderInfo.getPassengerId().substring(0, 4) + "-"
				+ orderInfo.getPassengerId().substring(4, 6) + "-" + orderInfo.getPassengerId().substring(6, 8) + " "
				+ orderInfo.getBaggage());
		orderPriceText.setText(getString(R.string.yuan) + orderInfo.getTripType());

		ArrayList<FlightTicketInfo> ticketList = orderInfo.getTicketList();
		int refundTCount = 0;
		// Status "4" counts as refunded, while "0" and "5" are passed over. Any other status sets
		// state 1 and stops the scan. Example: [4,4] gives 2, [0,2] gives 1, and [4,0] changes
		// nothing because the count of 1 is below the size of 2.
		for (int i = 0; i < ticketList.size(); i++) {
			String orderStatus = ticketList.get(i).getRefundStatus();
			if (orderStatus.equals("4")) {
				refundTCount++;
			} else if (!orderStatus.equals("0") && !orderStatus.equals("5")) {
				refundState = 1;
				break;
			}
		}
		if (refundTCount != 0 && refundTCount == ticketList.size()) {
			refundState = 2;
		}

		if (refundState == 1) {
			orderStateText.setText("退票中");
		} else if (refundState == 2) {
			orderStateText.setText("退票完成");
		} else {
			orderStateText.setText(orderInfo.getDepartureAirport());
		}

		header.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (orderInfoMain.getVisibility() == View.VISIBLE) {
					orderInfoMain.setVisibility(View.GONE);
					arrowIcon.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down));
				} else {
					orderInfoMain.setVisibility(View.VISIBLE);
					arrowIcon.setImageDrawable(getResources().getDrawable(R.drawable.arrow_up));
				}
			}
		});

		flightInfoLayout.addView(orderInfoView);
	}

	/**
	 * Fills the contact card with getArrivalTime as the name and getRemark as the mobile, and
	 * makes its header collapse and expand the body.
	 */
	private void addContactInfo() {
		inflater = this.getLayoutInflater();
		contactView = inflater.inflate(R.layout.flight_order_contact_item, null);

		final View contactHeader = contactView.findViewById(R.id.head_view);
		final View contactMain = contactView.findViewById(R.id.order_info_main);
		final ImageView arrowIcon = (ImageView) contactView.findViewById(R.id.arrow_icon);

		contactNameText = (TextView) contactView.findViewById(R.id.contact_name);
		contactMobileText = (TextView) contactView.findViewById(R.id.contact_mobile);

		contactNameText.setText(orderInfo.getArrivalTime());
		contactMobileText.setText(orderInfo.getRemark());

		contactHeader.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (contactMain.getVisibility() == View.VISIBLE) {
					contactMain.setVisibility(View.GONE);
					arrowIcon.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down));
				} else {
					contactMain.setVisibility(View.VISIBLE);
					arrowIcon.setImageDrawable(getResources().getDrawable(R.drawable.arrow_up));
				}
			}
		});

		contactorLayout.addView(contactView);
	}

	/**
	 * One way: adds one card per ticket dated on the first segment. Round trip: adds one card per
	 * outbound ticket and pairs it with a return-dated ticket of the same ID number, where the
	 * last match wins. A passenger holding only a return-dated ticket gets no card.
	 */
	private void addPassengers() {
		if (orderInfo.getSeatClass().substring(0, 1).equals("0")) {
			Integer period = Integer.parseInt(segmentDetails[0][2].substring(0, 4)
					+ segmentDetails[0][2].substring(5, 7) + segmentDetails[0][2].substring(8, 10));

			for (int i = 0; i < orderInfo.getTicketList().size(); i++) {
				if (orderInfo.getTicketList().get(i).getFlightDate().equals(Integer.toString(period))) {
					addPassengerView(orderInfo.getTicketList().get(i), null, i);
				}
			}
		} else {
			Integer period = Integer.parseInt(segmentDetails[0][2].substring(0, 4)
					+ segmentDetails[0][2].substring(5, 7) + segmentDetails[0][2].substring(8, 10));

			Integer anotherPeriod = Integer.parseInt(segmentDetails[1][2].substring(0, 4)
					+ segmentDetails[1][2].substring(5, 7) + segmentDetails[1][2].substring(8, 10));

			for (int i = 0; i < orderInfo.getTicketList().size(); i++) {
				if (orderInfo.getTicketList().get(i).getFlightDate().equals(Integer.toString(period))) {
					FlightTicketInfo one = orderInfo.getTicketList().get(i);
					FlightTicketInfo two = null;

					String identity = orderInfo.getTicketList().get(i).getIdNumber();

					for (int j = 0; j < orderInfo.getTicketList().size(); j++) {
						if (orderInfo.getTicketList().get(j).getFlightDate().equals(Integer.toString(anotherPeriod))
								&& identity.equals(orderInfo.getTicketList().get(j).getIdNumber())) {
							two = orderInfo.getTicketList().get(j);
						}
					}

					addPassengerView(one, two, i);
				}
			}
		}
	}

	/**
	 * Builds the price card. The unit prices come from one ticket per leg, and the multipliers
	 * come from the ticket count.
	 */
	private void addPriceInfo() {
		inflater = this.getLayoutInflater();
		View priceView = inflater.inflate(R.layout.flight_order_price_item, null);

		final View priceHeader = priceView.findViewById(R.id.head_view);
		final View priceMain = priceView.findViewById(R.id.order_info_main);
		final ImageView arrowIcon = (ImageView) priceView.findViewById(R.id.arrow_icon);

		View backLayout = priceView.findViewById(R.id.back_layout);
		ImageView bImg = (ImageView) priceView.findViewById(R.id.back_img);

		TextView ticketPriceText = (TextView) priceView.findViewById(R.id.ticket_price);
		TextView ticketBackPriceText = (TextView) priceView.findViewById(R.id.ticket_back_price);
		TextView airstationPriceText = (TextView) priceView.findViewById(R.id.airstation_price);
		TextView fluPriceText = (TextView) priceView.findViewById(R.id.flu_price);

		TextView ins1PriceText = (TextView) priceView.findViewById(R.id.ins1_price);
		TextView ins2PriceText = (TextView) priceView.findViewById(R.id.ins2_price);

		// --优惠券抵扣
		LinearLayout mCouponLL = (LinearLayout) priceView.findViewById(R.id.ll_coupon);
		TextView mCouponTV = (TextView) priceView.findViewById(R.id.tv_coupon);
			// A service fee other than "0", including null, shows the coupon row as a deduction.
			if (!"0".equals(orderInfo.getServiceFee())) {
				mCouponLL.setVisibility(View.VISIBLE);
				mCouponTV.setText("-￥" + orderInfo.getServiceFee());
			} else {
				mCouponLL.setVisibility(View.GONE);
			}

		// Counts tickets, not people. In a round trip every passenger holds two tickets.
		int passengerNumber = orderInfo.getTicketList().size();

		// One way: the return row and its image are hidden, and every line is multiplied by the
		// full ticket count.
		if (orderInfo.getSeatClass().substring(0, 1).equals("0")) {
			Integer.parseInt(segmentDetails[0][2].substring(0, 4)
					+ segmentDetails[0][2].substring(5, 7) + segmentDetails[0][2].substring(8, 10));
			backLayout.setVisibility(View.GONE);
			bImg.setVisibility(View.GONE);

			FlightTicketInfo pinfo = orderInfo.getTicketList().get(0);
			ticketPriceText.setText("¥" + pinfo.getTicketPrice() + "x" + passengerNumber);
			airstationPriceText.setText("¥" + pinfo.getAirportFee() + "x" + passengerNumber);
			fluPriceText.setText("¥" + pinfo.getFuelFee() + "x" + passengerNumber);

			// The insurance price lines always show 0 times the ticket count.
			ins1PriceText.setText("¥" + 0 + "x" + passengerNumber);
			ins2PriceText.setText("¥" + 0 + "x" + passengerNumber);

		} else {
			Integer go = Integer.parseInt(segmentDetails[0][2].substring(0, 4)
					+ segmentDetails[0][2].substring(5, 7) + segmentDetails[0][2].substring(8, 10));
			FlightTicketInfo pinfo = null;
			Integer back = Integer.parseInt(segmentDetails[1][2].substring(0, 4)
					+ segmentDetails[1][2].substring(5, 7) + segmentDetails[1][2].substring(8, 10));

			// Round trip: the return price row is shown. pinfo and pinfo2 are found by the same
			// date matching as showTickets, and each must exist or the setText calls below throw.
			backLayout.setVisibility(View.VISIBLE);
			bImg.setVisibility(View.VISIBLE);

			FlightTicketInfo pinfo2 = null;
			for (int i = 0; i < orderInfo.getTicketList().size(); i++) {
				if (orderInfo.getTicketList().get(i).getFlightDate().equals(Integer.toString(go))) {
					pinfo = orderInfo.getTicketList().get(i);
					break;
				}
			}

			for (int j = 0; j < orderInfo.getTicketList().size(); j++) {
				if (orderInfo.getTicketList().get(j).getFlightDate().equals(Integer.toString(back))) {
					pinfo2 = orderInfo.getTicketList().get(j);
					break;
				}
			}

			// Integer division halves the ticket count per leg: 4 tickets show x2, and 5 would
			// show x2. Airport and fuel fees use the outbound ticket's values times the full
			// count.
			ticketPriceText.setText("¥" + pinfo.getTicketPrice() + "x" + passengerNumber / 2);
			ticketBackPriceText.setText("¥" + pinfo2.getTicketPrice() + "x" + passengerNumber / 2);
			airstationPriceText.setText("¥" + pinfo.getAirportFee() + "x" + passengerNumber);
			fluPriceText.setText("¥" + pinfo.getFuelFee() + "x" + passengerNumber);

			ins1PriceText.setText("¥" + 0 + "x" + passengerNumber);
			ins2PriceText.setText("¥" + 0 + "x" + passengerNumber);
		}

		priceHeader.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (priceMain.getVisibility() == View.VISIBLE) {
					priceMain.setVisibility(View.GONE);
					arrowIcon.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down));
				} else {
					priceMain.setVisibility(View.VISIBLE);
					arrowIcon.setImageDrawable(getResources().getDrawable(R.drawable.arrow_up));
				}
			}
		});

		priceLayout.addView(priceView);
	}

	/**
	 * Opens the refund screen with request code 1. onActivityResult acts on that request only when
	 * the result code is also 1.
	 */
	private void openRefund() {
		Intent intent = new Intent("telvirex.jx.intent.action.FLIGHT_ORDER_REFUND");
		intent.addCategory(Intent.CATEGORY_DEFAULT);

		Bundle bundle = new Bundle();
		bundle.putParcelable("flightOrderInfo", orderInfo);
		intent.putExtras(bundle);
		FlightOrderInfoView.this.startActivityForResult(intent, 1);
	}

	/**
	 * Shows dialog 2, the hotline prompt built in onCreateDialog.
	 */
	private void callHotline() {
		showDialog(2);
	}

	/**
	 * Null data is ignored. Request 0 only replaces orderInfo, leaving the views as they were.
	 * Request 1 with result 1 replaces it and reruns the refund-state rule from addOrderHeader.
	 * Only the state text is refreshed, not the buttons or the other sections.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			if (requestCode == 0 && requestCode == 0) {
				orderInfo = data.getParcelableExtra("mFlightOrderInfo");
			} else if (requestCode == 1 && resultCode == 1) {
				orderInfo = data.getParcelableExtra("mFlightOrderInfo");
				ArrayList<FlightTicketInfo> ticketList = orderInfo.getTicketList();
				int refundTCount = 0;
				for (int i = 0; i < ticketList.size(); i++) {
					String orderStatus = ticketList.get(i).getRefundStatus();
					if (orderStatus.equals("4")) {
						refundTCount++;
					} else if (!orderStatus.equals("0") && !orderStatus.equals("5")) {
						//退票中
						refundState = 1;
						break;
					}
				}
				if (refundTCount != 0 && refundTCount == ticketList.size()) {
					//退票完成
					refundState = 2;
				}
				if (refundState == 1) {
					orderStateText.setText("退票中");
				} else if (refundState == 2) {
					orderStateText.setText("退票完成");
				} else {
					orderStateText.setText(orderInfo.getDepartureAirport());
				}
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * The confirm button follows the same status rules as showOrderDetail. In the 正在出票 (issuing
	 * tickets) state it does nothing when tapped.
	 */
	@Override
	public void onClick(View v) {
		if (v == confirmButton) {
			if (orderInfo.getContactPhone().equals("1")) {
				if (orderInfo.getFlightNo().equals("0") || orderInfo.getFlightNo().equals("1")
						|| orderInfo.getFlightNo().equals("3")) {
					startPayment(orderInfo);
				}
			} else if (orderInfo.getContactPhone().equals("2") || orderInfo.getContactPhone().equals("3")) {
				openRefund();
			}
		} else if (v == changeButton) {
			// Opens the refund and change help screen. It is started without a request code, so
			// nothing comes back from it.
			Intent intent = new Intent(this, FlightOrderRefundQA.class);
			startActivity(intent);
		} else if (v == leftMenuButton) {
			// Returns the list with this order inserted at its index. The order is the one
			// possibly replaced by a result, so the caller sees the latest copy.
			orderList.add(position, orderInfo);
			Intent intent = new Intent();
			Bundle extras = new Bundle();
			extras.putParcelableArrayList("mFlightOrderInfos", orderList);
			extras.putInt("pageFlag", pageFlag);
			intent.putExtras(extras);
			setResult(RESULT_CANCELED, intent);
			finish();
		} else if (v == rightMenuButton) {
			// getCurrentFocus can be null when no view has focus. The resulting exception is
			// caught and ignored so the jump back to the main screen still happens.
			try {
				((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
						getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			} catch (Exception e) {
			}
			AppManager.getInstance().backToMain(this);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		inflateLayout(R.layout.flight_order_info_view);
		setTitleText("订单详情");

		// loadIntentData fills orderInfo, segmentDetails and the city data that showOrderDetail and its
		// builders read. The order matters.
		loadIntentData();
		showOrderDetail();
	}

	/**
	 * Builds the dialogs shown through showDialog. Dialogs 1 and 2 call removeDialog on every
	 * button, so they are rebuilt the next time they are shown and pick up a fresh message.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 0: {
			View loadingView = LayoutInflater.from(this).inflate(R.layout.loding_wait, null);
			ImageView animImg = (ImageView) loadingView.findViewById(R.id.animImg);
			loadingAnimation = (AnimationDrawable) animImg.getBackground();
			// The frame animation is started in a post so that it runs after the view is attached.
			// An AnimationDrawable started earlier may not play.
			animImg.post(new Runnable() {

				@Override
				public void run() {
					loadingAnimation.start();
				}
			});

			dialog = new Dialog(this, R.style.dialog);
			dialog.setContentView(loadingView);
			// The loading dialog cannot be dismissed with the back key; only code can close it.
			dialog.setCancelable(false);
			break;
		}
		case 1:
			dialog = new AlertDialog.Builder(this).setTitle(R.string.flight_error_message).setMessage(dialogMessage)
					.setPositiveButton(R.string.flight_requery, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							removeDialog(1);
						}
					}).setNeutralButton(R.string.flight_hotline, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							removeDialog(1);
							callHotline();
						}
					}).setNegativeButton(R.string.flight_cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							removeDialog(1);
						}
					}).create();
			break;
		case 2:
			dialog = new CustomDialog.Builder(this)
					.setTitle(R.string.software_notice)
					.setMessage(appData.getServiceHotline())
					.setPositiveButton("拨打", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							removeDialog(2);
							// ACTION_CALL dials directly rather than opening the dialer, which
							// needs the CALL_PHONE permission.
							Intent intent = new Intent(Intent.ACTION_CALL,
									Uri.parse("tel:" + appData.getServiceHotline()));
							startActivity(intent);
						}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							removeDialog(2);

						}
					}).create();
			break;

		case 3:
			// This reuses orderInfoView, which addOrderHeader also adds to flightInfoLayout.
			dialog = new AlertDialog.Builder(this).create();
			dialog.setTitle(getString(R.string.flight_order_info_title));
			((AlertDialog) dialog).setView(orderInfoView);
			((AlertDialog) dialog).setButton(getString(R.string.software_enter), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {

				}
			});
			break;
		default:
			return super.onCreateDialog(id);
		}
		return dialog;
	}

	@Override
	protected void onDestroy() {
		// Dismisses the popup before teardown so it does not outlive the activity window.
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key returns the same result as the left menu button. false is returned for
		// every key, including back after finish.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			orderList.add(position, orderInfo);
			Intent intent = new Intent();
			Bundle extras = new Bundle();
			extras.putParcelableArrayList("mFlightOrderInfos", orderList);
			extras.putInt("pageFlag", pageFlag);
			intent.putExtras(extras);
			setResult(RESULT_CANCELED, intent);
			finish();
		}
		return false;
	}

	@Override
	protected void onPause() {
		// The popup is dismissed and cleared on pause, so onDestroy finds nothing left to dismiss
		// after a normal pause.
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
		}
		super.onPause();
	}

	}
