package com.telvirex.jx.entity;

import java.util.ArrayList;

/**
 * 机上餐食信息与菜单
 */
public class FlightCateringInfo {
	private String modeType;
	private String arrivalAirport;
	private String cabinClass;
	private String departureAirport;
	private String flightDate;
	private String flightNo;
	private ArrayList<MealMenuOneInfo> mealMenus;
	private String seatNo;

	public String getModeType() {
		return modeType;
	}

	public void setModeType(String modeType) {
		this.modeType = modeType;
	}

	public String getArrivalAirport() {
		return arrivalAirport;
	}

	public void setArrivalAirport(String arrivalAirport) {
		this.arrivalAirport = arrivalAirport;
	}

	public String getCabinClass() {
		return cabinClass;
	}

	public void setCabinClass(String cabinClass) {
		this.cabinClass = cabinClass;
	}

	public String getDepartureAirport() {
		return departureAirport;
	}

	public void setDepartureAirport(String departureAirport) {
		this.departureAirport = departureAirport;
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

	public void setMealMenus(ArrayList<MealMenuOneInfo> mealMenus) {
		this.mealMenus = mealMenus;
	}

	public String getSeatNo() {
		return seatNo;
	}

	public void setSeatNo(String seatNo) {
		this.seatNo = seatNo;
	}
}
