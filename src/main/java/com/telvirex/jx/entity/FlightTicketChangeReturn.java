package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 退改签的机票。退票回复（#43）每张票的前两项，解析处称 departCity、arriveCity，界面称票号 ticketId、
 * 状态 status，是同一字段。
 */
public class FlightTicketChangeReturn implements Parcelable {
	private String status;
	private String ticketId;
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
		return status;
	}

	public void setArriveCity(String status) {
		this.status = status;
	}

	public String getDepartCity() {
		return ticketId;
	}

	public void setDepartCity(String ticketId) {
		this.ticketId = ticketId;
	}

	public void setRefundFeeRate(String refundFeeRate) {
		this.refundFeeRate = refundFeeRate;
	}

	private FlightTicketChangeReturn(Parcel parcel) {
		status = parcel.readString();
		ticketId = parcel.readString();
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
