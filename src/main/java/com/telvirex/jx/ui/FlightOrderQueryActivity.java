/*
 * Shows a member's flight orders: on start it fetches the last seven days of orders page by page,
 * and a button queries a date range the user picks. The recent-orders request runs through
 * ServiceRequestTask with orderCallback, and each result posts message 1, 2 or 3 to handler. The
 * handler shows one order, no order, or adds the page to allOrders and requests the next page
 * until pageIndex reaches pageCount. When that request fails, orders saved earlier by FileStore
 * are shown instead and showingLocal is set. The date-range query uses queryCallback and opens the
 * order list screen or an error dialog; queryBean is shared by both flows, and the requesting flag
 * stops a second request from starting while one runs.
 */
package com.telvirex.jx.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvirex.jx.R;
import com.telvirex.jx.entity.AirCityInfo;
import com.telvirex.jx.entity.FlightOrderInfo;
import com.telvirex.jx.entity.FlightOrderQueryBean;
import com.telvirex.jx.entity.FlightOrderQueryRetBean;
import com.telvirex.jx.entity.FlightTicketInfo;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.widgets.CustomDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FlightOrderQueryActivity extends MyActivity {

	/**
	 * Request bean sent by both queries. Its page fields carry the recent-orders paging between
	 * requests, and queryOrdersByDate overwrites them with page 1 and size 10.
	 */
	private FlightOrderQueryBean queryBean;
	private	ArrayList<AirCityInfo> cityList;
	private ApplicationData appData;
	private MemberInfo member;

	static final String[] cityColumnNames = new String[] { "_id", "city_code",
			"city_name", "province_code", "whole_pingying", "short_pingying",
			"zone_code", "is_hot" };

	/**
	 * Zero-padded date parts behind the two date buttons, such as month "03". initQueryData sets
	 * them to 30 days ago and today, and setFromDate/setToDate update them from picker results.
	 */
	private String fromYear;
	private String fromMonth;
	private String fromDay;
	private String toYear;
	private String toMonth;
	private String toDay;
	/**
	 * Button texts in yyyy-MM-dd form, captured when the query button is pressed; queryCallback
	 * copies them into the returned bean.
	 */
	private String fromDate;
	private String toDate;
	private String nameFilter;
	private String keyword;
	private Date startDate;

	private	ArrayList<String> orderStatusList;
	private	ArrayList<String> payStatusList;
	private String[] orderStatusNames;
	private String[] payStatusNames;
	/**
	 * Set to 1 when a date picker is launched so a second tap cannot open another one; onResume
	 * sets both back to 0.
	 */
	private int toDatePicking = 0;
	private int fromDatePicking = 0;

	private RelativeLayout fromDateLayout;
	private RelativeLayout toDateLayout;
	private TextView beginDateButton;
	private TextView endDateButton;
	private TextView queryButton;	
	private RelativeLayout recentOrderLayout;
	private TextView recentOrderInfo;
	private TextView recentOrderPrice;
	private TextView recentOrderNum;

	private LinearLayout progressLayout;

	private ServiceRequestTask requestTask;

	private AnimationDrawable loadingAnimation;
	private String errorMessage;
	/**
	 * True while a request is in flight; both query methods return without sending while it is
	 * set.
	 */
	private boolean requesting = false;
	/**
	 * True when the orders shown came from FileStore after a failed request rather than from the
	 * server.
	 */
	private boolean showingLocal = false;

	/**
	 * recentOrders holds the locally stored list; allOrders collects the server pages of the
	 * seven-day query across requests.
	 */
	private ArrayList<FlightOrderInfo> recentOrders;
	private ArrayList<FlightOrderInfo> allOrders;
	/**
	 * Bean opened by tapping the recent-order views; replaced by each recent-orders response and
	 * by the order list screen's result.
	 */
	private FlightOrderQueryRetBean resultBean;
	DataCallback orderCallback = new DataCallback() {
		@Override
		public void accept(int retcode) {
			// A return code counts as failure: orders saved by an earlier successful query are
			// loaded, and the display methods put them into the empty result bean created here.
			if (!isFinishing()) {
				requesting = false;
				progressLayout.setVisibility(View.GONE);
				showingLocal = true;
				resultBean = new FlightOrderQueryRetBean();
				recentOrders = FileStore.loadFlightOrders(FlightOrderQueryActivity.this);
				// One stored order shows the single-order view, none shows the empty view, and two
				// or more show the count.
				if (recentOrders.size() == 1) {
					handler.sendEmptyMessage(1);
				} else if (recentOrders.size() < 1) {
					handler.sendEmptyMessage(2);
				} else {
					handler.sendEmptyMessage(3);
				}
			}
		}

		@Override
		public void accept(Object data) {
			requesting = false;
			if (!isFinishing()) {
				// Query fields are copied from queryBean so the bean opened in the order list
				// carries this query's member, date range and status filter.
				resultBean = (FlightOrderQueryRetBean) data;
				resultBean.setMemberId(queryBean.getMemberId());
				resultBean.setPassword(queryBean.getPassword());
				resultBean.setOrderNo("");
				resultBean.setPassengerName("");
				resultBean.setCertNo("");
				resultBean.setBeginDate(queryBean.getBeginDate());
				resultBean.setEndDate(queryBean.getEndDate());
				resultBean.setOrderStatus("&&");
				resultBean.setPayStatus("&&");
				resultBean.setRemark("");
				// The server's paging is written back into queryBean; queryRecentOrders adds 1 to
				// this pageIndex for the next page.
				queryBean.setPageIndex(resultBean.getPageIndex());
				queryBean.setPageSize(resultBean.getPageSize());
				queryBean.setPageCount(resultBean.getPageCount());
				queryBean.setTotalCount(resultBean.getTotalCount());
				// While allOrders is empty, a page with one order or none is shown directly. Once
				// pages have been collected, each further page goes to message 3 to be appended.
				if(allOrders.size() == 0) {
					if (resultBean.getOrders().size() == 1) {
						progressLayout.setVisibility(View.GONE);
						handler.sendEmptyMessage(1);
					}else if((resultBean.getOrders().size() == 0)){
						progressLayout.setVisibility(View.GONE);
						errorMessage = new String(getString(R.string.there_is_no_order_info));
						handler.sendEmptyMessage(2);
					} else {
						handler.sendEmptyMessage(3);
					}
				}else{
					handler.sendEmptyMessage(3);
				}
			}
		}

		@Override
		public void accept(String message) {
			// A message reply falls back to the stored orders in the same way as accept(int).
			progressLayout.setVisibility(View.GONE);
			if (!isFinishing()) {
				requesting = false;
				progressLayout.setVisibility(View.GONE);
				showingLocal = true;
				resultBean = new FlightOrderQueryRetBean();
				recentOrders = FileStore.loadFlightOrders(FlightOrderQueryActivity.this);
				if (recentOrders.size() == 1) {
					handler.sendEmptyMessage(1);
				} else if (recentOrders.size() < 1) {
					handler.sendEmptyMessage(2);
				} else {
					handler.sendEmptyMessage(3);
				}
			}
		}
	};
	
	/**
	 * Parses both yyyy-MM-dd strings, and an unparsable value returns false. The range is valid
	 * when end minus begin is zero or more milliseconds, so equal dates pass and an end one day
	 * before begin (-86400000) fails.
	 */
	private boolean isDateRangeValid(String string, String string2) {
		boolean isValid = false;
		Date begin = null;
		Date end = null;
		try {
			begin = new SimpleDateFormat("yyyy-MM-dd").parse(string);
			end = new SimpleDateFormat("yyyy-MM-dd").parse(string2);
		} catch (ParseException e) {
			e.printStackTrace();
			return isValid;
		}
		if(end.getTime() - begin.getTime() >= 0) {
			isValid = true;
		} 
		return isValid;
		
	}

	private void showSingleRecentOrder() {
		recentOrderLayout.setVisibility(View.VISIBLE);
		recentOrderNum.setVisibility(View.GONE);
		FlightOrderInfo order;
		// For a locally loaded order, the stored list becomes the result bean's orders so tapping
		// the view opens it.
		if (showingLocal) {
			order = recentOrders.get(0);
			resultBean.setOrders(recentOrders);
		} else {
			// On the network path, a single order skips collectAndShowRecentOrders. It is therefore added to
			// allOrders and saved here instead.
			order = resultBean.getOrders().get(0);
			allOrders.add(order);
			FileStore.saveFlightOrders(this, allOrders);
		}
		// Only the first ticket's cities are shown, so the order must have at least one ticket.
		FlightTicketInfo ticket = order.getTicketList().get(0);
		String info = ticket.getDepartCity() + "-" + ticket.getArriveCity();
		String refund = "";

		// A trip type starting with "0" gets the one-way label; any other first character gets the
		// refund_from label.
		String status = order.getTripType().substring(0, 1);
		if (status.equals("0")) {
			refund = "(" + getString(R.string.refund_one_way) + ")";
		} else {
			refund = "(" + getString(R.string.refund_from) + ")";
		}
		// flightDate is read as eight characters yyyyMMdd and rewritten as yyyy-MM-dd, followed by
		// the first five characters of the departure time.
		String temp=order.getFlightDate();
		String date = temp.substring(0, 4) +"-"+temp.substring(4, 6)+"-"+temp.substring(6, 8)+" "+ order.getDepartureTime().substring(0, 5);
		String airports = order.getAirportName();
		recentOrderInfo.setText(info + refund + "\n" + date
				+ "\n" + airports);
		recentOrderPrice.setText(getString(R.string.yuan) + order.getTotalPrice());
		recentOrderLayout.setClickable(true);	
	}

	/**
	 * Shows the no_recent_order text in a larger font and makes the view unclickable, since there
	 * is no list to open.
	 */
	private void showNoRecentOrder() {
		recentOrderLayout.setVisibility(View.VISIBLE);
		recentOrderNum.setVisibility(View.GONE);
		recentOrderInfo.setTextSize(18);
		recentOrderInfo.setText(R.string.no_recent_order);
		recentOrderLayout.setClickable(false);
		recentOrderPrice.setVisibility(View.GONE);
	}

	/**
	 * Dialog 2 shows the service hotline with a call button.
	 */
	private void showCallDialog() {
		showDialog(2);
	}

	/**
	 * Requests one page of orders from seven days before today up to today, both sent as yyyyMMdd.
	 */
	private void queryRecentOrders() {
		String currentDate = appData.getToday();
		String beforeDate = "";
		try {
			Date date = new SimpleDateFormat("yyyy-MM-dd").parse(currentDate);
			// Date.setDate rolls a day below 1 back into the previous month. For example, day 3 of
			// March becomes day -4, which lands on 24 February in a non-leap year.
			date.setDate(date.getDate() - 7);
			// getYear counts from 1900 and getMonth from 0, hence the additions. Month and day are
			// zero-padded to two digits, so month index 2 gives "03".
			beforeDate = Integer.toString(date.getYear() + 1900);
			if (date.getMonth() + 1 < 10) {
				beforeDate = beforeDate + "0"
						+ Integer.toString(date.getMonth() + 1);
			} else {
				beforeDate = beforeDate + Integer.toString(date.getMonth() + 1);
			}
			if (date.getDate() < 10) {
				beforeDate = beforeDate + "0"
						+ Integer.toString(date.getDate());
			} else {
				beforeDate = beforeDate + Integer.toString(date.getDate());
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		errorMessage = null;
			// The whole request is skipped while another one is running.
			if (!requesting) {
				requesting = true;
				queryBean.setBeginDate(beforeDate);
				// Today's yyyy-MM-dd text is cut at characters 0-4, 5-7 and 8-10 to form yyyyMMdd.
				queryBean.setEndDate(currentDate.substring(0, 4)
						+ currentDate.substring(5, 7)
						+ currentDate.substring(8, 10));
				// pageIndex starts at 0 in initQueryData, so the first request asks for page 1. Later
				// calls step from the index the server returned.
				queryBean.setPageIndex(queryBean.getPageIndex()+1);
				queryBean.setPageSize(queryBean.getPageSize());
				queryBean.setPageCount(queryBean.getPageCount());
				queryBean.setTotalCount(queryBean.getTotalCount());
				// The task receives the context, the bean, the callback and the value 60, and
				// reports back through orderCallback.
				requestTask = new ServiceRequestTask();
				Object[] params = new Object[4];
				params[0] = this;
				params[1] = queryBean;
				params[2] = orderCallback;
				params[3] = 60;
				requestTask.execute(params);
				// progressLayout stays visible until a callback hides it or
				// collectAndShowRecentOrders finishes paging.
				progressLayout.setVisibility(View.VISIBLE);
			}
	}

	/**
	 * Sends the range on the two buttons as a fresh page-1 query of up to 10 orders per page,
	 * replacing the recent-orders paging in queryBean.
	 */
	private void queryOrdersByDate() {
		if (!requesting) {
			requesting = true;
			// The button text is yyyy-MM-dd; characters 0-4, 5-7 and 8-10 give yyyyMMdd.
			String dateTimeFrom = beginDateButton.getText()
					.subSequence(0, 4).toString()
					+ beginDateButton.getText().subSequence(5, 7)
							.toString()
					+ beginDateButton.getText().subSequence(8, 10)
							.toString();
			String dateTimeTo = endDateButton.getText()
					.subSequence(0, 4).toString()
					+ endDateButton.getText().subSequence(5, 7)
							.toString()
					+ endDateButton.getText().subSequence(8, 10)
							.toString();
			queryBean.setMemberId(member.getMemberId());
			queryBean.setPassword(member.getPassword());
			queryBean.setOrderNo("");
			queryBean.setPassengerName("");
			queryBean.setCertNo("");
			queryBean.setBeginDate(dateTimeFrom);
			queryBean.setEndDate(dateTimeTo);
			// The keyword, left empty by initQueryData, is appended after "&&".
			queryBean.setOrderStatus("&&" + keyword);
			queryBean.setPayStatus("&&");
			queryBean.setRemark("");
			queryBean.setPageIndex(1);
			queryBean.setPageSize(10);
			queryBean.setPageCount(0);
			queryBean.setTotalCount(0);

			requestTask = new ServiceRequestTask();
			Object[] params = new Object[4];
			params[0] = this;
			params[1] = queryBean;
			params[2] = queryCallback;
			params[3] = 60;
			requestTask.execute(params);
			errorMessage = null;
			// Dialog 0 is the cancellable loading dialog, and queryCallback removes it.
			showDialog(0);
		}
	}

	/**
	 * Opens the order list with the given result and the current queryBean under request code
	 * 4357; onActivityResult stores that screen's result back into resultBean.
	 */
	void openOrderList(FlightOrderQueryRetBean retBean) {
		Intent i = new Intent(
				"telvirex.jx.intent.action.FLIGHT_ORDER_LIST");
		Bundle data = new Bundle();
		data.putParcelable("flightOrderQueryRetBean", retBean);
		data.putParcelable("flightOrderQueryBean", queryBean);
		i.putExtras(data);
		startActivityForResult(i, 4357);
	}

	DataCallback queryCallback = new DataCallback() {
		@Override
		public void accept(int retcode) {
			// Any return code is shown as the connect_abnormal_all error in dialog 1.
			removeDialog(0);
			if (!isFinishing()) {
				requesting = false;
				errorMessage = getString(R.string.connect_abnormal_all);
				showDialog(1);
			}
		}

		@Override
		public void accept(Object data) {
			removeDialog(0);
			requesting = false;
			if (!isFinishing()) {
				// Unlike the recent-orders path, the dates copied here are the dashed button
				// texts, not the yyyyMMdd values sent in queryBean.
				FlightOrderQueryRetBean retBean = (FlightOrderQueryRetBean) data;
				retBean.setMemberId(member.getMemberId());
				retBean.setPassword(member.getPassword());
				retBean.setOrderNo("");
				retBean.setPassengerName("");
				retBean.setCertNo("");
				retBean.setBeginDate(fromDate);
				retBean.setEndDate(toDate);
				retBean.setOrderStatus("&&" + keyword);
				retBean.setPayStatus("&&");
				retBean.setRemark("");

				retBean.setPageIndex(retBean.getPageIndex());
				retBean.setPageSize(retBean.getPageSize());
				retBean.setPageCount(retBean.getPageCount());
				retBean.setTotalCount(retBean.getTotalCount());

				// An empty result only shows a toast. Otherwise the order list is started without
				// a request code, so its result does not come back to resultBean.
				if(retBean.getOrders().size()<1) {
					Toast.makeText(FlightOrderQueryActivity.this, getString(R.string.no_order), Toast.LENGTH_SHORT).show();
				} else {
					Intent intent = new Intent("telvirex.jx.intent.action.FLIGHT_ORDER_LIST");
					Bundle b = new Bundle();
					b.putParcelable("flightOrderQueryRetBean", retBean);
					b.putParcelable("flightOrderQueryBean", queryBean);
					intent.putExtras(b);
					startActivity(intent);
				}
			}
		}

		@Override
		public void accept(String message) {
			requesting = false;
			if (!isFinishing()) {
				progressLayout.setVisibility(View.GONE);
				// The server message becomes the text of error dialog 1.
				errorMessage = message;
				showDialog(1);
			}
		}
	};

	/**
	 * Prepares the member, queryBean and the date fields. Both queries and refreshDateViews read
	 * these, so this runs first in onCreate.
	 */
	void initQueryData() {
		queryBean = new FlightOrderQueryBean();
		appData = (ApplicationData) getApplicationContext();
		member = appData.getMemberInfo();
		String currentDate = appData.getToday();
		try {
			// The default begin date is 30 days before today, split and zero-padded the same way
			// as in queryRecentOrders; the end date is today's text split directly.
			startDate  = new SimpleDateFormat("yyyy-MM-dd").parse(currentDate);
			startDate.setDate(startDate.getDate() - 30);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		fromYear = Integer.toString(startDate.getYear()+1900);
		if(startDate.getMonth() + 1 < 10) {			
			fromMonth = "0"+Integer.toString(startDate.getMonth()+1); 
		} else {
			fromMonth = Integer.toString(startDate.getMonth()+1);
		}
		if(startDate.getDate() < 10) {
			fromDay = "0"+Integer.toString(startDate.getDate());
		} else {
			fromDay = Integer.toString(startDate.getDate());
		}
		toYear = currentDate.substring(0, 4);
		toMonth = currentDate.substring(5, 7);
		toDay = currentDate.substring(8, 10);
		nameFilter = "";
		keyword = "";
		// Each status list starts with the "all" entry, followed by the names from its string
		// array.
		orderStatusList = new ArrayList<String>();
		orderStatusList.add(getResources().getString(R.string.flight_order_query_all));
		orderStatusNames = getResources().getStringArray(R.array.orderstatus);
		for (int i = 0; i < orderStatusNames.length; i++) {
			orderStatusList.add(orderStatusNames[i]);
		}
		payStatusList = new ArrayList<String>();
		payStatusList.add(getResources().getString(R.string.flight_order_query_all));
		payStatusNames = getResources().getStringArray(R.array.orderpaystatus);
		for (int i = 0; i < payStatusNames.length; i++) {
			payStatusList.add(payStatusNames[i]);
		}
		cityList = new ArrayList<AirCityInfo>();
		allOrders = new ArrayList<FlightOrderInfo>();
		queryBean.setMemberId(member.getMemberId());
		queryBean.setPassword(member.getPassword());
		queryBean.setOrderNo("");
		queryBean.setPassengerName("");
		queryBean.setCertNo("");
		queryBean.setOrderStatus("&&");
		queryBean.setPayStatus("&&");
		queryBean.setRemark("");
		// pageIndex 0 makes the first queryRecentOrders call ask for page 1.
		queryBean.setPageIndex(0);
		queryBean.setPageSize(10);
		queryBean.setPageCount(0);
		queryBean.setTotalCount(0);
	}

	/**
	 * Expects yyyy-MM-dd text from the date picker and splits it into the padded parts shown on
	 * the begin button.
	 */
	void setFromDate(String date) {
		fromYear = date.subSequence(0, 4).toString();
		fromMonth = date.subSequence(5, 7).toString();
		fromDay = date.subSequence(8, 10).toString();
		beginDateButton.setText(date);
	}

	Handler handler;

	/**
	 * Maps the callbacks' message codes to views: 1 shows a single order, 2 shows no order, and 3
	 * shows the order count and drives paging.
	 */
	void createHandler() {
		handler = new Handler() {
			@Override
			public void dispatchMessage(Message msg) {
				switch (msg.what) {
				case 1:
					showSingleRecentOrder();
					break;
				case 2:
					showNoRecentOrder();
					break;
				case 3:
					collectAndShowRecentOrders();
					break;
				}
			}
		};
	}

	void setToDate(String date) {
		toYear = date.subSequence(0, 4).toString();
		toMonth = date.subSequence(5, 7).toString();
		toDay = date.subSequence(8, 10).toString();
		endDateButton.setText(date);
	}
	
	/**
	 * For local orders, shows the stored count. For server pages, appends the page to allOrders,
	 * then either requests the next page or, after the last one, saves everything with FileStore
	 * and shows the total.
	 */
	public void collectAndShowRecentOrders() {
		if(showingLocal) {
			progressLayout.setVisibility(View.GONE);
			recentOrderLayout.setVisibility(View.GONE);
			recentOrderNum.setVisibility(View.VISIBLE);
			recentOrderNum.setText(getString(R.string.recent_orders)+recentOrders.size()+getString(R.string.recent_num));
			resultBean.setOrders(recentOrders);
		} else {
			ArrayList<FlightOrderInfo> orderList = resultBean.getOrders();
			int num = orderList.size();
			for (int i = 0; i < num; i++) {
				allOrders.add(orderList.get(i));
			}
			// more pages remain: fetch the next one
			if (resultBean.getPageIndex() < resultBean.getPageCount()) {
				queryRecentOrders();
			} else {
				progressLayout.setVisibility(View.GONE);
				recentOrderLayout.setVisibility(View.GONE);
				recentOrderNum.setVisibility(View.VISIBLE);
				// This saved list is what orderCallback loads when a later request fails.
				FileStore.saveFlightOrders(this, allOrders);
				recentOrderNum.setText(getString(R.string.recent_orders)+allOrders.size()+getString(R.string.recent_num));
				resultBean.setOrders(allOrders);
			}
		}
	}

	/**
	 * Both result views start hidden until a callback decides which one to show.
	 */
	void findViews() {
		fromDateLayout = (RelativeLayout) this.findViewById(R.id.from_date_layout);
		toDateLayout = (RelativeLayout) this.findViewById(R.id.to_date_layout);
		beginDateButton = (TextView) findViewById(R.id.flight_order_query_order_begin_date_button);
		endDateButton = (TextView) findViewById(R.id.flight_order_query_order_end_date_button);
		queryButton = (TextView) findViewById(R.id.flight_order_query_button);
		recentOrderLayout = (RelativeLayout) this.findViewById(R.id.recent_order_layout);
		recentOrderInfo = (TextView) findViewById(R.id.recent_order_info);
		recentOrderPrice = (TextView) findViewById(R.id.recent_order_price);
		recentOrderNum = (TextView) findViewById(R.id.recent_order_num);
		progressLayout = (LinearLayout) this.findViewById(R.id.progressLayout);
		recentOrderLayout.setVisibility(View.GONE);
		recentOrderNum.setVisibility(View.GONE);
	}

	void refreshDateViews() {
		beginDateButton.setText(fromYear + "-" + fromMonth + "-"
				+ fromDay);
		endDateButton.setText(toYear + "-" + toMonth + "-"
				+ toDay);
	}
	/**
	 * Both date rows open the date widget with the current date, and the results return under
	 * request codes 4355 and 4356.
	 */
	void setListeners() {
		fromDateLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (fromDatePicking == 0) {
					fromDatePicking = 1;
					Intent i = new Intent("telvirex.jx.intent.action.DATE_WIDGET");
					Bundle data = new Bundle();
					data.putString("flag","2");
					data.putString("date", fromYear + "-" + fromMonth + "-"
							+ fromDay);

					i.putExtras(data);
					startActivityForResult(i, 4355);
					}
			}
		});
		toDateLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (toDatePicking == 0) {
					toDatePicking = 1;
					Intent i = new Intent("telvirex.jx.intent.action.DATE_WIDGET");
					Bundle data = new Bundle();
					data.putString("flag","2");
					data.putString("date", toYear + "-" + toMonth + "-"
							+ toDay);

					i.putExtras(data);
					startActivityForResult(i, 4356);
					}
			}
		});
		queryButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				fromDate = beginDateButton.getText().toString();
				toDate = endDateButton.getText().toString();
				// A reversed or unparsable range shows a toast instead of sending a query.
				if(!isDateRangeValid(fromDate, toDate)) {
					Toast.makeText(FlightOrderQueryActivity.this, "结束日期不能早于开发日期", Toast.LENGTH_SHORT).show();
				} else {
					queryOrdersByDate();
				}
			}
		});
		// Both recent views open the list with resultBean, which holds the local list, the single
		// order or all collected pages.
		recentOrderLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				openOrderList(resultBean);
			}
		});
		recentOrderNum.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				openOrderList(resultBean);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results are used; a cancelled picker leaves the dates unchanged.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 4355:
				if (data != null) {
					Bundle d = data.getExtras();
					if (d != null) {
						String date = d.getString("date");
						setFromDate(date);
					}
				}
				break;
			case 4356:
				if (data != null) {
					Bundle d = data.getExtras();
					if (d != null) {
						String date = d.getString("date");
						setToDate(date);
					}
				}
				break;
			case 4357:
				if(data != null) {
					// The order list screen returns its result bean under this key, and it
					// replaces resultBean for the next tap.
					resultBean = (FlightOrderQueryRetBean)data.getParcelableExtra("mOrdFlightOrderQueryRetBean");
					resultBean.getOrders().size();
				}
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateLayout(R.layout.flight_order_query);
		this.setTitleText("我的订单");
		initQueryData();
		createHandler();
		findViews();
		refreshDateViews();
		setListeners();
		// The order of these calls matters. initQueryData fills the date fields that refreshDateViews
		// shows, createHandler creates the handler the callbacks post to, and findViews sets
		// progressLayout before the query touches it.
		this.queryRecentOrders();
	}
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 0: {
			LayoutInflater inflater = LayoutInflater.from(this);
			View view = inflater.inflate(R.layout.loding_wait, null);
			ImageView image = (ImageView) view.findViewById(R.id.animImg);
			loadingAnimation = (AnimationDrawable) image.getBackground();
			// The animation is started from a posted Runnable, after the view is attached, because
			// an AnimationDrawable started during creation may not run.
			image.post(new Runnable() {
				@Override
				public void run() {
					loadingAnimation.start();
				}
			});
			dialog = new Dialog(this, R.style.dialog);
			dialog.setContentView(view);
			dialog.setCancelable(true);
			// Cancelling the loading dialog cancels the running task and clears requesting so
			// another query can start.
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					if (!requestTask.isCancelled()) {
						requestTask.cancel(true);
						requesting = false;
						loadingAnimation.stop();
						removeDialog(0);
					}
				}
			});
			break;
		}
		case 1: {
			// Each use ends with removeDialog, so this dialog is rebuilt with the current
			// errorMessage every time it is shown.
			dialog = new CustomDialog.Builder(this)
					.setTitle(R.string.flight_error_message)
					.setMessage(errorMessage)
					.setPositiveButton(R.string.software_enter,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									removeDialog(1);
									loadingAnimation.stop();
									removeDialog(0);
								}
							})
					.setNegativeButton(R.string.flight_hotline,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									removeDialog(1);
									// The hotline button replaces this dialog with the call
									// dialog.
									showCallDialog();
									removeDialog(0);
								}
							}).create();
			break;
		}
		case 2: {
			dialog = new CustomDialog.Builder(this)
					.setTitle(R.string.software_notice)
					.setMessage(appData.getServiceHotline())
					.setPositiveButton("拨打",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									removeDialog(2);
									// ACTION_CALL dials directly, which needs the CALL_PHONE
									// permission.
									Intent intent = new Intent(
											Intent.ACTION_CALL, Uri.parse("tel:"
													+ appData.getServiceHotline()));
									startActivity(intent);
								}
							})
					.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									removeDialog(2);
								}
							}).create();
			break;
		}
		default: {
			dialog = super.onCreateDialog(id);
			break;
		}
		}
		return dialog;
	}
	
	@Override
	protected void onResume() {
		// Returning from a date picker lets both date rows open it again.
		fromDatePicking = 0;
		toDatePicking = 0;
		super.onResume();
	}
}
