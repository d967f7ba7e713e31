package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 机票优惠券。The list (243) names the coupon's number, amount and end date; the screens read
 * them as serial number, price and valid time: one field each.
 */
public class TicketCouponInfo implements Parcelable {
	private String amount;
	private String couponCode = ""; // no reply fills it: #50 sends it empty beside the coupon number
	private String couponName;
	private String holderIdNumber;
	private String holderName;
	private String idNumber;
	private String passengerName;
	private String remark;
	private String status;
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

	public String getCouponName() {
		return couponName;
	}

	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	public String getHolderIdNumber() {
		return holderIdNumber;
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
		return amount;
	}

	public void setPrice(String amount) {
		this.amount = amount;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSerialNo() {
		return couponNumber;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getValidTime() {
		return endDate;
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

	public String getFlyEndTime() {
		return endDate;
	}

	private TicketCouponInfo(Parcel parcel) {
		amount = parcel.readString();
		couponCode = parcel.readString();
		couponName = parcel.readString();
		holderIdNumber = parcel.readString();
		holderName = parcel.readString();
		idNumber = parcel.readString();
		passengerName = parcel.readString();
		remark = parcel.readString();
		status = parcel.readString();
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
		parcel.writeString(remark);
		parcel.writeString(status);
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
