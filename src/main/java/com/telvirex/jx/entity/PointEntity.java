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
		// writeDouble takes a primitive, so a null latitude or longitude is unboxed here and
		// throws NullPointerException.
		dest.writeDouble(latitude);
		dest.writeDouble(longitude);
	}
	
	private PointEntity(Parcel parcel) {
		this.name = parcel.readString();
		// Values read back are autoboxed from primitives, so they are never null after reading.
		this.latitude = parcel.readDouble();
		this.longitude = parcel.readDouble();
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
