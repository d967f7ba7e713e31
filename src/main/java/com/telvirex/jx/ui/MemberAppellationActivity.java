/*
 * Lets the member edit their name and gender, sends the change to the server and stores what comes
 * back. onCreate reads the MemberInfo held by the application object, fills the name box and
 * gender buttons from it, and wires the save button and the gender group. A gender pick is written
 * into that MemberInfo at once, while the name is written only after save passes validation. A
 * ServiceRequestTask carries the request, and its answer reaches updateCallback. On failure the
 * callback restores the old name and shows a notice; on success it stores the new member data and
 * closes the screen.
 */
package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.telvirex.jx.R;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.utils.InputValidator;
import com.telvirex.jx.utils.PrefUtil;
import com.telvirex.jx.widgets.CustomDialog;

public class MemberAppellationActivity extends MyActivity implements
		View.OnClickListener {

	/**
	 * The application object, cast from the application context. It supplies the MemberInfo and
	 * receives the new one on success.
	 */
	private ApplicationData appData;

	private AnimationDrawable loadingAnimation; // 动画声明，也是全局的哈

	private RadioGroup genderGroup;

	private RadioButton maleButton;

	private RadioButton femaleButton;

	private EditText nameEdit;

	/**
	 * Changed in place by the gender listener and by requestNameChange, and read again in
	 * updateCallback.
	 */
	private MemberInfo memberInfo;

	private ServiceRequestTask updateTask;

	private String dialogMessage;

	/**
	 * The name held before the edit, so that each failure path in updateCallback can put it back.
	 */
	private String savedName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateLayout(R.layout.member_appellation_change); // 加入内容
		setTitleText("设置姓名"); // 设置Title
		// Loads memberInfo, which showMemberInfo reads, so this must run first.
		loadMemberInfo();
		findViews();
		showMemberInfo();
		setListeners();
	}

	private void loadMemberInfo() {

		appData = (ApplicationData) getApplicationContext();
		memberInfo = appData.getMemberInfo();
	}

	/**
	 * Tags the request with transaction id 4 and sends memberInfo with request code 22. It then
	 * shows the loading dialog (id 1), which stays up until updateCallback removes it.
	 */
	private void requestNameChange(String name) {
		// The name is set on the shared member info before the server answers.
		memberInfo.setTransactionId("4");
		memberInfo.setSex(memberInfo.getSex()); // 性别
		savedName = memberInfo.getName();
		memberInfo.setName(name); // 姓名
		updateTask = new ServiceRequestTask();
		updateTask.execute(this, memberInfo, updateCallback, 22);
		showDialog(1);
	}

	private void findViews() {
		rightMenuButton.setVisibility(android.view.View.GONE);
		saveClickView.setVisibility(android.view.View.VISIBLE);
		genderGroup = (RadioGroup) findViewById(R.id.rg);
		nameEdit = (EditText) findViewById(R.id.edit_box);
		maleButton = (RadioButton) this.findViewById(R.id.rb1);
		femaleButton = (RadioButton) this.findViewById(R.id.rb2);
	}

	private void showMemberInfo() {
		if (!TextUtils.isEmpty(memberInfo.getName())) {
			nameEdit.setText(memberInfo.getName());
		}
		// Sex 2 checks the female button; any other value falls back to male. The checked option
		// is shown red and the other light black.
		if (2 == memberInfo.getSex()) {
			femaleButton.setChecked(true);
			maleButton.setTextColor(getResources().getColor(R.color.light_black));
			femaleButton.setTextColor(getResources().getColor(R.color.red));
		} else {
			maleButton.setChecked(true);
			maleButton.setTextColor(getResources().getColor(R.color.red));
			femaleButton.setTextColor(getResources().getColor(R.color.light_black));
		}
		// the name cannot be edited in this state
		if (memberInfo.getVerifyStatus() == 2) {
			nameEdit.setFocusable(false);
		}
	}

	private void setListeners() {
		saveClickView.setOnClickListener(this);
		genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Writes the gender to memberInfo immediately. The failure callbacks restore only
				// the name, so the chosen gender stays set even when saving fails.
				if (checkedId == R.id.rb1) {
					memberInfo.setSex(1);
					maleButton.setTextColor(getResources().getColor(R.color.red));
					femaleButton.setTextColor(getResources().getColor(R.color.light_black));
				} else if (checkedId == R.id.rb2) {
					memberInfo.setSex(2);
					maleButton.setTextColor(getResources().getColor(R.color.light_black));
					femaleButton.setTextColor(getResources().getColor(R.color.red));
				}

			}
		});

	}

	@Override
	public void onClick(View v) {
		if (v == saveClickView) {
			// An empty name gets a prompt and a name containing a digit is rejected; only
			// otherwise is the request sent. Text made only of spaces is not empty, so it passes.
			if (TextUtils.isEmpty(nameEdit.getText().toString())) {
				Toast.makeText(this, "请输入您的姓名", Toast.LENGTH_SHORT).show();
			} else if(InputValidator.containsDigit(nameEdit.getText().toString())){
				Toast.makeText(this, "姓名中不可包含数字", Toast.LENGTH_SHORT).show();
			} else {
				requestNameChange(nameEdit.getText().toString());
			}
		}
		super.onClick(v);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		// The loading dialog cannot be cancelled, so the user waits for the callback to remove it.
		case 1:
			View loadView1 = LayoutInflater.from(this).inflate(
					R.layout.loding_wait, null);
			ImageView loadImage1 = (ImageView) loadView1
					.findViewById(R.id.animImg);
			loadingAnimation = ((AnimationDrawable) loadImage1.getBackground());
			// Posted so the animation starts once the image is attached; a frame animation started
			// earlier may show only its first frame.
			loadImage1.post(new Runnable() {
				public void run() {
					loadingAnimation.start();
				}
			});
			Dialog dialog1 = new Dialog(this, R.style.dialog);
			dialog1.setContentView(loadView1);
			dialog1.setCancelable(false);
			return dialog1;
		// The notice dialog shows dialogMessage. removeDialog is used instead of dismiss so that
		// the next showDialog(2) builds it anew with the current message.
		case 2:
			return new CustomDialog.Builder(this)
					.setTitle(R.string.software_notice)
					.setMessage(dialogMessage)
					.setPositiveButton(R.string.software_enter,
							new android.content.DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									removeDialog(2);
								}

							}).create();

		default:
			return super.onCreateDialog(id);
		}
	}

	/**
	 * Handles the task's three outcomes: an int, shown as a generic connection message; an error
	 * string, shown as given; or the returned MemberInfo.
	 */
	DataCallback updateCallback = new DataCallback() {
		@Override
		public void accept(int arg) {
			// Restores the name before the finishing check, so the stored data is right even when
			// the screen is closing.
			memberInfo.setName(savedName);
			if (!isFinishing()) {
				removeDialog(1);
				dialogMessage = getString(R.string.connect_abnormal_all);
				showDialog(2);
			}
		}

		@Override
		public void accept(String errMsg) {
			memberInfo.setName(savedName);
			if (!isFinishing()) {
				removeDialog(1);
				dialogMessage = errMsg;
				showDialog(2);
			}
		}

		@Override
		public void accept(Object object) {
			removeDialog(1);
			if(!isFinishing()){
				MemberInfo mifo = (MemberInfo) object;
				String versionStr = PrefUtil.getDataVersion(MemberAppellationActivity.this);
				String[] versionSzie = versionStr.split("\\|");
				String strVersion = "";
				// rebuild the stored version list, replacing the member info entry
				for (int i = 0, length = versionSzie.length; i < length; i++) {
					if (i == 11) {
						strVersion += mifo.getDataVersion() + "|";
					} else if (!"end".equals(versionSzie[i])) {
						strVersion += versionSzie[i] + "|";
					}
				}
				strVersion += "end|";
				PrefUtil.saveDataVersion(MemberAppellationActivity.this, strVersion);
				Toast.makeText(MemberAppellationActivity.this, R.string.modify_success, Toast.LENGTH_SHORT).show();
				// Saved both to file and to the application, so later reads see the server's data,
				// and then the screen closes.
				FileStore.saveMemberInfo(MemberAppellationActivity.this,
						mifo);
				appData.setMemberInfo(mifo);
				finish();
			}
		}
	};
}
