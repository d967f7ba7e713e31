/*
 * Gathers device identifiers and persisted settings. Identifier methods read the Wi-Fi MAC through
 * a shell command, the IMEI and SIM serial, ANDROID_ID and hardware addresses; getImei() and
 * getUuid() depend on the TelephonyManager and seed already held by ApplicationData. Most settings
 * live in the "ParameterValues" preferences file as save/get pairs on fixed keys; each save
 * commits synchronously, and most getters return an empty string for a missing key. Time marks go
 * to "user_time_mark" or to a file the caller names.
 */
package com.telvirex.jx.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.telvirex.jx.entity.InsuranceInfo;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.UUID;

public class PrefUtil {
	/**
	 * These strings are the stored preference keys, spelling included; changing one leaves values
	 * saved under the old key unread.
	 */
	public static String clientIdKey = "cliendID";
	public static String tokenIdKey = "tokenID";
	public static String cardIdKey = "cardID";
	public static String cardPasswordKey = "cardPassword";

	
	public static String rsaKeyName="rsaKey";

	/**
	 * 获取无限mac地址
	 */
	public static String getWlanMacAddress() {
		String result = null;
		String Mac = "";
		Process pp = null;
		LineNumberReader input = null;
		try {
			// 取得命令结果的输出流
			pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address");
			InputStreamReader ir = new InputStreamReader(pp.getInputStream());
			// 用来存储读取到的信息
			input = new LineNumberReader(ir);

			// Mac starts as "" only so the loop is entered; it stops at the first line read or at
			// end of output.
			while (Mac != null) {
				Mac = input.readLine();
				if (Mac != null) {
					result = Mac.trim();
					break;
				}
			}

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Closing the reader and destroying the process in finally stops a failed read from
			// leaving the child process running.
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (pp != null) {
				pp.destroy();
			}
		}
		return result;
	}

	/**
	 * 将得到的int类型的IP转换为String类型
	 * 
	 * @param i
	 */
	private static String intToIp(int i) {
		return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF)
				+ "." + (i >> 24 & 0xFF);
	}

	public static String getImei(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(context.TELEPHONY_SERVICE);
		return tm.getDeviceId();
	}

	/** IMEI from the TelephonyManager that SystemInit stored in ApplicationData */
	public static String getImei() {
		return ApplicationData.getTelephonyManager().getDeviceId();
	}

	/** used instead of the IMEI when there is none: the ANDROID_ID seed SystemInit stored */
	public static String getDeviceId() {
		return ApplicationData.getDeviceSeed();
	}

	public static String getVersionName(Context context) {
		try {
			// Any failure, such as the package not being found, yields an empty string.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			return "";
		}
	}

	public static void saveInsuranceInfo(Context context,
			InsuranceInfo insuranceInfo) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				"ParameterValues", 0).edit();
		// All seven fields go into one commit, so they are written together.
		editor.putString("Iinsureance1", insuranceInfo.getInsurance1());
		editor.putString("Iinsureance2", insuranceInfo.getInsurance2());
		editor.putString("Iinsureance3", insuranceInfo.getInsurance3());
		editor.putString("Iinsureance4", insuranceInfo.getInsurance4());
		editor.putString("Iinsureance5", insuranceInfo.getInsurance5());
		editor.putString("Iinsureance6", insuranceInfo.getInsurance6());
		editor.putString("Iinsureance7", insuranceInfo.getInsurance7());
		editor.commit();
	}

	public static void saveDataVersion(Context context, String dataVersion) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				"ParameterValues", 0).edit();
		// getDataVersion treats a saved value shorter than 5 characters as unset.
		editor.putString("data_version", dataVersion);
		editor.commit();
	}

	public static void saveImeiAndServerUrl(Context context, String imei,
			String serverUrl) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				"ParameterValues", 0).edit();
		editor.putString("imei", imei);
		editor.putString("server_url", serverUrl);
		editor.commit();
	}

	public static String getUuid() {
		// Appending "" turns a null device ID or SIM serial into the text "null", so hashCode
		// never meets null.
		String mId = ApplicationData.getTelephonyManager().getDeviceId() + "";
		String subId = ApplicationData.getTelephonyManager().getSimSerialNumber()
				+ "";
		// Built from three hashes: the seed's hash as the high half, and the device ID and SIM
		// serial hashes combined into the low half. The same three inputs always give the same
		// UUID; a null seed throws.
		UUID uuid = new UUID(ApplicationData.getDeviceSeed().hashCode(), ((long) mId
				.hashCode() << 32) | subId.hashCode());
		String returnStr = uuid.toString();
		return returnStr;
	}

	public static void saveFromName(Context context, String fromName) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				"ParameterValues", 0).edit();
		editor.putString("from_name", fromName);
		editor.commit();
	}

	public static void saveHotLine(Context context, String hotLine,
			String system_prompt) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				"ParameterValues", 0).edit();
		editor.putString("hot_line", hotLine);
		editor.putString("system_prompt", system_prompt);
		editor.commit();
	}

	public static boolean isConfigured(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				"ParameterValues", 0);
		String imei = prefs.getString("imei", "");
		String serverUrl = prefs.getString("server_url", "");
		// Configured means both the IMEI and the server URL were saved as non-empty strings, which
		// saveImeiAndServerUrl writes in one commit.
		return !imei.equals("") && !serverUrl.equals("");
	}

	public static String getServerUrl(Context context) {
		return context.getSharedPreferences("ParameterValues", 0).getString(
				"server_url", "");
	}

	public static void saveToCity(Context context, String toCity) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				"ParameterValues", 0).edit();
		editor.putString("to_city", toCity);
		editor.commit();
	}

	public static void saveUserTimeMark(Context context, String userId,
			String timeMark) {
		// Kept in its own file, "user_time_mark", with fixed keys, so only the latest user ID and
		// time mark are held.
		SharedPreferences.Editor editor = context.getSharedPreferences(
				"user_time_mark", 0).edit();
		editor.putString("userid", userId);
		editor.putString("timeMark", timeMark);
		editor.commit();
	}

	public static String getDataVersion(Context context) {
		String versions = context.getSharedPreferences("ParameterValues", 0)
				.getString("data_version", "");
		// A missing value reads as "" and lands here too; any stored string under 5 characters is
		// replaced by a fixed default of pipe-separated empty fields.
		if (versions.length() < 5) {
			return "||||||||||||||||||end|";
		}
		return versions;
	}

	public static void saveIdNum(Context context, String idNum) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				"ParameterValues", 0).edit();
		editor.putString("id_num", idNum);
		editor.commit();
	}

	public static void saveTimeMarkTo(Context context, String path, String time) {
		// path names a SharedPreferences file, not a filesystem path; each name keeps its own
		// timeMark entry.
		SharedPreferences.Editor editor = context.getSharedPreferences(path, 0)
				.edit();
		editor.putString("timeMark", time);
		editor.commit();
	}

	public static String getFromName(Context context) {
		return context.getSharedPreferences("ParameterValues", 0).getString(
				"from_name", "");
	}

	public static void savePhoneNum(Context context, String phoneNum) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				"ParameterValues", 0).edit();
		editor.putString("phone_num", phoneNum);
		editor.commit();
	}

	public static String getToCity(Context context) {
		return context.getSharedPreferences("ParameterValues", 0).getString(
				"to_city", "");
	}

	public static void saveCheckIdType(Context context, String checkIdType) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				"ParameterValues", 0).edit();
		editor.putString("check_idtype", checkIdType);
		editor.commit();
	}

	public static String getLocalIp(Context context) {
		WifiManager wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		String ipAddress = null;
		// 获取wifi服务
		// 判断wifi是否开启
		if (wifiManager.isWifiEnabled()) {
			wifiManager.setWifiEnabled(true);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			int ipAddressInt = wifiInfo.getIpAddress();
			ipAddress = intToIp(ipAddressInt);
		} else {
			try {
				// Without Wi-Fi, the first non-loopback address of any interface is returned,
				// which may be IPv6; no such address, or a logged SocketException, gives null.
				for (Enumeration<NetworkInterface> en = NetworkInterface
						.getNetworkInterfaces(); en.hasMoreElements();) {
					NetworkInterface intf = en.nextElement();
					for (Enumeration<InetAddress> enumIpAddr = intf
							.getInetAddresses(); enumIpAddr.hasMoreElements();) {
						InetAddress inetAddress = enumIpAddr.nextElement();
						if (!inetAddress.isLoopbackAddress()) {
							ipAddress = inetAddress.getHostAddress().toString();
							return ipAddress;
						}
					}
				}
			} catch (SocketException ex) {
				AppLog.logError("WifiPreference IpAddress", ex.toString());
			}
		}
		return ipAddress;
	}

	public static void saveClientId(Context context, String clientId) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				"ParameterValues", 0).edit();
		editor.putString(clientIdKey, clientId);
		editor.commit();
	}

	public static String getIdNum(Context context) {
		return context.getSharedPreferences("ParameterValues", 0).getString(
				"id_num", "");
	}

	public static void saveAppType(Context context, String appType) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				"ParameterValues", 0).edit();
		editor.putString("app_type", appType);
		editor.commit();
	}

	public static String getPhoneNum(Context context) {
		return context.getSharedPreferences("ParameterValues", 0).getString(
				"phone_num", "");
	}

	public static void saveTokenId(Context context, String tokenId) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				"ParameterValues", 0).edit();
		editor.putString(tokenIdKey, tokenId);
		editor.commit();
	}

	public static String getCheckIdType(Context context) {
		return context
				.getSharedPreferences("ParameterValues", 0)
				.getString("check_idtype", "");
	}

	public static String getClientId(Context context) {
		return context.getSharedPreferences("ParameterValues", 0).getString(
				clientIdKey, "");
	}

	public static String getDeviceFingerprint(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		final String tmDevice, androidId, wLANMAC, blueToothMAC;
		tmDevice = "" + tm.getDeviceId();
		// Because the leftmost operand is the String "35", each length % 10 is appended as one
		// digit, not summed, giving 15 characters; a 12-character BOARD contributes "2".
		String buildDigits = "35" + Build.BOARD.length() % 10 + Build.BRAND.length()
				% 10 + Build.CPU_ABI.length() % 10 + Build.DEVICE.length()
				% 10 + Build.DISPLAY.length() % 10 + Build.HOST.length() % 10
				+ Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10
				+ Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10
				+ Build.TAGS.length() % 10 + Build.TYPE.length() % 10
				+ Build.USER.length() % 10;

		androidId = buildDigits + Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		wLANMAC = ((WifiManager) context
				.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo()
				.getMacAddress();
		BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// A missing adapter leaves null, which the concatenation below turns into the text "null",
		// as it does for a null IMEI or MAC.
		blueToothMAC = bluetoothAdapter != null ? bluetoothAdapter.getAddress() : null;
		final String ALL = tmDevice + androidId + wLANMAC + blueToothMAC;

		MessageDigest digester = null;
		try {
			digester = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		digester.update(ALL.getBytes(), 0, ALL.length());
		final byte[] hash = digester.digest();
		final StringBuilder hex = new StringBuilder();

		for (int i = 0; i < hash.length; i++) {
			// Masking gives 0–255 so negative bytes print as two hex digits; values up to 0xF get
			// a leading 0, e.g. 0x0A becomes "0a", so the result is 32 characters before
			// upper-casing.
			int byte_int = hash[i] & 0xFF;
			if (byte_int <= 0xF)
				hex.append("0");
			hex.append(Integer.toHexString(byte_int));
		}

		return hex.toString().toUpperCase();
	}

	public static String getAppType(Context context) {
		return context.getSharedPreferences("ParameterValues", 0).getString(
				"app_type", "");
	}

	public static String getTokenId(Context context) {
		// ApplicationData.getToken falls back to this when its own token is null.
		return context.getSharedPreferences("ParameterValues", 0).getString(
				tokenIdKey, "");
	}
	
	public static String getRsaKey(Context context) {
		return context.getSharedPreferences("ParameterValues", 0).getString(
				rsaKeyName, "");
	}
}
