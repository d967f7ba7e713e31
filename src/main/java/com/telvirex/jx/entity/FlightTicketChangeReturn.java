package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 退改签的机票
 */
public class FlightTicketChangeReturn implements Parcelable {
	private String status;
	private String ticketId;
	private String arriveCity;
	private String departCity;
	private String refundFeeRate;

	public FlightTicketChangeReturn() {
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTicketId() {
		return ticketId;
	}

	public void setTicketId(String ticketId) {
		this.ticketId = ticketId;
	}

	public String getArriveCity() {
		return arriveCity;
	}

	public void setArriveCity(String arriveCity) {
		this.arriveCity = arriveCity;
	}

	public String getDepartCity() {
		return departCity;
	}

	public void setDepartCity(String departCity) {
		this.departCity = departCity;
	}

	public String getRefundFeeRate() {
		return refundFeeRate;
	}

	public void setRefundFeeRate(String refundFeeRate) {
		this.refundFeeRate = refundFeeRate;
	}

	private FlightTicketChangeReturn(Parcel parcel) {
		status = parcel.readString();
		ticketId = parcel.readString();
		arriveCity = parcel.readString();
		departCity = parcel.readString();
		refundFeeRate = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(status);
		parcel.writeString(ticketId);
		parcel.writeString(arriveCity);
		parcel.writeString(departCity);
		parcel.writeString(refundFeeRate);
	}

	public static final Creator<FlightTicketChangeReturn> CREATOR = new Creator<FlightTicketChangeReturn>() {
		@Override
		public FlightTicketChangeReturn createFromParcel(Parcel parcel) {
			return new FlightTicketChangeReturn(parcel);
		}

		@Override
		public FlightTicketChangeReturn[] newArray(int size) {
			return new FlightTicketChangeReturn[size];
		}
	};
}
