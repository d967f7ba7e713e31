/*
 * Carries a city's name, code, mileage and mileage description as four parceled strings; with no
 * setters, fields are filled only by the Parcel constructor and are null on a new instance.
 */
package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MileageCityResult implements Parcelable {
	
	private String cityName;
	private String cityCode;
	private String mileage;
	private String mileageDesc;
	
	public MileageCityResult() {
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Reads the four strings in the order writeToParcel writes them; mileage stays a string, so it
	 * is neither parsed nor checked.
	 */
	private MileageCityResult(Parcel in) {
		cityName=in.readString();
	    cityCode=in.readString();
	    mileage=in.readString();
	    mileageDesc=in.readString();
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(cityName);
		dest.writeString(cityCode);
		dest.writeString(mileage);
		dest.writeString(mileageDesc);
	}
	
	public static final Parcelable.Creator<MileageCityResult> CREATOR=new Creator<MileageCityResult>(){
        @Override
        public MileageCityResult createFromParcel(Parcel source) {
            return new MileageCityResult(source);
        }

        @Override
        public MileageCityResult[] newArray(int size) {
            return new MileageCityResult[size];
        }
    };

}
