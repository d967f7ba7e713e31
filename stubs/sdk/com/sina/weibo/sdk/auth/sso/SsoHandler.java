// Stand-in for the Weibo SDK's sign-in (the SDK is not served; Weibo sign-in is an outside
// service). authorize answers at once: a token for the Weibo user set by setAnswer, or a cancel
// when that uid is null.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {
	private static String answerUid = "1000001";

	/** The numeric Weibo uid that sign-in answers; null answers a cancel. */
	public static void setAnswer(String uid) {
		answerUid = uid;
	}

	private final AuthInfo authInfo;

	public SsoHandler(Activity activity, AuthInfo authInfo) {
		this.authInfo = authInfo;
	}

	public void authorize(WeiboAuthListener listener) {
		if (answerUid == null) {
			listener.onCancel();
			return;
		}
		Bundle values = new Bundle();
		values.putString("uid", answerUid);
		values.putString("access_token", authInfo.getAppKey() + "-" + answerUid);
		values.putString("expires_in", "86400");
		listener.onComplete(values);
	}

	/** The answer was handed over in authorize, so no activity result is waited for. */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
