/*
 * A text view that, after its normal drawing, paints its text three more times at small offsets.
 * Each pass uses a color read from a custom XML attribute and falls back to the current text color
 * when that attribute is absent.
 */
package com.telvirex.jx.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class Txt extends TextView {
	private Paint paint;
	private Context context;
	private final String namespace = "http://www.telvirex.com";
	private int backColorRes = 0;
	private int midColorRes = 0;
	private int firstColorRes = 0;

	public Txt(Context context) {
		super(context);
		paint = new Paint();
		this.context = context;
	}

	public Txt(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint();
		this.context = context;
		
		backColorRes = attrs.getAttributeResourceValue(namespace, "backcolor", 0);
		midColorRes = attrs.getAttributeResourceValue(namespace, "midcolor", 0);
		firstColorRes = attrs.getAttributeResourceValue(namespace, "fistcolor", 0);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// The layers go from back to front: the first sits 2 px left of and above the base, and
		// the second 1 px. The third has no horizontal shift and only a quarter of the height
		// correction.
		paint.setColor(backColorRes != 0 ? context.getResources().getColor(backColorRes) : getCurrentTextColor());
		paint.setTextSize(this.getTextSize());
		canvas.drawText(getText().toString(), this.getTextScaleX() - 2,
				this.getTextSize() - (this.getMeasuredHeight() - this.getHeight()) - 2, paint);
		
		paint.setColor(midColorRes != 0 ? context.getResources().getColor(midColorRes) : getCurrentTextColor());
		canvas.drawText(getText().toString(), this.getTextScaleX() - 1, this.getTextSize() - 1
				- (this.getMeasuredHeight() - this.getHeight()), paint);
		
		paint.setColor(firstColorRes != 0 ? context.getResources().getColor(firstColorRes) : getCurrentTextColor());
		canvas.drawText(getText().toString(), this.getTextScaleX(), this.getTextSize()
				- (this.getMeasuredHeight() - this.getHeight()) / 4, paint);

		// Requests another draw, so onDraw keeps repeating while the view is shown.
		this.invalidate();
	}
}
