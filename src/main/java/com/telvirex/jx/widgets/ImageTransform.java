package com.telvirex.jx.widgets;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Crops the member's avatar to a circle, the largest one centred in the image.
 */
public class ImageTransform implements Transformation {

	@Override
	public Bitmap transform(Bitmap source) {
		int size = Math.min(source.getWidth(), source.getHeight());
		BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		Matrix matrix = new Matrix();
		matrix.setTranslate((size - source.getWidth()) / 2f, (size - source.getHeight()) / 2f);
		shader.setLocalMatrix(matrix);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setShader(shader);
		Bitmap round = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		new Canvas(round).drawCircle(size / 2f, size / 2f, size / 2f, paint);
		source.recycle();
		return round;
	}

	@Override
	public String key() {
		return "round";
	}
}
