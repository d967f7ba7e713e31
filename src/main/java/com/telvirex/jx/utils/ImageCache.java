/*
 * Defines a JPEG compression constant and a Fragment that calls setRetainInstance(true), so the
 * same instance survives its activity being recreated, e.g. on rotation.
 */
package com.telvirex.jx.utils;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class ImageCache {
	private static final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

	public static class RetainFragment extends Fragment {
		
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setRetainInstance(true);
		}
	}

}
