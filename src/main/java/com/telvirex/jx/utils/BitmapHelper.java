package com.telvirex.jx.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 头像上传前的处理：缩到不超过 MAX_SIZE 见方，再压成 JPEG 字节。
 */
public class BitmapHelper {

	private static final int MAX_SIZE = 300;

	public BitmapHelper(Context context) {
	}

	public Bitmap processBitmap(Bitmap bitmap) {
		int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
		if (longer <= MAX_SIZE) {
			return bitmap;
		}
		float scale = MAX_SIZE / (float) longer;
		return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
				Math.round(bitmap.getHeight() * scale), true);
	}

	public byte[] toByteArray(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		return out.toByteArray();
	}
}
