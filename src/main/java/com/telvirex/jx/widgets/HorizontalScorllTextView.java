/*
 * Marquee that scrolls an inflated text view horizontally, advancing two pixels every 15
 * milliseconds. It jumps back to the start once the offset reaches the text view's width. The view
 * is itself the Runnable, and setText restarts the loop.
 */
package com.telvirex.jx.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.telvirex.jx.R;

public class HorizontalScorllTextView extends HorizontalScrollView implements
		Runnable {
	TextView nameView;
	int scrollOffset = 0;

	public HorizontalScorllTextView(Context context) {
		super(context);
		initView(context);
	}

	public HorizontalScorllTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public HorizontalScorllTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void startScroll() {
		// Dropping any pending run before posting keeps repeated setText calls from starting extra
		// loops that would speed up the scroll.
		removeCallbacks(this);
		post(this);
	}

	void initView(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.scroll_layout, null);
		nameView = (TextView) view.findViewById(R.id.tv_video_name);
		addView(view);
	}

	public void run() {
		scrollOffset = scrollOffset + 2;
		scrollTo(scrollOffset, 0);
		// For a 300-pixel text view, the offset climbs 2, 4, ... 300 over 150 steps, about 2.25
		// seconds, then resets to 0.
		if (scrollOffset >= nameView.getWidth()) {
			scrollTo(0, 0);
			scrollOffset = 0;
		}
		// Reposts itself, so the loop runs until its callbacks are removed.
		postDelayed(this, 15);
	}

	public void setText(String msg) {
		nameView.setText(msg);
		startScroll();
	}
}
