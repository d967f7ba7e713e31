/*
 * Holds one ticket number with its passenger's name and passes them through a parcel, ticketNo
 * first and passengerName second.
 */
package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 
 * 限制返回参数
 */
public class RefundTicketInfo implements Parcelable {

	private String ticketNo;// 客票号

	private String passengerName;// 乘机人姓名

	public String getTicketNo() {
		return ticketNo;
	}

	public String getPassengerName() {
		return passengerName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(ticketNo);
		dest.writeString(passengerName);
	}

	/**
	 * Within this class the fields are filled only here, so a bean made with the public
	 * constructor returns null from both getters.
	 */
	private RefundTicketInfo(Parcel parcel) {
		this.ticketNo = parcel.readString();
		this.passengerName = parcel.readString();
	}

	public static final Creator<RefundTicketInfo> CREATOR = new Creator<RefundTicketInfo>() {
		@Override
		public RefundTicketInfo createFromParcel(Parcel source) {
			return new RefundTicketInfo(source);
		}

		@Override
		public RefundTicketInfo[] newArray(int size) {
			return new RefundTicketInfo[size];
		}
	};

	public RefundTicketInfo() {
	}

}
