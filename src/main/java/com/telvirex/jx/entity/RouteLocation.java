/*
 * Holds a city and a station as strings and carries them through a parcel, city first and station
 * second.
 */
package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RouteLocation implements Parcelable {

	private String city;

	private String station;

	public void setCity(String city) {
		this.city = city;
	}

	public void setStation(String station) {
		this.station = station;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(city);
		dest.writeString(station);
	}

	private RouteLocation(Parcel parcel) {
		this.city = parcel.readString();
		this.station = parcel.readString();
	}

	public static final Creator<RouteLocation> CREATOR = new Creator<RouteLocation>() {
		@Override
		public RouteLocation createFromParcel(Parcel source) {
			return new RouteLocation(source);
		}

		@Override
		public RouteLocation[] newArray(int size) {
			return new RouteLocation[size];
		}
	};

	public RouteLocation() {
	}

	/**
	 * setCode is another way to set station and setName another way to set city; e.g. setName("X")
	 * then setCity("Y") leaves city as "Y", since whichever runs last wins.
	 */
	public void setCode(String station) {
		this.station = station;
	}

	public void setName(String city) {
		this.city = city;
	}

}
