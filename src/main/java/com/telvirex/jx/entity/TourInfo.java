package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 值机航段（#75 的一段）。The segment's coupon status comes as its last field (remark), the
 * boarding pass keeps its arrival city as the terminal, and the ticket number that the ticket
 * list sets on the segment goes out as the first field of #78 (memberId). No reply fills the fare
 * fields that the screens pass on to #79, nor the seat: they go out empty.
 */
public class TourInfo implements Parcelable {
	private String cabin;
	private String departTime;
	private String fareBasis = "";
	private String flightDate;
	private String flightNo;
	private String fuelPrefix = "";
	private String fuelSuffix = "";
	private String insurance = "";
	private String refundFlag = "";
	private String remark;
	private String seatNo = "";
	private String ticketNo;
	private String aircraftType;
	private String airline;
	private String arriveCity;
	private String arriveTime;
	private String departCity;
	private String discount;
	private String price;
	private String seatCount;

	public TourInfo() {
	}

	public String getCabin() {
		return cabin;
	}

	public void setCabin(String cabin) {
		this.cabin = cabin;
	}

	public String getDepartTime() {
		return departTime;
	}

	public void setDepartTime(String departTime) {
		this.departTime = departTime;
	}

	public String getFareBasis() {
		return fareBasis;
	}

	public void setFareBasis(String fareBasis) {
		this.fareBasis = fareBasis;
	}

	public String getFlightDate() {
		return flightDate;
	}

	public void setFlightDate(String flightDate) {
		this.flightDate = flightDate;
	}

	public String getFlightNo() {
		return flightNo;
	}

	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}

	public String getFuelPrefix() {
		return fuelPrefix;
	}

	public String getFuelSuffix() {
		return fuelSuffix;
	}

	public String getInsurance() {
		return insurance;
	}

	public void setInsurance(String insurance) {
		this.insurance = insurance;
	}

	public String getMemberId() {
		return ticketNo;
	}

	public void setMemberId(String ticketNo) {
		this.ticketNo = ticketNo;
	}

	public String getRefundFlag() {
		return refundFlag;
	}

	public void setRefundFlag(String refundFlag) {
		this.refundFlag = refundFlag;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSeatNo() {
		return seatNo;
	}

	public void setSeatNo(String seatNo) {
		this.seatNo = seatNo;
	}

	public String getStatus() {
		return remark;
	}

	public void setStatus(String remark) {
		this.remark = remark;
	}

	public String getTerminal() {
		return arriveCity;
	}

	public void setTerminal(String arriveCity) {
		this.arriveCity = arriveCity;
	}

	public String getTicketNo() {
		return ticketNo;
	}

	public void setTicketNo(String ticketNo) {
		this.ticketNo = ticketNo;
	}

	public String getAircraftType() {
		return aircraftType;
	}

	public void setAircraftType(String aircraftType) {
		this.aircraftType = aircraftType;
	}

	public String getAirline() {
		return airline;
	}

	public void setAirline(String airline) {
		this.airline = airline;
	}

	public String getArriveCity() {
		return arriveCity;
	}

	public void setArriveCity(String arriveCity) {
		this.arriveCity = arriveCity;
	}

	public String getArriveTime() {
		return arriveTime;
	}

	public void setArriveTime(String arriveTime) {
		this.arriveTime = arriveTime;
	}

	public String getDepartCity() {
		return departCity;
	}

	public void setDepartCity(String departCity) {
		this.departCity = departCity;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getSeatCount() {
		return seatCount;
	}

	public void setSeatCount(String seatCount) {
		this.seatCount = seatCount;
	}

	public String getFromCity() {
		return departCity;
	}

	public void setFromCity(String departCity) {
		this.departCity = departCity;
	}

	public String getToCity() {
		return arriveCity;
	}

	public void setToCity(String arriveCity) {
		this.arriveCity = arriveCity;
	}

	public String getAirlineCode() {
		return airline;
	}

	public void setAirlineCode(String airline) {
		this.airline = airline;
	}

	public String getFlightNumber() {
		return flightNo;
	}

	public void setFlightNumber(String flightNo) {
		this.flightNo = flightNo;
	}

	public String getDepartureTime() {
		return departTime;
	}

	public void setDepartureTime(String departTime) {
		this.departTime = departTime;
	}

	public String getDepartDate() {
		return flightDate;
	}

	public void setDepartDate(String flightDate) {
		this.flightDate = flightDate;
	}

	private TourInfo(Parcel parcel) {
		cabin = parcel.readString();
		departTime = parcel.readString();
		fareBasis = parcel.readString();
		flightDate = parcel.readString();
		flightNo = parcel.readString();
		fuelPrefix = parcel.readString();
		fuelSuffix = parcel.readString();
		insurance = parcel.readString();
		refundFlag = parcel.readString();
		remark = parcel.readString();
		seatNo = parcel.readString();
		ticketNo = parcel.readString();
		aircraftType = parcel.readString();
		airline = parcel.readString();
		arriveCity = parcel.readString();
		arriveTime = parcel.readString();
		departCity = parcel.readString();
		discount = parcel.readString();
		price = parcel.readString();
		seatCount = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(cabin);
		parcel.writeString(departTime);
		parcel.writeString(fareBasis);
		parcel.writeString(flightDate);
		parcel.writeString(flightNo);
		parcel.writeString(fuelPrefix);
		parcel.writeString(fuelSuffix);
		parcel.writeString(insurance);
		parcel.writeString(refundFlag);
		parcel.writeString(remark);
		parcel.writeString(seatNo);
		parcel.writeString(ticketNo);
		parcel.writeString(aircraftType);
		parcel.writeString(airline);
		parcel.writeString(arriveCity);
		parcel.writeString(arriveTime);
		parcel.writeString(departCity);
		parcel.writeString(discount);
		parcel.writeString(price);
		parcel.writeString(seatCount);
	}

	public static final Creator<TourInfo> CREATOR = new Creator<TourInfo>() {
		@Override
		public TourInfo createFromParcel(Parcel parcel) {
			return new TourInfo(parcel);
		}

		@Override
		public TourInfo[] newArray(int size) {
			return new TourInfo[size];
		}
	};
}
