package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * FlightNewsInfo
 */
public class FlightNewsInfo implements Parcelable {
	private String flightDate;
	private String flightNo;
	private String headline;
	private String newsId;
	private String publishDate;
	private String readFlag;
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

	public String getHeadline() {
		return headline;
	}

	public void setHeadline(String headline) {
		this.headline = headline;
	}

	public String getNewsId() {
		return newsId;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	public String getPublishDate() {
		return publishDate;
	}

	public void setPublishDate(String publishDate) {
		this.publishDate = publishDate;
	}

	public String getReadFlag() {
		return readFlag;
	}

	public void setReadFlag(String readFlag) {
		this.readFlag = readFlag;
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

	// FileStore 缓存文件的读写方法（按列）
	public String a() {
		return flightNo;
	}

	public String b() {
		return flightDate;
	}

	public String c() {
		return fromCityCode;
	}

	public String d() {
		return toCityCode;
	}

	public String e() {
		return saveTime;
	}

	public void a(String flightNo) {
		this.flightNo = flightNo;
	}

	public void b(String flightDate) {
		this.flightDate = flightDate;
	}

	public void c(String fromCityCode) {
		this.fromCityCode = fromCityCode;
	}

	public void d(String toCityCode) {
		this.toCityCode = toCityCode;
	}

	public void e(String saveTime) {
		this.saveTime = saveTime;
	}

	private FlightNewsInfo(Parcel parcel) {
		flightDate = parcel.readString();
		flightNo = parcel.readString();
		headline = parcel.readString();
		newsId = parcel.readString();
		publishDate = parcel.readString();
		readFlag = parcel.readString();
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
		parcel.writeString(headline);
		parcel.writeString(newsId);
		parcel.writeString(publishDate);
		parcel.writeString(readFlag);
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
