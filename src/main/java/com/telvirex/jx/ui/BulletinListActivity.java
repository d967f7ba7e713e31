/*
 * Shows one of two kinds of bulletin, chosen by the "type" intent extra, fetched from the server
 * through ServiceRequestTask. onCreate builds the list and adapter, then starts the request behind
 * a loading dialog (id 0). The callback either fills the shared bulletinList and refreshes the
 * adapter, or shows an error dialog (id 1) whose button closes the screen. Tapping a row sends
 * that bulletin to a web-view screen through an implicit intent.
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
import android.widget.TextView;

import com.telvirex.jx.R;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.adapter.CategoryAdapter;
import com.telvirex.jx.entity.FlightCateGoryResult;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.entity.BannerItem;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.widgets.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class BulletinListActivity extends MyActivity implements View.OnClickListener {

	/**
	 * Holds "1" only until loadIntentData overwrites it with the "type" extra. "1" and "2" set the
	 * two titles; any other value leaves the title unchanged and is requested as if it were not
	 * "1".
	 */
	private String bulletinType = "1"; // 1:信息公告 2:公告条款

	/**
	 * The latest request, cancelled when a new request starts or when the loading dialog is
	 * cancelled.
	 */
	private ServiceRequestTask requestTask;
	private BannerItem requestParams;
	private TextView emptyView;
	private ListView listView;

	private ApplicationData appData;
	private MemberInfo memberInfo;
	private String errorMessage;
	private CategoryAdapter bulletinAdapter;
	/**
	 * The adapter holds this same list, so the callback fills it in place and only has to tell the
	 * adapter the new size.
	 */
	private List<FlightCateGoryResult> bulletinList;
	private AnimationDrawable loadingAnimation;

	public void loadIntentData() {
		bulletinType = getIntent().getStringExtra("type");

		appData = (ApplicationData) getApplicationContext();
		memberInfo = appData.getMemberInfo();
		requestParams = new BannerItem();
		bulletinList = new ArrayList<FlightCateGoryResult>();

		if ("1".equals(bulletinType)) {
			setTitleText("信息公告");
		} else if ("2".equals(bulletinType)) {
			setTitleText("公告条款");
		}
	}

	public void setupListView() {
		emptyView = (TextView) findViewById(R.id.empty_view);
		listView = (ListView) findViewById(R.id.bulletin_listview);
		bulletinAdapter = new CategoryAdapter(this, bulletinList);
		listView.setAdapter(bulletinAdapter);
	}

	public void bindItemClick() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(
						"telvirex.jx.intent.action.BULLET_INFO_WEBVIEW");
				Bundle bundle = new Bundle();
				// Rows map one-to-one to bulletinList positions, so the tapped position picks the
				// bulletin sent as the "info" parcelable inside the "bundle" extra.
				bundle.putParcelable("info", bulletinList.get(position));
				intent.putExtra("bundle", bundle);
				startActivity(intent);
			}
		});

	}

	public void requestBulletins() {
		// Cancelling any earlier task keeps a stale request from delivering into bulletinList.
		if (requestTask != null) {
			requestTask.cancel(true);
		}

		// The account, member id and fixed codes go into BannerItem's generic fields, and the URL
		// code depends only on whether the type is "1".
		requestParams.setTitle(memberInfo.getAccount());
		requestParams.setSubtitle(memberInfo.getMemberId());
		requestParams.setImageUrl("3");
		if ("1".equals(bulletinType)) {
			requestParams.setUrl("7498");
		} else {
			requestParams.setUrl("7499");
		}
		requestTask = new ServiceRequestTask();
		requestTask.execute(this, requestParams, responseCallback, 32);
		showDialog(0);
	}

	/**
	 * Order matters. loadIntentData creates bulletinList and requestParams. setupListView hands that same
	 * list to the adapter. requestBulletins needs requestParams and memberInfo. bindItemClick needs
	 * listView.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		inflateLayout(R.layout.flight_bulletin);

		loadIntentData();
		setupListView();
		requestBulletins();
		bindItemClick();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 0:
			View view = LayoutInflater.from(this).inflate(
					R.layout.loding_wait, null);

			ImageView animImg = (ImageView) view.findViewById(R.id.animImg);
			loadingAnimation = (AnimationDrawable) animImg.getBackground();
			// The animation is started from the view's message queue, after the dialog has been
			// built, not during construction.
			animImg.post(new Runnable() {
				@Override
				public void run() {
					loadingAnimation.start();
				}
			});

			dialog = new Dialog(this, R.style.dialog);
			dialog.setContentView(view);
			dialog.setCancelable(true);
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					if (!requestTask.isCancelled()) {
						requestTask.cancel(true);
					}
					loadingAnimation.stop();
					// Removing instead of dismissing makes the next showDialog(0) build a fresh
					// view and animation.
					removeDialog(0);
				}
			});
			break;
		case 1:
			// The message is read from errorMessage when the dialog is created. The button calls
			// removeDialog(1), so a later showDialog(1) rebuilds it with the current message
			// instead of reusing a cached dialog.
			dialog = new CustomDialog.Builder(this)
					.setTitle(R.string.software_notice)
					.setMessage(errorMessage)
					.setPositiveButton(R.string.software_enter,
							new android.content.DialogInterface.OnClickListener() {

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

	/**
	 * One of three overloads fires: the result list, a failing response code or an error message.
	 * Each removes the loading dialog first and ignores the outcome if the activity is finishing.
	 */
	DataCallback responseCallback = new DataCallback() {

		@Override
		public void accept(Object result) {

			removeDialog(0);

			if (isFinishing()) {
				return;
			}
			errorMessage = null;

			@SuppressWarnings("unchecked")
			ArrayList<FlightCateGoryResult> resultList = (ArrayList<FlightCateGoryResult>) result;
			// Index 0 of the result is skipped and the rest are appended. A 3-item result adds 2
			// rows; a 1-item result adds none, so the empty view shows.
			for (int i = 1; i < resultList.size(); i++) {
				bulletinList.add(resultList.get(i));
			}

			if (bulletinList.size() == 0) {
				emptyView.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
			} else {
				emptyView.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				// The adapter takes its count explicitly, so it must be set before
				// notifyDataSetChanged for new rows to appear.
				bulletinAdapter.setCount(bulletinList.size());
				bulletinAdapter.notifyDataSetChanged();
			}

		}

		@Override
		public void accept(int responseCode) {

			removeDialog(0);

			if (isFinishing()) {
				return;
			}

			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);

			// A response code carries no text of its own, so a generic connection message is shown
			// instead.
			errorMessage = getString(R.string.connect_abnormal_all);
			showDialog(1);

		}

		@Override
		public void accept(String errorMsg) {

			removeDialog(0);

			if (isFinishing()) {
				return;
			}
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);

			errorMessage = errorMsg;
			showDialog(1);
		}

	};

}
