package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 关注的航班（文件 guanzhu）
 */
public class FlightNewsInfo implements Parcelable {
	private String flightDate;
	private String flightNo;
	private String saveTime;
	private String title;
	private String fromCityCode;
	private String toCityCode;

	public FlightNewsInfo() {
	}

	public String getFlightDate() {
		return flightDate;
	}

	public void setFlightDate(String flightDate) {
		this.flightDate = flightDate;
	}

	public String getFlightNo() {
		return flightNo;
	}

	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}

	public String getSaveTime() {
		return saveTime;
	}

	public void setSaveTime(String saveTime) {
		this.saveTime = saveTime;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getFromCityCode() {
		return fromCityCode;
	}

	public void setFromCityCode(String fromCityCode) {
		this.fromCityCode = fromCityCode;
	}

	public String getToCityCode() {
		return toCityCode;
	}

	public void setToCityCode(String toCityCode) {
		this.toCityCode = toCityCode;
	}

	public String getNewsId() {
		return flightNo;
	}

	public String getHeadline() {
		return flightDate;
	}

	public String getPublishDate() {
		return fromCityCode;
	}

	public void setPublishDate(String fromCityCode) {
		this.fromCityCode = fromCityCode;
	}

	public String getReadFlag() {
		return toCityCode;
	}

	public void setReadFlag(String toCityCode) {
		this.toCityCode = toCityCode;
	}

	private FlightNewsInfo(Parcel parcel) {
		flightDate = parcel.readString();
		flightNo = parcel.readString();
		saveTime = parcel.readString();
		title = parcel.readString();
		fromCityCode = parcel.readString();
		toCityCode = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(flightDate);
		parcel.writeString(flightNo);
		parcel.writeString(saveTime);
		parcel.writeString(title);
		parcel.writeString(fromCityCode);
		parcel.writeString(toCityCode);
	}

	public static final Creator<FlightNewsInfo> CREATOR = new Creator<FlightNewsInfo>() {
		@Override
		public FlightNewsInfo createFromParcel(Parcel parcel) {
			return new FlightNewsInfo(parcel);
		}

		@Override
		public FlightNewsInfo[] newArray(int size) {
			return new FlightNewsInfo[size];
		}
	};
}
