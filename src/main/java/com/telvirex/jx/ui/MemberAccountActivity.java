/*
 * Shows the member account screen: a header with the member's name and avatar, a coupon count, and
 * buttons that lead to other screens. onCreate inflates the layout, binds the views, then runs
 * initData, which creates the Tencent instance and, for member type 2 only, starts a coupon query
 * through ServiceRequestTask behind a loading dialog. The shared callback either writes the coupon
 * count or shows a notice dialog with an error text. onResume reloads stored notices and refreshes
 * the header each time the screen comes back. Most buttons send a visitor with an empty member id
 * to the login screen instead of their target.
 */
package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.telvirex.jx.R;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.entity.NoticeInfo;
import com.telvirex.jx.entity.TicketCouponInfo;
import com.telvirex.jx.entity.TicketCouponQueryBean;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.AppManager;
import com.telvirex.jx.utils.BitmapUtils;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.widgets.CustomDialog;
import com.telvirex.jx.widgets.ImageTransform;
import com.telvirex.jx.widgets.RecyclerImageView;
import com.tencent.tauth.Tencent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class MemberAccountActivity extends MyActivity
{
	private ApplicationData appData;
	/**
	 * Static, so the latest activity instance's Tencent object is shared; onActivityResult
	 * forwards to it and onDestroy logs it out.
	 */
	public static Tencent tencent;
	private TextView personName;
	private TextView myMessage;
	private TextView shareButton;
	private RelativeLayout couponButton;
	private TextView payCardButton;
	private TextView orderButton;
	private TextView friendManageButton;
	private TextView recommendButton;
	private TextView contactButton;
	private TextView couponNum;
	private RecyclerImageView bgImage;
	private ImageView personHead;
	/**
	 * Kept so that starting another query can cancel the one still running.
	 */
	private ServiceRequestTask queryTask;

	private ArrayList<TicketCouponInfo> couponList;
	/**
	 * Dialog ids passed to showDialog and matched in onCreateDialog, alongside the literal 4135
	 * used for the hotline dialog.
	 */
	public final int loadingDialogId = 4133;
	public final int noticeDialogId = 4134;
	/**
	 * Reloaded from storage in every onResume and handed to MessageListActivity when the message
	 * entry is opened.
	 */
	public ArrayList<NoticeInfo> noticeList;
	/**
	 * Must be set before showDialog(noticeDialogId), because onCreateDialog reads it when building
	 * that dialog.
	 */
	private String dialogMessage;
	/**
	 * On a message with what == 0 it opens card management and finishes this activity.
	 */
	private Handler messageHandler;

	/**
	 * Must run after findViewsAndBindClicks, because the non-member branch writes to couponNum, which is only
	 * looked up there.
	 */
	public void initData()
	{
		appData = (ApplicationData) getApplicationContext();

		// A new instance replaces the static one on each call.
		tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);

		// Only member type 2 triggers a network query; any other type shows a zero count without a
		// request.
		if (appData.getMemberInfo().getMemberType() == 2)
		{
			queryCoupons();
		}
		else
		{
			couponNum.setText("0张优惠券");
		}
		// Created without a Looper argument, the Handler binds to the calling thread, which here
		// is the main thread because initData runs from onCreate.
		messageHandler = new Handler()
		{

			@Override
			public void handleMessage(Message msg)
			{
				if (msg.what == 0)
				{

					Intent intent = new Intent("telvirex.jx.intent.action.CARD_MANAGEMENT");
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					MemberAccountActivity.this.finish();
				}
			}

		};
	}
	

	private void queryCoupons()
	{
		TicketCouponQueryBean request = new TicketCouponQueryBean();
		// Only member id and password carry values, and every filter field below is sent as an
		// empty string.
		request.setMemberId(appData.getMemberInfo().getMemberId());
		request.setPassword(appData.getMemberInfo().getPassword());
		request.setCouponNo("");
		request.setStatus("");
		request.setCouponType("");
		request.setStartDate("");
		request.setEndDate("");
		request.setOrderNo("");
		// An earlier query still in flight is cancelled so that only the newest task is tracked in
		// queryTask.
		if (queryTask != null)
		{
			queryTask.cancel(true);
		}
		queryTask = new ServiceRequestTask();
		queryTask.execute(this, request, callback, 243);
		// Each callback path removes this loading dialog, and does so only while the activity is
		// not finishing.
		showDialog(loadingDialogId);
	}

	public void findViewsAndBindClicks()
	{
		bgImage = (RecyclerImageView) findViewById(R.id.bg_img);
		// The bitmap is held only through a weak reference, so if get() returns null the
		// background is simply left unset.
		WeakReference<Bitmap> bItem = new WeakReference<Bitmap>(BitmapUtils.readBitmap(this, R.drawable.account_bg, 1));
		Bitmap db = bItem.get();
		if (db != null)
		{
			bgImage.setImageBitmap(db);
		}
		personHead = (ImageView) findViewById(R.id.person_head);
		personName = (TextView) findViewById(R.id.person_name);
		myMessage = (TextView) findViewById(R.id.my_message);
		shareButton = (TextView) findViewById(R.id.share_btn);
		couponButton = (RelativeLayout) findViewById(R.id.coupon_btn);
		payCardButton = (TextView) findViewById(R.id.pay_card_btn);
		friendManageButton = (TextView) findViewById(R.id.friend_manage_btn);
		orderButton = (TextView) findViewById(R.id.order_btn);
		recommendButton = (TextView) findViewById(R.id.recommand_btn);
		contactButton = (TextView) findViewById(R.id.contact_et);
		couponNum = (TextView) findViewById(R.id.coupon_num);

		// This activity is the listener for all ten views, and onClick tells them apart by
		// reference.
		personHead.setOnClickListener(this);
		personName.setOnClickListener(this);
		myMessage.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		couponButton.setOnClickListener(this);
		payCardButton.setOnClickListener(this);
		friendManageButton.setOnClickListener(this);
		orderButton.setOnClickListener(this);
		recommendButton.setOnClickListener(this);
		contactButton.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		tencent.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View arg0)
	{
		// Most branches check for an empty member id first. The order button instead sends
		// visitors to the outsider order query, the recommend button needs no login, and the
		// contact button shows the hotline dialog.
		if (arg0 == personHead)
		{
			if (TextUtils.isEmpty(appData.getMemberInfo().getMemberId()))
			{
				Intent intent = new Intent("telvirex.jx.intent.action.MEMBER_LOGIN_ACTIVITY");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
			else
			{
				Intent intent = new Intent("telvirex.jx.intent.action.MEMBER_INFO_VIEW");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}

		}
		else if (arg0 == personName)
		{
			if (TextUtils.isEmpty(appData.getMemberInfo().getMemberId()))
			{
				Intent intent = new Intent("telvirex.jx.intent.action.MEMBER_LOGIN_ACTIVITY");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
			else
			{
				Intent intent = new Intent("telvirex.jx.intent.action.MEMBER_INFO_VIEW");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}

		}
		else if (arg0 == myMessage)
		{
			if (TextUtils.isEmpty(appData.getMemberInfo().getMemberId()))
			{
				Intent intent = new Intent("telvirex.jx.intent.action.MEMBER_LOGIN_ACTIVITY");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
			else
			{
				Intent intent = new Intent(this, MessageListActivity.class);
				intent.putParcelableArrayListExtra("messageList", noticeList);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}

		}
		else if (arg0 == payCardButton)
		{
			if (TextUtils.isEmpty(appData.getMemberInfo().getMemberId()))
			{
				Intent intent = new Intent("telvirex.jx.intent.action.MEMBER_LOGIN_ACTIVITY");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
			else
			{
				Intent intent = new Intent("telvirex.jx.intent.action.CARD_MANAGEMENT");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}

		}
		else if (arg0 == friendManageButton)
		{

			if (TextUtils.isEmpty(appData.getMemberInfo().getMemberId()))
			{
				Intent intent = new Intent("telvirex.jx.intent.action.MEMBER_LOGIN_ACTIVITY");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
			else
			{
				Intent intent = new Intent("telvirex.jx.intent.action.QUERY_BOOK_ACTIVITY");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}

		}
		else if (arg0 == orderButton)
		{
			if (TextUtils.isEmpty(appData.getMemberInfo().getMemberId()))
			{
				Intent intent = new Intent("telvirex.jx.intent.action.OUTSIDER_ORDER_QUERY_ACTIVITY");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
			else
			{
				Intent intent = new Intent("telvirex.jx.intent.action.ORDER_QUERY_ACTIVITY");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}

		}
		else if (arg0 == couponButton)
		{

			if (TextUtils.isEmpty(appData.getMemberInfo().getMemberId()))
			{
				Intent intent = new Intent("telvirex.jx.intent.action.MEMBER_LOGIN_ACTIVITY");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
			else
			{
				Intent intent = new Intent(this, CouponIndexActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}

		}
		else if (arg0 == shareButton)
		{
			if (TextUtils.isEmpty(appData.getMemberInfo().getMemberId()))
			{
				Intent intent = new Intent("telvirex.jx.intent.action.MEMBER_LOGIN_ACTIVITY");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
			else
			{
				Intent intent = new Intent(this, ShareActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}

		}
		else if (arg0 == recommendButton)
		{
			Intent intent = new Intent("telvirex.jx.intent.action.COMPLAINTS_ACTIVITY");
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		else if (arg0 == contactButton)
		{
			showDialog(4135);
		}
		// Runs after every branch, including clicks already handled above.
		super.onClick(arg0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be inflated before the views are looked up, and views must be bound
		// before initData runs.
		inflateLayout(R.layout.info_view);
		setTitleText("我的账户");
		findViewsAndBindClicks();
		initData();
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		switch (id)
		{
		case noticeDialogId:
			// Each button removes its dialog rather than dismissing it, so the next showDialog
			// rebuilds it and picks up the current dialogMessage.
			return new CustomDialog.Builder(this).setTitle(R.string.software_notice).setMessage(dialogMessage)
					.setPositiveButton(R.string.software_enter, new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int which)
						{
							removeDialog(noticeDialogId);
						}
					}).create();
		case R.id.dialog_out_sysno:
			return new CustomDialog.Builder(this).setTitle(R.string.software_notice).setMessage(R.string.out_sys_info)
					.setPositiveButton(R.string.software_enter, new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int which)
						{
							int id = R.id.dialog_out_sysno;
							removeDialog(id);
							// Confirming exit finishes every tracked activity, then kills the
							// process and exits the VM.
							AppManager.getInstance().finishAllActivities();
							android.os.Process.killProcess(android.os.Process.myPid());
							System.exit(0);
						}
					}).setNegativeButton(R.string.software_cancel, new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int which)
						{
							removeDialog(R.id.dialog_out_sysno);
						}
					}).create();

		case 4135:
			return new CustomDialog.Builder(this).setTitle(R.string.software_notice).setMessage(appData.getServiceHotline()).setPositiveButton("拨打", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					removeDialog(4135);
					// ACTION_CALL dials straight away without the dialer confirming, using the
					// hotline number also shown as the message.
					Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + appData.getServiceHotline()));
					startActivity(i);
				}
			}).setNegativeButton("取消", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					removeDialog(4135);
				}
			}).create();

		}
		return super.onCreateDialog(id);
	}

	@Override
	protected void onDestroy()
	{
		// Logs out the shared Tencent instance when this activity is destroyed.
		tencent.logout(getApplicationContext());
		super.onDestroy();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Reloading on each resume lets notices saved by the push receiver while the screen was
		// away show up.
		noticeList = FileStore.loadNotices(getApplicationContext());

		if (TextUtils.isEmpty(appData.getMemberInfo().getMemberId()))
		{
			personName.setText("登录/注册享丰富礼券");
		}
		else
		{
			if (!TextUtils.isEmpty(appData.getMemberInfo().getName()))
			{
				personName.setText(appData.getMemberInfo().getName());
			}
			else
			{
				personName.setText("未设置姓名");
			}

		}

		// The avatar is fetched only when a head URL is set, and it is passed through
		// ImageTransform before being shown in personHead.
		if (!TextUtils.isEmpty(appData.getMemberInfo().getHeadUrl()))
		{
			Picasso.with(this).load(appData.getMemberInfo().getHeadUrl()).transform(new ImageTransform()).into(personHead);
		}

	}

	DataCallback callback = new DataCallback()
	{

		@Override
		public void accept(Object result)
		{
			// Responses arriving after the activity started finishing are dropped, so nothing
			// touches a closing window.
			if (!isFinishing())
			{
				removeDialog(loadingDialogId);
				{
					// The result is cast to a coupon list without checking. For three coupons the
					// label reads "3张优惠券", and a null or empty list shows zero.
					couponList = (ArrayList<TicketCouponInfo>) result;
					if (couponList != null && couponList.size() > 0)
					{
						couponNum.setText(couponList.size() + "张优惠券");
					}
					else
					{
						couponNum.setText("0张优惠券");
					}

				}
			}
		}

		@Override
		public void accept(String errorMessage)
		{
			if (!isFinishing())
			{
				removeDialog(loadingDialogId);
				// The server's error text becomes the message of the notice dialog built in
				// onCreateDialog.
				dialogMessage = errorMessage;
				showDialog(noticeDialogId);
			}
		}

		@Override
		public void accept(int i)
		{
			if (!isFinishing())
			{
				removeDialog(loadingDialogId);
				// The int path shows a fixed connection-error string instead of a server message.
				dialogMessage = getString(R.string.connect_abnormal);
				showDialog(noticeDialogId);
			}
		}
	};
}
