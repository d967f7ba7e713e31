package com.telvirex.jx.utils;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * 银行卡信息的 RSA 加解密。密钥以十六进制的指数和模数给出：服务器下发的公钥用于上传，
 * 本地的一对密钥（ENCRYPT_KEY / DECRYPT_KEY，模数 KEY_PARAM）用于保存在本机的卡信息。
 * 明文按 UTF-8 分块加密，密文为 Base64。
 */
public class CardCipher {

	/** 本地密钥的模数 */
	public static final String KEY_PARAM = "f03a70b120ffc559e3bb475f6032bb61e418f59ee76fb87596633c8ac3f11e3369dff46050b05298fa732828145d43cb"
			+ "0683ed51afc661374d8f7b4b037a093774f3ce5dcf4d2bed9cd291d6251dfb5220e2eea1324c9a1d043c97805f5da274"
			+ "87c15203c165ceb4b54d23b3291517d4d886d2afd7c4262b22757acdac4d595f";
	/** 与 KEY_PARAM 是同一个模数 */
	public static final String SHARED_KEY = KEY_PARAM;
	/** 本地公钥指数 */
	public static final String ENCRYPT_KEY = "10001";
	/** 本地私钥指数 */
	public static final String DECRYPT_KEY = "6bf1d6a06bc4a48b72f3f015c0a43e6cd7e74e32ff7691fd77afb96b07a0d0f9d1d50c25081cdd8924564535129c2b49"
			+ "3a1330106b05283275c12e148f83e8d2a3afc69fbc06bbdedacadaa06f4dc37f0e2d6e2262dc23428ee677c34e067030"
			+ "0076e090e38537ef2e47ec8a50d0a89e03ffbd9edbc01b7876e69e2077303d";

	/** 用指数 exponent、模数 modulus 的公钥加密；失败返回 null */
	public static String encrypt(String data, String exponent, String modulus) {
		try {
			Key key = KeyFactory.getInstance("RSA").generatePublic(
					new RSAPublicKeySpec(new BigInteger(modulus, 16), new BigInteger(exponent, 16)));
			return Base64.getEncoder().encodeToString(
					run(Cipher.ENCRYPT_MODE, key, data.getBytes(StandardCharsets.UTF_8), new BigInteger(modulus, 16)));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** 用指数 exponent、模数 modulus 的私钥解密；失败返回空串 */
	public static String decrypt(String data, String exponent, String modulus) {
		try {
			Key key = KeyFactory.getInstance("RSA").generatePrivate(
					new RSAPrivateKeySpec(new BigInteger(modulus, 16), new BigInteger(exponent, 16)));
			return new String(run(Cipher.DECRYPT_MODE, key, Base64.getDecoder().decode(data),
					new BigInteger(modulus, 16)), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	private static byte[] run(int mode, Key key, byte[] input, BigInteger modulus) throws Exception {
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(mode, key);
		int keyBytes = (modulus.bitLength() + 7) / 8;
		int block = mode == Cipher.ENCRYPT_MODE ? keyBytes - 11 : keyBytes;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int offset = 0; offset < input.length; offset += block) {
			out.write(cipher.doFinal(input, offset, Math.min(block, input.length - offset)));
		}
		return out.toByteArray();
	}
}
