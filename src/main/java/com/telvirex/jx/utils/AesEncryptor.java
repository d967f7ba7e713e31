/*
 * Encrypts a string with AES in ECB mode with PKCS5 padding, keyed by the raw bytes of a key
 * string, and returns Base64 text, or null when any step throws.
 */
package com.telvirex.jx.utils;

import android.annotation.SuppressLint;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptor {

	/**
	 * 用AES加密数据
	 * 
	 * @param inputStr
	 *            需要加密的数据
	 * @param keyStr
	 *            加密key
	 */
	@SuppressLint("NewApi")
	public static String encryptAes(String inputStr, String keyStr) {
		String result = null;
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			// The key string's bytes in the default charset must total 16, 24 or 32; any other
			// length makes init throw, which ends in a null result.
			SecretKeySpec key = new SecretKeySpec(keyStr.getBytes(),"AES");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			byte[] enc = cipher.doFinal(inputStr.getBytes());
			// Base64.DEFAULT wraps long output and ends it with a newline, so callers get line
			// breaks in the text.
			result = Base64.encodeToString(enc, Base64.DEFAULT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

}
