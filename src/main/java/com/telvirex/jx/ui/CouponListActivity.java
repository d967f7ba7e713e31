/*
 * Shows a member's coupons split into a usable tab and an overdue tab, taken either from a list
 * passed in as "coupon_nums" or, when none is passed, from request 243 sent on creation.
 * showCoupons sorts the list by status, then keeps a single coupons list that the adapter reads
 * and that the tab handlers refill in place. In selection mode, when the intent int "ticketTarget"
 * is 1, a tap or the do-not-use view returns result code 6 with "coupon_id"; otherwise a tap
 * fetches that coupon's details with request 242 and opens CouponDetailActivity.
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
import com.telvirex.jx.adapter.TicketCouponAdapter;
import com.telvirex.jx.entity.CouponDeliveryDetailInfo;
import com.telvirex.jx.entity.TicketCouponInfo;
import com.telvirex.jx.entity.TicketCouponQueryBean;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.widgets.CustomDialog;

import java.util.ArrayList;

public class CouponListActivity extends MyActivity {
	private Intent intent;
	private ArrayList<TicketCouponInfo> coupons;
	/**
	 * Filled by showCoupons and kept as the two sources that the tab handlers copy into the shared
	 * coupons list.
	 */
	private ArrayList<TicketCouponInfo> overdueCoupons, usableCoupons;
	private ListView couponListView;
	private ServiceRequestTask queryTask;
	private TicketCouponAdapter couponAdapter;
	private ApplicationData appData;
	private TextView donotUseView, useTabView, overdueTabView;
	/**
	 * listDialogId carries detail-query errors and noticeDialogId list-query errors; both dialogs
	 * only close themselves on confirm.
	 */
	private final int listDialogId = 1;
	private final int loadingDialogId = 2;
	private AnimationDrawable loadingAnimation;

	/**
	 * 查询账户中的优惠劵
	 */
	private void queryCoupons() {
		final TicketCouponQueryBean bean = new TicketCouponQueryBean();
		bean.setMemberId(appData.getMemberInfo().getMemberId());
		bean.setCardNo(appData.getMemberInfo().getCardNo());
		bean.setCouponNo("");
		bean.setCouponStatus("");
		bean.setCouponType("");
		bean.setEndDate("");
		bean.setBeginDate("");
		bean.setOrderNo("");
		if (queryTask != null) {
			queryTask.cancel(true);
		}
		queryTask = new ServiceRequestTask();
		queryTask.execute(this, bean, queryCallback, 243);
		showDialog(loadingDialogId);
	}

	/**
	 * 向服务器发请求，查询优惠劵详细信息
	 */
	private void queryCouponDetail(String transID) {
		// Parameters go in the order card number, member id, then the coupon's serial number.
		String[] params = { appData.getMemberInfo().getCardNo(), appData.getMemberInfo().getMemberId(), transID };
		queryTask = new ServiceRequestTask();
		queryTask.execute(this, params, detailCallback, 242);
		showDialog(loadingDialogId);
	}

	/**
	 * 优惠券点击事件
	 */
	private void bindTabClicks() {
		overdueTabView.setOnClickListener(this);
		useTabView.setOnClickListener(this);
	}

	private void showCoupons() {
		/** 将优惠券归类别 **/
		for (int i = 0; i < coupons.size(); i++) {
			// Only status "1" counts as usable; every other status, including null, goes to
			// overdue. Example: statuses "1", "3", "1" give two usable coupons and one overdue
			// one, and the list first shows the two.
			if ("1".equals(coupons.get(i).getStatus())) {
				usableCoupons.add(coupons.get(i));

			} else {
				overdueCoupons.add(coupons.get(i));
			}
		}

		if (targetMode == 1) {
			donotUseView.setVisibility(View.VISIBLE);
		} else {
			donotUseView.setVisibility(View.GONE);
		}

		// The adapter is built on the coupons list itself, so the list is emptied and refilled
		// with the usable coupons to make the usable tab the initial view; the tab handlers later
		// refill this same list object.
		coupons.clear();
		coupons.addAll(usableCoupons);

		couponAdapter = new TicketCouponAdapter(getApplicationContext(), coupons);
		couponListView.setAdapter(couponAdapter);
		/**
		 * listview监听事件
		 */
		couponListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// 选择优惠券模式：返回所选位置
				if (targetMode == 1) {
					Intent intent = new Intent();
					intent.putExtra("coupon_id", arg2);
					setResult(6, intent);
					finish();

				} else {
					/**
					 * 查询所选优惠劵的详细信息
					 */
					selectedCoupon = coupons.get(arg2);
					queryCouponDetail(selectedCoupon.getSerialNo());
				}
			}

		});

		donotUseView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// id=-1 代表不使用优惠券
				intent.putExtra("coupon_id", -1);
				// The item path uses the same result code 6, so the caller tells the two outcomes
				// apart only by the coupon_id value.
				setResult(6, intent);
				finish();
			}
		});

	}

	/**
	 * 页面所有组件初始化
	 */
	private void findViews() {
		couponListView = (ListView) findViewById(R.id.ticket_coupon_list);
		donotUseView = (TextView) findViewById(R.id.donot_use);
		useTabView = (TextView) findViewById(R.id.coupon_use);
		overdueTabView = (TextView) findViewById(R.id.coupon_overdue);

	}

	private int ticketTarget = 0;
	private int targetMode = 0; // 来自 ticketTarget 参数，为1时点击优惠券返回结果

	/**
	 * 获取传过来的参数
	 */
	private void readIntent() {
		intent = getIntent();
		// Null when the caller passes no list; onCreate then queries the server instead of calling
		// showCoupons directly.
		coupons = intent.getParcelableArrayListExtra("coupon_nums");
		targetMode = intent.getIntExtra("ticketTarget", 0);
		// Created here so showCoupons can add to them whichever path supplies the coupons.
		overdueCoupons = new ArrayList<TicketCouponInfo>();
		usableCoupons = new ArrayList<TicketCouponInfo>();

	}

	@Override
	public void onClick(View v) {
		// The tabs do nothing until showCoupons has created the adapter, which in the query path
		// happens only after a non-empty reply.
		if (couponAdapter != null && v == overdueTabView) {
			overdueTabView.setBackgroundResource(R.drawable.query_round_way);
			overdueTabView.setTextColor(getResources().getColor(R.color.app_title_color));
			useTabView.setBackground(null);
			useTabView.setTextColor(getResources().getColor(R.color.white));
			// Refilling in place and notifying keeps the adapter bound to the same list object
			// while its contents switch to the overdue coupons.
			coupons.clear();
			coupons.addAll(overdueCoupons);
			couponAdapter.notifyDataSetChanged();
		} else if (couponAdapter != null && v == useTabView) {
			overdueTabView.setBackgroundDrawable(null);
			overdueTabView.setTextColor(getResources().getColor(R.color.white));
			useTabView.setBackgroundResource(R.drawable.query_one_way);
			useTabView.setTextColor(getResources().getColor(R.color.app_title_color));
			coupons.clear();
			coupons.addAll(usableCoupons);
			couponAdapter.notifyDataSetChanged();
		}

		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateLayout(R.layout.ticket_coupon_list);
		setTitleText("我的优惠劵");
		appData = (ApplicationData) getApplicationContext();
		readIntent();
		findViews();
		bindTabClicks();

		// With no list in the intent, the coupons arrive later through queryCallback, which calls
		// showCoupons itself.
		if (coupons == null) {
			queryCoupons();

		} else {
			showCoupons();
		}

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case listDialogId:
			dialog = new CustomDialog.Builder(this).setTitle(R.string.software_notice).setMessage(dialogMessage)
					.setPositiveButton(R.string.software_enter, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							removeDialog(listDialogId);
						}

					}).create();
			break;
		case loadingDialogId:
			View loadingView = LayoutInflater.from(this).inflate(R.layout.loding_wait, null);
			ImageView animImageView = (ImageView) loadingView.findViewById(R.id.animImg);
			loadingAnimation = (AnimationDrawable) animImageView.getBackground();
			animImageView.post(new Runnable() {
				@Override
				public void run() {
					loadingAnimation.start();
				}
			});
			dialog = new Dialog(this, R.style.dialog);
			dialog.setContentView(loadingView);
			dialog.setCancelable(true);
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					// Acts on whichever request queryTask currently holds, the list query or the
					// later detail query.
					if (!queryTask.isCancelled()) {
						queryTask.cancel(true);
						loadingAnimation.stop();
						removeDialog(loadingDialogId);
					}
				}
			});
			break;
		case noticeDialogId:
			dialog = new CustomDialog.Builder(this)
					.setTitle(R.string.software_notice)
					.setMessage(dialogMessage)
					.setPositiveButton(R.string.software_enter,
							new android.content.DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									removeDialog(noticeDialogId);
								}

							}).create();
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	private String dialogMessage;

	public final int noticeDialogId = 4134;

	/**
	 * 判断返回的优惠券信息是否正常
	 */
	DataCallback queryCallback = new DataCallback() {
		@Override
		public void accept(int obj) {
			if (!isFinishing()) {
				removeDialog(loadingDialogId);
				dialogMessage = getString(R.string.connect_abnormal);
				showDialog(noticeDialogId);
			}
		}

		@SuppressWarnings({ "rawtypes", "unchecked" })
		@Override
		public void accept(Object obj) {
			if (!isFinishing()) {
				removeDialog(loadingDialogId);
				ArrayList coupons = (ArrayList) obj;
				if (coupons != null && coupons.size() > 0) {
					// Replaces the field with the server list, which showCoupons then splits
					// and hands to the adapter.
					CouponListActivity.this.coupons = coupons;
					showCoupons();
				} else {
					dialogMessage = "对不起，您的账户中没有可用的优惠劵";
					showDialog(noticeDialogId);
				}
			}
		}

		@Override
		public void accept(String obj) {
			if (!isFinishing()) {
				removeDialog(loadingDialogId);
				dialogMessage = obj;
				showDialog(noticeDialogId);
			}
		}
	};
	private TicketCouponInfo selectedCoupon;

	/**
	 * 处理优惠劵详细信息的查询结果
	 */
	DataCallback detailCallback = new DataCallback() {
		@Override
		public void accept(int obj) {
			if (!isFinishing()) {
				removeDialog(loadingDialogId);
				dialogMessage = "网络连接错误";
				showDialog(listDialogId);
			}
		}

		@Override
		public void accept(Object obj) {
			if (!isFinishing()) {
				removeDialog(loadingDialogId);
				CouponDeliveryDetailInfo deliveryDetailInfo = (CouponDeliveryDetailInfo) obj;
				// A null reply gets a notice instead of the detail screen, and the list stays
				// open.
				if (deliveryDetailInfo != null) {
					Intent intent = new Intent(CouponListActivity.this, CouponDetailActivity.class);
					intent.putExtra("couponDetail", deliveryDetailInfo);
					intent.putExtra("mTicketCouponInfo", selectedCoupon);
					startActivity(intent);
				} else {
					dialogMessage = "该优惠劵没有详细信息";
					showDialog(listDialogId);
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

}
