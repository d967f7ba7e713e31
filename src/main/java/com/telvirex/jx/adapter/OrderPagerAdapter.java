/*
 * Pages through a fixed list of ready-made views. instantiateItem attaches the view for a position
 * to the pager and returns that same view as the page key, isViewFromObject matches by identity,
 * and destroyItem detaches the view again.
 */
package com.telvirex.jx.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class OrderPagerAdapter extends PagerAdapter{
	private Context context;
	private List<View> views;
	
	public OrderPagerAdapter(Context context, List<View> views) {
		this.context = context;
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view==(View)object;
	}
	
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(views.get(position));
	}
	
	@Override
	public void finishUpdate(View container) {
		super.finishUpdate(container);
	}
	
	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager drop and re-create every page on notifyDataSetChanged.
		return PagerAdapter.POSITION_NONE;
	}
	
	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(views.get(position), 0);
		return views.get(position);
	}

}
