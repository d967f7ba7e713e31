/*
 * Edits either the member's email or nickname, chosen by the "activityName" Intent extra, which
 * also becomes the title. The text field is prefilled from the MemberInfo held by ApplicationData.
 * On save, saveField remembers the old email and nickname, writes the new value and a modify type
 * into that MemberInfo and sends it with ServiceRequestTask. The callback writes the remembered
 * values back on failure or connection failure. On success it rewrites the stored data version,
 * saves the returned MemberInfo to file and to ApplicationData, and finishes.
 */
package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.Toast;

import com.telvirex.jx.R;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.PrefUtil;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.widgets.CustomDialog;
import com.telvirex.jx.widgets.MyEditText;

/**
 * 编辑用户信息
 */

public class MemberInfoChangeActivity extends MyActivity implements
		OnClickListener {

	private MyEditText inputEdit;
	private String dialogMessage;
	/**
	 * Set from the Intent: "设置邮箱" edits the email, "设置昵称" the nickname.
	 */
	private String activityName = "";
	private AnimationDrawable loadingAnim;
	private MemberInfo memberInfo;
	private ApplicationData appData;
	private ServiceRequestTask task;
	/**
	 * Email and nickname from before the last save; restoreMemberInfo writes them back if the
	 * request fails.
	 */
	private String previousEmail;
	private String previousNickname;

	/**
	 * 请求回调函数
	 * */
	DataCallback callback = new DataCallback() {
		/**
		 * 失败返回
		 * */
		@Override
		public void onFailure(String result) {
			// Restored before the isFinishing check, so the member info is rolled back even while
			// the screen is closing.
			restoreMemberInfo();
			if (!isFinishing()) {
				removeDialog(1);
				dialogMessage = result;
				showDialog(2);
			}
		}

		/**
		 * 返回请求成功的数据域
		 * */
		@Override
		public void onSuccess(Object result) {
			removeDialog(1);
			if (!isFinishing()) {

				MemberInfo info = (MemberInfo) result;
				String dataVersion = PrefUtil.getDataVersion(MemberInfoChangeActivity.this);
				String versionArray[] = dataVersion.split("\\|");
				String versionString = "";
				for (int i = 0; i < versionArray.length; i++) {
					// Same rewrite as the ID card screen: entry 11 becomes the member code, "end"
					// entries are dropped and one "end|" is appended.
					if (i == 11) {
						versionString = versionString
								+ memberInfo.getMemberCode() + "|";
					} else if (!"end".equals(versionArray[i])) {
						versionString = versionString + versionArray[i] + "|";
					}
				}
				versionString = versionString + "end|";
				PrefUtil.saveDataVersion(MemberInfoChangeActivity.this, versionString);
				Toast.makeText(MemberInfoChangeActivity.this, R.string.modify_success,Toast.LENGTH_SHORT).show();
				FileStore.saveMemberInfo(MemberInfoChangeActivity.this, info);

				appData.setMemberInfo(info);
				MemberInfoChangeActivity.this.finish();
			}
		}

		/**
		 * 链接失败
		 * */
		@Override
		public void onConnectFailed(int errorCode) {
			restoreMemberInfo();
			if (!isFinishing()) {
				removeDialog(1);
				dialogMessage = getString(R.string.connect_abnormal_all);
				showDialog(2);
			}
		}
	};

	/**
	 * 保存
	 */
	private void restoreMemberInfo() {
		// Only email and nickname are put back; the modify type set by saveField stays.
		memberInfo.setEmail(previousEmail);
		memberInfo.setNickname(previousNickname);
	}

	private void saveField(String activityName, String memberData) {
		// Captured before any change so that a failed request can be undone.
		previousEmail = memberInfo.getEmail();
		previousNickname = memberInfo.getNickname();
		// Each else branch sets a field to its own value. Only the field named by activityName
		// changes.

		if ("设置邮箱".equals(activityName)) {
			// Email changes go out with modify type 2 and nickname changes with 3; if activityName
			// matches neither, no field or type is set here and the request is still sent.
			memberInfo.setModifyType("2");
			memberInfo.setEmail(memberData);
		} else {
			memberInfo.setEmail(memberInfo.getEmail());
		}

		if ("设置昵称".equals(activityName)) {
			memberInfo.setModifyType("3");
			memberInfo.setNickname(memberData);
		} else {
			memberInfo.setNickname(memberInfo.getNickname());
		}

		// 请求服务器 传入发信息的代码 处理事务的ID
		task = new ServiceRequestTask();
		// Sent with request code 22, as on the ID card screen.
		Object[] params = new Object[] { this, memberInfo, callback,
				22 };
		task.execute(params);
		// 显示加载提示
		showDialog(1);
	}

	/**
	 * 获取会员信息并设置标题
	 * */
	private void loadMemberInfoAndTitle() {
		appData = ((ApplicationData) getApplicationContext());
		memberInfo = appData.getMemberInfo();
		activityName = getIntent().getStringExtra("activityName");
		setTitleText(activityName);
	}

	/**
	 * 实例化组件
	 * */
	private void findViews() {
		rightMenuButton.setVisibility(View.GONE);
		saveClickView.setVisibility(View.VISIBLE);
		inputEdit = (MyEditText) findViewById(R.id.edit_box);
	}

	/**
	 * 显示用户信息
	 * */
	private void showMemberInfo() {
		// A stored value is shown with the cursor at its end; an empty one leaves a hint instead.
		if ("设置邮箱".equals(activityName)) {
			if (!TextUtils.isEmpty(memberInfo.getEmail())) {
				inputEdit.setText(memberInfo.getEmail());
				inputEdit.setSelection(memberInfo.getEmail().length());
			}else{
				inputEdit.setHint("请填写邮箱");
			}
		}
		if ("设置昵称".equals(activityName)) {
			if (!TextUtils.isEmpty(memberInfo.getNickname())) {
				inputEdit.setText(memberInfo.getNickname());
				inputEdit.setSelection(memberInfo.getNickname().length());
			}else{
				inputEdit.setHint("请填写昵称");
			}
		}
	}

	/**
	 * 设置点击事件
	 * */
	private void setClickListeners() {

		saveClickView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == saveClickView) {

			// Empty input only shows the toast for the current mode, and no request is sent.
			if (TextUtils.isEmpty(inputEdit.getText().toString())) {
				if ("设置邮箱".equals(activityName)) {
					Toast.makeText(MemberInfoChangeActivity.this, "请输入正确的邮箱",
							3000).show();
				}
				if ("设置昵称".equals(activityName)) {
					Toast.makeText(MemberInfoChangeActivity.this, "请输入昵称",
							3000).show();
				}
			} else {

				saveField(activityName, inputEdit.getText().toString());
			}
		}
		// Every click is also passed to the base class.
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle saveState) {
		super.onCreate(saveState);
		inflateLayout(R.layout.member_info_change);
		// loadMemberInfoAndTitle must run first: it sets memberInfo and activityName, which the later steps
		// read.
		loadMemberInfoAndTitle();
		findViews();
		showMemberInfo();
		setClickListeners();
	}

	@Override
	protected Dialog onCreateDialog(int id) {

		Dialog dialog = null;
		View view;
		ImageView imageView;
		switch (id) {
		case 1:// 进度条
			LayoutInflater inflater = LayoutInflater.from(this);
			view = inflater.inflate(R.layout.loding_wait, null);
			imageView = (ImageView) view.findViewById(R.id.animImg);
			loadingAnim = (AnimationDrawable) imageView.getBackground();
			imageView.post(new Runnable() {
				@Override
				public void run() {
					loadingAnim.start();

				}
			});

			dialog = new Dialog(this, R.style.dialog);
			dialog.setContentView(view);
			// Not cancelable, so only the callbacks remove the loading dialog.
			dialog.setCancelable(false);
			break;
		case 2: // 弹出提示框
			dialog = new CustomDialog.Builder(this)
					.setTitle(R.string.software_notice).setMessage(dialogMessage)
					.setPositiveButton(R.string.software_enter,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// removeDialog rather than dismiss, so the next showDialog(2)
									// is rebuilt with the current dialogMessage.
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
