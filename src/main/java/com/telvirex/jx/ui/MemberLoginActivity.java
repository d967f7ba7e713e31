/*
 * Runs the member sign-in screen and starts a login request in one of several ways: phone and
 * password, phone with an SMS code typed into a bottom dialog, or a third-party identity from
 * WeChat, Weibo or a card-login screen. Each path fills a request bean and runs it through a new
 * ServiceRequestTask with one of three DataCallback objects, and shows the loading dialog (id 0)
 * until that callback removes it. A successful login saves the member info, rewrites the stored
 * data-version string and opens the info view. Errors show message dialog 1, and a third-party
 * identity with no bound member shows dialog 3. WeChat results arrive as a broadcast, while
 * card-login and Weibo SSO results arrive through onActivityResult. The fields loginTask,
 * dialogMessage, openId, nickname and bindType carry state between requests, callbacks and
 * dialogs.
 */
package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvirex.jx.R;
import com.telvirex.jx.entity.FlightOrderForm;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.entity.MemberLoginBean;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.utils.PasswordEncoder;
import com.telvirex.jx.utils.PrefUtil;
import com.telvirex.jx.utils.InputValidator;
import com.telvirex.jx.widgets.CustomDialog;
import com.telvirex.jx.widgets.MyEditText;
import com.telvirex.jx.widgets.PhoneEditText;
import com.telvirex.jx.widgets.SinaLoginButton;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.UsersAPI;
import com.sina.weibo.sdk.openapi.models.User;
import com.tencent.connect.UserInfo;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员登录界面
 */
public class MemberLoginActivity extends MyActivity implements
		View.OnClickListener {

	// data
	private String dialogMessage = "";

	/**
	 * Request that asks for an SMS code; the phone number is carried in its travel-date field, and
	 * requestSmsCode sets the other fields to fixed values.
	 */
	private FlightOrderForm smsCodeRequest;
	private MemberLoginBean loginBean;
	/**
	 * Points at the most recently started request of any kind; the loading dialog's cancel handler
	 * cancels this one, and requestSmsCode cancels it before starting its own.
	 */
	private ServiceRequestTask loginTask;

	private SharedPreferences userIdPrefs;
	private ApplicationData appData;

	/**
	 * Reassigned each time dialog 0 is built, and stopped when the user cancels that dialog.
	 */
	private AnimationDrawable loadingAnim;


	// views
	private Dialog fastLoginDialog;
	/**
	 * These stay null until createFastLoginDialog runs on the first fast-login tap, so before then
	 * no click can match them in onClick.
	 */
	private PhoneEditText dialogPhoneInput;
	private MyEditText dialogCodeInput;
	private TextView takeCodeButton;
	private TextView commitButton;
	private TextView cancelButton;

	private PhoneEditText phoneInput;
	private MyEditText passwordInput;
	private View getPwdView;
	private Button loginButton;
	private View registerView;
	private ImageView fastLoginImage;
	private SinaLoginButton weiboLoginButton;
	private ImageView weixinLoginView;
	private ImageView eluLoginView;

	/**
	 * Switched between on and off drawables as the matching field becomes empty or filled.
	 */
	private ImageView phoneIcon;
	private ImageView passwordIcon;

	/*
	 * 微信登录 所需的数据
	 */
	private IWXAPI wxApi;

	/*
	 * 腾讯qq登录 所需的数据
	 */
	public static Tencent tencent;
	// QQ用户信息（未使用）
	@SuppressWarnings("unused")
	private UserInfo tencentUserInfo = null;

	/*
	 * 新浪微博登录 所需的数据
	 */
	private UsersAPI weiboUsersApi;
	// APP对象
	private AuthInfo weiboAuthInfo;
	// Access Token
	private Oauth2AccessToken weiboToken;

	// 第三方登录 callback
	DataCallback thirdPartyCallback = new DataCallback() {

		// The activity may be finishing by the time the result arrives, so every handler checks
		// that first and shows no dialog on a closing window.
		@Override
		public void accept(int what) {
			if (isFinishing()) {
				return;
			}
			removeDialog(0);

			dialogMessage = getString(R.string.connect_abnormal_all);
			showDialog(1);
		}

		@Override
		public void accept(Object o) {
			if (isFinishing()) {
				return;
			}
			removeDialog(0);

			MemberInfo mInfo = (MemberInfo) o;
			// Rewrites the stored data-version string so that positions 11 and 12 hold this
			// member's base and detail versions.
			String tvalue = PrefUtil.getDataVersion(MemberLoginActivity.this);
			String[] temp = tvalue.split("\\|");
			int len = temp.length;
			String strValue = "";
			for (int i = 0; i < len; i++) {
				// Example: a stored string with 14 tokens ending in "end" keeps tokens 0 to 10,
				// replaces 11 and 12 with the new versions, drops token 13 ("end") and then
				// appends "end|". With fewer than 13 tokens the detail version is not written, and
				// with fewer than 12 the base version is not written either.
				if (i == 11) {
					strValue += mInfo.getBaseVersion() + "|";
				} else if (i == 12) {
					strValue += mInfo.getDetailVersion() + "|";
				} else if (!"end".equals(temp[i])) {
					strValue += temp[i] + "|";
				}
			}
			strValue += "end|";
			PrefUtil.saveDataVersion(MemberLoginActivity.this, strValue);

			// Stores the member info both in a file and on the application object before the info
			// activity starts.
			FileStore.saveMemberInfo(MemberLoginActivity.this, mInfo);
			((ApplicationData) getApplicationContext()).setMemberInfo(mInfo);
			Intent intent = new Intent("telvirex.jx.intent.action.INFO_VIEW_ACTIVITY");
			// CLEAR_TOP removes any activities above an existing info view in the task, and
			// finish() closes this login screen.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		}

		@Override
		public void accept(String errorString) {
			if (isFinishing()) {
				return;
			}
			removeDialog(0);

			dialogMessage = errorString;
			// Only this exact error text opens dialog 3, which offers to bind an existing account
			// or register, forwarding openId, nickname and bindType; any other text shows the
			// plain message dialog.
			if ("该三方帐号暂未绑定会员帐号".equals(dialogMessage)) {
				showDialog(3);
			} else {
				showDialog(1);
			}
		}
	};

	// 常规登录callback
	DataCallback loginCallback = new DataCallback() {

		@Override
		public void accept(int what) {
			if (isFinishing()) {
				return;
			}
			removeDialog(0);

			dialogMessage = getString(R.string.connect_abnormal_all);
			showDialog(1);
		}

		@Override
		public void accept(Object o) {
			if (isFinishing()) {
				return;
			}
			removeDialog(0);

			// Same data-version rewrite as the third-party success path.
			MemberInfo mInfo = (MemberInfo) o;
			String tvalue = PrefUtil.getDataVersion(MemberLoginActivity.this);
			String[] temp = tvalue.split("\\|");
			int len = temp.length;
			String strValue = "";
			for (int i = 0; i < len; i++) {
				if (i == 11) {
					strValue += mInfo.getBaseVersion() + "|";
				} else if (i == 12) {
					strValue += mInfo.getDetailVersion() + "|";
				} else if (!"end".equals(temp[i])) {
					strValue += temp[i] + "|";
				}
			}
			strValue += "end|";
			PrefUtil.saveDataVersion(MemberLoginActivity.this, strValue);

			FileStore.saveMemberInfo(MemberLoginActivity.this, mInfo);
			appData.setMemberInfo(mInfo);
		
			// Only this path also saves the user's time mark and broadcasts the left-menu refresh;
			// the third-party path does neither.
			PrefUtil.saveUserTimeMark(MemberLoginActivity.this,mInfo.getUserId(),mInfo.getTimeMark());
			
			// 登入成功，通知刷新左侧菜单
			Intent intent =new Intent();
			intent.setAction("mu.update.LEFT_MENU");
			sendBroadcast(intent);
			
			// Logs the user id at error level.
			Log.e("LoginDebug", "mInfo" + " = " + mInfo.getUserId());

			Intent intent2 = new Intent("telvirex.jx.intent.action.INFO_VIEW_ACTIVITY");
			intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent2);
			finish();
		}

		@Override
		public void accept(String errorString) {
			if (isFinishing()) {
				return;
			}
			removeDialog(0);

			dialogMessage = errorString;
			showDialog(1);
		}
	};

	// 获取验证码 callback
	DataCallback takeCodeCallback = new DataCallback() {

		// Unlike the login callbacks, these remove the loading dialog before checking whether the
		// activity is finishing.
		@Override
		public void accept(int what) {
			removeDialog(0);
			if (isFinishing()) {
				return;
			}
			dialogMessage = getString(R.string.connect_abnormal_all);
			showDialog(1);
		}

		@Override
		public void accept(Object o) {

			removeDialog(0);
			if (isFinishing()) {
				return;
			}

			// Success only confirms that a code was sent; the user still has to enter it and press
			// commit. A duration of 0 equals Toast.LENGTH_SHORT.
			Toast.makeText(MemberLoginActivity.this,
					getString(R.string.take_success), 0).show();

		}

		@Override
		public void accept(String errorString) {
			removeDialog(0);

			if (isFinishing()) {
				return;
			}
			dialogMessage = errorString;

			showDialog(1);

		}
	};

	/**
	 * 快捷登录
	 * */
	private void fastLogin(String phone, String code) {

		// The SMS code goes into the password field as typed, not encoded, while loginWithPassword
		// encodes the password; both share loginCallback, so their results are handled alike.
		loginBean = new MemberLoginBean();

		loginBean.setUserId("");
		loginBean.setSessionId("");

		loginBean.setMobile(phone);
		loginBean.setPassword(code);

		// 开始登陆
		loginTask = new ServiceRequestTask();
		// loginTask now refers to this request, so cancelling the loading dialog cancels it.
		loginTask.execute(this, loginBean, loginCallback,
				250);

		// Shows the loading dialog after the request starts; a callback or a user cancel removes
		// it.
		showDialog(0);

	}

	/**
	 * 数据初始化
	 */
	private void initData() {

		// The application context is cast to ApplicationData, which loginCallback then uses to
		// hold the member info.
		appData = (ApplicationData) getApplicationContext();
		userIdPrefs = getSharedPreferences("UserIdValue", 0);

		// 实例化Tencent对象，参数1为应用申请的APPID，参数2为应用当前Activity
		tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);

		// 通过WXAPIFactory工厂，获取IWXAPI的实例appid
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		// 将该app注册到微信
		wxApi.registerApp("YOUR_WECHAT_APP_ID");

		// 新浪微博 APP对象
		weiboAuthInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY",
				"http://www.airline-portal.example/cn/cn/", "all");

	}

	/**
	 * 获取验证码
	 * */
	private void requestSmsCode(String phone) {
		// Cancels whatever request is still running, so a pending login is aborted when the user
		// asks for a code.
		if (loginTask != null) {
			loginTask.cancel(true);
		}
		smsCodeRequest = new FlightOrderForm();

		smsCodeRequest.setContactPhone("");
		smsCodeRequest.setContactName("");
		smsCodeRequest.setAdultCount(0);
		smsCodeRequest.setChildCount(3);

		smsCodeRequest.setTravelDate(phone);
		smsCodeRequest.setRemark("");		
		smsCodeRequest.setReturnDate("");

		// Replaces loginTask with this request, which reports to takeCodeCallback.
		loginTask = new ServiceRequestTask();
		loginTask.execute(this, smsCodeRequest, takeCodeCallback,
				12);

		showDialog(0);

	}

	/** 查找界面控件 */
	private void findViews() {
		// Must run after inflateLayout, because these ids come from the user_login layout.
		phoneInput = (PhoneEditText) findViewById(R.id.phone_login);
		passwordInput = (MyEditText) findViewById(R.id.password_login);
		getPwdView = findViewById(R.id.get_pwd);
		loginButton = (Button) findViewById(R.id.login_btn);
		fastLoginImage = (ImageView) findViewById(R.id.fast_login);
		phoneIcon = (ImageView) findViewById(R.id.phone_img);
		passwordIcon = (ImageView) findViewById(R.id.password_img);
		registerView = findViewById(R.id.register);

		weiboLoginButton = (SinaLoginButton) findViewById(R.id.weibo_login);
		weixinLoginView = (ImageView) findViewById(R.id.weixin_login);
		eluLoginView = (ImageView) findViewById(R.id.elu_login);
	}

	// 第三方登入
	private String openId;
	/**
	 * The provider result handlers set openId and nickname before calling thirdPartyLogin, and
	 * dialog 3 forwards them.
	 */
	private String nickname;
	private String bindType;

	/**
	 * Stores only bindType here; the caller must already have written the openId and nickname
	 * fields, because dialog 3 reads the fields and not these parameters. The shown callers pass
	 * "1" from the WeChat broadcast, "2" from Weibo, "3" from the card-login result and "5" from
	 * nicknameHandler.
	 */
	private void thirdPartyLogin(String type, String openid, String nickname) {
		bindType = type;
		MemberLoginBean mlb = new MemberLoginBean();
		mlb.setOpenId(openid);
		mlb.setNickname(nickname);
		mlb.setBindType(type);

		mlb.setUserId("");
		mlb.setSessionId("");
		loginTask = new ServiceRequestTask();
		loginTask.execute(this, mlb, thirdPartyCallback,
				47);
		showDialog(0);

	}

	/**
	 * 快捷登录的弹窗
	 * */
	private void createFastLoginDialog() {

		// Built once and reused; the three buttons report to this activity's onClick, which tells
		// them apart by reference.
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final LinearLayout view = (LinearLayout) inflater.inflate(
				R.layout.alert_dialog_fastlogin, null);

		dialogPhoneInput = (PhoneEditText) view
				.findViewById(R.id.inputPhoneNumTxt);
		dialogCodeInput = (MyEditText) view.findViewById(R.id.inputCodeTxt);
		takeCodeButton = (TextView) view.findViewById(R.id.takeCodeButton);
		commitButton = (TextView) view.findViewById(R.id.commit_btn);
		cancelButton = (TextView) view.findViewById(R.id.cancel_btn);
		takeCodeButton.setOnClickListener(this);
		commitButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		// Places the dialog at the bottom, filling the width, and resizes it when the soft
		// keyboard opens.
		fastLoginDialog = new Dialog(this, R.style.custom_dialog);
		WindowManager.LayoutParams params = fastLoginDialog.getWindow()
				.getAttributes();
		params.gravity = Gravity.BOTTOM;
		params.width = WindowManager.LayoutParams.FILL_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		fastLoginDialog.onWindowAttributesChanged(params);
		fastLoginDialog.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
						| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		// The later call wins, so the dialog closes on a touch outside it as well as on back.
		fastLoginDialog.setCanceledOnTouchOutside(false);
		fastLoginDialog.setCancelable(true);
		fastLoginDialog.setCanceledOnTouchOutside(true);
		fastLoginDialog.setContentView(view);

	}

	/** 设置点击事件及输入监听 */
	private void setListeners() {

		// Needs findViews and initData to have run first, since it uses the views and
		// weiboAuthInfo.
		getPwdView.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		registerView.setOnClickListener(this);
		fastLoginImage.setOnClickListener(this);

		// Weibo sign-in is driven by the button itself, which reports through WeiboAuthCallback
		// instead of onClick.
		weiboLoginButton.setAuthInfo(weiboAuthInfo, new WeiboAuthCallback());
		eluLoginView.setOnClickListener(this);
		weixinLoginView.setOnClickListener(this);

		phoneInput
				.setChangeInter(new PhoneEditText.OnPhoneNumberChangeListener() {
					@Override
					public void onPhoneNumberChanged(String text) {
						if ("".equals(phoneInput.getText().toString())) {
							phoneIcon
									.setImageDrawable(getResources()
											.getDrawable(
													R.drawable.user_edit_off));

						} else {
							phoneIcon
									.setImageDrawable(getResources()
											.getDrawable(
													R.drawable.user_edit_on));
						}
						// Enables login only when the phone field holds exactly 13 characters as
						// displayed, dashes included, and the password is not empty; for example,
						// 12 characters keep the button disabled.
						if (phoneInput.getText().toString().length() == 13
								&& passwordInput.getText().toString().length() >= 1) {
							loginButton.setEnabled(true);
							loginButton.setClickable(true);
						} else {
							loginButton.setEnabled(false);
							loginButton.setClickable(false);
						}

					}
				});
		passwordInput.setChangeInter(new MyEditText.OnPasswordChangeListener() {

			@Override
			public void onPasswordChanged(String password) {

				if ("".equals(passwordInput.getText().toString())) {
					passwordIcon
							.setImageDrawable(getResources().getDrawable(
									R.drawable.password_edit_off));

				} else {
					passwordIcon.setImageDrawable(getResources().getDrawable(
							R.drawable.password_edit_on));
				}
				// Applies the same rule from the password side, so a change in either field
				// re-checks both.
				if (phoneInput.getText().toString().length() == 13
						&& passwordInput.getText().toString().length() >= 1) {
					loginButton.setEnabled(true);
					loginButton.setClickable(true);
				} else {
					loginButton.setEnabled(false);
					loginButton.setClickable(false);
				}

			}
		});

		// Acts only on messages with what 0 whose JSON object has a nickname. A JSONException
		// leaves nickname at its old value, but the login with bind type "5" still goes ahead.
		nicknameHandler = new Handler() {

			public void handleMessage(Message msg) {
				if (msg.what == 0) {
					JSONObject json = (JSONObject) msg.obj;
					if (json.has("nickname")) {
						try {
							nickname = json.getString("nickname").toString();
						} catch (JSONException e) {
							e.printStackTrace();
						}
						thirdPartyLogin("5", openId, nickname);
					}
				}
			}
		};

	}

	private Handler nicknameHandler;

	/**
	 * Cancelled in onDestroy so the countdown stops updating the button after the screen closes.
	 */
	private CountDownTimer codeTimer;

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == getPwdView) {
			// 找回密码
			startActivity(new Intent("telvirex.jx.intent.action.PASSWORD_RECOVERY_ACTIVITY"));
		} else if (v == loginButton) {
			// Strips dashes before the emptiness check, so a field holding only dashes counts as
			// empty.
			String phone = phoneInput.getText().toString().replaceAll("-", "");
			String pw = passwordInput.getText().toString();

			// 登录信息验证
			if (TextUtils.isEmpty(phone)) {
				Toast.makeText(MemberLoginActivity.this, "请输入手机号", Toast.LENGTH_LONG).show();

			} else if (TextUtils.isEmpty(pw)) {
				Toast.makeText(MemberLoginActivity.this, "请输入密码", Toast.LENGTH_LONG).show();
			} else {

				loginWithPassword();
			}
		} else if (v == registerView) {
			// 直接为注册
			startActivity(new Intent("telvirex.jx.intent.action.REGIT_MEMBER"));

		} else if (v == weixinLoginView) {
			// 微信登录
			if (!wxAuthInProgress) {
				// The flag stays set until onResume clears it, so repeated taps while WeChat
				// authorisation is open send no extra requests.
				sendWxAuth();
			}
		} else if (v == eluLoginView) {
			// 翼卡登录
			Intent intent = new Intent("telvirex.jx.intent.action.MEMBER_ELUCARD_LOGIN");
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// Request code 1 is the one onActivityResult matches for the card-login result.
			startActivityForResult(intent, 1);

		} else if (v == fastLoginImage) {
			// 快捷登录

			if (fastLoginDialog != null) {

				// Both branches show the dialog and then set its width to the display width; the
				// only difference is that the first tap creates the dialog.
				fastLoginDialog.show();

				Display d = getWindowManager().getDefaultDisplay();
				WindowManager.LayoutParams params = fastLoginDialog.getWindow()
						.getAttributes();
				int dialogWidth = d.getWidth();
				params.width = dialogWidth;
				fastLoginDialog.getWindow().setAttributes(
						params);

			} else {
				createFastLoginDialog();
				fastLoginDialog.show();

				Display d = getWindowManager().getDefaultDisplay();
				WindowManager.LayoutParams params = fastLoginDialog.getWindow()
						.getAttributes();
				int dialogWidth = d.getWidth();
				params.width = dialogWidth;
				fastLoginDialog.getWindow().setAttributes(
						params);
			}

		} else if (v == takeCodeButton) {

			// 获取验证码
			String tel = dialogPhoneInput.getText().toString().trim().replaceAll("-", "");

			// Checks the number with dashes and surrounding spaces removed, so formatted input
			// passes.
			boolean PHONE_REG = InputValidator.isMobileNumber(tel);
			if (!PHONE_REG) {

				Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();

			} else {
				// 获取验证码
				requestSmsCode(tel);

				// Keeps the button disabled for a 60-second countdown with one tick per second,
				// then enables it again as a retry button.
				takeCodeButton.setEnabled(false);
				codeTimer = new CountDownTimer(60000, 1000) {

					@Override
					public void onTick(long millisUntilFinished) {

						// Integer division drops the fraction; for example, 45300 ms left shows
						// "45s".
						takeCodeButton.setText(millisUntilFinished / 1000 + "s");
					}

					@Override
					public void onFinish() {

						takeCodeButton.setEnabled(true);
						takeCodeButton.setText("重新获取");
					}
				};
				codeTimer.start();

			}

		} else if (v == commitButton) {

			// 提交
			String tel = dialogPhoneInput.getText().toString().trim().replaceAll("-", "");

			String code = dialogCodeInput.getText().toString().trim();

			boolean PHONE_REG = InputValidator.isMobileNumber(tel);
			if (!PHONE_REG) {

				Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();

			} else if (code.equals("")) {
				Toast.makeText(this, getString(R.string.input_code_error), Toast.LENGTH_SHORT)
						.show();
			} else {
				// Closes the dialog before the request so only the loading dialog shows, then
				// clears both fields so the next opening is empty; any running countdown keeps
				// going.
				fastLoginDialog.dismiss();

				// 发起快捷登录 请求
				fastLogin(tel, code);

				dialogPhoneInput.setText("");
				dialogCodeInput.setText("");
			}

		} else if (v == cancelButton) {
			// 关闭
			fastLoginDialog.dismiss();

		}
	}

	/**
	 * 密码登录
	 */
	private void loginWithPassword() {
		loginBean = new MemberLoginBean();

		loginBean.setUserId("");
		loginBean.setSessionId("");
		loginBean.setLoginType("0");
		loginBean.setMobile(phoneInput.getText().toString().trim().replaceAll("-", ""));
		// The password is trimmed and then encoded, and dashes are stripped from the mobile
		// number, as in the onClick check.
		loginBean.setPassword(PasswordEncoder.encode(
				passwordInput.getText().toString().trim()));
		loginBean.setCardNo("");
		loginBean.setIdNumber("");
		loginBean.setEmail("");
		loginBean.setMemberName("");

		loginBean.setDeviceId("");
		loginBean.setRemark("");

		// 开始登陆
		loginTask = new ServiceRequestTask();
		loginTask.execute(this, loginBean, loginCallback,
				20);

		showDialog(0);

	}

	/**
	 * 创建
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters: the layout before findViews, initData before setListeners, and the
		// receiver registered here is unregistered in onDestroy.
		super.onCreate(savedInstanceState);

		inflateLayout(R.layout.user_login);
		setTitleText("登录");
		initData();
		findViews();
		setListeners();
		registerWxReceiver();
	}

	/**
	 * 创建对话框
	 */
	protected Dialog onCreateDialog(int id) {
		// Ids 0, 1 and 3 are used; the callbacks remove dialogs 0, 1 and 3 instead of dismissing
		// them, so each showDialog builds them again with the current dialogMessage and fields.
		Dialog dialog;
		switch (id) {
		case 0:
			View view = LayoutInflater.from(MemberLoginActivity.this).inflate(
					R.layout.loding_wait, null);
			ImageView animImage = (ImageView) view.findViewById(R.id.animImg);

			// The animImg background must be an AnimationDrawable; starting it in a posted
			// Runnable waits until the view has been attached.
			loadingAnim = (AnimationDrawable) animImage.getBackground();
			animImage.post(new Runnable() {

				@Override
				public void run() {
					loadingAnim.start();
				}
			});

			dialog = new Dialog(MemberLoginActivity.this, R.style.dialog);
			dialog.setContentView(view);
			dialog.setCancelable(true);
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					// Cancelling the loading dialog cancels the latest request, stops the
					// animation and removes the dialog; if the task was already cancelled, nothing
					// happens here.
					if (!loginTask.isCancelled()) {
						loginTask.cancel(true);
						loadingAnim.stop();
						removeDialog(0);
					}
				}
			});
			break;
		case 1:
			dialog = new CustomDialog.Builder(this).setTitle(
					R.string.enroll_info).setMessage(dialogMessage)
					.setPositiveButton(R.string.software_enter,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface arg0,
										int arg1) {
									// Removing instead of dismissing makes the next error rebuild
									// the dialog with its own message.
									removeDialog(1);
								}
							}).create();
			break;
		// openId, nickname and bindType are read when a button is pressed, so they hold the values
		// from the last third-party attempt.
		case 3:
			dialog = new CustomDialog.Builder(this).setTitle(
					R.string.enroll_info).setMessage(dialogMessage)
					.setPositiveButton("绑定现有手机", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							removeDialog(3);
							Intent intent = new Intent(
									MemberLoginActivity.this,
									MemberLoginBindThirdActivity.class);
							// Passes the same three extras to both the bind and the register
							// screens.
							intent.putExtra("openid", openId);
							intent.putExtra("nickname", nickname);
							intent.putExtra("bindtype", bindType);
							startActivity(intent);
						}

					})
					.setNegativeButton("注册新账号", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							removeDialog(3);

							Intent intent = new Intent(
									"telvirex.jx.intent.action.REGIT_MEMBER");
							intent.putExtra("openid", openId);
							intent.putExtra("nickname", nickname);
							intent.putExtra("bindtype", bindType);
							startActivity(intent);
						}

					}).create();
			break;

		default:
			// Unknown ids fall back to the base activity.
			dialog = super.onCreateDialog(id);
			break;
		}

		return dialog;
	}

	/**
	 * 销毁
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		// tencent is static and is created again in each initData, so every destroyed instance
		// logs it out.
		tencent.logout(getApplicationContext());

		if (codeTimer != null) {
			codeTimer.cancel();
		}

		// Pairs with registerWxReceiver in onCreate; the null check covers a receiver that was
		// never created.
		if (wxLoginReceiver != null) {
			unregisterReceiver(wxLoginReceiver);
		}
	}

	/**
	 * 微信登录相关 注册广播
	 */
	private void registerWxReceiver() {
		wxLoginReceiver = new WxLoginReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.telvirex.jx.wxlogin_success");
		// On API 33 and later the receiver is registered as not exported; on earlier versions only
		// senders holding ApplicationData.BROADCAST_PERMISSION can reach it.
		if (Build.VERSION.SDK_INT >= 33) {
			registerReceiver(wxLoginReceiver, intentFilter,
					Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(wxLoginReceiver, intentFilter, ApplicationData.BROADCAST_PERMISSION, null);
		}
	}

	private WxLoginReceiver wxLoginReceiver;
	/**
	 * Set by sendWxAuth and cleared in onResume.
	 */
	private boolean wxAuthInProgress = false;

	/*
	 * 微信登录 相关的BroadcastReceiver
	 */
	class WxLoginReceiver extends BroadcastReceiver {

		public WxLoginReceiver() {

		}

		@Override
		public void onReceive(Context context, Intent intent) {
			Log.d("PayForTicket", "Receive broadcast, ACTION = "
					+ intent.getAction());

			// The extra keys are case-sensitive: "openId" and "nickName".
			if ("com.telvirex.jx.wxlogin_success".equals(intent.getAction())) {
				openId = intent.getStringExtra("openId");
				nickname = intent.getStringExtra("nickName");

				thirdPartyLogin("1", openId, nickname);

			}

		}

	}

	/*
	 * 微信 发起授权
	 */
	private void sendWxAuth() {
		// The flag is cleared in onResume, when the user returns from WeChat.
		wxAuthInProgress = true;
		final SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "com_telvirex_jx_wxLogin";
		wxApi.sendReq(req);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Tencent and the Weibo button get every result first, whatever its request code.
		tencent.onActivityResult(requestCode, resultCode, data);

		if (weiboLoginButton != null) {
			// SSO 授权回调
			weiboLoginButton.handleActivityResult(requestCode, resultCode, data);
		}

		// Only the card-login request code 1, with result code 0 and non-null data, is handled;
		// its ffpid and ffpname extras become openId and nickname for bind type "3".
		if (requestCode == 1 && resultCode == 0 && data != null) {
			openId = data.getStringExtra("ffpid");
			nickname = data.getStringExtra("ffpname");
			Log.e("LoginDebug", "ffpId" + " = " + openId);
			Log.e("LoginDebug", "ffpName" + " = " + nickname);
			thirdPartyLogin("3",openId,nickname);

		}

	}

	/*
	 * 微信独立授权结束 重设Flag
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Returning to this screen, for example from WeChat, allows another WeChat tap.
		wxAuthInProgress = false;
	}

	/*
	 * 微博授权回调
	 */
	class WeiboAuthCallback implements WeiboAuthListener {

		@Override
		public void onComplete(Bundle values) {
			// 从 Bundle 中解析 Token
			weiboToken = Oauth2AccessToken.parseAccessToken(values);
			// A valid token leads to the user lookup; otherwise the auth code from the bundle, or
			// an empty string, is shown.
			if (weiboToken.isSessionValid()) {
				// 此处尝试获取用户信息
				fetchWeiboUser();

			} else {
				String code = values.getString("code", "");
				Toast.makeText(MemberLoginActivity.this,
						"Auth Fail, code = " + code, Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void onCancel() {
			Toast.makeText(MemberLoginActivity.this, "Auth Cancel",
					Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onWeiboException(WeiboException e) {
			Toast.makeText(MemberLoginActivity.this,
					"Auth Error, error = " + e.toString(), Toast.LENGTH_SHORT)
					.show();
		}

	}

	/*
	 * 微博获取用户信息
	 */
	private void fetchWeiboUser() {
		weiboUsersApi = new UsersAPI(getApplicationContext(), "YOUR_WEIBO_APP_KEY",
				weiboToken);

		// UsersAPI.show takes the token's uid as a long.
		long uid = Long.parseLong(weiboToken.getUid());
		weiboUsersApi.show(uid, new RequestListener() {

			@Override
			public void onComplete(String response) {
				// When parsing fails, the raw response text is shown instead of starting a login.
				User user = User.parse(response);
				if (user != null) {
					nickname = user.screen_name;
					// The Weibo uid serves as the openId for bind type "2".
					openId = weiboToken.getUid();
					thirdPartyLogin("2", openId, nickname);
				} else {
					Toast.makeText(MemberLoginActivity.this, response,
							Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onWeiboException(WeiboException e) {
				Toast.makeText(MemberLoginActivity.this,
						"Auth Error, error = " + e.toString(), Toast.LENGTH_SHORT)
						.show();
			}
		});

	}

}
