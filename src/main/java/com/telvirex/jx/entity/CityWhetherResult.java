package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * 城市天气查询结果
 */
public class CityWhetherResult implements Parcelable {
	private String date;
	private String weather;
	private String wind;
	private String airQuality;
	private String carWashIndex;
	private String cityCode;
	private String cityName;
	private String coldIndex;
	private String comfortIndex;
	private String dressIndex;
	private String exerciseIndex;
	private ArrayList<WeatherInfo> forecastList;
	private String humidity;
	private String sunrise;
	private String sunset;
	private String temperature;
	private String travelIndex;
	private String updateTime;
	private String uvIndex;
	private String week;

	public CityWhetherResult() {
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

	public String getWind() {
		return wind;
	}

	public void setWind(String wind) {
		this.wind = wind;
	}

	public void setAirQuality(String airQuality) {
		this.airQuality = airQuality;
	}

	public void setCarWashIndex(String carWashIndex) {
		this.carWashIndex = carWashIndex;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setColdIndex(String coldIndex) {
		this.coldIndex = coldIndex;
	}

	public void setComfortIndex(String comfortIndex) {
		this.comfortIndex = comfortIndex;
	}

	public void setDressIndex(String dressIndex) {
		this.dressIndex = dressIndex;
	}

	public void setExerciseIndex(String exerciseIndex) {
		this.exerciseIndex = exerciseIndex;
	}

	public void setForecastList(ArrayList<WeatherInfo> forecastList) {
		this.forecastList = forecastList;
	}

	public void setHumidity(String humidity) {
		this.humidity = humidity;
	}

	public void setSunrise(String sunrise) {
		this.sunrise = sunrise;
	}

	public void setSunset(String sunset) {
		this.sunset = sunset;
	}

	public String getTemperature() {
		return temperature;
	}

	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}

	public void setTravelIndex(String travelIndex) {
		this.travelIndex = travelIndex;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setUvIndex(String uvIndex) {
		this.uvIndex = uvIndex;
	}

	public String getWeek() {
		return week;
	}

	public void setWeek(String week) {
		this.week = week;
	}

	public String getCity() {
		return cityName;
	}

	public void setCity(String cityName) {
		this.cityName = cityName;
	}

	public String getTemp() {
		return temperature;
	}

	public void setTemp(String temperature) {
		this.temperature = temperature;
	}

	public String getCurrentTemp() {
		return temperature;
	}

	public ArrayList<WeatherInfo> getWeatherList() {
		return forecastList;
	}

	public String getIndex1() {
		return carWashIndex;
	}

	public String getIndex2() {
		return uvIndex;
	}

	public String getIndex3() {
		return dressIndex;
	}

	public String getIndex4() {
		return travelIndex;
	}

	public String getIndex5() {
		return exerciseIndex;
	}

	public String getIndex6() {
		return comfortIndex;
	}

	public String getIndex7() {
		return coldIndex;
	}

	private CityWhetherResult(Parcel parcel) {
		date = parcel.readString();
		weather = parcel.readString();
		wind = parcel.readString();
		airQuality = parcel.readString();
		carWashIndex = parcel.readString();
		cityCode = parcel.readString();
		cityName = parcel.readString();
		coldIndex = parcel.readString();
		comfortIndex = parcel.readString();
		dressIndex = parcel.readString();
		exerciseIndex = parcel.readString();
		forecastList = parcel.createTypedArrayList(WeatherInfo.CREATOR);
		humidity = parcel.readString();
		sunrise = parcel.readString();
		sunset = parcel.readString();
		temperature = parcel.readString();
		travelIndex = parcel.readString();
		updateTime = parcel.readString();
		uvIndex = parcel.readString();
		week = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(date);
		parcel.writeString(weather);
		parcel.writeString(wind);
		parcel.writeString(airQuality);
		parcel.writeString(carWashIndex);
		parcel.writeString(cityCode);
		parcel.writeString(cityName);
		parcel.writeString(coldIndex);
		parcel.writeString(comfortIndex);
		parcel.writeString(dressIndex);
		parcel.writeString(exerciseIndex);
		parcel.writeTypedList(forecastList);
		parcel.writeString(humidity);
		parcel.writeString(sunrise);
		parcel.writeString(sunset);
		parcel.writeString(temperature);
		parcel.writeString(travelIndex);
		parcel.writeString(updateTime);
		parcel.writeString(uvIndex);
		parcel.writeString(week);
	}

	public static final Creator<CityWhetherResult> CREATOR = new Creator<CityWhetherResult>() {
		@Override
		public CityWhetherResult createFromParcel(Parcel parcel) {
			return new CityWhetherResult(parcel);
		}

		@Override
		public CityWhetherResult[] newArray(int size) {
			return new CityWhetherResult[size];
		}
	};
}
