/*
 * First step of password recovery: the user enters a phone number, requests a verification code,
 * and goes on to MemberPasswordRecoveryNext with the number and the typed code. requestValidCode
 * refills the FlightOrderForm made in initData, putting the dash-free phone in travelDate, and
 * sends it through ServiceRequestTask. recoveryCallback closes loading dialog 0 and shows a toast
 * or error dialog 1. The code itself is only checked for being non-empty before moving on.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telvirex.jx.R;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.entity.FlightOrderForm;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.InputValidator;
import com.telvirex.jx.widgets.CustomDialog;
import com.telvirex.jx.widgets.MyEditText;
import com.telvirex.jx.widgets.PhoneEditText;

public class MemberPasswordRecovery extends MyActivity implements View.OnClickListener {
	private Button okButton;
	private PhoneEditText phoneInput;
	private MyEditText codeInput;
	private TextView getCodeButton;
	private ServiceRequestTask task;
	private FlightOrderForm request;
	private ApplicationData app;
	private AnimationDrawable loadingAnim;
	private String dialogMessage;
	private CountDownTimer codeTimer;

	/**
	 * Removes the loading dialog before the isFinishing check, then reports errors through
	 * dialogMessage and dialog 1; success only shows a toast.
	 */
	DataCallback recoveryCallback = new DataCallback() {
		@Override
		public void accept(String errorString) {
			removeDialog(0);
			if(isFinishing()) return;
			dialogMessage = errorString;
			showDialog(1);
		}

		@Override
		public void accept(int error) {
			removeDialog(0);
			if(isFinishing()) return;
			dialogMessage = getString(R.string.connect_abnormal_all);
			showDialog(1);
		}

		@Override
		public void accept(Object result) {
			removeDialog(0);
			if(isFinishing()) return;
			Toast.makeText(MemberPasswordRecovery.this,getString(R.string.take_success),Toast.LENGTH_SHORT).show();

		}
	};

	private void requestValidCode() {
		// Stops any earlier request before the shared request object is refilled.
		if (task != null) {
			task.cancel(true);
		}
		// Each field set here is overwritten on every call, so it carries no value from a previous
		// attempt.
		request.setContactPhone("");
		request.setContactName("");
		request.setAdultCount(0);
		request.setChildCount(2);
		request.setTravelDate(phoneInput.getText().toString().replaceAll("-",""));
		request.setRemark("");
		request.setReturnDate("");
		task = new ServiceRequestTask();
		task.execute(new Object[] { this, request, recoveryCallback,12 });
		// Shown after the task starts; the dialog is cancelable, and its cancel listener cancels
		// the task too.
		showDialog(0);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 1:
			dialog = new CustomDialog.Builder(this)
					.setTitle(R.string.software_notice).setMessage(dialogMessage)
					.setPositiveButton(R.string.software_retry, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							removeDialog(1);
						}
					}).create();
			break;
		case 0:
			LayoutInflater inflater = LayoutInflater.from(this);
			View v = inflater.inflate(R.layout.loding_wait, null);
			ImageView animImg = (ImageView) v.findViewById(R.id.animImg);
			loadingAnim = (AnimationDrawable) animImg.getBackground();
			animImg.post(new Runnable() {
				@Override
				public void run() {
					loadingAnim.start();
				}
			});
			dialog = new Dialog(this, R.style.dialog);
			dialog.setContentView(v);
			dialog.setCancelable(true);
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					// task is assigned before dialog 0 is shown, so it is non-null here; a task
					// that is already cancelled is left alone.
					if (!task.isCancelled()) {
						task.cancel(true);
						loadingAnim.stop();
						removeDialog(0);

					}
				}
			});
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	public void initData() {
		app = (ApplicationData) getApplicationContext();
		// One request object for the screen's lifetime, refilled by each requestValidCode.
		request = new FlightOrderForm();
	}
	
	public void findViews(){
		okButton=(Button)findViewById(R.id.okBtn);
		phoneInput=(PhoneEditText)findViewById(R.id.inputPhoneNumTxt);
		codeInput=(MyEditText)findViewById(R.id.inputCodeTxt);
		getCodeButton=(TextView)findViewById(R.id.takeCodeButton);
	}

	public void setListeners() {
		getCodeButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
	}

	/**
	 * Checks the dash-free, trimmed phone with InputValidator and requires a non-empty code,
	 * toasting the first failure and returning false.
	 */
	public boolean checkInput(){
		String phone = phoneInput.getText().toString().trim().replaceAll("-","");
		String code=codeInput.getText().toString().trim();
		if(!InputValidator.isMobileNumber(phone)){
			Toast.makeText(MemberPasswordRecovery.this,getString(R.string.please_input_mobile),Toast.LENGTH_SHORT).show();
			return false;
		}
		if(code.equals("")){
			Toast.makeText(MemberPasswordRecovery.this,getString(R.string.input_code_error),Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}
	@Override
	public void onClick(View v) {
		if(v==okButton){
			if(checkInput()){
				// The code is passed on without being verified here, and this screen stays in the
				// back stack under the next one.
				Intent intent=new Intent(this,MemberPasswordRecoveryNext.class);
				intent.putExtra("account",phoneInput.getText().toString().trim().replaceAll("-",""));
				intent.putExtra("validcode",codeInput.getText().toString().trim());
				startActivity(intent);
			}
		}else if(v==getCodeButton){
			// A number that fails validation sends no request and starts no countdown.
			if(InputValidator.isMobileNumber(phoneInput.getText().toString().trim().replaceAll("-",""))){
				requestValidCode();
				getCodeButton.setEnabled(false);
				codeTimer = new CountDownTimer(60000, 1000) {

					@Override
					public void onTick(long millisUntilFinished) {
						// Integer division: 59400 ms left shows 59s.
						getCodeButton.setText((millisUntilFinished / 1000) + "s后重新获取");
					}

					@Override
					public void onFinish() {
						getCodeButton.setEnabled(true);
						getCodeButton.setText("获取验证码");
					}
				}.start();
			}else{
				Toast.makeText(MemberPasswordRecovery.this,getString(R.string.please_input_mobile),Toast.LENGTH_SHORT).show();
			}
		}
		// Every click is then passed on to MyActivity.
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateLayout(R.layout.member_password_recovery);
		setTitleText("找回密码");
		initData();
		findViews();
		setListeners();
	}

	@Override
	protected void onDestroy() {
		// Cancelling the countdown stops its ticks from updating the button after the activity is
		// destroyed.
		if (codeTimer != null) {
			codeTimer.cancel();
		}
		super.onDestroy();
	}
}
