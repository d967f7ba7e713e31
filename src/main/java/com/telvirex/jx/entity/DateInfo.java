/*
 * Wraps a single date string so it can travel between Android components as a Parcelable; the
 * constructor reads back exactly the one string that writeToParcel writes, and no accessor is
 * declared for it.
 */
package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DateInfo implements Parcelable {
    private String date;

    public DateInfo() {
    }

    private DateInfo(Parcel parcel) {
        date = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(date);
    }

    public static final Creator<DateInfo> CREATOR = new Creator<DateInfo>() {
        @Override
        public DateInfo createFromParcel(Parcel parcel) {
            return new DateInfo(parcel);
        }

        @Override
        public DateInfo[] newArray(int i) {
            return new DateInfo[i];
        }
    };
}
