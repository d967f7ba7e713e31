/*
 * Lets a user look up flight orders by order number or by ticket number, each paired with a
 * contact mobile. Tab clicks set queryMode and swap the visible input layout. The query button
 * validates input, fills queryBean and runs a ServiceRequestTask while loading dialog 0 is shown.
 * The callback removes that dialog, then either opens the order list screen with both beans or
 * shows error dialog 1, whose text comes from the shared message field. Dialog 1 can lead to
 * hotline dialog 2. Dialogs are discarded with removeDialog, so onCreateDialog builds each one
 * again from current state every time it is shown.
 */
package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvirex.jx.R;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.entity.FlightOrderInfo;
import com.telvirex.jx.entity.FlightOrderQueryBean;
import com.telvirex.jx.entity.FlightOrderQueryRetBean;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.InputValidator;
import com.telvirex.jx.widgets.CustomDialog;
import com.telvirex.jx.widgets.MyEditText;
import com.telvirex.jx.widgets.PhoneEditText;

import java.util.ArrayList;

public class FlightOrderQueryOffline extends MyActivity {
	private ApplicationData app;
	private TextView orderNumberTab;
	private TextView ticketNumberTab;
	private PhoneEditText contactMobile;
	private RelativeLayout orderNumberLayout;
	private RelativeLayout ticketNumberLayout;
	private MyEditText orderNumberEdit;
	private MyEditText ticketNumberEdit;
	private Button queryButton;

	private MemberInfo memberInfo;
	/**
	 * 0 selects order-number mode and 1 selects ticket-number mode. onClick sets it, and
	 * validateInput, startQuery and the callback read it.
	 */
	private int queryMode;

	private FlightOrderQueryBean queryBean;
	private FlightOrderQueryRetBean queryRetBean;
	private AnimationDrawable loadingAnimation;

	private ServiceRequestTask queryTask;
	private boolean queryInProgress = false;
	private String message;// 对话框中显示的消息

	/**
	 * Starts in order-number mode to match findViews hiding the ticket layout. It also sets app,
	 * which dialog 2 reads for the hotline.
	 */
	private void initQueryData() {
		queryBean = new FlightOrderQueryBean();
		app = (ApplicationData) getApplicationContext();
		memberInfo = app.getMemberInfo();

		queryMode = 0;
	}

	private void showToast(String string) {
		Toast.makeText(this, string, Toast.LENGTH_LONG).show();

	}

	private void findViews() {
		orderNumberTab = (TextView) findViewById(R.id.query_by_order_number_tab);
		ticketNumberTab = (TextView) findViewById(R.id.query_by_ticket_number_tab);
		contactMobile = (PhoneEditText) findViewById(R.id.order_contact_mobile);
		orderNumberEdit = (MyEditText) findViewById(R.id.order_number);
		ticketNumberEdit = (MyEditText) findViewById(R.id.ticket_number);
		orderNumberLayout = (RelativeLayout) findViewById(R.id.query_by_order_number);
		ticketNumberLayout = (RelativeLayout) findViewById(R.id.query_by_ticket_number);
		// Hidden at start so the visible input matches queryMode 0.
		ticketNumberLayout.setVisibility(View.GONE);

		queryButton = (Button) findViewById(R.id.flight_order_query_button);
	}

	/**
	 * Relies on findViews having run first. The tab and button fields are null until then.
	 */
	private void bindListeners() {
		orderNumberTab.setOnClickListener(this);
		ticketNumberTab.setOnClickListener(this);
		queryButton.setOnClickListener(this);
	}

	private void startQuery() {

		// Only the order condition carries user input; every other filter is fixed or left blank.
		queryBean.setQueryType("6");
		queryBean.setUserId("");
		queryBean.setOrderStatus("");
		queryBean.setStartDate("");
		queryBean.setEndDate("");
		queryBean.setDepartCity("");
		queryBean.setArriveCity("");
		queryBean.setMemberCondition("&&");
		// 按订单号查询时格式为"订单号&&手机号"，按票号查询时为"&票号&手机号"
		if (queryMode == 0) {
			// Dashes are stripped from the mobile, so order "A123" with mobile "138-0000-0000"
			// gives "A123&&13800000000".
			queryBean.setOrderCondition(orderNumberEdit.getText().toString() + "&&"
					+ contactMobile.getText().toString().replaceAll("-", ""));
		} else {
			// The same inputs in ticket mode with ticket "T456" give "&T456&13800000000".
			queryBean.setOrderCondition("&" + ticketNumberEdit.getText().toString() + "&"
					+ contactMobile.getText().toString().replaceAll("-", ""));
		}
		queryBean.setExtraCondition("");

		// Always asks for the first page of 10. The totals are reset to 0 here and filled in later
		// from the response.
		queryBean.setPageIndex(1);
		queryBean.setPageSize(10);
		queryBean.setTotalCount(0);
		queryBean.setPageCount(0);

		queryTask = new ServiceRequestTask();
		// Runs asynchronously; every callback path removes dialog 0 before doing anything else.
		queryTask.execute(this, queryBean, callback, 60);
		// Clears the previous error text so it can't leak into a later dialog.
		message = null;
		showDialog(0);
	}

	/**
	 * Each overload removes the loading dialog, then skips UI work if the activity is finishing. A
	 * String is shown as the message, an Object is the result bean, and an int gets a generic
	 * connection message with the code ignored.
	 */
	DataCallback callback = new DataCallback() {

		@Override
		public void accept(String rspInfo) {
			removeDialog(0);
			if (!isFinishing()) {
				queryInProgress = false;
				message = rspInfo;
				showDialog(1);
			}
		}

		@Override
		public void accept(Object obj) {
			removeDialog(0);
			if (!isFinishing()) {
				// The cast assumes the task returns a FlightOrderQueryRetBean. The request fields
				// are refilled with the same values as in startQuery, so the list screen receives
				// the conditions along with the results.
				queryRetBean = (FlightOrderQueryRetBean) obj;
				queryRetBean.setQueryType("6");
				queryRetBean.setUserId("");
				queryRetBean.setOrderStatus("");
				queryRetBean.setStartDate("");
				queryRetBean.setEndDate("");
				queryRetBean.setDepartCity("");
				queryRetBean.setArriveCity("");
				queryRetBean.setMemberCondition("&&");
				if (queryMode == 0) {
					queryRetBean.setOrderCondition(orderNumberEdit.getText().toString() + "&&"
							+ contactMobile.getText().toString()
									.replaceAll("-", ""));
				} else {
					queryRetBean.setOrderCondition("&" + ticketNumberEdit.getText().toString()
							+ "&"
							+ contactMobile.getText().toString()
									.replaceAll("-", ""));
				}
				queryRetBean.setExtraCondition("");

				// Copies the server's paging back so the outgoing queryBean reflects the real
				// totals.
				queryBean.setPageIndex(queryRetBean.getPageIndex());
				queryBean.setPageSize(queryRetBean.getPageSize());
				queryBean.setTotalCount(queryRetBean.getTotalCount());
				queryBean.setPageCount(queryRetBean.getPageCount());
				// An empty list shows the no-order message in dialog 1 instead of opening the list
				// screen.
				if (queryRetBean.getOrderList().size() != 0) {
					if (!isFinishing()) {
						openOrderList(queryRetBean.getOrderList());
					}
				} else {
					message = new String(
							getString(R.string.there_is_no_order_info));
					if (!isFinishing()) {
						showDialog(1);
					}
				}
			}
		}

		@Override
		public void accept(int errorCode) {
			removeDialog(0);
			if (!isFinishing()) {
				message = getString(R.string.connect_abnormal_all);
				showDialog(1);
			}
		}
	};

	private void showCallDialog() {
		showDialog(2);
	}

	/**
	 * Checks the mobile first in both modes, then the field of the current mode. Only the first
	 * failure is toasted, so an empty mobile and an empty order number show just the phone error.
	 * Dashes are stripped before the check, as in the request.
	 */
	private boolean validateInput() {
		if (queryMode == 0) {
			if (!InputValidator.isMobileNumber(contactMobile.getText()
					.toString().replaceAll("-", ""))) {
				showToast(getString(R.string.error_moblie_phone_is_wrong));
				return false;
			} else {
				if (orderNumberEdit.getText().toString().length() == 0) {
					showToast(getString(R.string.please_input_order_number));
					return false;
				}
			}
		} else {
			if (!InputValidator.isMobileNumber(contactMobile.getText()
					.toString().replaceAll("-", ""))) {
				showToast(getString(R.string.error_moblie_phone_is_wrong));
				return false;
			} else {
				if (ticketNumberEdit.getText().toString().length() == 0) {
					showToast(getString(R.string.please_input_ticket_number));
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * The orders reach the next screen inside queryRetBean. It is started by an action string, so
	 * some activity must declare that action.
	 */
	void openOrderList(ArrayList<FlightOrderInfo> l) {
		Intent openFlightList = new Intent("telvirex.jx.intent.action.FLIGHT_ORDER_LIST");
		Bundle b = new Bundle();
		b.putParcelable("flightOrderQueryRetBean",
				queryRetBean);
		b.putParcelable("flightOrderQueryBean",
				queryBean);
		openFlightList.putExtras(b);
		startActivity(openFlightList);
	}

	@Override
	public void onClick(View v) {
		// Switching tabs keeps the text in the hidden field, but that text is ignored because
		// queryMode decides which field is used.
		if (v == orderNumberTab) {
			orderNumberTab.setBackgroundResource(R.drawable.query_one_way);
			orderNumberTab.setTextColor(getResources().getColor(
					R.color.app_title_color));
			ticketNumberTab.setBackgroundDrawable(null);
			ticketNumberTab.setTextColor(getResources()
					.getColor(R.color.white));
			orderNumberLayout.setVisibility(View.VISIBLE);
			ticketNumberLayout.setVisibility(View.GONE);
			queryMode = 0;
		} else if (v == ticketNumberTab) {
			orderNumberTab.setBackgroundDrawable(null);
			orderNumberTab.setTextColor(getResources().getColor(R.color.white));
			ticketNumberTab.setBackgroundResource(R.drawable.query_round_way);
			ticketNumberTab.setTextColor(getResources().getColor(
					R.color.app_title_color));
			orderNumberLayout.setVisibility(View.GONE);
			ticketNumberLayout.setVisibility(View.VISIBLE);
			queryMode = 1;
		} else if (v == queryButton) {
			if (validateInput()) {
				startQuery();
			}
		}
		// Runs for every click, after the local handling.
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateLayout(R.layout.outsider_query_order);
		setTitleText("订单查询");
		initQueryData();
		findViews();
		bindListeners();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		// Loading dialog. The animation start is posted so it runs once the view is attached. Not
		// cancelable, so it stays up until a callback removes it.
		case 0:
			View imgLayout = LayoutInflater
					.from(this)
					.inflate(R.layout.loding_wait, null);
			ImageView img = (ImageView) imgLayout.findViewById(R.id.animImg);
			loadingAnimation = (AnimationDrawable) img.getBackground();
			img.post(new Runnable() {
				@Override
				public void run() {
					loadingAnimation.start();
				}
			});
			dialog = new Dialog(this, R.style.dialog);
			dialog.setContentView(imgLayout);
			dialog.setCancelable(false);
			break;
		case 1:
			// Reads message when built; since it is removed on close, each show picks up the
			// current text. The hotline button closes it and opens dialog 2.
			dialog = new CustomDialog.Builder(this)
					.setTitle(R.string.flight_error_message)
					.setMessage(message)
					.setPositiveButton(R.string.software_enter,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									removeDialog(1);
								}
							})
					.setNegativeButton(R.string.flight_hotline,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									removeDialog(1);
									showCallDialog();
								}

							}).create();
			break;
		case 2:
			// The dial button places the call directly with ACTION_CALL, which needs the
			// CALL_PHONE permission.
			dialog = new CustomDialog.Builder(this)
					.setTitle(R.string.software_notice)
					.setMessage(app.getServiceHotline())
					.setPositiveButton("拨打",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									removeDialog(2);
									// 直接拨号
									Intent call = new Intent(
											android.content.Intent.ACTION_CALL,
											Uri.parse("tel:"
													+ app.getServiceHotline()));
									startActivity(call);
								}
							})
					.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									removeDialog(2);
								}
							}).create();
			break;
		}
		// Any id other than 0, 1 or 2 returns null.
		return dialog;
	}
}
