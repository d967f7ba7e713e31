// Stand-in for the Baidu map SDK's screen-to-map projection (the SDK is not served).
package com.baidu.mapapi;

public interface Projection {
	GeoPoint fromPixels(int x, int y);
}
