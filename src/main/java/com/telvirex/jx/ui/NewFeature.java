/*
 * Shows an introduction pager of four drawable images and a start button that leads to
 * WelcomeMain. onCreate decodes the images into featureBitmaps before initViews hands that array
 * to IntroPagerAdapter. onPageSelected shows the button on the last page and hides it on the page
 * before, and onDestroy recycles the bitmaps.
 */
package com.telvirex.jx.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.telvirex.jx.R;
import com.telvirex.jx.adapter.IntroPagerAdapter;
import com.telvirex.jx.utils.BitmapUtils;

import java.lang.ref.WeakReference;

public class NewFeature extends FragmentActivity implements ViewPager.OnPageChangeListener {

	private Button startButton;
	private ViewPager featuresPager;
	private int featureImages[] = new int[] { R.drawable.index_1, R.drawable.index_2, R.drawable.index_3, R.drawable.index_4, };
	/**
	 * Same length as featureImages; slot i holds the decoded bitmap for image i, or stays null if
	 * decoding returned null.
	 */
	private Bitmap featureBitmaps[] = new Bitmap[featureImages.length];

	public void initViews() {
		startButton = (Button) findViewById(R.id.start_button);
		startButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(getApplicationContext(), WelcomeMain.class);
				// finish() removes this screen, so Back from WelcomeMain does not return to it;
				// CLEAR_TOP also closes any activities above an existing WelcomeMain instance.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}
		});
		featuresPager = (ViewPager) findViewById(R.id.features_Pager);
		featuresPager.setAdapter(new IntroPagerAdapter(getSupportFragmentManager(), featureBitmaps));
		featuresPager.setCurrentItem(0);
		featuresPager.setOnPageChangeListener(this);
	}

	public void loadBitmaps() {
		for (int i = 0; i < featureImages.length; i++) {
			Bitmap b = new WeakReference<Bitmap>(BitmapUtils.readBitmap(this, featureImages[i], 1)).get();
			if (b != null)
				featureBitmaps[i] = b;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_features);
		// The bitmaps must be loaded first, because initViews passes the array straight to the
		// adapter.
		loadBitmaps();
		initViews();
	}

	@Override
	protected void onDestroy() {
		// Frees each bitmap not already recycled, then drops the array reference.
		if (featureBitmaps != null) {
			for (int i = 0; i < featureBitmaps.length; i++) {
				if (featureBitmaps[i] != null && !featureBitmaps[i].isRecycled()) {
					featureBitmaps[i].recycle();
					featureBitmaps[i] = null;
				}
			}
			featureBitmaps = null;
		}
		System.gc();
		super.onDestroy();
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		featuresPager.setCurrentItem(position);
		// With four images, position 3 shows the button and position 2 hides it. Positions 0 and 1
		// leave it as it is, so its first state comes from the layout.
		if (position == featureImages.length - 1) {
			startButton.setVisibility(View.VISIBLE);
		} else if (position == featureImages.length - 2) {
			startButton.setVisibility(View.GONE);
		}

	}

}
