package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * CityWhetherResult
 */
public class CityWhetherResult implements Parcelable {
	private String city;
	private String currentTemp;
	private String date;
	private String index1;
	private String index2;
	private String index3;
	private String index4;
	private String index5;
	private String index6;
	private String index7;
	private String temp;
	private String weather;
	private ArrayList<WeatherInfo> weatherList;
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

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCurrentTemp() {
		return currentTemp;
	}

	public void setCurrentTemp(String currentTemp) {
		this.currentTemp = currentTemp;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getIndex1() {
		return index1;
	}

	public void setIndex1(String index1) {
		this.index1 = index1;
	}

	public String getIndex2() {
		return index2;
	}

	public void setIndex2(String index2) {
		this.index2 = index2;
	}

	public String getIndex3() {
		return index3;
	}

	public void setIndex3(String index3) {
		this.index3 = index3;
	}

	public String getIndex4() {
		return index4;
	}

	public void setIndex4(String index4) {
		this.index4 = index4;
	}

	public String getIndex5() {
		return index5;
	}

	public void setIndex5(String index5) {
		this.index5 = index5;
	}

	public String getIndex6() {
		return index6;
	}

	public void setIndex6(String index6) {
		this.index6 = index6;
	}

	public String getIndex7() {
		return index7;
	}

	public void setIndex7(String index7) {
		this.index7 = index7;
	}

	public String getTemp() {
		return temp;
	}

	public void setTemp(String temp) {
		this.temp = temp;
	}

	public String getWeather() {
		return weather;
	}

	public void setWeather(String weather) {
		this.weather = weather;
	}

	public ArrayList<WeatherInfo> getWeatherList() {
		return weatherList;
	}

	public void setWeatherList(ArrayList<WeatherInfo> weatherList) {
		this.weatherList = weatherList;
	}

	public String getWind() {
		return wind;
	}

	public void setWind(String wind) {
		this.wind = wind;
	}

	public String getAirQuality() {
		return airQuality;
	}

	public void setAirQuality(String airQuality) {
		this.airQuality = airQuality;
	}

	public String getCarWashIndex() {
		return carWashIndex;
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

	public String getColdIndex() {
		return coldIndex;
	}

	public void setColdIndex(String coldIndex) {
		this.coldIndex = coldIndex;
	}

	public String getComfortIndex() {
		return comfortIndex;
	}

	public void setComfortIndex(String comfortIndex) {
		this.comfortIndex = comfortIndex;
	}

	public String getDressIndex() {
		return dressIndex;
	}

	public void setDressIndex(String dressIndex) {
		this.dressIndex = dressIndex;
	}

	public String getExerciseIndex() {
		return exerciseIndex;
	}

	public void setExerciseIndex(String exerciseIndex) {
		this.exerciseIndex = exerciseIndex;
	}

	public ArrayList<WeatherInfo> getForecastList() {
		return forecastList;
	}

	public void setForecastList(ArrayList<WeatherInfo> forecastList) {
		this.forecastList = forecastList;
	}

	public String getHumidity() {
		return humidity;
	}

	public void setHumidity(String humidity) {
		this.humidity = humidity;
	}

	public String getSunrise() {
		return sunrise;
	}

	public void setSunrise(String sunrise) {
		this.sunrise = sunrise;
	}

	public String getSunset() {
		return sunset;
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

	public String getTravelIndex() {
		return travelIndex;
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

	public String getUvIndex() {
		return uvIndex;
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

	private CityWhetherResult(Parcel parcel) {
		city = parcel.readString();
		currentTemp = parcel.readString();
		date = parcel.readString();
		index1 = parcel.readString();
		index2 = parcel.readString();
		index3 = parcel.readString();
		index4 = parcel.readString();
		index5 = parcel.readString();
		index6 = parcel.readString();
		index7 = parcel.readString();
		temp = parcel.readString();
		weather = parcel.readString();
		weatherList = parcel.createTypedArrayList(WeatherInfo.CREATOR);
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
		parcel.writeString(city);
		parcel.writeString(currentTemp);
		parcel.writeString(date);
		parcel.writeString(index1);
		parcel.writeString(index2);
		parcel.writeString(index3);
		parcel.writeString(index4);
		parcel.writeString(index5);
		parcel.writeString(index6);
		parcel.writeString(index7);
		parcel.writeString(temp);
		parcel.writeString(weather);
		parcel.writeTypedList(weatherList);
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
