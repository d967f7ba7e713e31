package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 优惠券配送详情
 */
public class CouponDeliveryDetailInfo implements Parcelable {
	private String aircode;
	private String createDate;
	private String dats;
	private String endDate;
	private String id;
	private String limitPrice;
	private String name;
	private String price;
	private String seatCode;
	private String type;
	private String aFrom;
	private String aTo;
	private String fNumber;

	public CouponDeliveryDetailInfo() {
	}

	public String getAircode() {
		return aircode;
	}

	public void setAircode(String aircode) {
		this.aircode = aircode;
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

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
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

	public String getDepartCity() {
		return aFrom;
	}

	public void setDepartCity(String aFrom) {
		this.aFrom = aFrom;
	}

	public String getArriveCity() {
		return aTo;
	}

	public void setArriveCity(String aTo) {
		this.aTo = aTo;
	}

	public String getFlightNo() {
		return fNumber;
	}

	public void setFlightNo(String fNumber) {
		this.fNumber = fNumber;
	}

	public String getFlightCarrier() {
		return aircode;
	}

	public String getSeatClass() {
		return seatCode;
	}

	public void setSeatClass(String seatCode) {
		this.seatCode = seatCode;
	}

	public String getMinPrice() {
		return limitPrice;
	}

	public String getCouponName() {
		return name;
	}

	public void setCouponName(String name) {
		this.name = name;
	}

	public String getCouponValue() {
		return price;
	}

	public String getaFrom() {
		return aFrom;
	}

	public void setaFrom(String aFrom) {
		this.aFrom = aFrom;
	}

	public String getaTo() {
		return aTo;
	}

	public void setaTo(String aTo) {
		this.aTo = aTo;
	}

	public String getfNumber() {
		return fNumber;
	}

	public void setfNumber(String fNumber) {
		this.fNumber = fNumber;
	}

	private CouponDeliveryDetailInfo(Parcel parcel) {
		aircode = parcel.readString();
		createDate = parcel.readString();
		dats = parcel.readString();
		endDate = parcel.readString();
		id = parcel.readString();
		limitPrice = parcel.readString();
		name = parcel.readString();
		price = parcel.readString();
		seatCode = parcel.readString();
		type = parcel.readString();
		aFrom = parcel.readString();
		aTo = parcel.readString();
		fNumber = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(aircode);
		parcel.writeString(createDate);
		parcel.writeString(dats);
		parcel.writeString(endDate);
		parcel.writeString(id);
		parcel.writeString(limitPrice);
		parcel.writeString(name);
		parcel.writeString(price);
		parcel.writeString(seatCode);
		parcel.writeString(type);
		parcel.writeString(aFrom);
		parcel.writeString(aTo);
		parcel.writeString(fNumber);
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
