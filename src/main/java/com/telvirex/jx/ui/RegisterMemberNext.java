/*
 * Final step of member registration: the user chooses a password, types it twice, and the activity
 * submits it with the phone, verification code and share code received as intent extras.
 * startRegister sends the request through ServiceRequestTask and shows loading dialog 2.
 * registerCallback then either completes a plain registration or, when an openid extra was
 * supplied, chains into startLogin so that loginCallback completes the bind. Both success paths
 * update the stored data-version string, save MemberInfo to file and to ApplicationData, and open
 * the info view activity with CLEAR_TOP. Failures replace the loading dialog with dialog 1, which
 * shows dialogMessage.
 */
package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.telvirex.jx.R;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.entity.MemberLoginBean;
import com.telvirex.jx.entity.ProductItem;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.PrefUtil;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.utils.PasswordEncoder;
import com.telvirex.jx.widgets.MyEditText;
import com.telvirex.jx.widgets.CustomDialog;

public class RegisterMemberNext extends MyActivity {
	
	private MyEditText passwordEdit, confirmPasswordEdit;
	private CheckBox showPasswordCheck;
	private Button registerButton;
	private ApplicationData appData;
	
	private ServiceRequestTask httpTask;
	private AnimationDrawable loadingAnim;
	/**
	 * Text for dialog 1; it must be set before showDialog(1) because the dialog reads it only when
	 * it is built.
	 */
	private String dialogMessage = "";
	
	private String username;
	private String phone;
	private String validCode;
	private String shareCode;
	/**
	 * openId, nickname and bindType come from optional extras; an empty or missing openId selects
	 * the plain registration branch in registerCallback.
	 */
	private String openId;
	private String nickname;
	private String bindType;
	
	private void startRegister(final String sUserName, final String sPhone,
			final String sValidCode, final String sShareCode,
			final String sPassword) 
	{

		// The request reuses the generic ProductItem carrier: code holds the share code, title the
		// verification code, name the phone and size the encoded password; every other field is
		// sent blank or zero.
		ProductItem sendData = new ProductItem();
		sendData.setCode(sShareCode);// 邀请码
		sendData.setTitle(sValidCode);// 验证码
		sendData.setName(sPhone);// 手机号码
		sendData.setBrand("");
		sendData.setModel("");
		sendData.setColor("");
		sendData.setSize(sPassword);// 登陆密码
		sendData.setRegion("");
		sendData.setWeight("");
		sendData.setCount(0);

		// A new task is created for each request; the array passes the context, the payload, the
		// callback and request code 21.
		httpTask = new ServiceRequestTask();
		Object[] paramsS = new Object[] { RegisterMemberNext.this, sendData,
				registerCallback, 21 };
		httpTask.execute(paramsS);
		// This loading dialog is not cancelable and stays up until one of the callback overloads
		// removes it.
		showDialog(2);
	}
	DataCallback registerCallback = new DataCallback() 
	{
		@Override
		public void accept(int result) 
		{
			// Whatever the int value, it is reported with the generic connection-error text. Every
			// overload first checks isFinishing, so a late reply never shows dialogs on an
			// activity that is closing.
			if (!isFinishing()) 
			{
				removeDialog(2);
				dialogMessage = getString(R.string.connect_abnormal_all);
				showDialog(1);
			}
		}

		@Override
		public void accept(Object result) 
		{
			if (!isFinishing()) 
			{
				if (TextUtils.isEmpty(openId))
				{
					removeDialog(2);
					Toast.makeText(RegisterMemberNext.this, "注册成功！请及时完善会员信息", Toast.LENGTH_LONG).show();
					MemberInfo mInfo = (MemberInfo) result;
					String sInfo = PrefUtil.getDataVersion(RegisterMemberNext.this);
					// Rebuilds the pipe-separated version string: field 11 becomes the info
					// version, field 12 the extra version, an existing "end" field is dropped and
					// "end|" is appended once. Example: "f0|…|f12|end" becomes
					// "f0|…|f10|<info>|<extra>|end|". A stored string with fewer than 13 fields
					// never reaches index 12 and gets no extra version.
					String[] sArrs = sInfo.split("\\|");
					String verTemp = "";
					for (int i = 0, len = sArrs.length; i < len; i++) 
					{
						if (i == 11)
							verTemp += mInfo.getInfoVersion() + "|";
						else if (i == 12)
							verTemp += mInfo.getExtraVersion() + "|";
						else if (!"end".equals(sArrs[i]))
							verTemp += sArrs[i] + "|";
					}
					verTemp += "end|";
					PrefUtil.saveDataVersion(RegisterMemberNext.this, verTemp);
					FileStore.saveMemberInfo(RegisterMemberNext.this, mInfo);
					appData.setMemberInfo(mInfo);
					
					// getCurrentFocus() may be null; the exception is swallowed so navigation
					// still happens.
					try {
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(getCurrentFocus()
								.getApplicationWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
					} catch (Exception e) {
					}
					Intent intent = new Intent(
							"telvirex.jx.intent.action.INFO_VIEW_ACTIVITY");
					// CLEAR_TOP removes any activities above an existing instance of the target,
					// and finish() closes this screen as well.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}
				else
				{
					MemberInfo mInfo = (MemberInfo) result;
					// The returned login name and password are fed into startLogin together with
					// the bind fields. Dialog 2 is not removed here, so it stays up through the
					// login request until loginCallback removes it.
					if(mInfo!=null)
					{
						startLogin(mInfo.getLoginName(), mInfo.getPassword(),bindType,openId,nickname);
					}
					else
					{
						removeDialog(2);
						dialogMessage = "注册失败，请稍后再试!";
						showDialog(1);
					}

				}
				
			}
		}

		@Override
		public void accept(String result) 
		{
			if (!isFinishing()) 
			{
				removeDialog(2);
				// The server's message text is shown as is in dialog 1.
				dialogMessage = result;
				showDialog(1);
			}
		}
	};

	private void loadIntentData() 
	{
		appData = (ApplicationData) getApplicationContext();
		username = getIntent().getStringExtra("username");
		phone = getIntent().getStringExtra("phone");
		validCode = getIntent().getStringExtra("validcode");
		shareCode = getIntent().getStringExtra("sharecode");
		
		openId = getIntent().getStringExtra("openid");
		nickname = getIntent().getStringExtra("nickname");
		bindType = getIntent().getStringExtra("bindtype");
	}

	/**
	 * sLoginName is sent as the login name and sPassword as the password.
	 */
	private void startLogin(final String sLoginName, final String sPassword,
			final String bindType,final String openId,final String nickname) {

		// Carries the bind data (openId, nickname, bindType) alongside the credentials and is sent
		// with request code 47.
		MemberLoginBean reqBean = new MemberLoginBean();
		reqBean.setOpenId(openId);
		reqBean.setNickname(nickname);
		reqBean.setBindType(bindType);
		reqBean.setLoginName(sLoginName);
		reqBean.setPassword(sPassword);

		httpTask = new ServiceRequestTask();
		Object[] paramsS = new Object[] { this, reqBean, loginCallback, 47 };
		httpTask.execute(paramsS);
	}
	DataCallback loginCallback = new DataCallback() 
	{

		@Override
		public void accept(int result) 
		{
			if (!isFinishing()) 
			{
				removeDialog(2);
				dialogMessage = getString(R.string.connect_abnormal_all);
				showDialog(1);
			}

		}

		@Override
		public void accept(Object result)
		{
			if (!isFinishing()) 
			{
				// Same success handling as plain registration: version-string merge, file and
				// in-memory MemberInfo update, then the info view.
				removeDialog(2);
				Toast.makeText(RegisterMemberNext.this, "注册成功！请及时完善会员信息", Toast.LENGTH_LONG).show();
				MemberInfo mInfo = (MemberInfo) result;
					String sInfo = PrefUtil.getDataVersion(RegisterMemberNext.this);
					String[] sArrs = sInfo.split("\\|");
					String verTemp = "";
					for (int i = 0, len = sArrs.length; i < len; i++) {
						if (i == 11)
							verTemp += mInfo.getInfoVersion() + "|";
						else if (i == 12)
							verTemp += mInfo.getExtraVersion() + "|";
						else if (!"end".equals(sArrs[i]))
							verTemp += sArrs[i] + "|";
					}
					verTemp += "end|";
					PrefUtil.saveDataVersion(RegisterMemberNext.this, verTemp);
					FileStore.saveMemberInfo(RegisterMemberNext.this, mInfo);
					((ApplicationData) getApplicationContext())
							.setMemberInfo(mInfo);

					Intent intent = new Intent(
							"telvirex.jx.intent.action.INFO_VIEW_ACTIVITY");
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
			}
		}

		@Override
		public void accept(String result) 
		{
			if (!isFinishing()) 
			{
				removeDialog(2);
				dialogMessage = result;
				showDialog(1);
			}
		}

	};
	private void findViewsAndSetListeners() 
	{
		passwordEdit = (MyEditText) findViewById(R.id.password_login);
		confirmPasswordEdit = (MyEditText) findViewById(R.id.password_login_again);
		registerButton = (Button) findViewById(R.id.registe_btn);
		showPasswordCheck = (CheckBox) findViewById(R.id.is_shown);
		registerButton.setOnClickListener(this);
		showPasswordCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton button, boolean isCheck)
			{
				// HideReturnsTransformationMethod shows the typed characters and
				// PasswordTransformationMethod masks them; both fields always switch together.
				if (isCheck) 
				{
					passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					confirmPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				} 
				else 
				{
					passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
					confirmPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
				}
			}
		});
	}
	@Override
	public void onClick(View v) {
		if (v == registerButton) {
			// Both entries are trimmed, so surrounding spaces do not count toward the
			// six-character minimum.
			String sNewPassword = passwordEdit.getText().toString().trim();
			String sSurePassword = confirmPasswordEdit.getText().toString().trim();
			// Only a minimum length of six is enforced here: "abc12" gets the length toast, while
			// "abc123" with a matching confirmation goes on to registration.
			if (!sNewPassword.equals("")&&sNewPassword.length()>=6)
			{
				// The password reaches startRegister only after PasswordEncoder.encode.
				if(!sSurePassword.equals(sNewPassword))
				{
					//确认密码输入不一致
					Toast.makeText(this, "您两次输入的密码不一致", Toast.LENGTH_SHORT).show();
				}else{
					// 开始注册
					startRegister(username, phone, validCode, shareCode, PasswordEncoder.encode(sNewPassword));

				}
			} else {
				Toast.makeText(this, "请输入6-20位密码", Toast.LENGTH_SHORT).show();
			}
		}
		// super.onClick runs for every click, including clicks on the register button.
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateLayout(R.layout.regedit_member_next);
		setTitleText("设置密码");
		// loadIntentData must run before any click, since onClick reads the fields it fills.
		loadIntentData();
		findViewsAndSetListeners();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog reVal = null;
		switch (id) {
		case 1:// 提示信息显示
		{
			reVal = new CustomDialog.Builder(this)
					.setTitle(R.string.enroll_info)
					.setMessage(dialogMessage)
					.setPositiveButton(R.string.software_enter,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// removeDialog forces a rebuild on the next showDialog(1), so
									// each error shows the current dialogMessage rather than the
									// first one.
									removeDialog(1);
								}
							}).create();
			break;
		}
		case 2: {// 正在加载提示
			LayoutInflater factoryV = LayoutInflater.from(this);
			View viewV = factoryV.inflate(R.layout.loding_wait, null);
			ImageView animImgV = (ImageView) viewV.findViewById(R.id.animImg);
			loadingAnim = (AnimationDrawable) animImgV.getBackground();

			animImgV.post(new Runnable() {
				public void run() {
					loadingAnim.start();
				}
			});

			reVal = new Dialog(this, R.style.dialog);
			reVal.setContentView(viewV);
			// Not cancelable, so the user cannot close it; only the callbacks remove it.
			reVal.setCancelable(false);
			break;
		}
		default:
			reVal = super.onCreateDialog(id);
		}

		return reVal;
	}

}
