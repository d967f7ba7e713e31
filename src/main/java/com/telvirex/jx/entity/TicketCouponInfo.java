package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 机票优惠券
 */
public class TicketCouponInfo implements Parcelable {
	private String amount;
	private String couponCode;
	private String couponName;
	private String holderIdNumber;
	private String holderName;
	private String idNumber;
	private String passengerName;
	private String price;
	private String remark;
	private String serialNo;
	private String status;
	private String validTime;
	private String couponNumber;
	private String couponType;
	private String endDate;
	private String issueDate;
	private String startDate;
	private String useRule;

	public TicketCouponInfo() {
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getCouponCode() {
		return couponCode;
	}

	public void setCouponCode(String couponCode) {
		this.couponCode = couponCode;
	}

	public String getCouponName() {
		return couponName;
	}

	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	public String getHolderIdNumber() {
		return holderIdNumber;
	}

	public void setHolderIdNumber(String holderIdNumber) {
		this.holderIdNumber = holderIdNumber;
	}

	public String getHolderName() {
		return holderName;
	}

	public void setHolderName(String holderName) {
		this.holderName = holderName;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	public String getPassengerName() {
		return passengerName;
	}

	public void setPassengerName(String passengerName) {
		this.passengerName = passengerName;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getValidTime() {
		return validTime;
	}

	public void setValidTime(String validTime) {
		this.validTime = validTime;
	}

	public String getCouponNumber() {
		return couponNumber;
	}

	public void setCouponNumber(String couponNumber) {
		this.couponNumber = couponNumber;
	}

	public String getCouponType() {
		return couponType;
	}

	public void setCouponType(String couponType) {
		this.couponType = couponType;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getIssueDate() {
		return issueDate;
	}

	public void setIssueDate(String issueDate) {
		this.issueDate = issueDate;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getUseRule() {
		return useRule;
	}

	public void setUseRule(String useRule) {
		this.useRule = useRule;
	}

	public String getCouponNo() {
		return couponNumber;
	}

	public void setCouponNo(String couponNumber) {
		this.couponNumber = couponNumber;
	}

	public String getFlyStartTime() {
		return startDate;
	}

	public void setFlyStartTime(String startDate) {
		this.startDate = startDate;
	}

	public String getFlyEndTime() {
		return endDate;
	}

	public void setFlyEndTime(String endDate) {
		this.endDate = endDate;
	}

	private TicketCouponInfo(Parcel parcel) {
		amount = parcel.readString();
		couponCode = parcel.readString();
		couponName = parcel.readString();
		holderIdNumber = parcel.readString();
		holderName = parcel.readString();
		idNumber = parcel.readString();
		passengerName = parcel.readString();
		price = parcel.readString();
		remark = parcel.readString();
		serialNo = parcel.readString();
		status = parcel.readString();
		validTime = parcel.readString();
		couponNumber = parcel.readString();
		couponType = parcel.readString();
		endDate = parcel.readString();
		issueDate = parcel.readString();
		startDate = parcel.readString();
		useRule = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(amount);
		parcel.writeString(couponCode);
		parcel.writeString(couponName);
		parcel.writeString(holderIdNumber);
		parcel.writeString(holderName);
		parcel.writeString(idNumber);
		parcel.writeString(passengerName);
		parcel.writeString(price);
		parcel.writeString(remark);
		parcel.writeString(serialNo);
		parcel.writeString(status);
		parcel.writeString(validTime);
		parcel.writeString(couponNumber);
		parcel.writeString(couponType);
		parcel.writeString(endDate);
		parcel.writeString(issueDate);
		parcel.writeString(startDate);
		parcel.writeString(useRule);
	}

	public static final Creator<TicketCouponInfo> CREATOR = new Creator<TicketCouponInfo>() {
		@Override
		public TicketCouponInfo createFromParcel(Parcel parcel) {
			return new TicketCouponInfo(parcel);
		}

		@Override
		public TicketCouponInfo[] newArray(int size) {
			return new TicketCouponInfo[size];
		}
	};
}
