package com.telvirex.jx.entity;

/**
 * 航班查询请求
 */
public class FlightQueryRequest {
	private String date;
	private String departCity;
	private int tripType;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDepartCity() {
		return departCity;
	}

	public void setDepartCity(String departCity) {
		this.departCity = departCity;
	}

	public int getTripType() {
		return tripType;
	}

	public void setTripType(int tripType) {
		this.tripType = tripType;
	}
}
