/*
 * Offers a member two entry points: a coupon lookup, visible only when the member's mobile check
 * value is 2, and a mobile binding screen, opened only when that value is 1. Member data is read
 * from the application object in setupViews and read again after the binding screen returns. A
 * coupon click sends a query whose callback either forwards a non-empty list to CouponListActivity
 * or shows a notice dialog. Leaving through the left menu button or any key reports 333 to the
 * listener registered by start, then finishes.
 */
package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telvirex.jx.R;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.entity.TicketCouponInfo;
import com.telvirex.jx.entity.TicketCouponQueryBean;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.AppLog;
import com.telvirex.jx.widgets.CustomDialog;

import java.util.ArrayList;

public class CouponIndexActivity extends MyActivity implements View.OnClickListener {
	private TextView myCouponView, mobileBindView;
	private ApplicationData appData;
	private MemberInfo memberInfo;
	private AnimationDrawable loadingAnimation;
	private ServiceRequestTask queryTask;
	private ArrayList<TicketCouponInfo> couponList;
	/**
	 * Static so start can hand it over before the activity exists; it therefore outlives any
	 * single instance and is cleared in onDestroy once the screen is finishing.
	 */
	private static ResultCallback listener;

	/**
	 * Callers must open the screen through this method for the 333 result to reach them; each call
	 * replaces the previously stored listener.
	 */
	public static void start(Context context, ResultCallback l) {
		listener = l;
		context.startActivity(new Intent(context, CouponIndexActivity.class));
	}

	interface ResultCallback {
		void onResult(int obj);
	}

	/**
	 * 为页面各个组件绑定事件
	 */
	private void bindClicks() {
		myCouponView.setOnClickListener(this);
		mobileBindView.setOnClickListener(this);
	}

	private void setupViews() {
		appData = (ApplicationData) getApplicationContext();
		memberInfo = appData.getMemberInfo();
		myCouponView = (TextView) findViewById(R.id.my_coupon);
		mobileBindView = (TextView) findViewById(R.id.mobile_bind);

		AppLog.logError("TAG", "memberInfo.getMobileIsChecked() = "
				+ (memberInfo != null ? memberInfo.getMobileIsChecked() : null));

		// Any other value, or no member info at all, hides the coupon entry, so queryCoupons
		// cannot be reached from here until the check value becomes 2.
		if (memberInfo != null && memberInfo.getMobileIsChecked() == 2) { // 已验证
			myCouponView.setVisibility(View.VISIBLE);
		} else {
			myCouponView.setVisibility(View.GONE);
		}

	}

	private void queryCoupons() {
		final TicketCouponQueryBean bean = new TicketCouponQueryBean();
		// Reads the memberInfo field captured in setupViews or onActivityResult, not a fresh copy
		// from the application object.
		bean.setMemberId(memberInfo.getMemberId());
		bean.setCardNo(memberInfo.getCardNo());
		bean.setCouponNo("");
		bean.setCouponStatus("");
		bean.setCouponType("");
		bean.setEndDate("");
		bean.setBeginDate("");
		bean.setOrderNo("");
		// Cancelling the previous task first leaves only the newest request running when the entry
		// is tapped again.
		if (queryTask != null) {
			queryTask.cancel(true);
		}
		queryTask = new ServiceRequestTask();
		// Uses the same request 243 and bean fields as CouponListActivity.queryCoupons. A non-empty
		// reply is passed on as "coupon_nums", so that screen skips its own query.
		queryTask.execute(this, bean, queryCallback, 243);
		// Shown after queryTask is assigned, because the loading dialog's cancel handler calls
		// isCancelled on it.
		showDialog(loadingDialogId);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 0 matches startActivityForResult in onClick; only result code 1 from the
		// binding screen triggers a refresh, after which the coupon entry's visibility follows the
		// new check value as in setupViews.
		if (requestCode == 0 && resultCode == 1) {
			appData = (ApplicationData) getApplicationContext();
			memberInfo = appData.getMemberInfo();
			if (memberInfo != null && memberInfo.getMobileIsChecked() == 2) {
				myCouponView.setVisibility(View.VISIBLE);
			} else {
				myCouponView.setVisibility(View.GONE);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {
		Intent intent;
		super.onClick(view);

		if (view == myCouponView) {
			if (appData.getMemberInfo().getMemberId().equals("")) {
				Toast.makeText(getApplicationContext(), "您还未登录哦！", Toast.LENGTH_SHORT).show();

			} else {
				if (memberInfo.getMobileIsChecked() == 2) {
					queryCoupons();
				} else {
					Toast.makeText(getApplicationContext(), "请先进行认证操作！", Toast.LENGTH_LONG).show();
				}
			}

		} else if (view == mobileBindView) {
			if (appData.getMemberInfo().getMemberId().equals("")) {
				Toast.makeText(getApplicationContext(), "您还未登录哦！", Toast.LENGTH_SHORT).show();

			} else {
				// Only value 1 opens binding; value 2 and any other value both get the
				// already-verified toast.
				if (memberInfo.getMobileIsChecked() == 1) { // 未验证
					intent = new Intent(CouponIndexActivity.this, MobileBindActivity.class);
					startActivityForResult(intent, 0);
				} else {
					Toast.makeText(getApplicationContext(), "您已经认证过，无需再进行认证！", Toast.LENGTH_LONG).show();
				}
			}

		} else if (view == leftMenuButton) {
			if (listener != null) {
				listener.onResult(333);
			}
			this.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateLayout(R.layout.coupon_opt);
		setTitleText("我的优惠券");
		setupViews();
		bindClicks();
	}

	@Override
	protected void onDestroy() {
		// The static listener is dropped only when the activity is really going away, not when it
		// is destroyed for a configuration change and recreated.
		if (isFinishing()) {
			listener = null;
		}
		super.onDestroy();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case loadingDialogId:
			View loadingView = LayoutInflater.from(this).inflate(R.layout.loding_wait, null);
			ImageView animImageView = (ImageView) loadingView.findViewById(R.id.animImg);
			loadingAnimation = (AnimationDrawable) animImageView.getBackground();
			// The animation starts from a posted runnable, so it runs once the view has been
			// attached and laid out rather than while the dialog is still being built.
			animImageView.post(new Runnable() {
				public void run() {
					loadingAnimation.start();
				}
			});
			dialog = new Dialog(this, R.style.dialog);
			dialog.setContentView(loadingView);
			dialog.setCancelable(true);
			// Backing out of the loading dialog abandons the query; removeDialog discards the
			// cached dialog, so the next showDialog builds a fresh one with a restarted animation.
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
		// The message is read only when the dialog is built; removeDialog on confirm drops the
		// cached instance so each later showDialog picks up the current dialogMessage.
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

	public final int loadingDialogId = 4133, noticeDialogId = 4134;

	/**
	 * The task reports through one of three overloads: an int for a connection failure, an Object
	 * carrying the coupon list, or a String holding a message shown as is. Each first checks
	 * isFinishing so nothing opens on a closing activity.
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
				couponList = (ArrayList) obj;
				if (couponList != null && couponList.size() > 0) {
					Intent intent = new Intent(CouponIndexActivity.this, CouponListActivity.class);
					intent.putParcelableArrayListExtra("coupon_nums", couponList);
					startActivity(intent);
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

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (listener != null) {
			listener.onResult(333);
		}
		this.finish();
		return true;
	}

}
