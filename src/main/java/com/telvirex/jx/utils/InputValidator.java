package com.telvirex.jx.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 输入校验（手机号、是否含数字）和请求签名。
 */
public class InputValidator {

	/** 11 位手机号：1 开头，第二位 3 到 9 */
	public static boolean isMobileNumber(String mobile) {
		return mobile != null && mobile.matches("1[3-9]\\d{9}");
	}

	public static boolean containsDigit(String text) {
		return text != null && text.matches(".*\\d.*");
	}

	/**
	 * 请求签名：参数排序后与时间戳和包名相连，取 MD5。返回 {签名, 时间戳}。
	 */
	public static String[] sign(ArrayList<String> params, Context context) {
		ArrayList<String> sorted = new ArrayList<String>(params);
		Collections.sort(sorted);
		String timestamp = String.valueOf(System.currentTimeMillis());
		StringBuilder text = new StringBuilder();
		for (String param : sorted) {
			text.append(param).append('&');
		}
		text.append(timestamp).append('&').append(context.getPackageName());
		return new String[] {PasswordEncoder.encode(text.toString()), timestamp};
	}
}
