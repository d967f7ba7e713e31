package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 银行信息（代码、名称、类型）
 */
public class BankInfo implements Parcelable {
	private String bankCode;
	private String bankName;
	private String bankType;
	private String cardType;
	private String iconUrl;
	private String remark;

	public BankInfo() {
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setBankType(String bankType) {
		this.bankType = bankType;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getCode() {
		return bankCode;
	}

	public void setCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getName() {
		return bankName;
	}

	public void setName(String bankName) {
		this.bankName = bankName;
	}

	private BankInfo(Parcel parcel) {
		bankCode = parcel.readString();
		bankName = parcel.readString();
		bankType = parcel.readString();
		cardType = parcel.readString();
		iconUrl = parcel.readString();
		remark = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(bankCode);
		parcel.writeString(bankName);
		parcel.writeString(bankType);
		parcel.writeString(cardType);
		parcel.writeString(iconUrl);
		parcel.writeString(remark);
	}

	public static final Creator<BankInfo> CREATOR = new Creator<BankInfo>() {
		@Override
		public BankInfo createFromParcel(Parcel parcel) {
			return new BankInfo(parcel);
		}

		@Override
		public BankInfo[] newArray(int size) {
			return new BankInfo[size];
		}
	};
}
