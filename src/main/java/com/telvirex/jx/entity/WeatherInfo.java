package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 某日天气
 */
public class WeatherInfo implements Parcelable {
	private String date;
	private String weather;
	private String icon;
	private String temperature;
	private String weekday;
	private String wind;
	private String windLevel;

	public WeatherInfo() {
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getWeather() {
		return weather;
	}

	public void setWeather(String weather) {
		this.weather = weather;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getTemperature() {
		return temperature;
	}

	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}

	public void setWeekday(String weekday) {
		this.weekday = weekday;
	}

	public String getWind() {
		return wind;
	}

	public void setWind(String wind) {
		this.wind = wind;
	}

	public void setWindLevel(String windLevel) {
		this.windLevel = windLevel;
	}

	public String getTemp() {
		return temperature;
	}

	public void setTemp(String temperature) {
		this.temperature = temperature;
	}

	public String getWeek() {
		return weekday;
	}

	public void setWeek(String weekday) {
		this.weekday = weekday;
	}

	private WeatherInfo(Parcel parcel) {
		date = parcel.readString();
		weather = parcel.readString();
		icon = parcel.readString();
		temperature = parcel.readString();
		weekday = parcel.readString();
		wind = parcel.readString();
		windLevel = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(date);
		parcel.writeString(weather);
		parcel.writeString(icon);
		parcel.writeString(temperature);
		parcel.writeString(weekday);
		parcel.writeString(wind);
		parcel.writeString(windLevel);
	}

	public static final Creator<WeatherInfo> CREATOR = new Creator<WeatherInfo>() {
		@Override
		public WeatherInfo createFromParcel(Parcel parcel) {
			return new WeatherInfo(parcel);
		}

		@Override
		public WeatherInfo[] newArray(int size) {
			return new WeatherInfo[size];
		}
	};
}
