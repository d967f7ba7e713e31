package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.telvirex.jx.R;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.adapter.CategoryAdapter;
import com.telvirex.jx.entity.FlightCateGoryResult;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.entity.BannerItem;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.widgets.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class SystemHelp extends MyActivity implements View.OnClickListener {
	private ListView helpListView;
	private AnimationDrawable loadingAnimation;
	private CategoryAdapter helpAdapter;
	private List<FlightCateGoryResult> helpItems;

	private ServiceRequestTask requestTask;
	private ApplicationData applicationData;
	private MemberInfo memberInfo;
	private BannerItem requestBean;

	private boolean isRequesting = false;
	private String errorMessage;

	public void initData() {
		applicationData = (ApplicationData) getApplicationContext();
		memberInfo = applicationData.getMemberInfo();
		requestBean = new BannerItem();
		helpItems = new ArrayList<FlightCateGoryResult>();
	}

	public void initViews() {
		helpListView = (ListView) findViewById(R.id.system_listView);
		helpAdapter = new CategoryAdapter(SystemHelp.this, helpItems);
	}

	public void setListeners() {
		helpListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (position == 0) {
					Intent intent = new Intent(
							"telvirex.jx.intent.action.SYSTEM_HELP_VIEW_ACTIVITY");
					startActivity(intent);
				} else {

					Intent intent = new Intent(
							"telvirex.jx.intent.action.BULLET_INFO_WEBVIEW");
					Bundle bundle = new Bundle();
					bundle.putParcelable("info", (Parcelable) helpItems.get(position));
					intent.putExtra("bundle", bundle);
					startActivity(intent);
				}
			}
		});
	}

	public void loadHelpItems() {
		if (isRequesting) {
			return;
		}

		isRequesting = true;

		if (requestTask != null) {
			requestTask.cancel(true);
		}

		requestBean.setTitle(memberInfo.getMemberId());
		requestBean.setSubtitle(memberInfo.getPassword());
		requestBean.setUrl("7497");
		requestBean.setImageUrl("3");

		requestTask = new ServiceRequestTask();
		requestTask
				.execute(this, requestBean, callback, 32);
		showDialog(0);
	}

	DataCallback callback = new DataCallback() {

		@SuppressWarnings("unchecked")
		@Override
		public void accept(Object obj) {
			removeDialog(0);
			if (!isFinishing()) {
				errorMessage = null;
				isRequesting = false;
				ArrayList<FlightCateGoryResult> resultList = (ArrayList<FlightCateGoryResult>) obj;

				// 跳过返回结果的第一项
				for (int i = 1; i < resultList.size(); i++) {
					FlightCateGoryResult item = resultList.get(i);

					helpItems.add(item);
				}
				
				FlightCateGoryResult helpItem = new FlightCateGoryResult();
				helpItem.setTitle(getString(R.string.system_help_add_item));
				helpItems.add(0, helpItem);
				

				helpAdapter.setCount(helpItems.size());
				helpListView.setAdapter(helpAdapter);
				helpAdapter.notifyDataSetChanged();
			}

		}

		@Override
		public void accept(String msg) {
			removeDialog(0);
			if (!isFinishing()) {
				errorMessage = msg;
				isRequesting = false;
				showDialog(1);
			}
		}

		@Override
		public void accept(int total) {
			removeDialog(0);
			if (!isFinishing()) {
				errorMessage = getString(R.string.connect_abnormal_all);
				isRequesting = false;
				showDialog(1);
			}
		}
	};

	@Override
	public void onClick(View v) {

		super.onClick(v);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateLayout(R.layout.system_help);
		setTitleText("关于我们");

		initData();
		initViews();
		setListeners();
		loadHelpItems();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case 0:
			LayoutInflater inflater = LayoutInflater.from(this);
			View innerView = inflater.inflate(R.layout.loding_wait, null);
			ImageView logoView = (ImageView) innerView
					.findViewById(R.id.animImg);
			loadingAnimation = (AnimationDrawable) logoView.getBackground();

			logoView.post(new Runnable() {

				@Override
				public void run() {
					loadingAnimation.start();
				}
			});
			dialog = new Dialog(this, R.style.dialog);
			dialog.setContentView(innerView);
			dialog.setCancelable(true);
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface arg0) {

					if (!requestTask.isCancelled()) {
						requestTask.cancel(true);
						loadingAnimation.stop();
						removeDialog(0);
					}
				}
			});
			break;
		case 1:
			dialog = new CustomDialog.Builder(SystemHelp.this)
					.setTitle(R.string.software_notice)
					.setMessage(errorMessage)
					.setPositiveButton(R.string.software_retry,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									removeDialog(1);
									finish();
								}
							}).create();
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}
}
