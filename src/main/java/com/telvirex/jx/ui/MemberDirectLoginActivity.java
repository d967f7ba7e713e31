/*
 * Signs a member in before booking and forwards the carried flight query to the passenger screen.
 * There are five entry points: phone plus password, phone plus SMS code in a bottom dialog,
 * WeChat, Weibo, and a card login started for a result. Each one builds a request bean and runs a
 * ServiceRequestTask with a DataCallback. It shows managed dialog 9 while waiting. On success the
 * callback stores the member, updates the saved data-version string, broadcasts a menu refresh and
 * opens the add-passenger screen. The "direct ticket" button skips login and forwards the query as
 * is.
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
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvirex.jx.R;
import com.telvirex.jx.entity.FlightOrderForm;
import com.telvirex.jx.entity.FlightTicketQueryBean;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.entity.MemberLoginBean;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.utils.InputValidator;
import com.telvirex.jx.utils.PasswordEncoder;
import com.telvirex.jx.utils.PrefUtil;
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
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Click handling for every view, including the views inside the fast-login dialog, goes through
 * the single onClick below.
 */
public class MemberDirectLoginActivity extends MyActivity implements View.OnClickListener {

	private ImageView fastLoginImage;// 快速登录

	/**
	 * Created and registered in initData; sendWeixinAuth sends the authorization request through
	 * it.
	 */
	private IWXAPI wxApi2;
	/**
	 * Registered in onCreate and unregistered in onDestroy, so it only receives broadcasts while
	 * the activity exists.
	 */
	private WxLoginReceiver wxLoginReceiver;
	private SinaLoginButton sinaLoginButton;
	private AuthInfo weiboAuthInfo;
	/**
	 * Set by WeiboAuthCallback.onComplete and read by fetchWeiboUser, which must run after it is
	 * set.
	 */
	private Oauth2AccessToken weiboAccessToken;
	private UsersAPI weiboUsersApi;

	private ImageView weixinLoginImage;
	private ImageView eluLoginImage;

	/**
	 * Built once on the first fast-login tap, then hidden and shown again on later taps.
	 */
	private Dialog fastLoginDialog;// 该手机登录
	private PhoneEditText dialogPhoneInput;
	private MyEditText dialogCodeInput;
	private TextView takeCodeButton, commitButton, cancelButton;

	/**
	 * Text for dialogs 1 and 2, read only when onCreateDialog builds them. Set it before
	 * showDialog, and remove the dialog afterwards so the next message is picked up.
	 */
	private String dialogMessage = "";
	/**
	 * Kept so onDestroy can cancel a running countdown.
	 */
	private CountDownTimer codeTimer;

	private Bundle bundleExtra = null;
	private AnimationDrawable loadingAnimation;

	/**
	 * One field shared by every request. Only requestSmsCode cancels the previous task before
	 * replacing it.
	 */
	private ServiceRequestTask loginTask;
	private PhoneEditText phoneEdit;
	private MyEditText passwordEdit;
	private ImageView phoneImage;
	private ImageView passwordImage;

	private View getPwdView, registerView;// 找回密码、注册
	private Button loginButton;// 登录
	private ApplicationData appData;
	private MemberLoginBean loginBean;
	/**
	 * Last third-party identity received from WeChat, Weibo or the card login, passed to
	 * bindThirdPartyAccount.
	 */
	private String openId, nickName;
	private FlightOrderForm smsBean;

	private SharedPreferences userIdPrefs;

	/**
	 * Comes from the starting intent's "bundle" extra. Every path out of this screen puts it back
	 * in as "flightTaxQueryBean".
	 */
	private FlightTicketQueryBean ticketQuery;
	private Button directTicketButton;// 直接订票

	/**
	 * Result of a third-party bind (task 47). accept(Object) is the success path and is identical
	 * to loginCallback's; accept(String) shows the server message in dialog 1; accept(int) shows a
	 * generic connection error.
	 */
	DataCallback bindAccountCallback = new DataCallback() {
		@Override
		public void accept(Object obj) {

			// Callbacks can arrive after the activity started finishing. Touching dialogs or
			// starting screens then is skipped.
			if (!isFinishing()) {
				removeDialog(9);
				MemberInfo info = (MemberInfo) obj;
				String dataVersion = PrefUtil
						.getDataVersion(MemberDirectLoginActivity.this);
				// The stored version is a "|"-separated list, e.g. "a|b|...|end|". split drops the
				// trailing empty piece, so the last unit is "end".
				String[] versionUnits = dataVersion.split("\\|");

				String newDataVersion = "";

				// Units 11 and 12 are replaced by the member's two version values; every "end"
				// unit is dropped and the others are kept in order. If the stored string has 11 or
				// fewer units, the two new values are never written. Example: 14 units u0..u12,end
				// become u0..u10|F|S| with F and S the new values.
				for (int i = 0; i < versionUnits.length; i++) {
					if (i == 11) {
						newDataVersion = newDataVersion + info.getDataVersionFirst() + "|";
					} else if (i == 12) {
						newDataVersion = newDataVersion + info.getDataVersionSecond() + "|";
					} else if (!"end".equals(versionUnits[i])) {
						newDataVersion = newDataVersion + versionUnits[i] + "|";
					}
				}

				// Re-appends the single terminator removed by the loop, so the result ends in
				// "end|" again.
				newDataVersion = newDataVersion + "end|";
				PrefUtil.saveDataVersion(MemberDirectLoginActivity.this,
						newDataVersion);

				// The member is saved to file, held in ApplicationData and has its time mark
				// stored by user id. Other screens reading any of these see the new login.
				FileStore.saveMemberInfo(MemberDirectLoginActivity.this, info);

				appData.setMemberInfo(info);
				PrefUtil.saveUserTimeMark(MemberDirectLoginActivity.this,
						info.getUserId(), info.getTimeMark());

				// Asks any receiver of "mu.update.LEFT_MENU" to refresh now that a member is
				// signed in.
				Intent intent = new Intent();
				intent.setAction("mu.update.LEFT_MENU");
				sendBroadcast(intent);

				// The query bean carries the login to the next screen: "0" as depart city, the
				// user id as arrive city and the user name as depart date.
				ticketQuery.setDepartCity("0");
				ticketQuery.setArriveCity(info.getUserId());
				ticketQuery.setDepartDate(info.getUserName());
				Intent payForTicketIntent = new Intent(
						"telvirex.jx.intent.action.ADD_PASSENGER_ACTIVITY");
				Bundle bundle = new Bundle();
				bundle.putParcelable("flightTaxQueryBean", ticketQuery);
				payForTicketIntent.putExtras(bundle);
				startActivity(payForTicketIntent);
				// finish removes the login screen, so Back from the passenger screen does not
				// return here.
				finish();
			}
		}

		// A server-side refusal. The message is shown as is in dialog 1.
		@Override
		public void accept(String msg) {
			if (!isFinishing()) {
				removeDialog(9);
				dialogMessage = msg;
				showDialog(1);
			}
		}

		// Connection failure. The int value is not shown; a fixed string is used instead.
		@Override
		public void accept(int msg) {
			if (!isFinishing()) {
				removeDialog(9);
				dialogMessage = getString(R.string.connect_abnormal_all);
				showDialog(1);
			}
		}
	};

	/**
	 * Result of password login (task 20) and SMS-code login (task 250). The success path matches
	 * bindAccountCallback.
	 */
	DataCallback loginCallback = new DataCallback() {
		@Override
		public void accept(Object obj) {

			if (!isFinishing()) {
				removeDialog(9);
				MemberInfo info = (MemberInfo) obj;
				String dataVersion = PrefUtil
						.getDataVersion(MemberDirectLoginActivity.this);
				String[] versionUnits = dataVersion.split("\\|");

				String newDataVersion = "";

				for (int i = 0; i < versionUnits.length; i++) {
					if (i == 11) {
						newDataVersion = newDataVersion + info.getDataVersionFirst() + "|";
					} else if (i == 12) {
						newDataVersion = newDataVersion + info.getDataVersionSecond() + "|";
					} else if (!"end".equals(versionUnits[i])) {
						newDataVersion = newDataVersion + versionUnits[i] + "|";
					}
				}

				newDataVersion = newDataVersion + "end|";
				PrefUtil.saveDataVersion(MemberDirectLoginActivity.this,
						newDataVersion);

				FileStore.saveMemberInfo(MemberDirectLoginActivity.this, info);
				// 将登录信息保存到本地
				appData.setMemberInfo(info);
				PrefUtil.saveUserTimeMark(MemberDirectLoginActivity.this,
						info.getUserId(), info.getTimeMark());
				Intent intent = new Intent();
				intent.setAction("mu.update.LEFT_MENU");
				sendBroadcast(intent);

				ticketQuery.setDepartCity("0");
				ticketQuery.setArriveCity(info.getUserId());
				ticketQuery.setDepartDate(info.getUserName());
				Intent payForTicketIntent = new Intent(
						"telvirex.jx.intent.action.ADD_PASSENGER_ACTIVITY");
				Bundle bundle = new Bundle();
				bundle.putParcelable("flightTaxQueryBean", ticketQuery);
				payForTicketIntent.putExtras(bundle);
				startActivity(payForTicketIntent);

				finish();
			}
		}

		@Override
		public void accept(String msg) {
			if (!isFinishing()) {
				removeDialog(9);
				dialogMessage = msg;
				showDialog(1);
			}
		}

		@Override
		public void accept(int msg) {
			if (!isFinishing()) {
				removeDialog(9);
				dialogMessage = getString(R.string.connect_abnormal_all);
				showDialog(1);
			}
		}
	};

	/**
	 * Result of the SMS-code request. Unlike the login callbacks, it removes the loading dialog
	 * before checking isFinishing. Success only shows a toast and leaves the dialog and timer as
	 * they are.
	 */
	DataCallback smsCallback = new DataCallback() {
		public void accept(Object obj) {
			removeDialog(9);
			if (!isFinishing()) {
				Toast.makeText(
						MemberDirectLoginActivity.this,
						MemberDirectLoginActivity.this
								.getString(R.string.take_success),
						Toast.LENGTH_SHORT).show();
			}
		}

		public void accept(String message) {
			{
				removeDialog(9);
				if (!isFinishing()) {
					dialogMessage = message;
					showDialog(1);
				}
			}
		}

		@Override
		public void accept(int msg) {
			removeDialog(9);
			if (!isFinishing()) {
				dialogMessage = getString(R.string.connect_abnormal_all);
				showDialog(1);
			}
		}
	};

	/**
	 * SMS-code login sends the code unencoded in the password field. Compare loginWithPassword,
	 * which encodes the password first.
	 */
	private void loginWithPhoneCode(String phone, String code) {
		loginBean = new MemberLoginBean();
		loginBean.setZipCode("");
		loginBean.setOldCardNo("");
		loginBean.setCellPhoneNo(phone);
		loginBean.setLoginPassword(code);

		loginTask = new ServiceRequestTask();
		loginTask.execute(this, loginBean, loginCallback, 250);
		showDialog(9);
	}

	// 获取验证码
	private void requestSmsCode(String phone) {
		// Cancels whatever request the shared field still holds, including a login in progress,
		// before reusing it.
		if (loginTask != null) {
			loginTask.cancel(true);
		}

		smsBean = new FlightOrderForm();
		smsBean.setContactPhone("");
		smsBean.setContactName("");
		smsBean.setAdultCount(0);
		smsBean.setChildCount(3);
		// The phone number travels in the travel-date field of the order form; the other fields
		// are filled with fixed values.
		smsBean.setTravelDate(phone);
		smsBean.setRemark("");
		smsBean.setReturnDate("");
		loginTask = new ServiceRequestTask();
		loginTask.execute(this, smsBean, smsCallback, 12);
		showDialog(9);
	}

	/**
	 * Order matters: setListeners hands weiboAuthInfo, created in initData, to the Weibo button,
	 * and needs the views found by findViews.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateLayout(R.layout.non_member_login);
		setTitleText("登录");
		initData();
		findViews();
		setListeners();
		registerWxReceiver();
	}

	private void initData() {
		appData = (ApplicationData) getApplicationContext();
		userIdPrefs = getSharedPreferences("UserIdValue", 0);

		// Without a "bundle" extra, ticketQuery stays null and null is forwarded as the query.
		bundleExtra = getIntent().getBundleExtra("bundle");

		if (bundleExtra != null) {
			ticketQuery = bundleExtra
					.getParcelable("flightTaxQueryBean");
		}

		// The app must be registered with the WeChat API before sendWeixinAuth can send requests.
		wxApi2 = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		wxApi2.registerApp("YOUR_WECHAT_APP_ID");
		// Passed to sinaLoginButton in setListeners.
		weiboAuthInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY",
				"http://www.airline.example/cn/cn/", "all");
	}

	private void findViews() {
		phoneEdit = (PhoneEditText) findViewById(R.id.phone_login);
		passwordEdit = (MyEditText) findViewById(R.id.password_login);
		loginButton = (Button) findViewById(R.id.login_btn);// 登录
		directTicketButton = (Button) findViewById(R.id.directly_ticket_button);// 直接订票
		phoneImage = (ImageView) findViewById(R.id.phone_img);
		passwordImage = (ImageView) findViewById(R.id.password_img);
		registerView = findViewById(R.id.register);
		getPwdView = findViewById(R.id.get_pwd);
		fastLoginImage = (ImageView) findViewById(R.id.fast_login);
		sinaLoginButton = (SinaLoginButton) findViewById(R.id.weibo_login);
		weixinLoginImage = (ImageView) findViewById(R.id.weixin_login);
		eluLoginImage = (ImageView) findViewById(R.id.elu_login);
	}

	private void setListeners() {
		getPwdView.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		directTicketButton.setOnClickListener(this);

		registerView.setOnClickListener(this);
		fastLoginImage.setOnClickListener(this);

		// The Weibo button runs its own authorization and reports to WeiboAuthCallback;
		// onActivityResult forwards results to it.
		sinaLoginButton.setAuthInfo(weiboAuthInfo, new WeiboAuthCallback());

		eluLoginImage.setOnClickListener(this);
		weixinLoginImage.setOnClickListener(this);
		// Updates the phone icon (on or off) and the enabled state of the two buttons on each
		// edit.
		phoneEdit.setChangeInter(new PhoneEditText.OnPhoneNumberChangeListener() {

			@Override
			public void onPhoneNumberChanged(String phoneNumber) {
				if ("".equals(phoneEdit.getText().toString())) {
					phoneImage.setImageDrawable(getResources().getDrawable(
							R.drawable.user_edit_off));
				} else {
					phoneImage.setImageDrawable(getResources().getDrawable(
							R.drawable.user_edit_on));
				}
				// The text length is counted with the dashes that onClick strips later. Login is
				// enabled at exactly 13 characters and a non-empty password. The direct-ticket
				// button is always in the opposite state.
				if (phoneEdit.getText().toString().length() == 13
						&& passwordEdit.getText().toString().length() >= 1) {
					loginButton.setEnabled(true);
					loginButton.setClickable(true);
					loginButton.setTextColor(getResources().getColor(
							R.color.app_title_color));
					directTicketButton.setEnabled(false);
					directTicketButton.setClickable(false);
				} else {
					loginButton.setEnabled(false);
					loginButton.setClickable(false);
					loginButton.setTextColor(getResources().getColor(
							R.color.app_color_grey4));
					directTicketButton.setEnabled(true);
					directTicketButton.setClickable(true);
				}

			}
		});
		// Mirror of the phone listener, so the button state is right whichever field changes last.
		passwordEdit.setChangeInter(new MyEditText.OnPasswordChangeListener() {

			@Override
			public void onPasswordChanged(String password) {

				if ("".equals(passwordEdit.getText().toString())) {
					passwordImage.setImageDrawable(getResources().getDrawable(
							R.drawable.password_edit_off));
				} else {
					passwordImage.setImageDrawable(getResources().getDrawable(
							R.drawable.password_edit_on));
				}
				if (phoneEdit.getText().toString().length() == 13
						&& passwordEdit.getText().toString().length() >= 1) {
					loginButton.setEnabled(true);
					loginButton.setClickable(true);
					loginButton.setTextColor(getResources().getColor(
							R.color.app_title_color));
					directTicketButton.setEnabled(false);
					directTicketButton.setClickable(false);
				} else {
					loginButton.setEnabled(false);
					loginButton.setClickable(false);
					loginButton.setTextColor(getResources().getColor(
							R.color.app_color_grey4));
					directTicketButton.setEnabled(true);
					directTicketButton.setClickable(true);
				}

			}
		});
	}

	/**
	 * Handles the WeChat login-success broadcast. It binds the account as sign mode "1" with the
	 * openId and nickName extras.
	 */
	class WxLoginReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Log.d("PayForTicket",
					"Receive broadcast, ACTION = " + intent.getAction());
			if ("com.telvirex.jx.wxlogin_success".equals(intent.getAction())) {
				openId = intent.getStringExtra("openId");
				nickName = intent.getStringExtra("nickName");
				bindThirdPartyAccount("1", openId,
						nickName);
			}
		}

	}

	/**
	 * Weibo authorization results. Only a valid session continues, to fetch the nickname.
	 */
	class WeiboAuthCallback implements WeiboAuthListener {

		@Override
		public void onCancel() {
			Toast.makeText(MemberDirectLoginActivity.this, "Auth Cancel",
					Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onComplete(Bundle values) {
			// Builds the token from the returned bundle. An invalid session falls through to the
			// failure toast with any "code" value.
			weiboAccessToken = Oauth2AccessToken.parseAccessToken(values);
			if (weiboAccessToken.isSessionValid()) {
				fetchWeiboUser();// 获取昵称
			} else {
				String code = values.getString("code", "");
				Toast.makeText(MemberDirectLoginActivity.this,
						"Auth Fail, code = " + code, Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void onWeiboException(WeiboException e) {
			Toast.makeText(MemberDirectLoginActivity.this,
					"Auth Error, error = " + e.toString(), Toast.LENGTH_SHORT)
					.show();
		}

	}

	/**
	 * Loads the Weibo user by uid to get the screen name, then binds as sign mode "2" with the uid
	 * as openId.
	 */
	private void fetchWeiboUser() {
		weiboUsersApi = new UsersAPI(getApplicationContext(),
				"YOUR_WEIBO_APP_KEY", weiboAccessToken);

		// Long.parseLong throws if the uid is not a decimal number.
		long uid = Long.parseLong(weiboAccessToken.getUid());

		weiboUsersApi.show(uid, new RequestListener() {
			@Override
			public void onWeiboException(WeiboException e) {
				Toast.makeText(MemberDirectLoginActivity.this,
						"Auth Error, error = " + e.toString(), Toast.LENGTH_SHORT)
						.show();
			}

			@Override
			public void onComplete(String response) {
				User user = User.parse(response);
				// User.parse returns null when the response is not a user. The raw response is
				// then shown as a long toast.
				if (user != null) {
					nickName = user.screen_name;
					openId = weiboAccessToken.getUid();
					bindThirdPartyAccount("2", openId,
							nickName);
				} else {
					Toast.makeText(MemberDirectLoginActivity.this, response,
							Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	/**
	 * Shared by all three third-party paths. signMode "1", "2" or "3" marks WeChat, Weibo or card
	 * login. The request goes out as task 47 and ends in bindAccountCallback.
	 */
	private void bindThirdPartyAccount(String signMode, String openId,
			String nickName) {
		MemberLoginBean memberLoginBean = new MemberLoginBean();
		memberLoginBean.setThirdPartyId(openId);
		memberLoginBean.setThirdPartyName(nickName);
		memberLoginBean.setSignMode(signMode);
		memberLoginBean.setZipCode("");
		memberLoginBean.setOldCardNo("");
		loginTask = new ServiceRequestTask();
		loginTask.execute(this, memberLoginBean, bindAccountCallback, 47);
		showDialog(9);
	}

	private void registerWxReceiver() {
		wxLoginReceiver = new WxLoginReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.telvirex.jx.wxlogin_success");
		// With a broadcast permission, only senders holding ApplicationData.BROADCAST_PERMISSION
		// can trigger a bind.
		registerReceiver(wxLoginReceiver, filter, ApplicationData.BROADCAST_PERMISSION, null);
	}

	/**
	 * Stops the SMS countdown so its ticks no longer update a view after the activity is
	 * destroyed.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (wxLoginReceiver != null) {
			unregisterReceiver(wxLoginReceiver);
		}
		if (codeTimer != null) {
			codeTimer.cancel();
		}
	}

	/**
	 * Inflates the fast-login layout and keeps its inputs and buttons in fields. The dialog docks
	 * at the bottom at full width.
	 */
	private void createFastLoginDialog() {
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		LinearLayout tempLayout = (LinearLayout) layoutInflater.inflate(
				R.layout.alert_dialog_fastlogin, null);

		dialogPhoneInput = (PhoneEditText) tempLayout
				.findViewById(R.id.inputPhoneNumTxt);
		dialogCodeInput = (MyEditText) tempLayout
				.findViewById(R.id.inputCodeTxt);

		takeCodeButton = (TextView) tempLayout.findViewById(R.id.takeCodeButton);
		commitButton = (TextView) tempLayout.findViewById(R.id.commit_btn);
		cancelButton = (TextView) tempLayout.findViewById(R.id.cancel_btn);

		// These buttons route to onClick, which tells them apart by identity.
		takeCodeButton.setOnClickListener(this);
		commitButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		fastLoginDialog = new Dialog(this, R.style.custom_dialog);
		WindowManager.LayoutParams wmlp = fastLoginDialog.getWindow()
				.getAttributes();
		wmlp.gravity = Gravity.BOTTOM;
		wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		fastLoginDialog.onWindowAttributesChanged(wmlp);
		// The dialog resizes above the keyboard, and the keyboard starts hidden.
		fastLoginDialog.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
						| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		fastLoginDialog.setCanceledOnTouchOutside(false);
		fastLoginDialog.setCancelable(true);
		fastLoginDialog.setCanceledOnTouchOutside(true);
		fastLoginDialog.setContentView(tempLayout);
	}

	/**
	 * Forwards every result to the Weibo button first. Card-login results (request code 1) are
	 * then handled here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (sinaLoginButton != null) {
			sinaLoginButton.handleActivityResult(requestCode, resultCode, data);
		}
		// The card login's data comes back only with RESULT_CANCELED and non-null data. The
		// "ffpid" and "ffpname" extras are then bound as sign mode "3".
		if (requestCode == 1 && resultCode == RESULT_CANCELED && data != null) {
			openId = data.getStringExtra("ffpid");
			nickName = data.getStringExtra("ffpname");
			Log.e("devlog", "ffpId = " + openId);
			Log.e("devlog", "ffpName = " + nickName);
			bindThirdPartyAccount("3", openId, nickName);
		}
	}

	/**
	 * No result returns to this method; the only WeChat handling in this class is WxLoginReceiver.
	 */
	private void sendWeixinAuth() {
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "com_telvirex_jx_wxLogin";
		wxApi2.sendReq(req);
	}

	/**
	 * Each branch compares the clicked view by reference. Afterwards every click also reaches
	 * MyActivity.onClick.
	 */
	@Override
	public void onClick(View view) {
		if (view == getPwdView) {//找回密码
			startActivity(new Intent("telvirex.jx.intent.action.PASSWORD_RECOVERY_ACTIVITY"));
		} else if (view == loginButton) {//登录
			// Dashes are removed before the empty check; loginWithPassword removes them again from
			// the raw text.
			String phone = phoneEdit.getText().toString().replaceAll("-", "");
			String password = passwordEdit.getText().toString();
			if (TextUtils.isEmpty(phone)) {
				Toast.makeText(this, "请输入您的手机号", Toast.LENGTH_LONG).show();
			} else if (TextUtils.isEmpty(password)) {
				Toast.makeText(this, "请输入您的密码", Toast.LENGTH_LONG).show();
			} else {
				loginWithPassword();
			}
		} else if (view == registerView) {//注册
			startActivity(new Intent("telvirex.jx.intent.action.REGIT_MEMBER"));
		}else if (view == directTicketButton) {//直接订票
			// Skips login and forwards ticketQuery unchanged, then closes this screen.
			Intent payForTicketIntent = new Intent(
					"telvirex.jx.intent.action.ADD_PASSENGER_ACTIVITY");
			Bundle bundle = new Bundle();
			bundle.putParcelable("flightTaxQueryBean", ticketQuery);
			payForTicketIntent.putExtras(bundle);
			startActivity(payForTicketIntent);
			finish();
		} else if (view == eluLoginImage) {
			Intent intent = new Intent(
					"telvirex.jx.intent.action.MEMBER_ELUCARD_LOGIN");
			// Request code 1 is the one onActivityResult checks for.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(intent, 1);
		} else if (view == weixinLoginImage) {
			sendWeixinAuth();
		} else if (view == fastLoginImage) {
			// Both branches show the dialog first, then set its width to the display width.
			if (fastLoginDialog != null) {
				fastLoginDialog.show();

				Display display = getWindowManager().getDefaultDisplay();
				WindowManager.LayoutParams wmlp = fastLoginDialog.getWindow()
						.getAttributes();
				wmlp.width = display.getWidth(); // 设置窗口宽度
				fastLoginDialog.getWindow().setAttributes(wmlp);
			} else {
				createFastLoginDialog();

				fastLoginDialog.show();

				Display display = getWindowManager().getDefaultDisplay();
				WindowManager.LayoutParams wmlp = fastLoginDialog.getWindow()
						.getAttributes();
				wmlp.width = display.getWidth(); // 设置窗口宽度
				fastLoginDialog.getWindow().setAttributes(wmlp);
			}
		} else if (view == takeCodeButton) {
			// Input is trimmed and stripped of dashes before InputValidator.isMobileNumber checks
			// it.
			String num = dialogPhoneInput.getText().toString().trim()
					.replaceAll("-", "");
			if (!InputValidator.isMobileNumber(num)) {
				Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
				return;
			}
			requestSmsCode(num);
			// The button stays disabled until the 60-second countdown ends, whatever the SMS
			// request returns.
			takeCodeButton.setEnabled(false);
			codeTimer = new CountDownTimer(60000, 1000) {

				@Override
				public void onTick(long millisUntilFinished) {
					// Integer division truncates: 59500 ms left shows "59s后重新获取".
					takeCodeButton.setText(millisUntilFinished / 1000 + "s后重新获取");
				}

				@Override
				public void onFinish() {
					takeCodeButton.setEnabled(true);
					takeCodeButton.setText("获取验证码");
				}
			}.start();
		} else if (view == commitButton) {

			String phone = dialogPhoneInput.getText().toString().trim()
					.replaceAll("-", "");
			String code = dialogCodeInput.getText().toString().trim();

			if (!InputValidator.isMobileNumber(phone)) {
				Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
				return;
			}

			// The phone is validated first, so an empty code is only reported for a valid number.
			if (code.equals("")) {
				Toast.makeText(this, getString(R.string.input_code_error),
						Toast.LENGTH_SHORT).show();
				return;
			}

			// The dialog is dismissed before the login starts, so loading dialog 9 is not hidden
			// behind it.
			fastLoginDialog.dismiss();

			loginWithPhoneCode(phone, code);

			// Cleared so the reused dialog opens empty next time.
			dialogPhoneInput.setText("");
			dialogCodeInput.setText("");

		} else if (view == cancelButton) {
			fastLoginDialog.dismiss();//取消
		}

		super.onClick(view);
	}

	/**
	 * Password login sends request type "0" and the password run through PasswordEncoder. Other
	 * fields are sent empty, and the result goes to loginCallback.
	 */
	private void loginWithPassword() {
		loginBean = new MemberLoginBean();
		loginBean.setZipCode("");
		loginBean.setOldCardNo("");
		loginBean.setRequestType("0");
		loginBean.setCellPhoneNo(phoneEdit.getText().toString().trim().replaceAll("-", ""));
		loginBean.setLoginPassword(PasswordEncoder.encode(passwordEdit.getText().toString().trim()));
		loginBean.setRealName("");
		loginBean.setPassportNo("");
		loginBean.setOpenId("");
		loginBean.setPushDeviceType("");
		loginBean.setLoginSignType("");
		loginBean.setLoginResponseType("");

		loginTask = new ServiceRequestTask();
		loginTask.execute(this, loginBean, loginCallback, 20);
		showDialog(9);
	}

	/**
	 * Builds Activity-managed dialogs. Removed dialogs are rebuilt on the next showDialog, which
	 * is how dialogs 1 and 2 pick up a new dialogMessage.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case 1:
			return new CustomDialog.Builder(this)
					.setTitle(R.string.enroll_info)
					.setMessage(dialogMessage)
					.setPositiveButton(R.string.software_enter,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									removeDialog(1);
								}
							}).create();
		case 2:
			return new CustomDialog.Builder(this)
					.setTitle(R.string.enroll_info)
					.setMessage(dialogMessage)
					.setPositiveButton(R.string.software_enter,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									removeDialog(2);
								}
							}).create();
		// Loading dialog shown while a request runs and removed by each callback. It cannot be
		// cancelled, so only a callback ends it.
		case 9:
			LayoutInflater inflater = LayoutInflater.from(this);
			View v = inflater.inflate(R.layout.loding_wait, null);
			ImageView loadingImage = (ImageView) v.findViewById(R.id.animImg);
			loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
			// Posted so the animation starts after the view is attached to a window.
			loadingImage.post(new Runnable() {
				@Override
				public void run() {
					loadingAnimation.start();
				}
			});
			Dialog loadingDialog = new Dialog(this, R.style.dialog);
			loadingDialog.setContentView(v);
			loadingDialog.setCancelable(false);
			return loadingDialog;
		}

		return super.onCreateDialog(id);
	}
}
