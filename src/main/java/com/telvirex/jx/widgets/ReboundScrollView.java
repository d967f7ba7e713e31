/*
 * A scroll view whose first child can be dragged past the top or bottom edge with damping and
 * springs back on release. onLayout records the child's normal bounds. While a pull is allowed,
 * dispatchTouchEvent shifts the child relative to those bounds, and on ACTION_UP it restores them
 * with a 300 ms slide. Every event still goes on to the normal ScrollView handling afterwards.
 */
package com.telvirex.jx.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class ReboundScrollView extends ScrollView {

	/**
	 * The child content view
	 */
	private View content;
	/**
	 * Stores the original rect of the view
	 */
	private Rect originalBounds = new Rect();
	/**
	 * The y-coordinate where the current pull gesture started
	 */
	private float startY;
	private boolean atTopAtStart = false;
	private boolean atBottomAtStart = false;
	/** true if pulling still going, else false. */
	private boolean pulling = false;

	public ReboundScrollView(Context context) {
		super(context);
	}

	public ReboundScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private boolean canPullDown() {
		// True at the top, or when the content ends inside the viewport, as happens when the
		// content is shorter than the view.
		return getScrollY() == 0 || (content.getHeight() < getHeight() + getScrollY());
	}

	private boolean canPullUp() {
		return content.getHeight() <= getHeight() + getScrollY();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (content == null) {
			return super.dispatchTouchEvent(ev);
		}
		else {
			switch (ev.getAction()) {
				case MotionEvent.ACTION_DOWN:
					atTopAtStart = canPullDown();
					atBottomAtStart = canPullUp();
					startY = ev.getY();
					break;
				case MotionEvent.ACTION_UP:
					if (pulling) {
						TranslateAnimation translate = new TranslateAnimation(0, 0, content.getTop(), originalBounds.top);
						translate.setDuration(300);
						content.startAnimation(translate);
						content.layout(originalBounds.left, originalBounds.top, originalBounds.right, originalBounds.bottom);

						atTopAtStart = false;
						atBottomAtStart = false;
						pulling = false;
					}
					break;
				case MotionEvent.ACTION_MOVE:
					if (atTopAtStart || atBottomAtStart) {
						int distance = (int) (ev.getY() - startY); // distance the touch point has moved

						// When the content fits inside the view, both flags are true, so a drag in
						// either direction moves it.
						boolean shouldMove = (atTopAtStart && distance > 0)
								|| (atBottomAtStart && distance < 0)
								|| (atBottomAtStart && atTopAtStart);
						if (shouldMove) {
							// Only a fifth of the finger's travel is applied, so a 100 px drag
							// moves the content 20 px.
							int offset = (int) (distance * 0.2f); // set friction
							// offset the content relative to its stored original bounds
							content.layout(originalBounds.left, originalBounds.top + offset, originalBounds.right, originalBounds.bottom + offset);
							pulling = true;
						}
					}
					else {
						// No edge was reached when the gesture started, so the start point keeps
						// following the finger until one is reached, and the pull distance counts
						// from that moment.
						startY = ev.getY();
						atTopAtStart = canPullDown();
						atBottomAtStart = canPullUp();
					}
					break;
				default:
					break;
			}
			return super.dispatchTouchEvent(ev);
		}
	}

	@Override
	protected void onFinishInflate() {
		if (getChildCount() > 0) {
			content = getChildAt(0); // relying on the first child as content
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (content != null) {
			originalBounds.set(content.getLeft(), content.getTop(), content.getRight(), content.getBottom());
		}
	}

}
