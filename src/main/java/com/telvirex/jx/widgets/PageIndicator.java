package com.telvirex.jx.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 翻页指示器：一排圆点，当前页的圆点高亮。
 */
public class PageIndicator extends View {

	private int dotCount;
	private int activeDot;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PageIndicator(Context context) {
		this(context, null);
	}

	public PageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDotCount(int dotCount) {
		this.dotCount = dotCount;
		requestLayout();
		invalidate();
	}

	public void setActiveDot(int activeDot) {
		this.activeDot = activeDot;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int dot = (int) (8 * getResources().getDisplayMetrics().density);
		setMeasuredDimension(resolveSize(dot * 2 * Math.max(dotCount, 1), widthMeasureSpec),
				resolveSize(dot * 2, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (dotCount == 0) {
			return;
		}
		float step = getWidth() / (float) dotCount;
		float radius = Math.min(step, getHeight()) / 4;
		for (int i = 0; i < dotCount; i++) {
			paint.setColor(i == activeDot ? Color.rgb(0x15, 0x65, 0xc0) : Color.LTGRAY);
			canvas.drawCircle(step * i + step / 2, getHeight() / 2f, radius, paint);
		}
	}
}
