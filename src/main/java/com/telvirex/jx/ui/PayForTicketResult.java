/*
 * Shows the paid order's number split into three groups and offers links to order lists, flight
 * status and seat selection. Each link is opened by an intent action with FLAG_ACTIVITY_CLEAR_TOP.
 * Back always returns to flight search.
 */
package com.telvirex.jx.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.telvirex.jx.R;
import com.telvirex.jx.entity.FlightOrderInfo;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.utils.ApplicationData;

/**
 * 结果显示页
 * 
 */
public class PayForTicketResult extends MyActivity {

	private TextView orderIdText, gotoOrderText, seeDynamicText, checkinText;

	private FlightOrderInfo flightOrderInfo;
	private ApplicationData appData;
	private MemberInfo memberInfo;

	private void initData() {
		appData = (ApplicationData) getApplicationContext();
		memberInfo = appData.getMemberInfo();
		// Needs the "flightOrderInfo" extra, which PayForTicketByBank.gotoResult puts in.
		flightOrderInfo = getIntent().getExtras().getParcelable(
				"flightOrderInfo");
	}

	private void findViews() {
		orderIdText = (TextView) findViewById(R.id.orderid);
		gotoOrderText = (TextView) findViewById(R.id.goto_order);
		seeDynamicText = (TextView) findViewById(R.id.see_dynamic);
		checkinText = (TextView) findViewById(R.id.checkin);
	}

	private void showOrderId() {
		// Needs a pay status of at least 16 characters, split 7-6-3, so "ABCDEFG123456XYZ" shows
		// as "ABCDEFG-123456-XYZ"; any characters beyond 16 are not shown.
		orderIdText.setText(flightOrderInfo.getPayStatus().substring(0, 7)+"-"+flightOrderInfo.getPayStatus().substring(7, 13)+"-"+flightOrderInfo.getPayStatus().substring(13, 16));
	}

	private void setClickListeners() {

		gotoOrderText.setOnClickListener(this);
		seeDynamicText.setOnClickListener(this);
		checkinText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		if (v == gotoOrderText) {
			// Guests, with an empty member id, go to the guest order query, and members go to
			// their own order list.
			if (TextUtils.isEmpty(memberInfo.getMemberId())) {
				Intent intent = new Intent(
						"telvirex.jx.intent.action.OUTSIDER_ORDER_QUERY_ACTIVITY");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			} else {
				Intent intent = new Intent(
						"telvirex.jx.intent.action.ORDER_QUERY_ACTIVITY");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		} else if (v == seeDynamicText) {
			Intent intent = new Intent(
					"telvirex.jx.intent.action.QUERY_FLIGHT_DYNAMIC_ACTIVITY");
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} else if (v == checkinText) {
			Intent intent = new Intent(
					"telvirex.jx.intent.action.QUERY_SEAT_TICKET");
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.inflateLayout(R.layout.pay_for_ticket_result);
		this.setTitleText("支付成功");
		initData();
		findViews();
		// Must follow findViews, since it writes to orderIdText.
		showOrderId();
		setClickListeners();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back jumps to flight search and clears the activities above it; the key is still passed
		// to the parent handler afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(
					"telvirex.jx.intent.action.QUERY_FLIGHT_ACTIVITY");
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
