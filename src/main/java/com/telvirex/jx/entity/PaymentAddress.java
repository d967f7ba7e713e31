package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 配送地址
 */
public class PaymentAddress implements Parcelable {
	private String address = "";
	private String phone = "";
	private String postcode = "";
	private String receiverName = "";
	private String type = "";
	private String deliveryType = "";
	private String district = "";
	private String email = "";
	private String street = "";

	public PaymentAddress() {
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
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

	public String getReceiverName() {
		return receiverName;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDeliveryType() {
		return deliveryType;
	}

	public void setDeliveryType(String deliveryType) {
		this.deliveryType = deliveryType;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getPostCode() {
		return postcode;
	}

	public void setPostCode(String postcode) {
		this.postcode = postcode;
	}

	public String getName() {
		return receiverName;
	}

	public void setName(String receiverName) {
		this.receiverName = receiverName;
	}

	public String getMobile() {
		return phone;
	}

	public void setMobile(String phone) {
		this.phone = phone;
	}

	private PaymentAddress(Parcel parcel) {
		address = parcel.readString();
		phone = parcel.readString();
		postcode = parcel.readString();
		receiverName = parcel.readString();
		type = parcel.readString();
		deliveryType = parcel.readString();
		district = parcel.readString();
		email = parcel.readString();
		street = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(address);
		parcel.writeString(phone);
		parcel.writeString(postcode);
		parcel.writeString(receiverName);
		parcel.writeString(type);
		parcel.writeString(deliveryType);
		parcel.writeString(district);
		parcel.writeString(email);
		parcel.writeString(street);
	}

	public static final Creator<PaymentAddress> CREATOR = new Creator<PaymentAddress>() {
		@Override
		public PaymentAddress createFromParcel(Parcel parcel) {
			return new PaymentAddress(parcel);
		}

		@Override
		public PaymentAddress[] newArray(int size) {
			return new PaymentAddress[size];
		}
	};
}
