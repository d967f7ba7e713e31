package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 常旅客受让人
 */
public class FfpAssignee implements Parcelable {
	private String address;
	private String assigneeId;
	private String birthday;
	private String cardNo;
	private String certificateNo;
	private String giftType;
	private String idNumber;
	private String idType;
	private String memberId;
	private String mobile;
	private String name;
	private String ownerMemberNo;
	private String passengerType;
	private String phone;
	private String postcode;
	private String recipientName;
	private String remark;
	private String status;
	private String token;

	public FfpAssignee() {
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAssigneeId() {
		return assigneeId;
	}

	public void setAssigneeId(String assigneeId) {
		this.assigneeId = assigneeId;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getCertificateNo() {
		return certificateNo;
	}

	public String getGiftType() {
		return giftType;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	public String getIdType() {
		return idType;
	}

	public void setIdType(String idType) {
		this.idType = idType;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOwnerMemberNo() {
		return ownerMemberNo;
	}

	public String getPassengerType() {
		return passengerType;
	}

	public void setPassengerType(String passengerType) {
		this.passengerType = passengerType;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPostcode() {
		return postcode;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public String getRecipientName() {
		return recipientName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	private FfpAssignee(Parcel parcel) {
		address = parcel.readString();
		assigneeId = parcel.readString();
		birthday = parcel.readString();
		cardNo = parcel.readString();
		certificateNo = parcel.readString();
		giftType = parcel.readString();
		idNumber = parcel.readString();
		idType = parcel.readString();
		memberId = parcel.readString();
		mobile = parcel.readString();
		name = parcel.readString();
		ownerMemberNo = parcel.readString();
		passengerType = parcel.readString();
		phone = parcel.readString();
		postcode = parcel.readString();
		recipientName = parcel.readString();
		remark = parcel.readString();
		status = parcel.readString();
		token = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(address);
		parcel.writeString(assigneeId);
		parcel.writeString(birthday);
		parcel.writeString(cardNo);
		parcel.writeString(certificateNo);
		parcel.writeString(giftType);
		parcel.writeString(idNumber);
		parcel.writeString(idType);
		parcel.writeString(memberId);
		parcel.writeString(mobile);
		parcel.writeString(name);
		parcel.writeString(ownerMemberNo);
		parcel.writeString(passengerType);
		parcel.writeString(phone);
		parcel.writeString(postcode);
		parcel.writeString(recipientName);
		parcel.writeString(remark);
		parcel.writeString(status);
		parcel.writeString(token);
	}

	public static final Creator<FfpAssignee> CREATOR = new Creator<FfpAssignee>() {
		@Override
		public FfpAssignee createFromParcel(Parcel parcel) {
			return new FfpAssignee(parcel);
		}

		@Override
		public FfpAssignee[] newArray(int size) {
			return new FfpAssignee[size];
		}
	};
}
