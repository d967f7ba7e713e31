/*
 * Decrypts DES/CBC/PKCS5 ciphertext into a UTF-8 string, keyed by the Wi-Fi MAC address or, when
 * none can be read, the UUID from PrefUtil. Null or empty input, and any step that throws, give
 * null.
 */
package com.telvirex.jx.utils;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesUtil {
	public static String decryptDes(byte[] src) {
		String decrypt = null;
		if(src != null && src.length > 0){
			String key;
			// Each getWlanMacAddress call runs a shell command, so the address is read twice here.
			if (PrefUtil.getWlanMacAddress() == null) {
				key = PrefUtil.getUuid();
			} else {
				key = PrefUtil.getWlanMacAddress();
			}
	 
			try {
				Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
				// DESKeySpec takes only the first 8 bytes of the key; a key shorter than 8 bytes
				// throws and the result is null.
				DESKeySpec desKeySpec = new DESKeySpec(key.getBytes("UTF-8"));
				SecretKeyFactory secretKeyFactory = SecretKeyFactory
						.getInstance("DES");
				SecretKey secretKey = secretKeyFactory
						.generateSecret(desKeySpec);
				String iv = "Ftxfs4TP";
				// CBC decryption needs the same 8-byte IV that encrypted the data, or the first
				// block comes out wrong.
				IvParameterSpec iperp = new IvParameterSpec(iv.getBytes("UTF-8"));
				cipher.init(Cipher.DECRYPT_MODE, secretKey, iperp);
				byte[] decryptedData = cipher.doFinal(src);
				decrypt = new String(decryptedData, "UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return decrypt;
	}
}
