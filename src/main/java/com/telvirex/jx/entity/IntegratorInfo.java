package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 积分明细
 */
public class IntegratorInfo implements Parcelable {
	private String amount;
	private String remark;
	private String source;
	private String time;
	private String type;

	public IntegratorInfo() {
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	private IntegratorInfo(Parcel parcel) {
		amount = parcel.readString();
		remark = parcel.readString();
		source = parcel.readString();
		time = parcel.readString();
		type = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(amount);
		parcel.writeString(remark);
		parcel.writeString(source);
		parcel.writeString(time);
		parcel.writeString(type);
	}

	public static final Creator<IntegratorInfo> CREATOR = new Creator<IntegratorInfo>() {
		@Override
		public IntegratorInfo createFromParcel(Parcel parcel) {
			return new IntegratorInfo(parcel);
		}

		@Override
		public IntegratorInfo[] newArray(int size) {
			return new IntegratorInfo[size];
		}
	};
}
