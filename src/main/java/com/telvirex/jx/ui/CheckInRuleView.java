package com.telvirex.jx.ui;

import android.os.Bundle;

import com.telvirex.jx.R;

/**
 * 值机须知：办理值机的规则（值机查询界面的须知链接打开）
 */
public class CheckInRuleView extends MyActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateLayout(R.layout.check_in_rule);
		setTitleText("值机须知");
	}
}
