/*
 * Asks the signed-in member for their password before moving on to another screen. loadIntentData
 * takes the member from the application object and the target action from the launching intent's
 * "action" extra. onClick encodes the typed password with PasswordEncoder and compares it with the
 * member's stored value. A match starts the target and closes this screen; a mismatch opens dialog
 * 1, which clears the field when dismissed.
 */
package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.telvirex.jx.R;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.PasswordEncoder;
import com.telvirex.jx.widgets.CustomDialog;

/**
 * 
 * 密码校验界面
 * 
 */
public class PasswordConfirmActivity extends MyActivity {

	private EditText passwordInput;
	private Button passwordButton;
	private ImageButton clearButton;
	private Button recoveryButton;
	private ApplicationData appData;
	private MemberInfo member;
	/**
	 * Target of a successful check: the value "order" maps to the order query screen, and any
	 * other value is used directly as the intent action.
	 */
	private String action = "";

	private void loadIntentData() {
		appData = (ApplicationData) getApplicationContext();
		member = appData.getMemberInfo();
		action = getIntent().getStringExtra("action");
	}

	private void findViews() {
		passwordInput = (EditText) findViewById(R.id.password_input);
		passwordButton = (Button) findViewById(R.id.password_but);
		clearButton = (ImageButton) findViewById(R.id.del_password_but);
		recoveryButton = (Button) findViewById(R.id.password_re_but);
	}

	private void setClickListeners() {

		passwordButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		recoveryButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {

		if (v == passwordButton) {
			// Surrounding spaces are trimmed before encoding, so " abc " is checked as "abc".
			String password = passwordInput.getText().toString().trim();
			if (PasswordEncoder.encode(password).equals(member.getPassword())) {
				if (action.equals("order")) {
					Intent intent = new Intent("telvirex.jx.intent.action.ORDER_QUERY_ACTIVITY");
					startActivity(intent);
					this.finish();
				} else {

					Intent intent = new Intent(action);
					startActivity(intent);
					this.finish();
				}
			} else {
				showDialog(1);
			}
		} else if (v == clearButton) {
			passwordInput.setText("");
		} else if (v == recoveryButton) {
			// The recovery screen is started without finishing this one, so returning from it
			// lands back here.
			Intent intent = new Intent("telvirex.jx.intent.action.PASSWORD_RECOVERY_ACTIVITY");
			startActivity(intent);
		}
		// Every click, including the ones above that finish this screen, is also passed to
		// MyActivity's handler.
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateLayout(R.layout.password_confirm);
		loadIntentData();
		findViews();
		setClickListeners();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case 1:

			dialog = new CustomDialog.Builder(this).setTitle(R.string.software_notice).setMessage(R.string.password_error_info)
					.setPositiveButton(R.string.software_enter, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Clears the rejected entry, then removes the cached dialog so it is
							// rebuilt the next time.
							passwordInput.setText("");

							removeDialog(1);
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
