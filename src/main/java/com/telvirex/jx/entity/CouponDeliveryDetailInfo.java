package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * CouponDeliveryDetailInfo
 */
public class CouponDeliveryDetailInfo implements Parcelable {
	private String aircode;
	private String arriveCity;
	private String couponName;
	private String couponValue;
	private String createDate;
	private String dats;
	private String departCity;
	private String endDate;
	private String flightCarrier;
	private String flightNo;
	private String id;
	private String limitPrice;
	private String minPrice;
	private String name;
	private String price;
	private String seatClass;
	private String seatCode;
	private String type;

	public CouponDeliveryDetailInfo() {
	}

	public String getAircode() {
		return aircode;
	}

	public void setAircode(String aircode) {
		this.aircode = aircode;
	}

	public String getArriveCity() {
		return arriveCity;
	}

	public void setArriveCity(String arriveCity) {
		this.arriveCity = arriveCity;
	}

	public String getCouponName() {
		return couponName;
	}

	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	public String getCouponValue() {
		return couponValue;
	}

	public void setCouponValue(String couponValue) {
		this.couponValue = couponValue;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getDats() {
		return dats;
	}

	public void setDats(String dats) {
		this.dats = dats;
	}

	public String getDepartCity() {
		return departCity;
	}

	public void setDepartCity(String departCity) {
		this.departCity = departCity;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getFlightCarrier() {
		return flightCarrier;
	}

	public void setFlightCarrier(String flightCarrier) {
		this.flightCarrier = flightCarrier;
	}

	public String getFlightNo() {
		return flightNo;
	}

	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLimitPrice() {
		return limitPrice;
	}

	public void setLimitPrice(String limitPrice) {
		this.limitPrice = limitPrice;
	}

	public String getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(String minPrice) {
		this.minPrice = minPrice;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getSeatClass() {
		return seatClass;
	}

	public void setSeatClass(String seatClass) {
		this.seatClass = seatClass;
	}

	public String getSeatCode() {
		return seatCode;
	}

	public void setSeatCode(String seatCode) {
		this.seatCode = seatCode;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	private CouponDeliveryDetailInfo(Parcel parcel) {
		aircode = parcel.readString();
		arriveCity = parcel.readString();
		couponName = parcel.readString();
		couponValue = parcel.readString();
		createDate = parcel.readString();
		dats = parcel.readString();
		departCity = parcel.readString();
		endDate = parcel.readString();
		flightCarrier = parcel.readString();
		flightNo = parcel.readString();
		id = parcel.readString();
		limitPrice = parcel.readString();
		minPrice = parcel.readString();
		name = parcel.readString();
		price = parcel.readString();
		seatClass = parcel.readString();
		seatCode = parcel.readString();
		type = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(aircode);
		parcel.writeString(arriveCity);
		parcel.writeString(couponName);
		parcel.writeString(couponValue);
		parcel.writeString(createDate);
		parcel.writeString(dats);
		parcel.writeString(departCity);
		parcel.writeString(endDate);
		parcel.writeString(flightCarrier);
		parcel.writeString(flightNo);
		parcel.writeString(id);
		parcel.writeString(limitPrice);
		parcel.writeString(minPrice);
		parcel.writeString(name);
		parcel.writeString(price);
		parcel.writeString(seatClass);
		parcel.writeString(seatCode);
		parcel.writeString(type);
	}

	public static final Creator<CouponDeliveryDetailInfo> CREATOR = new Creator<CouponDeliveryDetailInfo>() {
		@Override
		public CouponDeliveryDetailInfo createFromParcel(Parcel parcel) {
			return new CouponDeliveryDetailInfo(parcel);
		}

		@Override
		public CouponDeliveryDetailInfo[] newArray(int size) {
			return new CouponDeliveryDetailInfo[size];
		}
	};
}
