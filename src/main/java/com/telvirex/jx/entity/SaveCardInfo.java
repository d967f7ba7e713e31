/*
 * Holds a card's details together with a passenger's id number, phone, address and email, and
 * sends them through a parcel. writeToParcel and the private constructor use the same order, which
 * differs from the field declaration order: idNumber goes after phone, between the card fields and
 * address. getCustomerName on a copy rebuilt from a parcel returns null.
 */
package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SaveCardInfo implements Parcelable {
	
	private String customerName;  //乘机人姓名（不参与序列化）
	private String idNumber;	//乘机人证件号
	private String cardNumber;
	private String cardType;
	private String holderName;// 持卡人姓名
	private String bankName;
	private String expiryDate;
	private String issuer;
	private String phone;
	private String address;
	private String email;// 乘机人邮箱

	/**
	 * Getters and setters store and return the raw reference, with no null-to-"" conversion.
	 */
	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getHolderName() {
		return holderName;
	}

	public void setHolderName(String holderName) {
		this.holderName = holderName;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}

	public String getIssuer() {
		return issuer;
	}

	public void setIssuer(String issuer) {
		this.issuer = issuer;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The ten writes here and the ten reads in the constructor must stay paired one to one;
		// e.g. moving idNumber before phone on one side only would swap the phone number and the
		// id number on the receiving side.
		dest.writeString(cardNumber);
		dest.writeString(cardType);
		dest.writeString(holderName);
		dest.writeString(bankName);
		dest.writeString(expiryDate);
		dest.writeString(issuer);
		dest.writeString(phone);
		dest.writeString(idNumber);
		dest.writeString(address);
		dest.writeString(email);
	}

	private SaveCardInfo(Parcel parcel) {
		
		// No field is null-checked; an unset field is written as null and read back as null.
		this.cardNumber = parcel.readString();
		this.cardType = parcel.readString();
		this.holderName = parcel.readString();
		this.bankName = parcel.readString();
		this.expiryDate = parcel.readString();
		this.issuer = parcel.readString();
		this.phone = parcel.readString();
		this.idNumber = parcel.readString();
		this.address = parcel.readString();
		this.email = parcel.readString();
	}

	public static final Creator<SaveCardInfo> CREATOR = new Creator<SaveCardInfo>() {
		@Override
		public SaveCardInfo createFromParcel(Parcel source) {
			return new SaveCardInfo(source);
		}

		@Override
		public SaveCardInfo[] newArray(int size) {
			return new SaveCardInfo[size];
		}
	};

	public SaveCardInfo() {
	}

}
