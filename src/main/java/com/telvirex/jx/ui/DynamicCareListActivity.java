/*
 * Lists the flights a user follows, first from the "newinfo" list in the launching intent and,
 * after each return to this screen, from a fresh server query. onRestart reloads the followed
 * flights from FileStore and sends request 233; the reply replaces careDynamics and showCareList
 * rebuilds the adapter, while an empty reload or empty reply closes the screen with a toast. A
 * tapped flight is opened through the DYNAMIC_ALL_ACTIVITY intent action together with its
 * departure date. Request failures show a dialog whose confirm button also finishes the activity.
 */
package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.telvirex.jx.R;
import com.telvirex.jx.adapter.FlightDynamicAdapter;
import com.telvirex.jx.entity.FlightDynamicInfo;
import com.telvirex.jx.entity.FlightNewsInfo;
import com.telvirex.jx.entity.FlightNewsQueryBean;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.utils.PrefUtil;
import com.telvirex.jx.widgets.CustomDialog;

import java.util.ArrayList;

public class DynamicCareListActivity extends MyActivity {

	private ListView airwayListView;
	/**
	 * The date row of this layout stays hidden on this screen.
	 */
	private View dateLayout;

	private FlightDynamicAdapter dynamicAdapter;

	/** 网络请求异步任务 **/
	private ServiceRequestTask queryTask;
	private AnimationDrawable loadingAnimation;

	private final int listDialogId = 1;
	private final int loadingDialogId = 2;

	private ApplicationData appData;
	private ArrayList<FlightDynamicInfo> careDynamics;
	/**
	 * Followed flights as loaded from FileStore, sent as the flight list of each refresh query.
	 */
	private ArrayList<FlightNewsInfo> careFlights;
	private FlightNewsQueryBean queryBean;

	/** 初始化设置组件 **/
	private void findViews() {
		dateLayout = findViewById(R.id.date_layout);
		dateLayout.setVisibility(View.GONE);
		airwayListView = (ListView) findViewById(R.id.airway_list);
	}

	/*** 向服务器发请求，获取航班最新信息 **/
	private void queryCareFlights() {
		// The loading dialog appears before the new task is assigned; its cancel handler reads
		// queryTask only when the user backs out.
		showDialog(loadingDialogId);
		queryBean = new FlightNewsQueryBean();
		queryBean.setStartIndex("0");
		queryBean.setClientId(PrefUtil.getClientId(this));
		// The count goes as text and matches the list sent with it; for example, three followed
		// flights give "3".
		queryBean.setFlightCount(careFlights.size() + "");
		queryBean.setFlightList(careFlights);
		queryBean.setQueryType("MF");
		if (queryTask != null) {
			queryTask.cancel(true);
		}
		queryTask = new ServiceRequestTask();
		queryTask.execute(this, queryBean, queryCallback, 233);
	}

	public void loadIntentData() {
		Intent intent = getIntent();
		appData = (ApplicationData) getApplicationContext();
		careDynamics = intent.getParcelableArrayListExtra("newinfo");
	}

	public void showCareList() {
		dynamicAdapter = new FlightDynamicAdapter(DynamicCareListActivity.this, careDynamics);
		airwayListView.setAdapter(dynamicAdapter);
		airwayListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> obj, View view, int arg2, long arg3) {
				// 根据关注页面航班进行跳转
				Intent intent = new Intent("telvirex.jx.intent.action.DYNAMIC_ALL_ACTIVITY");
				Bundle mBundle = new Bundle();
				FlightDynamicInfo mFlightDynamicInfo = careDynamics.get(arg2);
				// Takes the first ten characters of the departure time as the query date, so that
				// string must be at least ten characters long or substring throws. The date is
				// also written into the tapped item inside careDynamics.
				String mTimeString = careDynamics.get(arg2).getDepartureTime().substring(0, 10);
				mFlightDynamicInfo.setQueryDate(mTimeString);
				mBundle.putParcelable("info", mFlightDynamicInfo);
				mBundle.putString("mTime", mTimeString);
				intent.putExtras(mBundle);
				startActivity(intent);
			}
		});
		dynamicAdapter.notifyDataSetChanged();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateLayout(R.layout.dynamic_result_list);
		setTitleText("我的关注");
		// Order matters: loadIntentData reads the list, findViews finds the ListView, and only
		// then can showCareList attach the adapter.
		loadIntentData();
		findViews();
		showCareList();

	}

	@SuppressWarnings("deprecation")
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case listDialogId:
			dialog = new CustomDialog.Builder(this).setTitle(R.string.software_notice).setMessage(dialogMessage)
					.setPositiveButton(R.string.software_enter, new DialogInterface.OnClickListener() {
						// Confirming any error here also finishes the activity, so a failed
						// refresh ends this screen.
						public void onClick(DialogInterface dialog, int which) {
							removeDialog(listDialogId);
							finish();
						}
					}).create();
			break;
		case loadingDialogId:
			View loadingView = LayoutInflater.from(this).inflate(R.layout.loding_wait, null);
			ImageView animImageView = (ImageView) loadingView.findViewById(R.id.animImg);
			loadingAnimation = (AnimationDrawable) animImageView.getBackground();
			animImageView.post(new Runnable() {
				public void run() {
					loadingAnimation.start();
				}
			});
			dialog = new Dialog(this, R.style.dialog);
			dialog.setContentView(loadingView);
			dialog.setCancelable(true);
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					if (!queryTask.isCancelled()) {
						queryTask.cancel(true);
						loadingAnimation.stop();
						removeDialog(loadingDialogId);
					}
				}
			});
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	private String dialogMessage;

	/**
	 * 查询航班结果列表
	 */
	DataCallback queryCallback = new DataCallback() {
		@Override
		public void accept(int obj) {
			if (!isFinishing()) {
				removeDialog(loadingDialogId);
				dialogMessage = getString(R.string.connect_abnormal_all);
				showDialog(listDialogId);
			}
		}

		@SuppressWarnings("unchecked")
		@Override
		public void accept(Object obj) {
			if (!isFinishing()) {
				removeDialog(loadingDialogId);

				// The reply must be a non-null list, because size is called on it directly; an
				// empty list ends the screen with a toast.
				careDynamics = (ArrayList<FlightDynamicInfo>) obj;
				/** 判断航班是否关注 **/
				if (careDynamics.size() == 0) {
					Toast.makeText(getApplicationContext(), "您没有关注的航班", Toast.LENGTH_LONG).show();
					finish();
				} else {
					showCareList();
				}
			}
		}

		@Override
		public void accept(String obj) {
			if (!isFinishing()) {
				removeDialog(loadingDialogId);
				dialogMessage = obj;
				showDialog(listDialogId);
			}
		}
	};

	@Override
	protected void onRestart() {
		super.onRestart();
		// Runs each time the user comes back to this screen from another activity, so the followed
		// list is refreshed then rather than in onCreate.
		careFlights = FileStore.loadFlightNews(this);
		if (careFlights.size() > 0) {
			queryCareFlights();
		} else {
			Toast.makeText(getApplicationContext(), "您没有关注的航班", Toast.LENGTH_LONG).show();
			finish();
		}
	}

}
