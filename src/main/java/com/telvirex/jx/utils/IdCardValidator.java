package com.telvirex.jx.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 18 位居民身份证号码校验：格式、地区码、出生日期、校验位。
 */
public class IdCardValidator {

	private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
	private static final String CHECK_CODES = "10X98765432";
	private static final String REGIONS = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,"
			+ "50,51,52,53,54,61,62,63,64,65,71,81,82,91,";

	/** 号码有效时返回空串，否则返回错误提示 */
	public static String validate(String idNumber) {
		if (idNumber == null || idNumber.length() != 18) {
			return "身份证号码长度应为18位";
		}
		String number = idNumber.toUpperCase();
		if (!number.matches("\\d{17}[\\dX]")) {
			return "身份证号码格式错误";
		}
		if (!REGIONS.contains("," + number.substring(0, 2) + ",")) {
			return "身份证地区编码错误";
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		format.setLenient(false);
		try {
			Date birthday = format.parse(number.substring(6, 14));
			if (birthday.after(new Date())) {
				return "身份证出生日期无效";
			}
		} catch (ParseException e) {
			return "身份证出生日期无效";
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (number.charAt(i) - '0') * WEIGHTS[i];
		}
		if (CHECK_CODES.charAt(sum % 11) != number.charAt(17)) {
			return "身份证号码校验位错误";
		}
		return "";
	}
}
