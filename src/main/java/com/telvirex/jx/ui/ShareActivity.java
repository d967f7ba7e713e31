package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvirex.jx.R;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.entity.MemberLoginBean;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.QrCodeGenerator;
import com.telvirex.jx.widgets.CustomDialog;

import java.util.ArrayList;

public class ShareActivity extends MyActivity implements View.OnClickListener {
	private ApplicationData applicationData;

	private MemberInfo memberInfo;
	private ImageView qrImageView;
	private View inviteCountView;
	private TextView shareCountView;
	private TextView yourCodeView;
	private TextView inviteFriendView;

	private ArrayList<String> mobileList;
	private int screenHeight;
	private float screenDensity;

	private Dialog shareDialog;
	private TextView dialogTitleView;
	private View weiboShareView;
	private View weChatSessionShareView;
	private View weChatTimelineShareView;
	private View smsShareView;
	private View mailShareView;
	private ServiceRequestTask inviteTask;
	private AnimationDrawable loadingAnimation;
	private String errorMessage;
	private String message = "";

	DataCallback callback = new DataCallback() {

		@Override
		public void accept(int total) {
			if (!isFinishing()) {
				removeDialog(1);
				errorMessage = getString(R.string.connect_abnormal_all);
				showDialog(2);
			}
		}

		@SuppressWarnings("unchecked")
		@Override
		public void accept(Object obj) {
			if (!isFinishing()) {
				removeDialog(1);
				mobileList = ((ArrayList<String>) obj);
				if (mobileList != null && mobileList.size() > 0) {
					shareCountView.setText("" + mobileList.size());
				}
			}
		}

		@Override
		public void accept(String msg) {
			if (!isFinishing()) {
				removeDialog(1);
				errorMessage = msg;
				showDialog(2);
			}
		}
	};

	private void createShareDialog() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) inflater.inflate(
				R.layout.share_select_dialog, null);

		dialogTitleView = (TextView) layout.findViewById(R.id.dialog_title);
		weiboShareView = layout.findViewById(R.id.share_1);
		weChatSessionShareView = layout.findViewById(R.id.share_2);
		weChatTimelineShareView = layout.findViewById(R.id.share_3);
		smsShareView = layout.findViewById(R.id.share_4);
		mailShareView = layout.findViewById(R.id.share_5);

		// 微博
		weiboShareView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openWeiboShare();
				shareDialog.dismiss();
			}
		});

		weChatSessionShareView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shareToWeChatSession();
				shareDialog.dismiss();
			}
		});

		weChatTimelineShareView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shareToWeChatTimeline();
				shareDialog.dismiss();
			}
		});

		// 短信
		smsShareView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shareBySms();
				shareDialog.dismiss();
			}
		});

		// 邮件
		mailShareView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shareDialog.dismiss();

				String body = "欢迎下载并注册星海旅行，输入专属邀请码"
						+ memberInfo.getShareCode()
						+ "，地址http://share.example/html5/jsp/share/index.jsp?shareCode="
						+ memberInfo.getShareCode();
				sendMail("欢迎下载并注册星海旅行", body);
			}
		});

		// 初始化dialog
		shareDialog = new Dialog(this, R.style.custom_dialog);
		WindowManager.LayoutParams attr = shareDialog.getWindow()
				.getAttributes();
		attr.gravity = Gravity.BOTTOM;
		attr.x = -1;
		attr.y = -2;

		shareDialog.onWindowAttributesChanged(attr);
		shareDialog.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
						| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		shareDialog.setCanceledOnTouchOutside(false);
		shareDialog.setCancelable(true);
		shareDialog.setCanceledOnTouchOutside(true);
		shareDialog.setContentView(layout);

	}

	private void requestInviteInfo() {
		MemberLoginBean qBean = new MemberLoginBean();
		qBean.setLoginType(memberInfo.getLoginType());
		qBean.setPassword(memberInfo.getPassword());
		qBean.setMemberId(memberInfo.getMemberId());
		inviteTask = new ServiceRequestTask();
		inviteTask.execute(this, qBean, callback, 249);
		showDialog(1);
	}

	private void initData() {
		applicationData = (ApplicationData) getApplicationContext();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenHeight = dm.heightPixels;
		screenDensity = dm.density;
		memberInfo = applicationData.getMemberInfo();
		mobileList = new ArrayList<String>();
	}

	private void initViews() {
		qrImageView = ((ImageView) findViewById(R.id.qr_img));
		inviteCountView = findViewById(R.id.invite_count);

		shareCountView = ((TextView) findViewById(R.id.share_count));
		yourCodeView = ((TextView) findViewById(R.id.your_code));
		inviteFriendView = ((TextView) findViewById(R.id.invite_friend));
	}

	private void updateInviteInfo() {
		shareCountView.setText("0");
		yourCodeView.setText(memberInfo.getShareCode());
		Bitmap defaultBmp = BitmapFactory.decodeResource(getResources(),
				R.drawable.jxairlogo);
		Bitmap qrBmp = QrCodeGenerator
				.createQrBitmap("http://share.example/html5/jsp/share/index.jsp?shareCode="
						+ memberInfo.getShareCode(), screenDensity, defaultBmp);
		if (qrBmp != null) {
			qrImageView.setImageBitmap(qrBmp);
		}
	}

	private void bindListeners() {
		inviteFriendView.setOnClickListener(this);
		inviteCountView.setOnClickListener(this);
	}

	private void openWeiboShare() {
		Intent intent = new Intent(this, WeiboShareActivity.class);
		startActivity(intent);
	}

	public void sendMail(String subject, String body) {
		try {
			final Intent intent = new Intent(Intent.ACTION_SENDTO);
			intent.setData(Uri.parse("mailto:"));
			intent.putExtra(Intent.EXTRA_SUBJECT, subject);
			intent.putExtra(Intent.EXTRA_TEXT, body);
			startActivity(intent);
		} catch (Exception e1) {
			Toast.makeText(this, "对不起，您的设备不支持邮箱分享", Toast.LENGTH_SHORT).show();
		}
	}

	public void shareToWeChatSession() {
		String content = "欢迎下载并注册星海旅行，输入邀请码" + this.memberInfo.getShareCode();

		shareToSession(content, "欢迎注册星海旅行", this.memberInfo.getShareCode());
	}

	public void shareToWeChatTimeline() {
		String content = "欢迎下载并注册星海旅行，输入邀请码" + this.memberInfo.getShareCode();

		shareToTimeline(content, "欢迎注册星海旅行", this.memberInfo.getShareCode());
	}

	public void shareBySms() {
		String content = "欢迎下载并注册星海旅行，输入邀请码" + this.memberInfo.getShareCode()
				+ "，地址http://share.example/html5/jsp/share/index.jsp?shareCode="
				+ this.memberInfo.getShareCode();

		Intent intent = new Intent(android.content.Intent.ACTION_SENDTO,
				Uri.parse("smsto:"));
		intent.putExtra("sms_body", content);
		try {
			startActivity(intent);
		} catch (android.content.ActivityNotFoundException e) {
			Toast.makeText(this, "对不起，您的设备不支持短信分享", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View v) {
		if (v == inviteFriendView) {
			if (shareDialog != null) {
				shareDialog.show();
			} else {
				createShareDialog();
				shareDialog.show();
			}
		} else if (v == inviteCountView) {
			Intent intent = new Intent(ShareActivity.this,
					ShareMobListActivity.class);
			intent.putStringArrayListExtra("mobileList", mobileList);
			startActivity(intent);
		}
		super.onClick(v);

	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		inflateLayout(R.layout.share_index);
		setTitleText("推荐注册");

		initData();
		initViews();
		updateInviteInfo();
		bindListeners();

		requestInviteInfo();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case 1:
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
			dialog.setCancelable(false);
			break;
		case 2:
			dialog = new CustomDialog.Builder(ShareActivity.this)
					.setTitle(R.string.software_notice)
					.setMessage(errorMessage)
					.setPositiveButton(R.string.software_enter,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									removeDialog(2);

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
