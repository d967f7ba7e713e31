/*
 * A button that starts Weibo single sign-on when clicked. setAuthInfo must be called before the
 * first click. The host Activity must forward onActivityResult through handleActivityResult so the
 * SDK receives the result. The context must be an Activity for the handler cast to succeed.
 */
package com.telvirex.jx.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.telvirex.jx.R;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.utils.LogUtil;

public class SinaLoginButton extends Button implements View.OnClickListener{
	private SsoHandler ssoHandler;
	private WeiboAuthListener authListener;
	private AuthInfo authInfo;
	private Context context;
	private OnClickListener externalClickListener;

	public SinaLoginButton(Context context) {
		this(context, null);
	}

	public SinaLoginButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SinaLoginButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initialize(context);
	}

	private void initialize(Context context) {
		this.context = context;
		this.setOnClickListener(this);
	}

	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	public void setAuthInfo(AuthInfo authInfo, WeiboAuthListener authListener) {
		this.authInfo = authInfo;
		this.authListener = authListener;
	}

	@Override
	public void onClick(View v) {
		// The external listener runs first, because the button registers itself as its own click
		// listener.
		if(externalClickListener!=null){
			externalClickListener.onClick(v);
		}
		// The handler is built only once, so a later setAuthInfo changes the listener passed to
		// authorize but not the AuthInfo the handler was built with.
		if (ssoHandler == null&&authInfo!=null) {
			ssoHandler = new SsoHandler((Activity)context, authInfo);
		}

		if (ssoHandler != null) {
			ssoHandler.authorize(authListener);
		}
		else {
			LogUtil.e("LoginButton", "Please setWeiboAuthInfo(...) for first");
		}
	}
	
	public void setExternalOnClickListener(OnClickListener ocl){
		externalClickListener = ocl;
	}

	public void setStyle(int style){

		int id = R.drawable.com_sina_weibo_sdk_login_button_with_account_text;

		// Styles 2 and 3 pick the frame and original logos; any other value keeps the account-text
		// background.
		switch (style){
			case 2:
				id = R.drawable.com_sina_weibo_sdk_login_button_with_frame_logo;
				break;
			case 3:
				id = R.drawable.com_sina_weibo_sdk_login_button_with_original_logo;
				break;
		}

		setBackgroundResource(id);
	}
}
