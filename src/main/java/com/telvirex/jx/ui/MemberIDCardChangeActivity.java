/*
 * Edits the member's identity document type and number and saves them to the server. onCreate
 * takes the MemberInfo from ApplicationData, shows its current number and type, and makes the
 * number read-only when the verify status is 2. Tapping the type label opens a bottom selection
 * dialog whose choices write a type code straight into that MemberInfo. Tapping save checks the
 * number and sends the whole MemberInfo with ServiceRequestTask. On success the callback rewrites
 * the stored data version string, saves the returned MemberInfo to file and to ApplicationData,
 * and finishes; failures show the message dialog built in onCreateDialog.
 */
package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvirex.jx.R;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.PrefUtil;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.utils.IdCardValidator;
import com.telvirex.jx.widgets.CustomDialog;
import com.telvirex.jx.widgets.MyEditText;

/**
 * 编辑证件
 */

public class MemberIDCardChangeActivity extends MyActivity implements
		OnClickListener {

	/**
	 * Built by createTypeDialog on the first tap of the type label and shown again on later taps.
	 */
	private Dialog typeDialog;
	private TextView typeDialogTitle;
	private TextView idCardOption;
	private TextView passportOption;
	private TextView otherOption;
	private MyEditText cardNoInput;
	/**
	 * Text for dialog 2; the callbacks set it before showing that dialog.
	 */
	private String message;
	/**
	 * 证件类型
	 * */
	private TextView idTypeView;
	private AnimationDrawable loadingAnim;
	/**
	 * Object returned by appData.getMemberInfo(); the type choices and the save request write into
	 * it.
	 */
	private MemberInfo memberInfo;
	private ServiceRequestTask task;
	private ApplicationData appData;

	/**
	 * 请求回调函数
	 * */
	DataCallback callback = new DataCallback() {
		/**
		 * 失败返回
		 * */
		@Override
		public void onFailure(String result) {
			if (!isFinishing()) {
				removeDialog(1);
				message = result;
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
				// The stored data version is a "|"-separated list ending in "end". It is rebuilt
				// with entry 11 replaced by memberInfo's member code, any "end" entries dropped
				// and one "end|" appended; e.g. "v0|…|v11|v12|end|" splits into 14 entries and
				// becomes "v0|…|v10|CODE|v12|end|". With fewer than 12 entries the code is not
				// written.
				String dataVersion = PrefUtil.getDataVersion(MemberIDCardChangeActivity.this);
				String versionArray[] = dataVersion.split("\\|");
				String versionString = "";
				for (int i = 0; i < versionArray.length; i++) {
					if (i == 11) {
						versionString = versionString
								+ memberInfo.getMemberCode() + "|";
					} else if (!"end".equals(versionArray[i])) {
						versionString = versionString + versionArray[i] + "|";
					}
				}
				versionString = versionString + "end|";
				PrefUtil.saveDataVersion(MemberIDCardChangeActivity.this, versionString);
				Toast.makeText(MemberIDCardChangeActivity.this, R.string.modify_success,Toast.LENGTH_SHORT).show();
				// The returned info is saved to file and then set on ApplicationData as the member
				// info.
				FileStore.saveMemberInfo(MemberIDCardChangeActivity.this, info);

				appData.setMemberInfo(info);
				MemberIDCardChangeActivity.this.finish();
			}
		}

		/**
		 * 链接失败
		 * */
		@Override
		public void onConnectFailed(int errorCode) {
			if (!isFinishing()) {
				removeDialog(1);
				message = getString(R.string.connect_abnormal_all);
				showDialog(2);
			}
		}
	};

	/**
	 * 创建证件类型选择框
	 * */
	private void createTypeDialog() {
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout view = (LinearLayout) inflater.inflate(
				R.layout.seat_select_dialog, null);

		// The layout's seat_1 to seat_3 views serve as the three document type options.
		typeDialogTitle = (TextView) view.findViewById(R.id.dialog_title);
		idCardOption = (TextView) view.findViewById(R.id.seat_1);
		passportOption = (TextView) view.findViewById(R.id.seat_2);
		otherOption = (TextView) view.findViewById(R.id.seat_3);
		typeDialogTitle.setText("请选择类型");
		idCardOption.setText("身份证");
		passportOption.setText("护照");
		otherOption.setText("其他");
		idCardOption.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Type codes: 0 for 身份证, 4 for 护照, 5 for 其他. showIdCardInfo shows any other code, null
				// included, as 身份证.
				memberInfo.setIdType("0");
				idTypeView.setText("身份证");
				typeDialog.dismiss();
			}
		});
		passportOption.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				memberInfo.setIdType("4");
				idTypeView.setText("护照");
				typeDialog.dismiss();
			}
		});
		otherOption.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				memberInfo.setIdType("5");
				idTypeView.setText("其他");
				typeDialog.dismiss();
			}
		});

		typeDialog = new Dialog(this, R.style.custom_dialog);
		WindowManager.LayoutParams params = typeDialog.getWindow()
				.getAttributes();
		// Places the dialog at the bottom of the window.
		params.gravity = Gravity.BOTTOM;
		params.x = -1;
		params.y = -2;
		typeDialog.onWindowAttributesChanged(params);
		typeDialog.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// The later of the two calls wins: touching outside cancels the dialog, and so does the
		// back key.
		typeDialog.setCanceledOnTouchOutside(false);
		typeDialog.setCancelable(true);
		typeDialog.setCanceledOnTouchOutside(true);
		typeDialog.setContentView(view);
	}

	/**
	 * 编辑证件
	 * */
	private void requestIdCardChange(String id_Number) {
		// The fields below are set on the shared member info directly. The number is read again
		// from the input field.
		// 修改类型
		memberInfo.setModifyType("6");
		// 证件类型
		memberInfo.setIdType(memberInfo.getIdType());
		// 证件号
		memberInfo.setIdNumber(cardNoInput.getText().toString());

		// 请求服务器 传入发信息的代码 处理事务的ID
		task = new ServiceRequestTask();
		// The whole MemberInfo is sent with modify type 6 and request code 22, the same code the
		// member info edit screen uses.
		Object[] params = new Object[] { this, memberInfo, callback,
				22 };
		task.execute(params);
		// 显示加载提示
		showDialog(1);

	}

	/**
	 * 获取会员信息
	 * */
	private void loadMemberInfo() {
		appData = ((ApplicationData) getApplicationContext());
		memberInfo = appData.getMemberInfo();
	}

	/**
	 * 实例化组件
	 * */
	private void findViews() {
		// This screen hides the base class's right menu button and shows the save control in its
		// place.
		rightMenuButton.setVisibility(View.GONE);
		saveClickView.setVisibility(View.VISIBLE);
		idTypeView = (TextView) findViewById(R.id.Id_type);
		cardNoInput = (MyEditText) findViewById(R.id.edit_box);
	}

	/**
	 * 显示证件信息
	 */
	private void showIdCardInfo() {

		// 显示用户信息 证件号码和证件类型都显示
		if (!TextUtils.isEmpty(memberInfo.getIdNumber())) {
			// When the stored number is empty the field is left as the layout has it.
			cardNoInput.setText(memberInfo.getIdNumber());
		}
		// 证件类型
		if ("4".equals(memberInfo.getIdType()))
			idTypeView.setText("护照");
		else if ("5".equals(memberInfo.getIdType()))
			idTypeView.setText("其他");
		else
			idTypeView.setText("身份证");

		// 验证状态为2时 证件号不能修改 保存按钮隐藏
		if (memberInfo.getVerifyStatus() == 2) {
			// With verify status 2 the save control is hidden, so the save branch of onClick
			// cannot be reached.
			cardNoInput.setFocusable(false);
			saveClickView.setVisibility(View.GONE);
		}
	}

	private void bindListeners() {
		saveClickView.setOnClickListener(this);
		idTypeView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		// 处理点击事件
		if (v == saveClickView) {
			String idCardNo = cardNoInput.getText().toString();
			// An empty result from validate counts as valid here, and its text is only checked
			// when the shown type is 身份证; passport and other numbers only need to be non-empty.
			String idCardMsg = IdCardValidator.validate(idCardNo);
			// 检测证件号是否为空
			if (TextUtils.isEmpty(idCardNo)) {
				Toast.makeText(MemberIDCardChangeActivity.this, "请输入证件号",
						Toast.LENGTH_SHORT).show();
			} else if (idTypeView.getText().toString().contains("身份证")
					&& !"".equals(idCardMsg)) {

				Toast.makeText(MemberIDCardChangeActivity.this, idCardMsg,
						Toast.LENGTH_SHORT).show();
			} else {
				// 编辑证件操作
				requestIdCardChange(cardNoInput.getText().toString());
			}
		}

		else if (v == idTypeView) {
			if (typeDialog != null) {
				typeDialog.show();
			} else {
				createTypeDialog();
				typeDialog.show();
			}
		}
		// Every click is also passed to the base class.
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle saveState) {
		super.onCreate(saveState);
		// loadMemberInfo and findViews must come before showIdCardInfo, which reads memberInfo and
		// fills the views, and before bindListeners.
		inflateLayout(R.layout.member_idcard_change);
		setTitleText("证件管理");
		// 获取会员信息
		loadMemberInfo();
		// 实例化组件
		findViews();
		// 显示证件信息
		showIdCardInfo();
		// 设置选择证件类型监听
		bindListeners();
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
					.setTitle(R.string.software_notice).setMessage(message)
					.setPositiveButton(R.string.software_enter,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// removeDialog rather than dismiss, so the next showDialog(2)
									// is rebuilt with the current message.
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
