package com.telvirex.jx.entity;

/**
 * 常旅客航班累积记录
 */
public class FfpFlightAccrualHistory {
	private String accrualDate;
	private String arrivalAirport;
	private String baseMileage;
	private String bonusMileage;
	private String cabin;
	private String departureAirport;
	private String flightDate;
	private String flightNumber;
	private String ticketNumber;

	public void setAccrualDate(String accrualDate) {
		this.accrualDate = accrualDate;
	}

	public String getArrivalAirport() {
		return arrivalAirport;
	}

	public void setArrivalAirport(String arrivalAirport) {
		this.arrivalAirport = arrivalAirport;
	}

	public void setBaseMileage(String baseMileage) {
		this.baseMileage = baseMileage;
	}

	public void setBonusMileage(String bonusMileage) {
		this.bonusMileage = bonusMileage;
	}

	public String getCabin() {
		return cabin;
	}

	public void setCabin(String cabin) {
		this.cabin = cabin;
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

	public String getFlightNumber() {
		return flightNumber;
	}

	public void setFlightNumber(String flightNumber) {
		this.flightNumber = flightNumber;
	}

	public String getTicketNumber() {
		return ticketNumber;
	}

	public void setTicketNumber(String ticketNumber) {
		this.ticketNumber = ticketNumber;
	}
}
