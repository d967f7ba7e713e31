/*
 * Collects a phone number, name, verification code and share code for member registration, then
 * hands them on to RegisterMemberNext. Tapping the code text checks the phone number and sends a
 * request through ServiceRequestTask, whose outcome arrives in the shared callback. It also
 * disables that text for a 60-second countdown. The login button checks only the phone number and
 * that a code was typed, then forwards every field plus the openid, nickname and bindtype extras
 * the screen was launched with. Dialog 2 is the wait spinner shown while the request runs, and
 * dialog 1 shows dialogMessage, which the callback fills in before showing it.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvirex.jx.R;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.entity.FlightOrderForm;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.InputValidator;
import com.telvirex.jx.widgets.CustomDialog;

public class RegitMember extends MyActivity
{
	private EditText						phoneInput;
	private EditText						nameInput;
	private EditText			            validCodeInput;
	private EditText						shareCodeInput;
	private TextView						getValidText;
	private Button							loginButton;
	private LinearLayout					registerRuleLayout;
	private ApplicationData					appData;
	private ServiceRequestTask				queryTask;
	private FlightOrderForm					registerRequest;
	private AnimationDrawable				loadingAnimation;
	/**
	 * Message for dialog 1; it must be set before showDialog(1), because the dialog is built fresh
	 * from it after each removeDialog(1).
	 */
	private String			                dialogMessage	= "";
	/**
	 * Built in initData and opened when the registration rule layout is tapped.
	 */
	private String			                noticeUrl		= "";
	/**
	 * These three values come from the launching intent and are passed on unchanged; each is null
	 * if the launcher did not supply it.
	 */
	private String							openId;
	private String							nickname;
	private String							bindType;
	/**
	 * Kept in a field so onDestroy can stop it and its callbacks no longer touch the views.
	 */
	private CountDownTimer					validCodeTimer;

	private void initData()
	{
		appData = (ApplicationData) getApplicationContext();
		String[] urlParts = appData.getServerUrl().split("\\/");
		openId = getIntent().getStringExtra("openid");
		nickname = getIntent().getStringExtra("nickname");
		bindType = getIntent().getStringExtra("bindtype");

		// Base URL: the service URL without its last path segment
		int endIndex = urlParts.length - 1;
		String url = "";
		for (int i = 0; i < endIndex; i++)
		{
			url += urlParts[i] + "/";
		}
		noticeUrl = url + "webview/aircrafttype/notice.html";
	}

	private void initViews()
	{
		nameInput = (EditText) findViewById(R.id.name_login);
		phoneInput = (EditText) findViewById(R.id.phone_login);
		validCodeInput = (EditText) findViewById(R.id.validnum_com);
		shareCodeInput = (EditText) findViewById(R.id.share_code);

		getValidText = (TextView) findViewById(R.id.get_valid);

		loginButton = (Button) findViewById(R.id.login_btn);
		registerRuleLayout = (LinearLayout) findViewById(R.id.regist_rule);

		loginButton.setOnClickListener(this);
		getValidText.setOnClickListener(this);
		registerRuleLayout.setOnClickListener(this);
	}

	private void requestValidCode()
	{
		// Cancelling any earlier task keeps only one request in flight, since all of them report
		// to the same callback and dialog.
		if (queryTask != null)
		{
			queryTask.cancel(true);
		}
		registerRequest = new FlightOrderForm();

		registerRequest.setAdultCount(0);
		registerRequest.setChildCount(1);
		// The phone number, with dashes removed, travels in the travel-date field; the other
		// fields are fixed values.
		registerRequest.setTravelDate(phoneInput.getText().toString().replaceAll("-", ""));
		registerRequest.setRemark("");
		registerRequest.setReturnDate("");
		queryTask = new ServiceRequestTask();
		Object[] queryParams = { RegitMember.this, registerRequest, callback, 12 };
		queryTask.execute(queryParams);
		// Each callback overload removes this spinner, whatever the outcome.
		showDialog(2);
	}

	/**
	 * Each overload removes wait dialog 2 first and reports only if the activity is not finishing,
	 * so nothing is shown on a screen being torn down; the int overload shows a generic connection
	 * error, the String overload shows the returned text, and the Object overload shows a success
	 * toast.
	 */
	DataCallback	callback	= new DataCallback()
								{

									@Override
									public void accept(int ststus)
									{
										removeDialog(2);
										if (!RegitMember.this.isFinishing())
										{
											dialogMessage = getString(R.string.connect_abnormal_all);
											showDialog(1);
										}
									}

									@Override
									public void accept(Object result)
									{
										removeDialog(2);
										if (!RegitMember.this.isFinishing())
										{
											Toast.makeText(RegitMember.this, getString(R.string.take_success),
													Toast.LENGTH_SHORT).show();
										}
									}

									@Override
									public void accept(String status)
									{
										removeDialog(2);
										if (!RegitMember.this.isFinishing())
										{
											dialogMessage = status;
											showDialog(1);
										}
									}
								};

	@Override
	public void onClick(View v)
	{
		if (v == loginButton)
		{
			String strname = nameInput.getText().toString().trim();
			String strphone = phoneInput.getText().toString().trim().replaceAll("-", "");
			String strvalidnum = validCodeInput.getText().toString().trim();
			String strsharecode = shareCodeInput.getText().toString().trim();
			// The phone number is checked first and the code second; an empty name or share code
			// is not rejected and is forwarded as an empty string.
			if (!InputValidator.isMobileNumber(strphone))
			{
				Toast.makeText(this, getString(R.string.please_input_mobile), Toast.LENGTH_SHORT).show();
			}
			else if (strvalidnum.equals(""))
			{
				Toast.makeText(this, "请输入获取验证码", Toast.LENGTH_SHORT).show();
			}
			else
			{
				Intent intent = new Intent(this, RegisterMemberNext.class);
				intent.putExtra("username", strname);
				intent.putExtra("phone", strphone);
				intent.putExtra("validcode", strvalidnum);
				intent.putExtra("sharecode", strsharecode);
				intent.putExtra("openid", openId);
				intent.putExtra("nickname", nickname);
				intent.putExtra("bindtype", bindType);
				startActivity(intent);
			}
		}
		else if (v == registerRuleLayout)
		{
			// The rules page is opened through an implicit action, with noticeUrl passed in the
			// "url" extra.
			Intent intent = new Intent("telvirex.jx.intent.action.AIRPORT_TRAFFIC_ACTIVITY");
			intent.putExtra("url", noticeUrl);
			startActivity(intent);
		}
		else if (v == getValidText)
		{
			String strphone = phoneInput.getText().toString().trim().replaceAll("-", "");
			if (!InputValidator.isMobileNumber(strphone))
			{
				Toast.makeText(this, getString(R.string.please_input_mobile), Toast.LENGTH_SHORT).show();
			}
			else
			{
				requestValidCode();
				// Disabling the text before the countdown starts stops a second tap from sending
				// another request or starting a second timer until onFinish enables it again.
				getValidText.setEnabled(false);
				validCodeTimer = new CountDownTimer(60 * 1000, 1000)
				{

					@Override
					public void onFinish()
					{
						getValidText.setEnabled(true);
						getValidText.setText("获取验证码");
					}

					@Override
					public void onTick(long millisUntilFinished)
					{
						// Integer division gives whole seconds, for example 59500 ms shows as 59.
						getValidText.setText(millisUntilFinished / 1000 + "s后重新获取");
					}
				}.start();

			}

		}

		// Runs for every click, after whichever branch above was taken.
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		inflateLayout(R.layout.regedit_member);
		setTitleText("注册会员");

		// initData and initViews run only after the layout is inflated, because initViews looks up
		// views in it.
		initData();
		initViews();

	}

	@Override
	protected void onDestroy()
	{
		if (validCodeTimer != null)
		{
			validCodeTimer.cancel();
		}
		super.onDestroy();
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		Dialog dialog = null;
		switch (id)
		{
		// Builds the same spinner as case 2; setCancelable(false) means Back cannot close it, so
		// only a removeDialog call does.
		case 0:
		{
			View loadingView = LayoutInflater.from(this).inflate(R.layout.loding_wait, null);
			ImageView animationImg = (ImageView) loadingView.findViewById(R.id.animImg);
			loadingAnimation = (AnimationDrawable) animationImg.getBackground();
			// Posting defers start() until the view is attached to the dialog's window; an
			// AnimationDrawable started before then may not animate.
			animationImg.post(new Runnable()
			{
				@Override
				public void run()
				{
					loadingAnimation.start();
				}
			});
			dialog = new Dialog(this, R.style.dialog);
			dialog.setContentView(loadingView);
			dialog.setCancelable(false);
		}
			break;
		case 1:
			dialog = new CustomDialog.Builder(this).setTitle(R.string.enroll_info).setMessage(dialogMessage)
					.setPositiveButton(R.string.software_enter, new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface arg0, int arg1)
						{
							// removeDialog, rather than a plain dismiss, drops the cached dialog
							// so the next showDialog(1) rebuilds it with the current
							// dialogMessage.
							removeDialog(1);
						}
					}).create();
			break;
		case 2:
		{
			View loadingView = LayoutInflater.from(this).inflate(R.layout.loding_wait, null);
			ImageView animationImg = (ImageView) loadingView.findViewById(R.id.animImg);
			loadingAnimation = (AnimationDrawable) animationImg.getBackground();
			animationImg.post(new Runnable()
			{
				@Override
				public void run()
				{
					loadingAnimation.start();
				}
			});
			dialog = new Dialog(this, R.style.dialog);
			dialog.setContentView(loadingView);
			dialog.setCancelable(false);
		}
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

}
