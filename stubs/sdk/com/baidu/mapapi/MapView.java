// Stand-in for the Baidu map SDK's map view (the SDK is not served; the map renderer is not
// rebuilt). It draws no map; its projection puts (0, 0) at the top-left corner, one pixel a
// millionth of a degree.
package com.baidu.mapapi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MapView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public Projection getProjection() {
		return new Projection() {
			@Override
			public GeoPoint fromPixels(int x, int y) {
				return new GeoPoint(-y, x);
			}
		};
	}
}
