package com.telvirex.jx.ui;

import android.os.Bundle;

import com.telvirex.jx.R;

/**
 * 退票须知：退票的规定（订单详情的退改签按钮打开）
 */
public class FlightOrderRefundQA extends MyActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateLayout(R.layout.flight_order_refund_qa);
		setTitleText("退票须知");
	}
}
