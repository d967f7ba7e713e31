/*
 * Fetches a URL with a GET request and returns the body decoded as UTF-8, reading the whole stream
 * into memory through readStream.
 */
package com.telvirex.jx.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * network relation utils
 * 
 * 
 */
public class HttpUtil {
	public static String fetchUrlText(String path) throws IOException {
		URL u;
		HttpURLConnection urlConnection = null;
		u = new URL(path);
		urlConnection = (HttpURLConnection) u.openConnection();
		urlConnection.setRequestMethod("GET");
		// Only connecting is limited to 5000 ms; no read timeout is set here. For error statuses
		// getInputStream throws an IOException, which reaches the caller after the finally block
		// disconnects.
		urlConnection.setConnectTimeout(5000);
		try {
			InputStream is = urlConnection.getInputStream();
			byte[] data = readStream(is);
			return new String(data, "UTF-8");
		} finally {
			urlConnection.disconnect();
		}
	}

	public static byte[] readStream(InputStream inStream) throws IOException {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = -1;
		// 分段读取，解决大数量处理问题
		try {
			while ((len = inStream.read(buffer)) != -1) {
				outStream.write(buffer, 0, len);
			}
		} finally {
			// The stream is closed here even when reading fails, so callers must not reuse it.
			inStream.close();
		}
		return outStream.toByteArray();
	}
}
