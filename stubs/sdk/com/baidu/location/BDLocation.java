// Stand-in for the Baidu location SDK's fix (the SDK is not served; location is a device).
// getLocType: 161 is a fix with its city, 62 none.
package com.baidu.location;

public class BDLocation {
	private int locType;
	private String city;
	private double latitude;
	private double longitude;

	public BDLocation(int locType, String city, double latitude, double longitude) {
		this.locType = locType;
		this.city = city;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public int getLocType() {
		return locType;
	}

	public String getCity() {
		return city;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
