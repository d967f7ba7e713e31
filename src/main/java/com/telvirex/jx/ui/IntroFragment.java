package com.telvirex.jx.ui;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvirex.jx.R;
import com.telvirex.jx.widgets.RecyclerImageView;

/**
 * The bitmap arrives only through the bitmap constructor, with no arguments bundle, which is
 * why the ValidFragment lint check is suppressed. The no-arg constructor is for the framework.
 */
@SuppressLint("ValidFragment")
public class IntroFragment extends Fragment {

	private Bitmap bitmap;

	public IntroFragment() {
	}

	public IntroFragment(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View content = inflater.inflate(R.layout.feature_item, null);
		RecyclerImageView imageView = (RecyclerImageView) content
				.findViewById(R.id.feature_img);
		imageView.setBackgroundDrawable(new BitmapDrawable(bitmap));
		return content;
	}
}
