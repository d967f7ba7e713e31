/*
 * Lets a member log in with a 白鹭卡 card number and password and hands the card details back to the
 * calling screen. onCreate inflates the layout, finds the two inputs and the button, and wires the
 * listeners. Text listeners keep the login button enabled only while both fields have text, and a
 * click checks the fields again before login builds a MemberLoginBean and starts a
 * ServiceRequestTask. The task reports through callback, which removes the loading dialog (id 1)
 * and then either finishes with the card ID and name in the result Intent or shows the message
 * dialog (id 2). onCreateDialog builds both dialogs on demand.
 */
package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.telvirex.jx.R;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.entity.MemberLoginBean;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.PasswordEncoder;
import com.telvirex.jx.widgets.CustomDialog;
import com.telvirex.jx.widgets.MyEditText;

/**
 * 白鹭卡登录
 */
public class MemberElucardLoginActivity extends MyActivity implements
		OnClickListener {

	/**
	 * 作为弹出窗提示信息
	 * */
	private String message;

	/**
	 * 卡号
	 * */
	private MyEditText cardIdInput;
	/**
	 * 密码
	 * */
	private MyEditText cardPwdInput;

	/**
	 * 登录
	 * */
	private Button loginButton;

	/**
	 * 进度条图片
	 * */
	private AnimationDrawable loadingAnim;

	private ApplicationData appData;
	/**
	 * Replaced by a new task on each login call.
	 */
	private ServiceRequestTask task;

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
				// Stored before showDialog(2) because onCreateDialog reads message when it builds
				// that dialog.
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
				String[] ffpInfo = (String[]) result;

				if (ffpInfo != null) {
					Intent data = new Intent();
					// The result is a String array: index 0 goes back as ffpid and index 2 as
					// ffpname.
					data.putExtra("ffpid", ffpInfo[0]);
					data.putExtra("ffpname", ffpInfo[2]);
					setResult(RESULT_CANCELED, data);
					finish();
				} else {
					// A null array is reported through the same message dialog as a failure.
					message = "获取白鹭卡信息有误";
					showDialog(2);
				}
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
	 * 登录请求
	 * */
	private void login(String cardId, String password) {
		// 传输Bean 构造
		MemberLoginBean memberLoginBean = new MemberLoginBean();
		// 卡号
		memberLoginBean.setAccount(cardId);
		// 密码
		memberLoginBean.setPassword(PasswordEncoder.encode(password));
		// User and session IDs are sent as empty strings for this login.
		memberLoginBean.setUserId("");
		memberLoginBean.setSessionId("");

		// 请求服务器
		task = new ServiceRequestTask();
		// ServiceRequestTask takes the context, the bean, the callback and a request code, in that
		// order.
		Object[] params = new Object[] { this, memberLoginBean, callback,
				248 };
		task.execute(params);
		// 显示加载提示
		showDialog(1);
	}

	/**
	 * 获取应用数据
	 * */
	private void initData() {
		appData = ((ApplicationData) getApplicationContext());
	}

	/**
	 * 实例化组件
	 */
	private void findViews() {
		cardIdInput = (MyEditText) findViewById(R.id.elu_id);
		cardPwdInput = (MyEditText) findViewById(R.id.elu_pwd);
		loginButton = (Button) findViewById(R.id.elulogin_btn);
	}

	/**
	 * 监听输入，卡号和密码都不为空时登录按钮可用
	 * */
	private void setInputListeners() {
		// 监听卡号的输入
		cardIdInput.setChangeInter(new MyEditText.OnPasswordChangeListener() {
			@Override
			public void onPasswordChanged(String pwd) {
				// Both listeners run the same check and read both fields from the views, ignoring
				// the text passed in, so a change to either field re-checks the pair; e.g. card
				// "123" with an empty password leaves the button disabled.
				if (cardIdInput.getText().toString().length() > 0
						&& cardPwdInput.getText().toString().length() > 0) {
					loginButton.setEnabled(true);
					loginButton.setClickable(true);
				} else {
					loginButton.setEnabled(false);
					loginButton.setClickable(false);
				}
			}
		});
		// 监听密码的输入
		cardPwdInput.setChangeInter(new MyEditText.OnPasswordChangeListener() {
			@Override
			public void onPasswordChanged(String pwd) {
				if (cardIdInput.getText().toString().length() > 0
						&& cardPwdInput.getText().toString().length() > 0) {
					loginButton.setEnabled(true);
					loginButton.setClickable(true);
				} else {
					loginButton.setEnabled(false);
					loginButton.setClickable(false);
				}
			}
		});
	}

	/**
	 * 设置点击事件
	 * */
	private void setClickListeners() {

		loginButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		// 登录按钮
		if (v == loginButton) {
			// 校验卡号和密码
			if (TextUtils.isEmpty(cardIdInput.getText().toString())) {
				// The fields are checked again on click, card number first, so only the first
				// empty field is reported.
				Toast.makeText(MemberElucardLoginActivity.this, "请输入白鹭卡号",
						Toast.LENGTH_SHORT).show();
			}

			else if (TextUtils.isEmpty(cardPwdInput.getText().toString())) {
				Toast.makeText(MemberElucardLoginActivity.this, "请输入白鹭卡密码",
						Toast.LENGTH_SHORT).show();
			} else {
				login(cardIdInput.getText().toString(), cardPwdInput.getText()
						.toString());
			}
		}
		// Every click, the login button's included, is also passed to the base class.
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle saveState) {
		super.onCreate(saveState);
		// The layout must be inflated before findViews, and findViews must run before the listener
		// setup, which uses the views it assigns.
		inflateLayout(R.layout.member_elu_login);

		setTitleText("白鹭卡登录");

		initData();

		findViews();

		setInputListeners();

		setClickListeners();

	}

	@Override
	protected Dialog onCreateDialog(int id) {

		Dialog dialog = null;
		View view;
		ImageView imageView;
		switch (id) {
		case 1:
			LayoutInflater inflater = LayoutInflater.from(this);
			view = inflater.inflate(R.layout.loding_wait, null);
			imageView = (ImageView) view.findViewById(R.id.animImg);
			loadingAnim = (AnimationDrawable) imageView.getBackground();
			// Starting the animation is posted to the view's queue, so it runs on a later pass of
			// the main thread, after this method has returned.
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
		case 2:

			dialog = new CustomDialog.Builder(this)
					.setTitle(R.string.software_notice).setMessage(message)
					.setPositiveButton(R.string.software_enter,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// removeDialog rather than dismiss, so the next showDialog(2)
									// builds a new dialog with the current message instead of
									// reusing the old one.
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
