/*
 * Displays the signed-in member's share-code QR image with avatar, name and a level label, and
 * offers several ways to share that code. onCreate inflates the layout and then runs its setup
 * steps. loadDisplayInfo fetches the application object, screen metrics and MemberInfo, bindViews
 * finds the widgets, and loadQrCode fills them; loadQrCode depends on both earlier steps.
 * bindListeners then wires the two title-bar buttons. The right button builds one bottom-anchored
 * share dialog on first use and reuses it; each option runs its share action and then dismisses
 * the dialog. The generated QR bitmap is held in qrBitmap and recycled in onDestroy.
 */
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
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.telvirex.jx.R;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.QrCodeGenerator;
import com.telvirex.jx.widgets.RecyclerImageView;
import com.telvirex.jx.widgets.ImageTransform;
import com.telvirex.jx.widgets.CustomDialog;

public class QRCodeActivity extends MyActivity implements View.OnClickListener {

	private RecyclerImageView qrImage;

	private ImageView headImage;
	private TextView nameView;
	private TextView levelView;

	/**
	 * Owned by this activity: recycled and cleared in onDestroy, so nothing may use it after that.
	 */
	private Bitmap qrBitmap;

	private ApplicationData appData;
	private MemberInfo memberInfo;
	private int screenHeight;
	private float density;

	/**
	 * Built on the first tap of the right menu button and kept, because the option listeners only
	 * dismiss it.
	 */
	private Dialog shareDialog;
	private TextView dialogTitle;
	private View weiboShareButton;
	private View weChatSessionShareButton;
	private View weChatTimelineShareButton;
	private View smsShareButton;

	private AnimationDrawable loadingAnim;
	/**
	 * Dialog ids handled by onCreateDialog; NOTICE displays noticeText, so that field must be set
	 * before showDialog(NOTICE).
	 */
	private static final int LOADING = 1;
	private static final int NOTICE = 2;
	private String noticeText;

	private String placeholder = "";

	/**
	 * Inflates share_select_dialog and gives each of the four share entries a listener that runs
	 * its action first and then dismisses. The dialog is therefore hidden but kept in shareDialog
	 * for the next tap.
	 */
	private void createShareDialog() {
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		LinearLayout content = (LinearLayout) layoutInflater.inflate(
				R.layout.share_select_dialog, null);

		dialogTitle = (TextView) content.findViewById(R.id.dialog_title);
		weiboShareButton = content.findViewById(R.id.share_1);
		weChatSessionShareButton = content.findViewById(R.id.share_2);
		weChatTimelineShareButton = content.findViewById(R.id.share_3);
		smsShareButton = content.findViewById(R.id.share_4);

		weiboShareButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				shareToWeibo();
				shareDialog.dismiss();
			}
		});

		weChatSessionShareButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// shareToWeChatSession sends the invite text through shareToSession. The next button's
				// shareToWeChatTimeline uses shareToTimeline.
				shareToWeChatSession();
				shareDialog.dismiss();
			}
		});

		weChatTimelineShareButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				shareToWeChatTimeline();
				shareDialog.dismiss();
			}
		});

		smsShareButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				shareBySms();
				shareDialog.dismiss();
			}
		});

		shareDialog = new Dialog(this, R.style.custom_dialog);
		WindowManager.LayoutParams params1 = shareDialog.getWindow()
				.getAttributes();
		// Gravity BOTTOM docks the dialog at the bottom edge of the screen.
		params1.gravity = Gravity.BOTTOM;
		params1.x = -1;
		params1.y = -2;
		shareDialog.onWindowAttributesChanged(params1);
		// Keeps the keyboard hidden when the dialog opens and resizes the window if the keyboard
		// does appear.
		shareDialog.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		shareDialog.setCanceledOnTouchOutside(false);
		shareDialog.setCancelable(true);
		// The later call wins, so a touch outside the dialog cancels it; back cancels it too
		// because it is cancelable.
		shareDialog.setCanceledOnTouchOutside(true);
		shareDialog.setContentView(content);
	}

	private void loadDisplayInfo() {
		// The application context is cast to ApplicationData, whose MemberInfo is read once here
		// and then used by loadQrCode and by every share method.
		appData = (ApplicationData) getApplicationContext();

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		screenHeight = displayMetrics.heightPixels;
		// density is later handed to QrCodeGenerator together with the logo bitmap.
		density = displayMetrics.density;
		
		memberInfo = appData.getMemberInfo();

	}

	private void bindViews() {

		headImage = (ImageView) findViewById(R.id.head);
		qrImage = (RecyclerImageView) findViewById(R.id.qr_img);
		nameView = (TextView) findViewById(R.id.name);
		levelView = (TextView) findViewById(R.id.level);
		rightMenuButton.setImageDrawable(getResources().getDrawable(
				R.drawable.icon_top_more));

	}

	/**
	 * Builds the QR bitmap from the share URL plus the member's share code, so memberInfo must be
	 * non-null here. If the generator returns null, the image view keeps whatever the layout gave
	 * it.
	 */
	private void loadQrCode() {

		Bitmap logo = BitmapFactory.decodeResource(getResources(),
				R.drawable.jxairlogo);
		qrBitmap = QrCodeGenerator
				.createQrBitmap(
						"http://wx.airline.example/html5_jx/jsp/share/index.jsp?shareCode="
								+ memberInfo.getShareCode(), density, logo);
		if (qrBitmap != null) {
			qrImage.setImageBitmap(qrBitmap);
		}

		// The avatar is fetched only when a head image URL exists; Picasso loads it asynchronously
		// and applies ImageTransform before setting it.
		if (!TextUtils.isEmpty(appData.getMemberInfo().getHeadImageUrl())) {
			Picasso.with(this)
					.load(memberInfo.getHeadImageUrl())
					.transform(new ImageTransform()).into(headImage);
		}
		nameView.setText(memberInfo.getName());
		// The level label is fixed text and is not read from MemberInfo.
		levelView.setText("会员Lv.1");
	}

	private void bindListeners() {
		leftMenuButton.setOnClickListener(this);
		rightMenuButton.setOnClickListener(this);
	}
	private void shareToWeibo()
	{
		Intent intent = new Intent(this,WeiboShareActivity.class);
		startActivity(intent);
	}
	public void shareToWeChatSession() 
	{
		// The invite text embeds the share code; a title and the share code itself are also passed
		// to shareToSession as separate arguments.
		shareToSession("欢迎下载并注册示例公司，输入邀请码"+memberInfo.getShareCode()+"，注册即送优惠劵。" , "欢迎注册示例公司", memberInfo.getShareCode());
	}
	public void shareToWeChatTimeline() 
	{
		shareToTimeline("欢迎下载并注册示例公司，输入邀请码"+memberInfo.getShareCode()+"，注册即送优惠劵。" , "欢迎注册示例公司", memberInfo.getShareCode());
		
	}
	public void shareBySms() 
	{
		// The SMS body holds the invite text and a link ending in the share code; ACTION_SENDTO
		// with a bare smsto: URI opens a messaging app with no recipient filled in.
		String smsBody = "欢迎下载并注册示例公司，输入邀请码"+memberInfo.getShareCode()+"，注册即送优惠劵。地址http://203.0.113.10:9000/html5_jx/jsp/share/index.jsp?shareId="+memberInfo.getShareCode();
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
		intent.putExtra("sms_body", smsBody);
		try {
			startActivity(intent);
		} catch (android.content.ActivityNotFoundException e) {
			Toast.makeText(this, "对不起，您的设备不支持短信分享", Toast.LENGTH_SHORT).show();
		}
	}
	@Override
	public void onClick(View v) {
		if (v == rightMenuButton) {
			// Only the first tap creates the dialog; later taps show the same instance.
			if (shareDialog != null) {
				shareDialog.show();
			} else {
				createShareDialog();
				shareDialog.show();
			}
		} else if (v == leftMenuButton) {
			// getCurrentFocus() can return null, so hiding the keyboard may throw; the exception
			// is ignored so finish() still runs.
			try {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus()
						.getApplicationWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			} catch (Exception e) {
			}
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		inflateLayout(R.layout.my_qrcode);
		setTitleText("我的通行证");
		loadDisplayInfo();
		bindViews();
		loadQrCode();
		bindListeners();

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog reVal = null;

		switch (id) {
		case NOTICE: {
			reVal = new CustomDialog.Builder(this)
					.setTitle(R.string.software_notice)
					.setMessage(noticeText)
					.setPositiveButton(R.string.software_enter,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Removing rather than dismissing makes the next
									// showDialog(NOTICE) rebuild the dialog with the current
									// noticeText.
									removeDialog(NOTICE);
								}
							}).create();
			break;
		}
		case LOADING: {
			LayoutInflater factoryV = LayoutInflater.from(this);
			View viewV = factoryV.inflate(R.layout.loding_wait, null);
			ImageView animImgV = (ImageView) viewV.findViewById(R.id.animImg);
			loadingAnim = (AnimationDrawable) animImgV.getBackground();

			// Posted so the animation starts after attachment; the dialog is not cancelable, so
			// only code can remove it.
			animImgV.post(new Runnable() {
				public void run() {
					loadingAnim.start();
				}
			});

			reVal = new Dialog(this, R.style.dialog);
			reVal.setContentView(viewV);
			reVal.setCancelable(false);
			break;
		}
		default:
			reVal = super.onCreateDialog(id);
		}

		return reVal;
	}

	@Override
	protected void onDestroy() {
		// Frees the bitmap's pixel memory, and nulling the field prevents a second recycle.
		if (qrBitmap != null) {
			qrBitmap.recycle();
			qrBitmap = null;
		}
		super.onDestroy();
	}
}
