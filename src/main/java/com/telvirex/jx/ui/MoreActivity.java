/*
 * Hosts the "more" screen inside the shared base layout: a swipeable strip of three images with a
 * dot indicator, and a list of entries that each open another screen. onCreate lets the base class
 * build the frame, inflates this page into it, then builds the image views before wiring the
 * pager, because the adapter sizes itself from that array. Taps go to onClick, which starts the
 * matching screen and then hands the view to the base handler so the title-bar buttons keep
 * working. Page changes only move the active indicator dot.
 */
package com.telvirex.jx.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.telvirex.jx.R;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.widgets.PageIndicator;

public class MoreActivity extends MyActivity implements
		ViewPager.OnPageChangeListener, View.OnClickListener {

	private ApplicationData appData;

	private View infoView;
	private View weatherView;
	private View shareView;
	private View helpView;
	private View airStrategyView;
	private View giftView;
	private View aboutView;

	private ViewPager featuresPager;
	private PageIndicator pageIndicator;
	private ImageView imageViews[];

	/**
	 * Each entry becomes one pager page and one indicator dot, so three entries give pages 0 to 2
	 * and three dots.
	 */
	private int imageResIds[] = { R.drawable.more_img1, R.drawable.more_img2,
			R.drawable.more_img3 };

	private void initImages() {

		// Cached here because the share branch of onClick reads the member id from it.
		appData = (ApplicationData) getApplicationContext();
		imageViews = new ImageView[imageResIds.length];
		for (int i = 0; i < imageViews.length; i++) {

			ImageView view = new ImageView(this);
			imageViews[i] = view;
			view.setBackgroundResource(imageResIds[i]);
		}
	}

	private void initViews() {

		featuresPager = (ViewPager) findViewById(R.id.features_Pager);
		pageIndicator = (PageIndicator) findViewById(R.id.f_indicator);
		// The dot count comes from the same array as the page count, so dots and pages stay in
		// step.
		pageIndicator.setDotCount(imageResIds.length);
		pageIndicator.setActiveDot(0);
		featuresPager.setAdapter(new MyAdapter());
		featuresPager.setCurrentItem(0);
		featuresPager.setOnPageChangeListener(this);

		infoView = findViewById(R.id.more_infoview);
		weatherView = findViewById(R.id.more_weather);
		shareView = findViewById(R.id.more_share);
		helpView = findViewById(R.id.more_help);
		airStrategyView = findViewById(R.id.more_airstragty);
		giftView = findViewById(R.id.more_gift);
		aboutView = findViewById(R.id.more_about);

		infoView.setOnClickListener(this);
		weatherView.setOnClickListener(this);
		shareView.setOnClickListener(this);
		helpView.setOnClickListener(this);
		airStrategyView.setOnClickListener(this);
		giftView.setOnClickListener(this);
		aboutView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		if (v == infoView) {
			Intent intent = new Intent("telvirex.jx.intent.action.BULLETIN_ACTIVITY");
			// The same bulletin action serves two lists, and the "type" extra picks one: "1" for
			// this entry, "2" for the help entry.
			intent.putExtra("type", "1");
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} else if (v == weatherView) {
			Intent intent = new Intent("telvirex.jx.intent.action.CITY_WEATHER_ACTIVITY");
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} else if (v == shareView) {
			// An empty or null member id counts as not logged in, so the login screen opens
			// instead of the share screen.
			if (TextUtils.isEmpty(appData.getMemberInfo().getMemberId())) {
				Intent intent = new Intent("telvirex.jx.intent.action.MEMBER_LOGIN_ACTIVITY");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			} else {
				Intent intent = new Intent(this,ShareActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		} else if (v == helpView) {
			Intent intent = new Intent("telvirex.jx.intent.action.BULLETIN_ACTIVITY");
			intent.putExtra("type", "2");
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} else if (v == airStrategyView) {
			Intent intent = new Intent("telvirex.jx.intent.action.AIRPORT_STRATEGY_ACTIVITY");
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} else if (v == giftView) {
			Intent intent = new Intent("telvirex.jx.intent.action.PROMOTION_VIEW_ACTIVITY");
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} else if (v == aboutView) {
			Intent intent = new Intent("telvirex.jx.intent.action.SYSTEM_HELP_ACTIVITY");
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		// The base handler compares v against its own title-bar and menu views. It does nothing
		// for the entries above but still handles the back and home buttons on this screen.
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// super.onCreate has already set the common layout and found the content frame and title
		// view, so this page can be added to the frame and then searched by initViews.
		inflateLayout(R.layout.more_activity);
		setTitleText("更多");
		// initImages must run before initViews, because the adapter set there reads imageViews for
		// its count and pages.
		initImages();
		initViews();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		featuresPager.setCurrentItem(position);
		// Keeps the indicator on the page the user swiped to.
		pageIndicator.setActiveDot(position);
	}

	/**
	 * Pages are the prebuilt image views themselves. instantiateItem adds the view at index 0 of
	 * the pager and returns it as the page key, which is why isViewFromObject compares by
	 * identity. Since getCount equals the array length, position % length is just the position,
	 * for example 2 % 3 = 2.
	 */
	public class MyAdapter extends PagerAdapter {

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container)
					.removeView(imageViews[position % imageViews.length]);
		}

		@Override
		public int getCount() {
			return imageViews.length;
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(imageViews[position % imageViews.length], 0);
			return imageViews[position % imageViews.length];
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
}
