/*
 * Changes the logged-in member's password. okButton checks the three fields, then changePassword
 * encodes the old and new passwords and sends them with the member's id number and name through
 * ServiceRequestTask, showing dialog 2 while it waits. On success, changeCallback copies the
 * returned session id and the encoded new password into both the local memberInfo and
 * ApplicationData's member. It then saves the member to file and shows dialog 0, whose OK closes
 * the screen. Errors show dialog 1 with dialogMessage.
 */
package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.telvirex.jx.R;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.entity.ValueRecord;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.utils.PasswordEncoder;
import com.telvirex.jx.widgets.CustomDialog;
import com.telvirex.jx.widgets.MyEditText;

public class MemberPasswordChange extends MyActivity implements
		View.OnClickListener {
	private MyEditText oldPassword,newPassword;
	private MyEditText confirmPassword;
	private Button okButton;
	private CheckBox showPasswordBox;
	private ServiceRequestTask task;
	private MemberInfo memberInfo;
	private ApplicationData app;
	private AnimationDrawable loadingAnim;
	private String dialogMessage;
	/**
	 * Encoded new password kept from the request until success, so the stored member gets the same
	 * value that was sent.
	 */
	private String tmpMd5Pwd = "";

	private void changePassword(String oldPwd, String newPwd) {
		tmpMd5Pwd = PasswordEncoder.encode(newPwd);
		ValueRecord valueRecord = new ValueRecord();
		valueRecord.setOldPassword(PasswordEncoder.encode(oldPwd));
		valueRecord.setIdNo(memberInfo.getIdNo());
		valueRecord.setName(memberInfo.getName());
		valueRecord.setNewPassword(PasswordEncoder.encode(newPwd));
		// Dialog 2 is the loading spinner, shown before the task starts.
		showDialog(2);
		task = new ServiceRequestTask();
		task.execute(new Object[] { this, valueRecord, changeCallback,
				34 });
	}

	DataCallback changeCallback = new DataCallback() {

		@Override
		public void accept(String errString) {
			// Returns early if the activity is closing, leaving dialogs untouched.
			if(isFinishing()) return;
			removeDialog(2);
			dialogMessage = errString;
			showDialog(1);
		}

		@Override
		public void accept(int errCode) {
			if(isFinishing()) return;
			removeDialog(2);
			dialogMessage = getString(R.string.connect_abnormal_all);
			showDialog(1);
		}

		@Override
		public void accept(Object data) {
			if(isFinishing()) return;
			removeDialog(2);
			// The result is cast to MemberInfo; only its session id is used, and the rest of the
			// stored member is kept.
			MemberInfo objInfo = (MemberInfo) data;
			memberInfo.setSessionId(objInfo.getSessionId());
			memberInfo.setPassword(tmpMd5Pwd);
			// Updates ApplicationData's member as well as the local field, then saves the local
			// one to file.
			app.getMemberInfo().setSessionId(objInfo.getSessionId());
			app.getMemberInfo().setPassword(tmpMd5Pwd);
			FileStore.saveMemberInfo(getApplicationContext(), memberInfo);
			// Dialog 0 is the success notice; its OK button finishes the activity.
			showDialog(0);
		}
	};

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		// Error notice; it is removed on OK so the next showDialog(1) shows the current
		// dialogMessage.
		case 1:
			dialog = new CustomDialog.Builder(this)
					.setTitle(R.string.software_notice).setMessage(dialogMessage)
					.setPositiveButton(R.string.software_enter, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							removeDialog(1);
						}
					}).create();
			break;
		case 0:
			dialog = new CustomDialog.Builder(this)
			.setTitle(R.string.software_notice)
			.setMessage(R.string.passsword_success)
			.setPositiveButton(R.string.software_enter,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							removeDialog(0);
							finish();
						}
					}).create();
			break;
		case 2:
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
			// Not cancelable; only changeCallback removes it.
			dialog.setCancelable(false);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	public void initData() {
		app = (ApplicationData) getApplicationContext();
		// memberInfo must be non-null: changePassword reads its id number and name.
		memberInfo = app.getMemberInfo();
	}

	public void findViews() {
		oldPassword = (MyEditText) findViewById(R.id.old_password);
		newPassword=(MyEditText)findViewById(R.id.new_password);
		confirmPassword = (MyEditText) findViewById(R.id.confirm_password);
		showPasswordBox = (CheckBox) findViewById(R.id.out_password_btn);
		okButton = (Button) findViewById(R.id.okBtn);
	}

	public void setListeners() {
		okButton.setOnClickListener(this);
		showPasswordBox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Checked shows all three passwords as plain text; unchecked restores the
						// masked text input type on each field.
						if (isChecked) {
							confirmPassword			
									.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
							newPassword
							.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
							oldPassword
							.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
						} else {
							newPassword
									.setInputType(InputType.TYPE_CLASS_TEXT
											| InputType.TYPE_TEXT_VARIATION_PASSWORD);
							oldPassword
							        .setInputType(InputType.TYPE_CLASS_TEXT
											| InputType.TYPE_TEXT_VARIATION_PASSWORD);
							confirmPassword
									.setInputType(InputType.TYPE_CLASS_TEXT
											| InputType.TYPE_TEXT_VARIATION_PASSWORD);

						}
					}
				});
	}	

	@Override
	public void onClick(View v) {
		// All three fields are trimmed. Old and new must be non-empty, and the confirmation must
		// equal the new password, before the request is sent.
		if (v == okButton) {
			String oldPassWord = oldPassword.getText().toString().trim();
			String newPassWord = newPassword.getText().toString().trim();
			String newPassWordTwo = confirmPassword.getText().toString().trim();
			if (oldPassWord.equals("")) {
				Toast.makeText(this, "请输入旧密码", Toast.LENGTH_SHORT).show();
			} else if (newPassWord.equals("")) {
				Toast.makeText(this, getString(R.string.input_new_password), Toast.LENGTH_SHORT).show();
			} else if (!newPassWordTwo.equals(newPassWord)) {
				Toast.makeText(this, getString(R.string.password_error_one), Toast.LENGTH_SHORT)
						.show();
			} else {
				changePassword(oldPassWord, newPassWord);
			}
		}
		// Every click, okButton included, is then passed on to MyActivity.
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateLayout(R.layout.member_password_change);
		setTitleText("密码修改");
		initData();
		findViews();
		setListeners();
	}
}
