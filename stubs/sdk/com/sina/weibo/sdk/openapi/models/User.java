// Stand-in for the Weibo open API's user (the SDK is not served): read from the user JSON.
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONException;
import org.json.JSONObject;

public class User {
	public String screen_name;

	/** The user in a JSON answer, or null when it is not one. */
	public static User parse(String json) {
		try {
			User user = new User();
			user.screen_name = new JSONObject(json).getString("screen_name");
			return user;
		} catch (JSONException e) {
			return null;
		}
	}
}
