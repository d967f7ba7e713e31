/*
 * Carries a request's result code and message, both strings, through a parcel; the write and the
 * read handle code before message.
 */
package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 请求结果
 */
public class ResultDInfo implements Parcelable {

	private String code; // 请求结果状态码
	private String message; // 请求结果状态信息

	public void setCode(String code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// code must be written before message to match the read order; a null in either field
		// survives the round trip.
		dest.writeString(code);
		dest.writeString(message);
	}

	private ResultDInfo(Parcel parcel) {
		this.code = parcel.readString();
		this.message = parcel.readString();
	}

	public static final Creator<ResultDInfo> CREATOR = new Creator<ResultDInfo>() {
		@Override
		public ResultDInfo createFromParcel(Parcel source) {
			return new ResultDInfo(source);
		}

		@Override
		public ResultDInfo[] newArray(int size) {
			return new ResultDInfo[size];
		}
	};

	public ResultDInfo() {
	}

}
