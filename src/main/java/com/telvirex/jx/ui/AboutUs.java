package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telvirex.jx.R;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.widgets.CustomDialog;

public class AboutUs extends MyActivity {

	/* 关于内容 */
	private TextView hotlineView, emailView;
	/* 内存 */
	private ApplicationData appData;

	public void loadAppData() {
		appData = (ApplicationData) getApplicationContext();
	}

	public void findViews() {
		hotlineView = (TextView) this.findViewById(R.id.hotline_btn);
		emailView = (TextView) this.findViewById(R.id.email_text);
	}

	public void showContactInfo() {
		/* 设置热线 */
		hotlineView.setText(this.getString(R.string.hotline) + appData.getServiceHotline());
		/* 设置邮箱 */
		emailView.setText(this.getString(R.string.email) + "service@company.example");
	}

	public void bindHotlineClick() {
		hotlineView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showDialog(4129);
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateLayout(R.layout.system_help_info_view);
		setTitleText("关于系统");
		loadAppData();
		/* 注册控件 */
		findViews();
		showContactInfo();
		/* 核心绑定 */
		bindHotlineClick();
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case 4129:
			dialog = new CustomDialog.Builder(this)
					.setTitle(R.string.software_notice)
					.setMessage(appData.getServiceHotline())
					.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							removeDialog(4129);
							Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ appData.getServiceHotline())); 
					        startActivity(call);
						}
					}).setNegativeButton("取消",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									removeDialog(4129);
								}
							}).create();
			break;
		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

}
