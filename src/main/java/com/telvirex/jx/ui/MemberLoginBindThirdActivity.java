/*
 * Links a third-party sign-in, identified by the openid, nickname and bindtype intent extras, to a
 * member account entered as phone and password. Save sends a login request through
 * ServiceRequestTask. On success, loginCallback takes the returned member's id number and name and
 * starts a second, bind request. Its bindCallback writes the new session into the saved
 * data-version string, the member file and ApplicationData, then opens the info view. The code
 * button separately requests a verification code using the member already held by ApplicationData
 * and locks itself for sixty seconds.
 */
package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telvirex.jx.R;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.entity.FlightOrderForm;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.entity.MemberLoginBean;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.utils.PasswordEncoder;
import com.telvirex.jx.utils.PrefUtil;
import com.telvirex.jx.widgets.CustomDialog;
import com.telvirex.jx.widgets.MyEditText;
import com.telvirex.jx.widgets.PhoneEditText;

/**
 * 第三方登录后绑定
 */
public class MemberLoginBindThirdActivity extends MyActivity {

	/**
	 * Dialog ids for showDialog and removeDialog; onCreateDialog builds the notice dialog from
	 * dialogMessage and the non-cancelable loading spinner.
	 */
	private final int noticeDialogId = 1;
	private final int loadingDialogId = 2;
	private ApplicationData app;
	private MemberInfo member;
	private PhoneEditText phoneInput;
	private MyEditText checkCodeInput;
	private MyEditText passwordInput;
	private TextView getCodeButton;
	private FlightOrderForm request;
	/**
	 * Text for the next notice dialog; it must be set before showDialog(noticeDialogId), because
	 * onCreateDialog reads it when it builds the dialog.
	 */
	private String dialogMessage;
	/**
	 * Holds the latest request; sendValidCode cancels it before starting a new one.
	 */
	private ServiceRequestTask task;
	private AnimationDrawable loadingAnim;
	/**
	 * openId, nickname and bindType come from the launching intent and go unchanged into the bind
	 * request; each is null if its extra was absent.
	 */
	private String openId;
	private String nickname;
	private String bindType;
	/**
	 * Countdown that re-enables the code button; onDestroy cancels it so its ticks stop touching
	 * the button once the activity is gone.
	 */
	private CountDownTimer codeTimer;

	/**
	 * Handles the login step: on success the loading dialog stays up because the bind request
	 * starts at once, and only an error or a null result dismisses it.
	 */
	DataCallback loginCallback = new DataCallback() {
		@Override
		public void accept(String errString) {
			// Callbacks can arrive after the user has left; returning early avoids showing dialogs
			// on a finishing activity.
			if(isFinishing()) return;
			removeDialog(loadingDialogId);
			dialogMessage = errString;
			showDialog(noticeDialogId);
		}
		@Override
		public void accept(int errCode) {
			if(isFinishing()) return;
			removeDialog(loadingDialogId);
			dialogMessage = getString(R.string.connect_abnormal_all);
			showDialog(noticeDialogId);
		}
		@Override
		public void accept(Object result) {
			if(isFinishing()) return;
			// A successful login yields a MemberInfo whose id number and name identify the account
			// the third-party identity is bound to.
			MemberInfo info=(MemberInfo)result;
			if (info!=null) {
				startBind(info.getIdNo(), info.getName(), bindType, openId, nickname);
			} else {
				removeDialog(loadingDialogId);
				dialogMessage="授权失败，请稍后再试!";
				showDialog(noticeDialogId);
			}
		}
	};

	/*绑定*/
	private void startBind(String idno,String name,String type,String openid,String nickname){
		// Second request in the chain, started only from loginCallback; the loading dialog opened
		// by submitBind is still showing, and bindCallback or an error callback closes it.
		MemberLoginBean loginbean=new MemberLoginBean();
		loginbean.setOpenId(openid);
		loginbean.setNickname(nickname);
		loginbean.setBindType(type);
		loginbean.setIdNo(idno);
		loginbean.setName(name);
		task = new ServiceRequestTask();
		task.execute(new Object[] { this, loginbean, bindCallback,
				47 });
	}

	/**
	 * Ends the flow: writes the new session into stored and in-memory member state and moves on to
	 * the info screen.
	 */
	DataCallback bindCallback=new DataCallback(){
		@Override
		public void accept(String errString) {
			if(isFinishing()) return;
			removeDialog(loadingDialogId);
			dialogMessage = errString;
			showDialog(noticeDialogId);
		}
		@Override
		public void accept(int errCode) {
			if(isFinishing()) return;
			removeDialog(loadingDialogId);
			dialogMessage = getString(R.string.connect_abnormal_all);
			showDialog(noticeDialogId);
		}
		@Override
		public void accept(Object result) {
			if(isFinishing()) return;
			removeDialog(loadingDialogId);
			Toast.makeText(MemberLoginBindThirdActivity.this, "登录成功", Toast.LENGTH_LONG).show();
			MemberInfo info=(MemberInfo)result;
			String dataVersion = PrefUtil.getDataVersion(MemberLoginBindThirdActivity.this);
			// The stored value is a list separated by the pipe character and closed by an end
			// entry; String.split drops the trailing empty field.
			String[] versionsData = dataVersion.split("\\|");
			String result_data = "";
			/*第11、12项换成新登录返回的值*/
			for (int i = 0, len = versionsData.length; i < len; i++) {
				if (i == 11) {
					result_data += info.getSessionId() + "|";
				} else if (i == 12) {
					result_data += info.getSessionKey() + "|";
				} else if (!"end".equals(versionsData[i])) {
					result_data += versionsData[i] + "|";
				}
			}
			dataVersion = result_data + "end|";
			PrefUtil.saveDataVersion(MemberLoginBindThirdActivity.this, dataVersion);
			// Saves the member to file and also sets it on ApplicationData, so both hold the newly
			// logged-in member.
			FileStore.saveMemberInfo(MemberLoginBindThirdActivity.this, info);
			ApplicationData app = (ApplicationData) getApplicationContext();
			app.setMemberInfo(info);			
			// CLEAR_TOP brings an existing info activity forward and closes the activities above
			// it; finish() also removes this screen.
			Intent myIntent = new Intent("telvirex.jx.intent.action.INFO_VIEW_ACTIVITY");
			myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(myIntent);
			finish();
		}
	};
	
	/**
	 * Verification-code callback. It removes the loading dialog before the isFinishing check, and
	 * success only shows a toast.
	 */
	DataCallback codeCallback = new DataCallback() {
	    @Override
	    public void accept(String errString) {
	        removeDialog(loadingDialogId);
	        if (isFinishing())
		    	 return;
	        dialogMessage = errString;
	        showDialog(noticeDialogId);
	    }

	    @Override
	    public void accept(int statCode) {
	        removeDialog(loadingDialogId);
	        if (isFinishing())
		    	 return;
	        dialogMessage = getString(R.string.connect_abnormal_all);
	        showDialog(noticeDialogId);
	    }

	    @Override
	    public void accept(Object result) {
	        removeDialog(loadingDialogId);
	        if (isFinishing())
		    	 return;
	        Toast.makeText(getApplicationContext(), "验证码已发送到您的手机，请注意查收！", Toast.LENGTH_LONG).show();
	    }
	};

	/**
	 * sendValidCode reads this member's id number, name and card number, so ApplicationData must
	 * already hold a member.
	 */
	private void loadIntentData(){
		app = (ApplicationData) getApplicationContext();
		member = app.getMemberInfo();
		openId=getIntent().getStringExtra("openid");
		nickname=getIntent().getStringExtra("nickname");
		bindType=getIntent().getStringExtra("bindtype");
	}

	private void setClickListeners(){
		getCodeButton.setOnClickListener(this);	
		// Both clicks land in onClick, which tells the two views apart by identity.
		saveClickView.setOnClickListener(this);
	}

	private void findViews(){
		// Hides the inherited menu button and shows the inherited save view, which acts as the
		// submit button on this screen.
		rightMenuButton.setVisibility(View.GONE);
		saveClickView.setVisibility(View.VISIBLE);
		phoneInput = (PhoneEditText) findViewById(R.id.mobile);
		checkCodeInput = (MyEditText) findViewById(R.id.check_code);
		passwordInput=(MyEditText)findViewById(R.id.password);
		getCodeButton = (TextView) findViewById(R.id.get_check_code);
	}

	/*提交绑定*/
	private void submitBind(){
		// Login request by phone and password: the dashes the phone field inserts are stripped,
		// and the password is trimmed and encoded. Login type is "0" and the other fields are sent
		// as empty strings.
		MemberLoginBean memberLoginBean=new MemberLoginBean();
		memberLoginBean.setIdNo("");
		memberLoginBean.setName("");
		memberLoginBean.setLoginType("0");
		memberLoginBean.setAccount(phoneInput.getText().toString().replaceAll("-",""));
		memberLoginBean.setPassword(PasswordEncoder.encode(passwordInput.getText().toString().trim()));
		memberLoginBean.setDeviceId("");
		memberLoginBean.setDeviceModel("");
		memberLoginBean.setOsVersion("");
		memberLoginBean.setAppVersion("");
		memberLoginBean.setChannel("");
		memberLoginBean.setRemark("");
		task = new ServiceRequestTask();
		task.execute(new Object[] { this, memberLoginBean, loginCallback,
				20 });
		// This loading dialog stays open through both the login and the bind request.
		showDialog(loadingDialogId);
	}

	/**
	 * 发送验证码
	 */
	private void sendValidCode() {
		// Stops any request still running before this one starts.
		request = new FlightOrderForm();
		if (task != null) {
			task.cancel(true);
		}
		// The field names do not match their contents here: the member's id number goes into
		// contactPhone and remark, the dash-free phone into travelDate, and the card number into
		// returnDate.
		request.setContactPhone(member.getIdNo());
		request.setContactName(member.getName());
		request.setAdultCount(0);
		request.setChildCount(7);
		request.setRemark(member.getIdNo());
		request.setTravelDate(phoneInput.getText().toString().replaceAll("-",""));
		request.setReturnDate(member.getCardNo());
		task = new ServiceRequestTask();
		task.execute(new Object[] { this, request, codeCallback,
				12 });
		showDialog(loadingDialogId);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == saveClickView) {
			String check_code = checkCodeInput.getText().toString();
			String mobile = phoneInput.getText().toString().replaceAll("-","");
			String new_password=passwordInput.getText().toString();
			// Save needs only a non-empty phone and password; then submitBind starts the
			// login-then-bind chain.
			if(mobile.equals("")){
				Toast.makeText(this, "请输入手机号！", Toast.LENGTH_LONG).show();
			}else if(new_password.equals("")){
				Toast.makeText(this, "请输入新的密码！", Toast.LENGTH_LONG).show();
			}else{
				submitBind();
			}
		}else if (v == getCodeButton) {
			String mobile = phoneInput.getText().toString().replaceAll("-","");
			if (mobile.equals("")) {
				Toast.makeText(this, "请输入手机号！", Toast.LENGTH_LONG).show();
			} else {
				sendValidCode();
				// The button is disabled and a 60 s countdown with 1 s ticks starts as soon as the
				// request is sent, whether or not it succeeds.
				getCodeButton.setEnabled(false);
				codeTimer = new CountDownTimer(60000, 1000) {

					@Override
					public void onTick(long millisUntilFinished) {
						// Integer division: 59400 ms left shows 59s.
						getCodeButton.setText((millisUntilFinished / 1000) + "s可重新获取");
					}

					@Override
					public void onFinish() {
						getCodeButton.setEnabled(true);
						getCodeButton.setText("获取验证码");
					}
				}.start();
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateLayout(R.layout.activity_login_bind);
		setTitleText("账号绑定");
		// Views must be found before setClickListeners attaches listeners to them.
		loadIntentData();
		findViews();
		setClickListeners();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		// Its OK button removes the dialog, so the next showDialog builds a fresh one with the
		// current dialogMessage.
		case noticeDialogId:
			return new CustomDialog.Builder(this)
					.setTitle(R.string.software_notice)
					.setMessage(dialogMessage)
					.setPositiveButton(R.string.software_enter,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									removeDialog(noticeDialogId);
								}
							}).create();
		case loadingDialogId:
			LayoutInflater inflater = LayoutInflater.from(this);
			View v = inflater.inflate(R.layout.loding_wait, null);
			ImageView animImg = (ImageView) v.findViewById(R.id.animImg);
			loadingAnim = (AnimationDrawable) animImg.getBackground();
			// The animation is started in a post to the image view, so it runs once the view is
			// attached, not while the dialog is still being built.
			animImg.post(new Runnable() {
				@Override
				public void run() {
					loadingAnim.start();
				}
			});
			Dialog loadingDialog = new Dialog(this, R.style.dialog);
			loadingDialog.setContentView(v);
			// Not cancelable, so the user cannot dismiss it while a request runs; only the
			// callbacks remove it.
			loadingDialog.setCancelable(false);
			return loadingDialog;
		}
		return super.onCreateDialog(id);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		if (codeTimer != null) {
			codeTimer.cancel();
		}
		super.onDestroy();
	}

}
