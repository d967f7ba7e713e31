// Stand-in for the Weibo open API's user lookup (the SDK is not served; Weibo is an outside
// service). show answers at once with the signed-in user as JSON: the asked uid and the screen name
// set by setScreenName.
package com.sina.weibo.sdk.openapi;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

public class UsersAPI {
	private static String screenName = "微博用户";

	public static void setScreenName(String name) {
		screenName = name;
	}

	private final Oauth2AccessToken accessToken;

	public UsersAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
		this.accessToken = accessToken;
	}

	public void show(long uid, RequestListener listener) {
		if (!accessToken.isSessionValid()) {
			listener.onWeiboException(new WeiboException("invalid access token"));
			return;
		}
		try {
			listener.onComplete(new JSONObject().put("id", uid).put("screen_name", screenName).toString());
		} catch (JSONException e) {
			listener.onWeiboException(new WeiboException(e.getMessage()));
		}
	}
}
