/*
 * Binds a mobile number, real name and ID number to the logged-in member, with fields prefilled
 * from the member held by the application. The get-code text sends a verification-code request
 * handled by smsListener and starts a 60-second countdown. The save view validates the input and
 * sends the bind request handled by bindListener. Both requests share the bindTask field and the
 * non-cancelable loading dialog. On a successful bind the member is updated in memory, in the
 * stored data version string and in FileStore, and the activity returns result 1 and finishes.
 */
package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telvirex.jx.R;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.entity.MemBindBean;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.entity.FlightOrderForm;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.PrefUtil;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.utils.IdCardValidator;
import com.telvirex.jx.widgets.CustomDialog;
import com.telvirex.jx.widgets.MyEditText;
import com.telvirex.jx.widgets.PhoneEditText;

public class MobileBindActivity extends MyActivity {

	private PhoneEditText phoneEdit;
	private EditText checkCodeEdit;
	private MyEditText nameEdit;
	private MyEditText idNumEdit;
	private MemberInfo memberInfo;
	private ApplicationData appData;
	private ServiceRequestTask bindTask;
	private TextView getCodeText;
	private AnimationDrawable loadingAnim;
	private FlightOrderForm smsRequest;
	/**
	 * Copies of the submitted values, captured in submitBind so that bindListener writes exactly
	 * what was sent into the member after success.
	 */
	private String phoneNumber;
	private String realName;
	private String  idNumber;

	private String dialogMessage;
	/**
	 * Dialog ids used by onCreateDialog; the literal showDialog(2) in requestSmsCode refers to the
	 * loading dialog.
	 */
	private final int noticeDialogId = 1;
	private final int loadingDialogId = 2;

	private void loadMemberInfo() {
		appData = (ApplicationData) getApplicationContext();
		memberInfo = appData.getMemberInfo();
	}

	private void setClickListeners() {
		getCodeText.setOnClickListener(this);
		// saveClickView is a header view, made visible in findViews, that acts as the submit
		// button.
		saveClickView.setOnClickListener(this);
	}

	private void showMemberInfo() {
		// The mobile is always filled in; name and ID number are filled only when the member
		// already has non-empty values.
		phoneEdit.setText(memberInfo.getMobile());
		if (!TextUtils.isEmpty(memberInfo.getRealName()))
			nameEdit.setText(memberInfo.getRealName());
		if (!TextUtils.isEmpty(memberInfo.getIdNumber()))
			idNumEdit.setText(memberInfo.getIdNumber());
	}

	private void findViews() {
		this.rightMenuButton.setVisibility(View.GONE);
		this.saveClickView.setVisibility(View.VISIBLE);

		phoneEdit = (PhoneEditText) findViewById(R.id.mobile);
		checkCodeEdit = (EditText) findViewById(R.id.check_code);
		getCodeText = (TextView) findViewById(R.id.get_check_code);
		nameEdit = (MyEditText) findViewById(R.id.name);
		idNumEdit = (MyEditText) findViewById(R.id.id_num);
	}
	private void submitBind() {

		// Hyphens are stripped from the phone field before sending, so "123-4567" goes out as
		// "1234567".
		phoneNumber = phoneEdit.getText().toString().replaceAll("-", "");
		realName = nameEdit.getText().toString().trim();
		idNumber = idNumEdit.getText().toString().trim();
		// 提交绑定

		MemBindBean mem = new MemBindBean();
		mem.setRealName(realName);
		mem.setIdNumber(idNumber);
		// Type 0 and an empty remark are the same for every bind request.
		mem.setType(0);
		mem.setCheckCode(checkCodeEdit.getText().toString().trim());
		mem.setMemberId(memberInfo.getMemberId());
		mem.setMobile(phoneEdit.getText().toString().replaceAll("-", ""));
		mem.setRemark("");

		bindTask = new ServiceRequestTask();
		// Arguments in the order ServiceRequestTask reads them: context, request, callback, and a
		// fixed number.
		Object params[] = { MobileBindActivity.this, mem, bindListener,
				239 };
		bindTask.execute(params);
		showDialog(loadingDialogId);
	}

	@Override
	public void onClick(View view) {
		// The superclass handles the click first; the branches below then act only on the save
		// view and the get-code text.
		super.onClick(view);
		if (view == this.saveClickView) {
			String checkCode = checkCodeEdit.getText().toString();
			String phone = phoneEdit.getText().toString().replaceAll("-", "");
			String name = nameEdit.getText().toString().trim();
			String idNum = idNumEdit.getText().toString().trim();
			// IdCardValidator returns an empty string for a valid number and an error message
			// otherwise; its result is used only after the name and empty-ID checks pass.
			String idValidError = IdCardValidator.validate(idNum);
			// Checks run in this order and stop at the first failure: name, ID number present, ID
			// number valid, phone, verification code.
			if (TextUtils.isEmpty(name)) {
				Toast.makeText(this,"请输入姓名！", Toast.LENGTH_LONG).show();
			} else if (TextUtils.isEmpty(idNum)) {
				Toast.makeText(this, "请输入证件号！", Toast.LENGTH_LONG).show();
			} else if(!"".equals(idValidError)){
				Toast.makeText(this, idValidError, Toast.LENGTH_SHORT).show();
			} else if (phone.equals("")) {
				Toast.makeText(this,"请输入手机号！", Toast.LENGTH_LONG).show();
			} else if (checkCode.equals("")) {
				Toast.makeText(this,"请输入验证码！", Toast.LENGTH_LONG).show();
			} else {
				submitBind();
			}
		}else if(view == getCodeText){
			if (phoneEdit.getText().toString().replaceAll("-", "").equals("")) {
				Toast.makeText(this,"请输入手机号！", Toast.LENGTH_LONG).show();
			} else {
				// The countdown starts as soon as the request is sent, whatever the response. The
				// text stays disabled for 60 seconds and shows the whole seconds left, e.g. 42000
				// ms left shows "42s后重新获取".
				requestSmsCode();
				getCodeText.setEnabled(false);
				/* 设置倒计时 */
				new CountDownTimer(60000L, 1000L) {
					public void onTick(long millisUntilFinished) {
						getCodeText.setText(millisUntilFinished / 1000L + "s后重新获取");
					}
					// When the countdown ends, the text is enabled again and reset.
					public void onFinish() {
						getCodeText.setEnabled(true);
						getCodeText.setText("获取验证码");
					}
				}.start();
			}
		}
	}

	private void requestSmsCode() {
		smsRequest = new FlightOrderForm();
		// bindTask is shared with submitBind, so asking for a code cancels an unfinished bind
		// request.
		if (bindTask != null)
			bindTask.cancel(true);
		// The FlightOrderForm fields carry this request's data: contact phone and remark hold the
		// member id, contact name the login name, travel date the phone number without hyphens,
		// and return date the ID number already stored on the member rather than the one being
		// typed.
		smsRequest.setContactPhone(memberInfo.getMemberId());
		smsRequest.setContactName(memberInfo.getLoginName());
		// The adult and child counts are fixed values sent with every code request.
		smsRequest.setAdultCount(0);
		smsRequest.setChildCount(7);
		smsRequest.setRemark(memberInfo.getMemberId());
		smsRequest.setTravelDate(phoneEdit.getText().toString().replaceAll("-", ""));// 手机号码
		smsRequest.setReturnDate(memberInfo.getIdNumber());
		bindTask = new ServiceRequestTask();
		Object params[] = { MobileBindActivity.this, smsRequest, smsListener,
				12 };
		bindTask.execute(params);
		showDialog(2);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateLayout(R.layout.activity_mobile_bind);
		this.setTitleText("手机绑定");
		loadMemberInfo();
		findViews();
		showMemberInfo();
		setClickListeners();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dlg = null;
		switch (id) {
		case noticeDialogId: // 错误提示
			dlg = new CustomDialog.Builder(this).setTitle(R.string.software_notice).setMessage(dialogMessage)
					.setPositiveButton(R.string.software_enter, new Dialog.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							MobileBindActivity.this.removeDialog(noticeDialogId);
						}
					}).create();
			break;
		case loadingDialogId:// loading
			LayoutInflater inflater = LayoutInflater.from(this);
			View loadingView = inflater.inflate(R.layout.loding_wait, null);
			// 拿到布局文件中的ImageView控件
			ImageView imageView = (ImageView) loadingView.findViewById(R.id.animImg);
			loadingAnim = (AnimationDrawable) imageView.getBackground();
			imageView.post(new Runnable() {
				@Override
				public void run() {
					loadingAnim.start();
				}
			});
			dlg = new Dialog(this, R.style.dialog);
			dlg.setContentView(loadingView);
			dlg.setCancelable(false);
			break;
		default:
			dlg = super.onCreateDialog(id);
			break;
		}
		return dlg;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Handles the bind response; each overload returns without touching dialogs when the activity
	 * is finishing, and otherwise removes the loading dialog first.
	 */
	DataCallback bindListener = new DataCallback() {
		@Override
		public void accept(int flag) {
			if (MobileBindActivity.this.isFinishing()) {
				return;
			}
			MobileBindActivity.this.removeDialog(loadingDialogId);// 关闭加载对话框
			// 出现错误提示
			dialogMessage = getString(R.string.connect_abnormal_all);
			showDialog(noticeDialogId);
		}

		public void accept(Object response) {
			if (MobileBindActivity.this.isFinishing()) {
				return;
			}
			MobileBindActivity.this.removeDialog(loadingDialogId);
			// Success: the application state is set to 2, and the cached member gets the bound
			// mobile, bind state 2, and the submitted name and ID number.
			appData.setState(2);
			Toast.makeText(getApplicationContext(), "恭喜你，手机认证成功！", Toast.LENGTH_SHORT).show();
			// 更新本地缓存的账户状态
			MemberInfo guestInfo = appData.getMemberInfo();
			guestInfo.setMobile(phoneNumber);
			guestInfo.setBindState(2);
			guestInfo.setRealName(realName);
			guestInfo.setIdNumber(idNumber);
			String version = PrefUtil.getDataVersion(MobileBindActivity.this);
			// Rebuilds the pipe-separated data version. Entries at indexes 11 and 12 are replaced
			// by the member state and the account state, any other "end" entry is dropped, and
			// "end|" is appended. Example: "a|b|c|d|e|f|g|h|i|j|k|x|y|end" becomes
			// "a|…|k|memberState|accountState|end|". A string of 11 or fewer entries gets neither
			// state.
			String verSplit[] = version.split("\\|");
			String newVersion = "";
			for (int i = 0, len = verSplit.length; i < len; i++) {
				if (i == 11)
				{
					newVersion = newVersion + guestInfo.getMemberState() + "|";
				} else if (i == 12)
				{
					newVersion = newVersion + guestInfo.getAccountState() + "|";
				} else if (!"end".equals(verSplit[i])) {
					newVersion = newVersion + verSplit[i] + "|";
				}
			}
			newVersion = newVersion + "end|";
			PrefUtil.saveDataVersion(MobileBindActivity.this, newVersion);
			// 手机号绑定成功，更新本地缓存
			FileStore.saveMemberInfo(MobileBindActivity.this, guestInfo);
			// 更新全局对象
			appData.setMemberInfo(guestInfo);
			// Result code 1 tells the caller that the bind succeeded.
			setResult(1);
			finish();
		}

		// A string result is shown in the notice dialog.
		public void accept(String response) {
			if (MobileBindActivity.this.isFinishing()) {
				return;
			}
			MobileBindActivity.this.removeDialog(loadingDialogId);
			dialogMessage = response;
			showDialog(noticeDialogId);
		}
	};

	/**
	 * Handles the verification-code response. Unlike bindListener, it removes the loading dialog
	 * before checking whether the activity is finishing. On success only a toast is shown, and the
	 * countdown keeps running either way.
	 */
	DataCallback smsListener = new DataCallback() {
		@Override
		public void accept(int flag) {
			MobileBindActivity.this.removeDialog(loadingDialogId);
			if (MobileBindActivity.this.isFinishing()) {
				return;
			}
			dialogMessage = getString(R.string.connect_abnormal_all);
			showDialog(noticeDialogId);
		}

		public void accept(Object response) {
			MobileBindActivity.this.removeDialog(loadingDialogId);
			if (MobileBindActivity.this.isFinishing()) {
				return;
			}
			Toast.makeText(getApplicationContext(), "验证码已发送到您的手机，请注意查收！", Toast.LENGTH_LONG).show();
		}

		public void accept(String response) {
			MobileBindActivity.this.removeDialog(loadingDialogId);
			if (MobileBindActivity.this.isFinishing()) {
				return;
			}
			dialogMessage = response;
			showDialog(noticeDialogId);
		}
	};
}
