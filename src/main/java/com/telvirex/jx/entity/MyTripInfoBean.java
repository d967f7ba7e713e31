package com.telvirex.jx.entity;

/**
 * 我的行程
 */
public class MyTripInfoBean {
	private String arrivalCity;
	private String arrivalTime;
	private String departureCity;
	private String departureTime;
	private String flightDate;
	private String flightNo;
	private String status;
	private String tripId;
	private short tripType;

	public String getArrivalCity() {
		return arrivalCity;
	}

	public void setArrivalCity(String arrivalCity) {
		this.arrivalCity = arrivalCity;
	}

	public String getArrivalTime() {
		return arrivalTime;
	}

	public void setArrivalTime(String arrivalTime) {
		this.arrivalTime = arrivalTime;
	}

	public String getDepartureCity() {
		return departureCity;
	}

	public void setDepartureCity(String departureCity) {
		this.departureCity = departureCity;
	}

	public String getDepartureTime() {
		return departureTime;
	}

	public void setDepartureTime(String departureTime) {
		this.departureTime = departureTime;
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

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTripId(String tripId) {
		this.tripId = tripId;
	}

	public short getTripType() {
		return tripType;
	}

	public void setTripType(short tripType) {
		this.tripType = tripType;
	}
}
