/*
 * Fills in a flight booking order: it shows a card for each chosen leg, gathers passengers from
 * other screens, takes a contact name and phone, counts of two insurance kinds, a delivery address
 * and an optional coupon, then sends the order. onCreate loads the query bean and member, builds
 * the views and ticket cards, pre-fills the passenger list and may ask the server for coupons. The
 * passengers list, insurance counts and coupon choice are shared fields; refreshPassengerList and
 * updatePriceText turn them into the rows and total shown. Child screens answer through
 * onActivityResult by result code, and two DataCallbacks handle the server replies, using numbered
 * managed dialogs.
 */
package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvirex.jx.R;
import com.telvirex.jx.entity.AirCityInfo;
import com.telvirex.jx.entity.FlightInfo;
import com.telvirex.jx.entity.FlightOrderInfo;
import com.telvirex.jx.entity.FlightTicketQueryBean;
import com.telvirex.jx.entity.Linkinfo;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.entity.PaymentAddress;
import com.telvirex.jx.entity.PhoneBook;
import com.telvirex.jx.entity.TicketCouponInfo;
import com.telvirex.jx.entity.TicketCouponQueryBean;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.AppManager;
import com.telvirex.jx.utils.DateUtil;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.utils.InputValidator;
import com.telvirex.jx.utils.PrefUtil;
import com.telvirex.jx.widgets.CustomDialog;
import com.telvirex.jx.widgets.MyEditText;
import com.telvirex.jx.widgets.PhoneEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Dialog ids used with showDialog: 4129 shows dialogMessage, 4131 confirms removing a passenger,
 * 4133 is the blocking loading spinner, and 4134 confirms leaving the screen.
 */
public class AddPassengerActivity extends MyActivity implements View.OnClickListener {

	
	/**
	 * Scans every city in airCities without breaking, so if several share the name, the code of
	 * the last match wins. An unknown name gives an empty string, which leaves the card's city
	 * code blank.
	 */
	private String findCityCodeByName(String name){
		String id = "";
		int k = airCities.size();
		for (int j = 0; j < k; j++) {
			AirCityInfo airCity = airCities
					.get(j);
			if (airCity.getCityName()
					.equals(name)) {
				id = airCity.getCityCode();
			}
		}
		return id;
	}
	
	/**
	 * queryBean is used straight away with no null check, so the launching screen must supply the
	 * "flightTaxQueryBean" extra. The bean is kept by reference, and later changes, including
	 * those in submitOrder, go into this same object.
	 */
	private void loadIntentData() {
		appData = ((ApplicationData) getApplicationContext());
		airCities = FileStore.loadAirCities(this);
		queryBean = (FlightTicketQueryBean) getIntent().getParcelableExtra("flightTaxQueryBean");
		goFlight = queryBean.getDepartFlight();
		double planeTotal = 0;
		tripType = queryBean.getQueryBean().getTripType();
		passengers = new ArrayList<PhoneBook>();
		flights = new ArrayList<FlightInfo>();
		// The outbound leg goes into flights only when getStopInfo is non-null. When it does, its
		// selected seat's rebate is copied into the bean's seat info and its share flight number
		// is set to "0", so the submitted bean carries these values.
		if (goFlight.getStopInfo() != null) {
			flights.add(goFlight);
			String departPlane = goFlight.getSelectedSeat().getRebate().trim();
			if (!departPlane.equals("0")) {
				planeTotal += Double.parseDouble(departPlane);
			}
			queryBean.getDepartFlight().setShareFlightNo("0");
			queryBean.getSeatInfo().setRebate(
					goFlight.getSelectedSeat().getRebate());
		}
		// Any trip type other than 0 adds the return leg as the second entry in flights.
		// submitOrder and addTicketViews rely on this position.
		if (tripType != 0) {
			returnFlight = queryBean.getReturnFlight();
			flights.add(returnFlight);
			String returnPlane = returnFlight.getSelectedSeat().getRebate()
					.trim();
			if (!returnPlane.equals("0")) {
				planeTotal += Double.parseDouble(returnPlane);
			}
			queryBean.getReturnFlight().setShareFlightNo("0");
			queryBean.getReturnSeatInfo().setRebate(
					returnFlight.getSelectedSeat().getRebate());
		}
		// An empty member id in this object marks a guest, and initPassengers,
		// refreshPassengerList, submitOrder and onClick all branch on it.
		memberInfo = appData.getMemberInfo();
		deliveryMethods = getResources().getStringArray(R.array.deliverymethod);
	}
	
	/**
	 * Builds the "choose source" bottom sheet by reusing the seat selection layout's three rows:
	 * new passenger, saved contacts and phone address book. Each row sends the current passengers
	 * under "friendList" and closes the sheet. The request codes 0, 1 and 2 are not read back,
	 * because onActivityResult switches on the result code the child returns.
	 */
	private void createSourceDialog() {
		LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final LinearLayout addSourceView = (LinearLayout) mInflater.inflate(R.layout.seat_select_dialog, null);
		sourceDialogTitle = (TextView) addSourceView.findViewById(R.id.dialog_title);
		addNewPassengerItem = (TextView) addSourceView.findViewById(R.id.seat_1);
		addFriendItem = (TextView) addSourceView.findViewById(R.id.seat_2);
		addPhoneBookItem = (TextView) addSourceView.findViewById(R.id.seat_3);
		sourceDialogTitle.setText("请选择来源");
		addNewPassengerItem.setText("输入新的乘客");
		addFriendItem.setText("选择亲友名录");
		addPhoneBookItem.setText("选择手机通讯录");
		addNewPassengerItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent("telvirex.jx.intent.action.ADD_FRIEND_BOOK_ACTIVITY");
				Bundle bundle = new Bundle();
				bundle.putParcelableArrayList("friendList", passengers);
				intent.putExtras(bundle);
				startActivityForResult(intent, 0);
				sourceDialog.dismiss();
			}
		});
		addFriendItem.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent("telvirex.jx.intent.action.QUERY_BOOK_ACTIVITY");
				Bundle bundle = new Bundle();
				bundle.putInt("isSelect", 1);
				bundle.putParcelableArrayList("friendList", passengers);
				intent.putExtras(bundle);
				startActivityForResult(intent, 1);
				sourceDialog.dismiss();
			}
		});
		addPhoneBookItem.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent("telvirex.jx.intent.action.MOBILE_PHONE_DIRECTORY");
				Bundle bundle = new Bundle();
				bundle.putParcelableArrayList("friendList", passengers);
				intent.putExtras(bundle);
				startActivityForResult(intent, 2);
				sourceDialog.dismiss();
			}
		});
		// Docked to the bottom at full width with the keyboard hidden. setCanceledOnTouchOutside
		// is called twice, and the later true is the one that counts.
		sourceDialog = new Dialog(this, R.style.custom_dialog);
		WindowManager.LayoutParams wParams = sourceDialog.getWindow().getAttributes();
		wParams.gravity = Gravity.BOTTOM;
		wParams.width = LinearLayout.LayoutParams.FILL_PARENT;
		wParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		sourceDialog.onWindowAttributesChanged(wParams);
		sourceDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		sourceDialog.setCanceledOnTouchOutside(false);
		sourceDialog.setCancelable(true);
		sourceDialog.setCanceledOnTouchOutside(true);
		sourceDialog.setContentView(addSourceView);
	}

	/**
	 * Binds the views and sets up the default delivery: paymentText's tag "0" and a PaymentAddress
	 * of type "0" with empty fields. onClick sends both to the delivery screen until a result with
	 * code 3 replaces them. addTicketViews runs last because it needs ticketContainer.
	 */
	private void findViews() {
		passengerContainer = (LinearLayout) findViewById(R.id.addLinear);
		addPassengerBtn = (TextView) findViewById(R.id.add_btn);
		nameEdit = (MyEditText) findViewById(R.id.name_edt);
		phoneEdit = (PhoneEditText) findViewById(R.id.phone_edt);
		priceText = (TextView) findViewById(R.id.priceCount);
		paymentText = (TextView) findViewById(R.id.payment_text);
		submitText = (TextView) findViewById(R.id.okText);
		ticketContainer = (ViewGroup) findViewById(R.id.ticketLayout);
		couponLayout = findViewById(R.id.coupon_layout);
		couponText = (TextView) findViewById(R.id.coupon_text);
		casualInsureNum = (TextView) findViewById(R.id.casual_insure_num);
		casualInsureMinusBtn = (ImageView) findViewById(R.id.minus);
		casualInsureAddBtn = (ImageView) findViewById(R.id.add);
		delayInsureMinusBtn = (ImageView) findViewById(R.id.delay_minus);
		delayInsureAddBtn = (ImageView) findViewById(R.id.delay_add);
		delayInsureNum = (TextView) findViewById(R.id.delay_insure_num);
		couponNum = (TextView) findViewById(R.id.coupon_num);
		couponSelector = (RelativeLayout) findViewById(R.id.coupon_rllayout);
		couponArrow = (ImageView) findViewById(R.id.iv_arrow);
		paymentText.setTag("0");
		paymentAddress = new PaymentAddress();
		paymentAddress.setType("0");
		paymentAddress.setAddress("");
		paymentAddress.setPhone("");
		paymentAddress.setName("");
		addTicketViews();
	}
	
	/**
	 * Inflates one ticket card per entry in flights. The one-leg and many-leg branches fill the
	 * same fields. They differ only in where the date comes from and in whether the bottom divider
	 * shows. Times come from getDepartCity and getArriveDate: characters 0-2 are parsed as hours
	 * and 3-5 as minutes, so a string that is too short or not numeric throws.
	 */
	private void addTicketViews() {
		int flightCount = flights.size();
		if(flightCount == 1){
			View view = LayoutInflater.from(this).inflate(R.layout.viewpager_item_one, null);
			TextView flightNoText = view.findViewById(R.id.go_way);
			TextView goDateText = view.findViewById(R.id.go_air);
			TextView arriveDateText = view.findViewById(R.id.arrive_air);
			TextView goCityText = view.findViewById(R.id.pay_go_city);
			TextView toCityText = view.findViewById(R.id.pay_to_city);
			TextView goTimeText = view.findViewById(R.id.pay_go_time);
			TextView arriveTimeText = view.findViewById(R.id.pay_to_time);
			TextView totals = view.findViewById(R.id.ticket_price);
			TextView jiJian = (TextView) view.findViewById(R.id.jijian);
			TextView ranyou = (TextView) view.findViewById(R.id.ranyou);
			TextView seatInfo = (TextView) view.findViewById(R.id.seatInfo);
			TextView durationHour = (TextView) view.findViewById(R.id.duration_hour);
			TextView planeType = (TextView) view.findViewById(R.id.plane_type);
			ImageView lineBottom = (ImageView) view.findViewById(R.id.line_bottom);
			FlightInfo flightInfo = flights.get(0);
			int scheduleH = Integer.parseInt(flightInfo.getDepartCity().substring(0, 2));
			int scheduleN = Integer.parseInt(flightInfo.getArriveDate().substring(0, 2));
			int scheduleX = Integer.parseInt(flightInfo.getDepartCity().substring(3, 5));
			int scheduleY = Integer.parseInt(flightInfo.getArriveDate().substring(3, 5));
			// Duration wraps across midnight. Example: depart "22:30", arrive "01:10". Hours 1-22
			// = -21 become 3, and minutes 10-30 = -20 borrow one hour, giving "约2小时40分".
			int duration_hour = scheduleN - scheduleH;
			if (duration_hour < 0) {
				duration_hour = duration_hour + 24;
			}
			int duration_minute = scheduleY - scheduleX;
			if (duration_minute < 0) {
				duration_hour = duration_hour - 1;
				duration_minute = duration_minute + 60;
			}
			// The shown price is the seat price less the whole-number part of the rebate string.
			// Example: price "1000" and rebate "150.5" split on the escaped dot into "150", so 850
			// is shown. An empty rebate or "0" shows the full price.
			int price = Integer.parseInt(flightInfo.getSelectedSeat().getPrice().trim());// 选中舱位价格
			String otherPrice = flightInfo.getSelectedSeat().getRebate();
			if (otherPrice.equals("") || otherPrice.equals("0")) {
				totals.setText(new StringBuilder().append(getString(R.string.yuan)).append(price).toString());
			} else {
				String[] subPrice = otherPrice.split("\\.");
				totals.setText(new StringBuilder().append(getString(R.string.yuan)).append(price - Integer.parseInt(subPrice[0])).toString());
			}
			seatInfo.setText(flightInfo.getSelectedSeat().getSeatName());
			jiJian.setText(getString(R.string.yuan)+flightInfo.getDepartTerminal());
			ranyou.setText(getString(R.string.yuan)+flightInfo.getArriveAirport());
			String start_date = queryBean.getQueryBean().getGoDate();
			// The go date must be at least eight characters in yyyyMMdd form. It is rebuilt as
			// yyyy-MM-dd for display and parsing, and a shorter string throws before the parse.
			String start_date_format = start_date.substring(0, 4) + "-" + start_date.substring(4, 6) + "-" + start_date.substring(6, 8);
			goDateText.setText(start_date_format);
			Date date = null;
			try {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				date = sdf.parse(start_date_format);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// When the arrival hour is below the departure hour, the flight is treated as
			// overnight and the arrival date moves one day ahead. The deprecated Date setters are
			// lenient, so a day past the month's end rolls into the next month. If parsing fails,
			// the departure date is shown as is.
			if (date != null) {
				int day = scheduleN - scheduleH;
				if (day < 0) {
					date.setDate(date.getDate() + 1);
					arriveDateText.setText(Integer.toString(date.getYear() + 1900) + "-" + DateUtil.padTwoDigits((date.getMonth() + 1)) + "-"
									+ DateUtil.padTwoDigits(date.getDate()));
				} else {
					arriveDateText.setText(start_date_format);
				}
			} else {
				arriveDateText.setText(start_date_format);
			}
			flightNoText.setText(flightInfo.getFlightNo());
			goCityText.setText(findCityCodeByName(flightInfo.getStopInfo()));
			toCityText.setText(findCityCodeByName(flightInfo.getPunctuality()));
			// The raw time strings go into the time fields, and the city codes come from looking
			// up the names returned by getStopInfo and getPunctuality.
			goTimeText.setText(flightInfo.getDepartCity());
			arriveTimeText.setText(flightInfo.getArriveDate());
			durationHour.setText("约" + duration_hour + "小时"+duration_minute+"分");
			planeType.setText(getString(R.string.flight_model)+flightInfo.getDepartDate());
			String subclassType = flightInfo.getSelectedSeat().getSubclassType();
			// With a single card there is nothing below it to separate, so the divider is hidden.
			lineBottom.setVisibility(View.GONE);
			ticketContainer.addView(view);
		}else{
			for(int i=0;i<flightCount;i++){
				View view = LayoutInflater.from(this).inflate(R.layout.viewpager_item_one, null);
				TextView flightNoText = view.findViewById(R.id.go_way);
				TextView goDateText = view.findViewById(R.id.go_air);
				TextView arriveDateText = view.findViewById(R.id.arrive_air);
				TextView goCityText = view.findViewById(R.id.pay_go_city);
				TextView toCityText = view.findViewById(R.id.pay_to_city);
				TextView goTimeText = view.findViewById(R.id.pay_go_time);
				TextView arriveTimeText = view.findViewById(R.id.pay_to_time);
				TextView totals = view.findViewById(R.id.ticket_price);
				TextView jiJian = (TextView) view.findViewById(R.id.jijian);
				TextView ranyou = (TextView) view.findViewById(R.id.ranyou);
				TextView seatInfo = (TextView) view.findViewById(R.id.seatInfo);
				TextView durationHour = (TextView) view.findViewById(R.id.duration_hour);
				TextView planeType = (TextView) view.findViewById(R.id.plane_type);
				ImageView lineBottom = (ImageView) view.findViewById(R.id.line_bottom);
				FlightInfo flightInfo = flights.get(i);
				int scheduleH = Integer.parseInt(flightInfo.getDepartCity().substring(0, 2));
				int scheduleN = Integer.parseInt(flightInfo.getArriveDate().substring(0, 2));
				int scheduleX = Integer.parseInt(flightInfo.getDepartCity().substring(3, 5));
				int scheduleY = Integer.parseInt(flightInfo.getArriveDate().substring(3, 5));
				int duration_hour = scheduleN - scheduleH;
				if (duration_hour < 0) {
					duration_hour = duration_hour + 24;
				}
				int duration_minute = scheduleY - scheduleX;
				if (duration_minute < 0) {
					duration_hour = duration_hour - 1;
					duration_minute = duration_minute + 60;
				}
				String subclassType = flightInfo.getSelectedSeat().getSubclassType();
				int price = Integer.parseInt(flightInfo.getSelectedSeat().getPrice().trim());// 选中舱位价格
				String otherPrice = flightInfo.getSelectedSeat().getRebate();
				if (otherPrice.equals("") || otherPrice.equals("0")) {
					totals.setText(new StringBuilder().append(getString(R.string.yuan)).append(price).toString());
				} else {
					String[] subPrice = otherPrice.split("\\.");
					totals.setText(new StringBuilder().append(getString(R.string.yuan)).append(price - Integer.parseInt(subPrice[0])).toString());
				}
				seatInfo.setText(flightInfo.getSelectedSeat().getSeatName());
				jiJian.setText(getString(R.string.yuan)+flightInfo.getDepartTerminal());
				ranyou.setText(getString(R.string.yuan)+flightInfo.getArriveAirport());
				String start_date = "";
				// Leg 0 takes the query's go date, and every later leg takes the back date.
				if(i == 0){
					start_date = queryBean.getQueryBean().getGoDate();
				}else {
					start_date = queryBean.getQueryBean().getBackDate();
				}
				String start_date_format = start_date.substring(0, 4) + "-" + start_date.substring(4, 6) + "-" + start_date.substring(6, 8);
				goDateText.setText(start_date_format);
				Date date = null;
				try {
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					date = sdf.parse(start_date_format);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				if (date != null) {
					int day = scheduleN - scheduleH;
					if (day < 0) {
						date.setDate(date.getDate() + 1);
						arriveDateText.setText(Integer.toString(date.getYear() + 1900) + "-" + DateUtil.padTwoDigits((date.getMonth() + 1)) + "-"
										+ DateUtil.padTwoDigits(date.getDate()));
					} else {
						arriveDateText.setText(start_date_format);
					}
				} else {
					arriveDateText.setText(start_date_format);
				}
				flightNoText.setText(flightInfo.getFlightNo());
				goCityText.setText(findCityCodeByName(flightInfo.getStopInfo()));
				toCityText.setText(findCityCodeByName(flightInfo.getPunctuality()));
				goTimeText.setText(flightInfo.getDepartCity());
				arriveTimeText.setText(flightInfo.getArriveDate());
				durationHour.setText("约" + duration_hour + "小时"+duration_minute+"分");
				planeType.setText(getString(R.string.flight_model)+flightInfo.getDepartDate());
				// Only the first card keeps its divider, which sets it apart from the return card
				// below.
				if(i == 0){
					lineBottom.setVisibility(View.VISIBLE);
				}else{
					lineBottom.setVisibility(View.GONE);
				}
				ticketContainer.addView(view);
			}
		}
	}
	
	/**
	 * A guest (empty member id) gets the second passenger-source array and no coupon. A member of
	 * type "0" who has an id number on file is added as the first passenger, and the contact
	 * fields are filled with the member's name and mobile either way. The closing block sets the
	 * coupon row from the list size. refreshPassengerList sets it again whenever rows are rebuilt,
	 * and onCreate hides it for round trips.
	 */
	private void initPassengers() {
		if (memberInfo.getMemberId().equals("")) {
			addPassengersArray = getResources().getStringArray(
					R.array.addPassengers_array_two);
			couponApplied = false;
			couponLayout.setVisibility(View.GONE);
		} else {
			addPassengersArray = getResources().getStringArray(
					R.array.addPassengers_array_one);
			if ("0".equals(memberInfo.getMemberType())) {
				if (!memberInfo.getIdNumber().equals("")) {
					// refreshPassengerList reads rows back through getMobile, getAddress and
					// getEmail, so what shows depends on how PhoneBook pairs these setters with
					// those getters.
					PhoneBook LinkInfo = new PhoneBook();
					LinkInfo.setPassengerName(memberInfo.getName());
					LinkInfo.setIdNumber(memberInfo.getIdNumber());
					LinkInfo.setPhone(memberInfo.getMobile());
					LinkInfo.setIdType(memberInfo.getIdType());
					passengers.add(LinkInfo);
					refreshPassengerList();
				}
				nameEdit.setText(memberInfo.getName());
				phoneEdit.setText(memberInfo.getMobile());
			}
		}
		// Coupons are only offered when exactly one passenger is listed
		if(passengers.size() == 1){
			couponLayout.setVisibility(View.VISIBLE);
		}else{
			couponLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Every control on the form goes to the single onClick, which tells them apart by reference.
	 */
	private void setListeners() {
		addPassengerBtn.setOnClickListener(this);
		paymentText.setOnClickListener(this);
		submitText.setOnClickListener(this);
		couponSelector.setOnClickListener(this);
		casualInsureMinusBtn.setOnClickListener(this);
		casualInsureAddBtn.setOnClickListener(this);
		delayInsureMinusBtn.setOnClickListener(this);
		delayInsureAddBtn.setOnClickListener(this);
	}

	/**
	 * Fills the shared queryBean for request type 47. Dashes are stripped from the contact phone.
	 * The user type is "6" for a guest and "0" for a member. Each leg gets ticket type "0" and
	 * count "1", and the return seat info is touched only when there is more than one leg. A
	 * coupon is attached only when one is selected and the coupon row is visible. The loading
	 * dialog stays up until orderCallback removes it.
	 */
	private void submitOrder() {
		FlightTicketQueryBean flightBookBean = queryBean;
		Linkinfo linkInfo = new Linkinfo();
		linkInfo.setName(nameEdit
				.getText().toString());
		linkInfo.setPhone(phoneEdit
				.getText().toString().replaceAll("-", ""));
		flightBookBean.setLinkInfo(linkInfo);
		flightBookBean.setRequestType(47);
		if (memberInfo.getMemberId().equals("")) {
			flightBookBean.setUserType("6");
		} else {
			flightBookBean.setUserType("0");
		}
		flightBookBean.getSeatInfo().setTicketType("0");
		flightBookBean.getSeatInfo().setTicketCount("1");
		if (flights.size() > 1) {
			flightBookBean.getReturnSeatInfo().setTicketType("0");
			flightBookBean.getReturnSeatInfo().setTicketCount(
					"1");
		}
		flightBookBean.setPassengers(passengers);
		flightBookBean.setPaymentAddress(paymentAddress);
		if (selectedCouponIndex != -1 && couponLayout.getVisibility() == View.VISIBLE) {
			flightBookBean.setUseCoupon(1);
			flightBookBean.setCoupon(coupons.get(selectedCouponIndex));
		} else {
			flightBookBean.setUseCoupon(0);
		}
		flightBookBean.setClientId(PrefUtil.getClientId(this));
		flightBookBean.setCasualInsureCount(String.valueOf(casualInsureCount));
		flightBookBean.setDelayInsureCount(String.valueOf(delayInsureCount));
		// queryTask is shared with queryCoupons. Replacing it here means a cancel from the loading
		// dialog acts on the order request.
		queryTask = new ServiceRequestTask();
		queryTask.execute(this, flightBookBean, orderCallback,
				50);
		showDialog(4133);
	}
	
	/**
	 * Rebuilds every passenger row from scratch, so it must run after any change to passengers. It
	 * renumbers each PhoneBook's index to match its position and updates passengerCount, which
	 * updatePriceText uses for the total.
	 */
	private void refreshPassengerList() {
		passengerContainer.removeAllViews();
		final int count = passengers.size();
		passengerCount = count;
		for (int i = 0; i < count; i++) {
			final int index = i;
			final PhoneBook book = passengers.get(i);
			final View v = LayoutInflater.from(this).inflate(
					R.layout.passengers_list_item, null);
			book.setIndex("" + i);
			v.setTag(book);
			TextView linkName = ((TextView) v
					.findViewById(R.id.passengers_name));
			TextView linkInfo = ((TextView) v
					.findViewById(R.id.passengers_text));
			TextView idType = (TextView) v.findViewById(R.id.pass_idtype_txt);
			ImageButton removePassengerBtn = (ImageButton) v
					.findViewById(R.id.passengers_btn);
			ImageView bottom_line = (ImageView) v.findViewById(R.id.bottom_line);
			removePassengerBtn.setTag(v);
			// Tapping a row opens the edit screen for that passenger, together with a copy of the
			// list that leaves this row out by its position. Whatever that screen returns is
			// handled in onActivityResult.
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PhoneBook linkInfo = (PhoneBook) v
							.getTag();
					ArrayList<PhoneBook> others = new ArrayList<PhoneBook>();
					others.addAll(passengers);
					others.remove(index);
					Intent intent = new Intent(
							"telvirex.jx.intent.action.ADD_FRIEND_BOOK_ACTIVITY");
					Bundle bundle = new Bundle();
					bundle.putBoolean("newInfo", true);
					bundle.putParcelable("newbook", linkInfo);
					bundle.putParcelableArrayList("friendList", others);
					intent.putExtras(bundle);
					startActivityForResult(intent, 0);
				}
			});
			// The string from getEmail is read as an id type code: "0" is an ID card, "4" a
			// passport and "5" other. Any other value leaves the label empty.
			String idTypeStr = book.getEmail();
			String idTypeName = "";
			if (idTypeStr.equals("0")) {
				idTypeName = "身份证";
			} else if (idTypeStr.equals("4")) {
				idTypeName = "有效护照";
			} else if (idTypeStr.equals("5")) {
				idTypeName = "其他";
			}
			linkName.setText(book.getMobile());
			idType.setText(idTypeName);
			linkInfo.setText(book.getAddress());
			// The button's tag is its row view, and the row's tag is the PhoneBook. Dialog 4131
			// reads the passenger to remove through selectedPassengerView.
			removePassengerBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					selectedPassengerView = (View) v.getTag();
					showDialog(4131);
				}
			});
			// The last row hides its divider.
			if (i == count - 1) {
				bottom_line.setVisibility(View.GONE);
			} else {
				bottom_line.setVisibility(View.VISIBLE);
			}
			passengerContainer.addView(v);
			// This runs on every pass of the loop, so the last pass decides. The coupon row shows
			// only for exactly one passenger, a signed-in member and a one-way trip. With an empty
			// list the loop never runs, and the row keeps its previous visibility.
			if(passengers.size() == 1 && !memberInfo.getMemberId().equals("") && tripType == 0){
				couponLayout.setVisibility(View.VISIBLE);
			}else{
				couponLayout.setVisibility(View.GONE);
			}
		}
		// Runs even when the list is empty. passengerCount is then 0, so the total shown is 0.
		updatePriceText();
	}
	
	/**
	 * totalFare is the cost for one passenger across all legs. The coupon discount comes off only
	 * when there is exactly one passenger. The shown figure is payablePrice times passengerCount.
	 * Example: totalFare 1540 with 2 passengers shows 3080; with 1 passenger and a discount of 100
	 * it shows 1440. Each parseInt throws if its field is not a plain integer.
	 */
	private void updatePriceText() {
		totalFare = 0;
			for(int i=0;i < flights.size(); i++)
			{
				// Each leg adds its own seat fare plus two amounts parsed from its own terminal
				// and airport fields, plus 20 per
				// insurance unit. So insurance is charged once per leg. Example: fares 800 and
				// 600, amounts 50 and 0 on each leg, one delay unit: (800+50+0+20)+(600+50+0+20)
				// = 1540.
				int age = Integer.parseInt(flights.get(i).getSelectedSeat().getTicketFare());
				int age1 = Integer.parseInt(flights.get(i).getDepartTerminal());
				int age2 = Integer.parseInt(flights.get(i).getArriveAirport());
				totalFare = totalFare +age+age1+age2+ delayInsureCount * 20
						+ casualInsureCount * 20;
			}
		if (passengerCount == 1) {
			payablePrice = totalFare - couponDiscount;
		} else {
			payablePrice = totalFare;
		}
		priceText.setText("\t" + getString(R.string.total_ticket_price)
				+ String.valueOf(payablePrice*passengerCount));
	}

	/**
	 * The coupon query is built from the outbound leg: flight number, cities and cabin class. The
	 * user id is the part of the member user id before the first space, and the fare comes from
	 * the first leg, or "" when flights is null or empty. Any running request is cancelled first
	 * because queryTask is shared.
	 */
	private void queryCoupons() {
		TicketCouponQueryBean couponBean = new TicketCouponQueryBean();
		couponBean.setMemberId(memberInfo.getMemberId());
		couponBean.setMemberType(memberInfo.getMemberType());
		couponBean.setFlightNo(goFlight.getFlightNo());
		couponBean.setStopInfo(goFlight.getStopInfo());
		couponBean.setPunctuality(goFlight.getPunctuality());
		couponBean.setUserId(appData.getMemberUserId().split(" ")[0]);
		couponBean.setCabinClass(goFlight.getSelectedSeat().getCabinClass());
		if (flights != null && flights.size() > 0) {
			couponBean.setTicketFare(flights.get(0).getSelectedSeat().getTicketFare());
		}else {
			couponBean.setTicketFare("");
		}
		if (queryTask != null) {
			queryTask.cancel(true);
		}
		queryTask = new ServiceRequestTask();
		queryTask.execute(this, couponBean, couponCallback,
				243);
		showDialog(4133);
	}

	/**
	 * 购票后的支付回调
	 */
	DataCallback orderCallback = new DataCallback() {
		@Override
		public void accept(Object data) {
			// Each handler first checks isFinishing so that no dialog is touched after the screen
			// is closing, then removes the loading dialog that submitOrder showed.
			if (!isFinishing()) {
				removeDialog(4133);
				FlightOrderInfo flightOrderInfo = (FlightOrderInfo) data;
				// The order number and order time are saved through PrefUtil before moving to
				// payment. The payment screen gets the order inside a nested bundle under "bundle"
				// with flag true. This screen then finishes, so back does not return to the
				// submitted form.
				PrefUtil.saveTimeMarkTo(AddPassengerActivity.this,
						flightOrderInfo.getOrderNo(), flightOrderInfo.getOrderTime());
				Bundle bundle2 = new Bundle();
				bundle2.putParcelable("flightOrderInfo",
						flightOrderInfo);
				Intent intent = new Intent(
						"telvirex.jx.intent.action.PAY_FOR_TICKET_ACTIVITY");
				bundle2.putBoolean("flag", true);
				intent.putExtra("bundle", bundle2);
				startActivity(intent);
				finish();
			}
		}

		@Override
		public void accept(int status) {
			if (!isFinishing()) {
				removeDialog(4133);
				// A status code means the request failed at the connection level. The message is
				// stored first so that dialog 4129, rebuilt after each removeDialog, shows it.
				dialogMessage = getString(R.string.connect_abnormal_all);
				showDialog(4129);
			}
		}

		@Override
		public void accept(String message) {
			if (!isFinishing()) {
				removeDialog(4133);
				dialogMessage = message;
				showDialog(4129);
			}
		}
	};

	/**
	 * 查询优惠券回调，将优惠券个数显示在页面上
	 */
	DataCallback couponCallback = new DataCallback() {

		@Override
		public void accept(Object data) {

			// On success the reply is cast without a check to the coupon list, and that list
			// becomes the coupons list that selectedCouponIndex refers to. A null or empty list
			// leaves the selector disabled and its arrow hidden.
			if (!isFinishing()) {
				removeDialog(4133);
				coupons = (ArrayList<TicketCouponInfo>) data;
				if (coupons != null && coupons.size() > 0) {
					couponNum.setText(coupons.size() + "张优惠券");
					couponText.setText("请选择优惠券");
					couponSelector.setClickable(true);
					couponArrow.setVisibility(View.VISIBLE);
				} else {
					couponNum.setText("");
					couponText.setText("暂无优惠券");
					couponSelector.setClickable(false);
					couponArrow.setVisibility(View.GONE);
				}
			}
		}

		@Override
		public void accept(String message) {
			// A server message or a failed connection shows the error and disables the selector,
			// the same as when there are no coupons.
			if (!isFinishing()) {
				removeDialog(4133);
				dialogMessage = message;
				showDialog(4129);
				couponNum.setText("");
				couponText.setText("暂无优惠券");
				couponSelector.setClickable(false);
				couponArrow.setVisibility(View.GONE);
			}
		}

		@Override
		public void accept(int status) {
			if (!isFinishing()) {
				removeDialog(4133);
				dialogMessage = getString(R.string.connect_abnormal);
				showDialog(4129);
				couponNum.setText("");
				couponText.setText("暂无优惠券");
				couponSelector.setClickable(false);
				couponArrow.setVisibility(View.GONE);
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Dispatches on the result code the child screen returns. A null data Intent skips every
		// case, and super is still called.
		if (data != null) {
			switch (resultCode) {
			case 0:
				// Result 0 appends the returned passenger without a duplicate check.
				PhoneBook book = data.getParcelableExtra("phoneBook");
				passengers.add(book);
				refreshPassengerList();
				break;
			case 1:
				// Result 1 brings a list of picked contacts. A contact is skipped when an existing
				// passenger matches it on both getEmail and getAddress. The comparison uses only
				// the passengers present before this batch, since nameListSize is taken up front,
				// so two equal entries inside the batch both get added. Example: existing A,
				// returned A and B, gives A, B.
				ArrayList<PhoneBook> bookList = data.getParcelableArrayListExtra("mNewPhoneList");
				int bookListSize = bookList.size();
				ArrayList<PhoneBook> newList = new ArrayList<PhoneBook>();
				int nameListSize = passengers.size();
				for(int i = 0 ;i < bookListSize;i++){
					boolean bl = false;
					PhoneBook tempBook = bookList.get(i);
					for(int j=0;j < nameListSize;j++){
						PhoneBook name = passengers.get(j);
						if(name.getEmail().equals(tempBook.getEmail()) && name.getAddress().equals(tempBook.getAddress())){
							bl = true;
						}
					}
					if(!bl){
						newList.add(tempBook);
					}
				}
				int tempSize = newList.size();
				for(int i = 0;i < tempSize;i++){
					passengers.add( newList.get(i));
				}
				refreshPassengerList();
				break;
			case 2:
				// Result 2 is one phone contact. isNew becomes true when a passenger with the same
				// getMobile already exists, and then nothing is added.
				PhoneBook phoneBook = data.getParcelableExtra("phoneBook");
				int listSize = passengers.size();
				boolean isNew = false;
				for(int i=0;i<listSize;i++){
					PhoneBook tempBook = passengers.get(i);
					if(tempBook.getMobile().equals(phoneBook.getMobile())){
						isNew = true;
					}
				}
				if(!isNew){
					passengers.add(phoneBook);
					refreshPassengerList();
				}
				break;
			case 4:
				// Result 4 replaces passengers whose getMobile matches the returned one. The
				// replacement is appended at the end, so the edited passenger moves to the bottom
				// of the list.
				PhoneBook isBook = data.getParcelableExtra("Book");
				int oldPassenger = passengers.size();
				for(int i=0;i<oldPassenger;i++){
					PhoneBook oldBook = passengers.get(i);
					if(oldBook.getMobile().equals(isBook.getMobile())){
						passengers.remove(oldBook);
						passengers.add(isBook);
					}
				}
				refreshPassengerList();
				break;
			case 3:
				// Result 3 is the chosen delivery. An empty address shows as no delivery or
				// airport pickup. The tag takes the delivery type, which the next tap sends back
				// as "deliveryType".
				paymentAddress = data.getParcelableExtra("payment");
				if (TextUtils.isEmpty(paymentAddress.getAddress()))
					paymentText.setText("不投递或机场自取");
				else
					paymentText.setText(paymentAddress.getAddress());
				paymentText.setTag(paymentAddress.getType());
				break;
			case 6:
				// Result 6 is a position in coupons, or -1 for none. Choosing a coupon subtracts
				// its amount from the last computed totalFare and shows it without multiplying by
				// passengerCount. Clearing the coupon restores the multiplied total. Neither
				// branch calls updatePriceText.
				selectedCouponIndex = data.getIntExtra("coupon_id", -1);
				if (selectedCouponIndex != -1) {
					TicketCouponInfo info = coupons.get(selectedCouponIndex);
					couponText.setText("优惠" + info.getAmount() +"元");
					couponDiscount = Integer.parseInt(info.getAmount()
							.toString());
					payablePrice = totalFare - couponDiscount;
					priceText.setText("\t"
							+ getString(R.string.total_ticket_price)
							+ payablePrice);
					couponApplied = true;
				} else {
					couponApplied = false;
					couponDiscount = 0;
					couponText.setText("请选择优惠劵");
					payablePrice = totalFare;
					priceText.setText("\t"
							+ getString(R.string.total_ticket_price)
							+ String.valueOf(payablePrice*passengerCount));
				}
				break;
			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		if (v == addPassengerBtn) {
			// The check runs before an add, so a list holding 8 passengers still opens the sheet,
			// and 9 is the most that can be reached this way.
			if (passengers.size() > 8) {
				Toast.makeText(this, "对不起，乘机人数量已达到上限", Toast.LENGTH_SHORT).show();
			} else {
				if (sourceDialog != null) {
					// Guests cannot choose from saved contacts, so that row is hidden for them
					// every time the sheet opens.
					if (appData.getMemberInfo().getMemberId().equals("")) {
						addFriendItem.setVisibility(View.GONE);
					} else {
						addFriendItem.setVisibility(View.VISIBLE);
					}
					sourceDialog.show();
				}

			}
		} else if (v == paymentText) {
			// The itinerary delivery screen answers with result 3 "payment"
			Intent intent = new Intent(this, EmsPassportActivity.class);
			intent.putExtra("payment", paymentAddress);
			intent.putExtra("deliveryType", (String) paymentText.getTag());
			startActivityForResult(intent, 3);
		} else if (v == submitText) {
			// Checks are done in order and the first failure stops submission: at least one
			// passenger, no two passengers equal on both getAddress and getEmail, a non-empty
			// contact name without digits, and a valid mobile number once dashes are removed.
			// Coupon ownership is checked last.
			int pCount = passengers.size();
			if (pCount == 0) {
				Toast.makeText(this,
						getString(R.string.add_no_people),
						Toast.LENGTH_SHORT).show();
			}else {
				if (pCount > 1) {
					for (int i = 0; i < passengers.size(); i++) {
						for (int j = i + 1; j < passengers.size(); j++) {
							if (passengers.get(i).getAddress()
									.equals(passengers.get(j).getAddress()) && passengers.get(i).getEmail()
									.equals(passengers.get(j).getEmail())) {
								Toast.makeText(this, "您添加的乘机人证件号重复", Toast.LENGTH_SHORT).show();
								return;
							}
						}
					}
				}

				if (nameEdit.getText().toString().equals("")) {
					Toast.makeText(
							this,
							getString(R.string.add_no_linkname),
							Toast.LENGTH_SHORT).show();
					return;
				}else if (InputValidator.containsDigit(nameEdit.getText().toString())) {
					Toast.makeText(
							this,
							"姓名中不可包含数字",
							Toast.LENGTH_SHORT).show();
					return;
				}

				if (!InputValidator.isMobileNumber(phoneEdit
						.getText().toString().replaceAll("-", ""))) {
					Toast.makeText(
							this,
							getString(R.string.please_input_mobile),
							Toast.LENGTH_SHORT).show();
					return;
				}
				// passengers.get(0) always exists here because the list is not empty. A coupon
				// with no holder name or holder id must be used by the member, matched on id
				// number and name. Otherwise the first passenger must match the coupon's holder.
				if (couponApplied && couponLayout.getVisibility() == View.VISIBLE) {
					TicketCouponInfo couponInfo = coupons.get(selectedCouponIndex);
					if (TextUtils.isEmpty(couponInfo.getHolderName())
							|| TextUtils.isEmpty(couponInfo.getHolderIdNumber())) {
						if (!passengers.get(0).getAddress()
								.equals(memberInfo.getIdNumber())
								|| !passengers.get(0).getMobile()
										.equals(memberInfo.getName())) {
							dialogMessage = "您所选的优惠券限定您本人使用";
							showDialog(4129);
							return;
						}
					} else if (!passengers.get(0).getAddress()
							.equals(couponInfo.getHolderIdNumber())
							|| !passengers.get(0).getMobile()
									.equals(couponInfo.getHolderName())) {
						dialogMessage = "您所选的优惠券必须是与证件号相符的乘机人才能使用";
						showDialog(4129);
						return;
					}
				}
				submitOrder();
			}
		}
		else if (v == couponSelector) {
			// Members in state 2 open the coupon list with the coupons loaded earlier. Other
			// members first go through CouponIndexActivity, and coupons are queried again only if
			// the state is 2 when it reports back.
			if (appData.getMemberInfo().getState() == 2) {
				Intent intent = new Intent(this, CouponListActivity.class);
				intent.putParcelableArrayListExtra("coupon_nums", coupons);
				intent.putExtra("ticketTarget", 1);
				startActivityForResult(intent, 0);
			} else {
				CouponIndexActivity.start(this,
						new CouponIndexActivity.ResultCallback() {
							@Override
							public void onResult(int resultCode) {
								if (appData.getMemberInfo().getState() == 2) {
									queryCoupons();
								}
							}
						});
			}
		} else if (v == casualInsureAddBtn) {
			// Casual insurance ranges from 0 to 2 units and delay insurance from 0 to 1. Every
			// change reprices, and the minus icon switches to its greyed drawable at 0.
			if (casualInsureCount < 2) {
				casualInsureCount++;
				casualInsureNum.setText("" + casualInsureCount);
				updatePriceText();
				if (casualInsureCount > 0) {
					casualInsureMinusBtn.setBackgroundDrawable(getResources()
							.getDrawable(R.drawable.ico_minus));
		
				}
			}
		} else if (v == casualInsureMinusBtn) {
			if (casualInsureCount > 0) {
				casualInsureCount--;
				casualInsureNum.setText("" + casualInsureCount);
				updatePriceText();
				if (casualInsureCount == 0) {

					casualInsureMinusBtn.setBackgroundDrawable(getResources()
							.getDrawable(R.drawable.ico_minus_0));
				}
			}
		} else if (v == delayInsureAddBtn) {
			if (delayInsureCount < 1) {
				delayInsureCount++;
				delayInsureNum.setText("" + delayInsureCount);
				updatePriceText();
				if (delayInsureCount > 0) {
					delayInsureMinusBtn.setBackgroundDrawable(getResources()
							.getDrawable(R.drawable.ico_minus));
				}
			}
		} else if (v == delayInsureMinusBtn) {
			if (delayInsureCount > 0) {
				delayInsureCount--;
				delayInsureNum.setText("" + delayInsureCount);
				updatePriceText();
				if (delayInsureCount == 0) {
					delayInsureMinusBtn.setBackgroundDrawable(getResources()
							.getDrawable(R.drawable.ico_minus_0));
				}
			}
		} else if (v == leftMenuButton) {
			// The left menu button asks before leaving, the same as the back key.
			showDialog(4134);
		} else if (v == rightMenuButton) {
			try {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus()
						.getApplicationWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			} catch (Exception e) {
				// Nothing focused: there is no keyboard to hide
			}
			// The keyboard is hidden first, then AppManager returns to the main screen.
			AppManager.getInstance().backToMain(this);
		}
	}
	/**
	 * Legs in display order. When both legs are present, index 0 is the outbound leg and index 1
	 * the return leg.
	 */
	private ArrayList<FlightInfo>flights;
	private FlightInfo goFlight;
	private FlightInfo returnFlight;
	private ApplicationData appData;
	private ArrayList<AirCityInfo> airCities;
	/**
	 * The single passenger list. It is passed to child screens, edited by their results, and
	 * submitted with the order.
	 */
	private ArrayList<PhoneBook> passengers;
	/**
	 * Null until couponCallback stores the server's reply. selectedCouponIndex refers to a
	 * position in it.
	 */
	private ArrayList<TicketCouponInfo> coupons;
	/**
	 * The text for dialog 4129. It is set just before each showDialog and cleared when the dialog
	 * is dismissed with OK.
	 */
	private String dialogMessage;
	private LinearLayout passengerContainer;
	private MemberInfo memberInfo;
	private FlightTicketQueryBean queryBean;
	/**
	 * Set only when a coupon is chosen through result 6. It makes onClick check who holds the
	 * coupon.
	 */
	private boolean couponApplied = false;
	/**
	 * Shared by the coupon query and order submission. The loading dialog's cancel listener acts
	 * on whichever request is stored here.
	 */
	private ServiceRequestTask queryTask;
	/**
	 * Cost for one passenger across all legs, with insurance included. payablePrice is the same
	 * figure less the coupon when there is one passenger.
	 */
	private int totalFare;
	private int payablePrice = 0;
	private int couponDiscount = 0;
	/**
	 * -1 means no coupon is selected.
	 */
	private int selectedCouponIndex = -1;
	private String[] addPassengersArray;
	private String[] deliveryMethods;
	private int passengerCount = 0;
	private int casualInsureCount = 0;
	private int delayInsureCount = 0;
	/**
	 * 0 means a single outbound leg. Any other value adds the return leg and turns coupons off.
	 */
	private int tripType;
	private AnimationDrawable loadingAnim;
	private Dialog sourceDialog;
	private TextView addNewPassengerItem;
	private TextView addFriendItem , addPhoneBookItem,sourceDialogTitle;
	private MyEditText nameEdit;
	private PhoneEditText phoneEdit;
	private TextView couponText, couponNum, addPassengerBtn, paymentText, priceText, submitText;
	private ImageView casualInsureMinusBtn, casualInsureAddBtn, delayInsureMinusBtn, delayInsureAddBtn;
	private TextView casualInsureNum, delayInsureNum;
	private RelativeLayout couponSelector;
	private ImageView couponArrow;
	/**
	 * The row whose remove button was tapped last, kept for dialog 4131.
	 */
	private View selectedPassengerView, couponLayout;
	private ViewGroup ticketContainer;
	private PaymentAddress paymentAddress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateLayout(R.layout.add_passengers);
		setTitleText("订单填写");
		// Order matters. loadIntentData fills flights, queryBean and memberInfo, which addTicketViews and
		// initPassengers read. The views must exist before initPassengers fills them and before
		// listeners are attached.
		loadIntentData();
		findViews();
		initPassengers();
		setListeners();
		createSourceDialog();
		// Coupons are looked up only for members in state 2 on one-way trips.
		if (memberInfo.getState() == 2 && tripType == 0) {
			queryCoupons();
		}
		// 返程不能使用优惠券
		if (tripType != 0) {
			couponLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Managed dialogs are cached per id until removeDialog is called. That is why 4129 and 4133
	 * are removed after use: the next show then rebuilds them with the current message or a new
	 * animation.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 4129:
			dialog = new CustomDialog.Builder(AddPassengerActivity.this)
					.setTitle(R.string.software_notice).setMessage(dialogMessage)
					.setPositiveButton(R.string.software_enter, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							removeDialog(4129);
							dialogMessage = "";
						}
					}).create();
			break;
		case 4131:
			dialog = new CustomDialog.Builder(AddPassengerActivity.this)
					.setTitle(R.string.software_notice)
					.setMessage(getString(R.string.del_people))
					.setPositiveButton(R.string.software_enter,
							new android.content.DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,int which) {
									// Removes the PhoneBook held in the tapped row's tag and
									// rebuilds the list, which also reprices.
									PhoneBook book = (PhoneBook) selectedPassengerView
											.getTag();
									passengers.remove(book);
									refreshPassengerList();
								}
							}).setNegativeButton(R.string.software_cancel, new android.content.DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							removeDialog(4131);
						}
					}).create();
			break;
		case 4133:
			View animView = LayoutInflater.from(this).inflate(R.layout.loding_wait, null);
			ImageView loadingImg = (ImageView) animView.findViewById(R.id.animImg);
			loadingAnim = (AnimationDrawable) loadingImg.getBackground();
			// Starting the animation is posted to run later, so it begins after the image is
			// attached instead of while the dialog is still being built.
			loadingImg.post(new Runnable() {
				@Override
				public void run() {

					loadingAnim.start();
				}
			});
			dialog = new Dialog(this, R.style.dialog);
			dialog.setContentView(animView);
			// Because the dialog cannot be cancelled, the back key does not close it. The cancel
			// listener runs only if cancel() is called on the dialog.
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {

					if (queryTask.isCancelled() == false) {
						queryTask.cancel(true);
						loadingAnim.stop();
						removeDialog(4133);
					}
				}
			});
			break;
		case 4134:
			dialog = new CustomDialog.Builder(AddPassengerActivity.this)
					.setTitle(R.string.software_notice)
					.setMessage("您的订单尚未填写完成，是否确定要离开当前页面？").setPositiveButton(R.string.software_enter,
							new android.content.DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,int which) {
									removeDialog(4134);
									// Confirming leaves the screen and discards the order being
									// filled in.
									finish();
								}
							}).setNegativeButton(R.string.software_cancel, new android.content.DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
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
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed and replaced by the leave confirmation, so the form is never
		// closed without asking.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showDialog(4134);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
