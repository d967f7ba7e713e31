package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * 值机客票与其航段；客票号是 #75 每张客票的第一项（title）
 */
public class QueryFlightTicketBean implements Parcelable {
	private String flightDate;
	private String remark;
	private String title;
	private int tourCount;
	private ArrayList<TourInfo> tourList;

	public QueryFlightTicketBean() {
	}

	public String getFlightDate() {
		return flightDate;
	}

	public void setFlightDate(String flightDate) {
		this.flightDate = flightDate;
	}

	public String getTicketNo() {
		return title;
	}

	public void setTicketNo(String title) {
		this.title = title;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTourCount(int tourCount) {
		this.tourCount = tourCount;
	}

	public void setTourList(ArrayList<TourInfo> tourList) {
		this.tourList = tourList;
	}

	public ArrayList<TourInfo> getTourInfos() {
		return tourList;
	}

	private QueryFlightTicketBean(Parcel parcel) {
		flightDate = parcel.readString();
		remark = parcel.readString();
		title = parcel.readString();
		tourCount = parcel.readInt();
		tourList = parcel.createTypedArrayList(TourInfo.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(flightDate);
		parcel.writeString(remark);
		parcel.writeString(title);
		parcel.writeInt(tourCount);
		parcel.writeTypedList(tourList);
	}

	public static final Creator<QueryFlightTicketBean> CREATOR = new Creator<QueryFlightTicketBean>() {
		@Override
		public QueryFlightTicketBean createFromParcel(Parcel parcel) {
			return new QueryFlightTicketBean(parcel);
		}

		@Override
		public QueryFlightTicketBean[] newArray(int size) {
			return new QueryFlightTicketBean[size];
		}
	};
}
