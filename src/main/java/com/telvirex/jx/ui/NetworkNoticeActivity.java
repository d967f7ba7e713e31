/*
 * Offers two buttons that both close this screen through AppManager, with which onCreate registers
 * it; the settings button first opens the system wireless settings screen.
 */
package com.telvirex.jx.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.telvirex.jx.R;
import com.telvirex.jx.utils.AppManager;

/**
 * 
 * 网络提醒界面，打开手机网络设置
 * 
 */
public class NetworkNoticeActivity extends Activity implements View.OnClickListener {

	private TextView mSettingButton;
	private TextView mCancelButton;

	private void initData() {

	}

	private void findViews() {
		mSettingButton = (TextView) findViewById(R.id.setting);
		mCancelButton = (TextView) findViewById(R.id.cancel);
	}

	private void initState() {
		

	}

	private void setListeners() {
		mSettingButton.setOnClickListener(this);
		mCancelButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {

		// Compares the clicked view against the two stored buttons, so clicks from any other view
		// do nothing.
		if (v == mSettingButton) {
			// WIFI局域网(mobie)设置
			Settings wifiSettings = new Settings();
			Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
			startActivity(intent);
			AppManager.getInstance().finishActivity();

		} else if (v == mCancelButton) {

			AppManager.getInstance().finishActivity();

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.network_notice);
		AppManager.getInstance().addActivity(this);
		initData();
		findViews();
		initState();
		// findViews must run before setListeners, which dereferences both buttons.
		setListeners();
	}

}
