/*
 * Holds a date, its weekday and a start and end date as strings, and passes them between
 * components as a Parcelable. Only date and weekDay are written to the parcel, so an unparcelled
 * copy has startDate and endDate null.
 */
package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DateBean implements Parcelable {
    private String date;
    private String weekDay;// 周几
    private String startDate;
    private String endDate;

    public DateBean() {
    }

    private DateBean(Parcel parcel) {
        date = parcel.readString();
        weekDay = parcel.readString();
    }

    public String getDate() {
        return date;
    }

    public String getWeekDay() {
        return weekDay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // These two strings make up the whole parcel and are read back in the same order by the
        // private constructor.
        parcel.writeString(date);
        parcel.writeString(weekDay);
    }

    public static final Creator<DateBean> CREATOR = new Creator<DateBean>() {
        @Override
        public DateBean createFromParcel(Parcel parcel) {
            return new DateBean(parcel);
        }

        @Override
        public DateBean[] newArray(int i) {
            return new DateBean[i];
        }
    };

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
