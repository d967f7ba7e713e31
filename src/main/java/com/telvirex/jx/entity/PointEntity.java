package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PointEntity implements Parcelable{
	
	private String name;
	
	private Double latitude;
	
	private Double longitude;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		// writeValue takes the boxed value, so a null latitude or longitude is written as null.
		dest.writeValue(latitude);
		dest.writeValue(longitude);
	}
	
	private PointEntity(Parcel parcel) {
		this.name = parcel.readString();
		// Values read back keep null where null was written.
		this.latitude = (Double) parcel.readValue(Double.class.getClassLoader());
		this.longitude = (Double) parcel.readValue(Double.class.getClassLoader());
	}
	
	public static final Creator<PointEntity> CREATOR = new Creator<PointEntity>() {
        @Override
        public PointEntity createFromParcel(Parcel source) {
            return new PointEntity(source);
        }
     
        @Override
        public PointEntity[] newArray(int size) {
            return new PointEntity[size];
        }
    };

    public PointEntity() {
    }

}
