package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 卡 BIN 查询结果中的银行数据
 */
public class BankDataInfo implements Parcelable {
	private String bankId;
	private String bankName;
	private String cardType;
	private String logoUrl;
	private String payChannel;
	private String remark;

	public BankDataInfo() {
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public void setPayChannel(String payChannel) {
		this.payChannel = payChannel;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	private BankDataInfo(Parcel parcel) {
		bankId = parcel.readString();
		bankName = parcel.readString();
		cardType = parcel.readString();
		logoUrl = parcel.readString();
		payChannel = parcel.readString();
		remark = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(bankId);
		parcel.writeString(bankName);
		parcel.writeString(cardType);
		parcel.writeString(logoUrl);
		parcel.writeString(payChannel);
		parcel.writeString(remark);
	}

	public static final Creator<BankDataInfo> CREATOR = new Creator<BankDataInfo>() {
		@Override
		public BankDataInfo createFromParcel(Parcel parcel) {
			return new BankDataInfo(parcel);
		}

		@Override
		public BankDataInfo[] newArray(int size) {
			return new BankDataInfo[size];
		}
	};
}
