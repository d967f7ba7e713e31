package com.telvirex.jx.entity;

/**
 * 航段（请求 #36 的去程、回程航段）：所选航班及其舱位
 */
public class FlightSegment {
	private String departAirportName;
	private String arriveAirportName;
	private String planeModel;
	private String cabinCode;
	private String cabinName;
	private String discount;
	private String price;
	private String fuelTax;
	private String airportTax;
	private String ticketPrice;
	private String refundRule = "";
	private String changeRule = "";
	private String endorsement = "";
	private String seatCount;
	private String remark;

	public FlightSegment(FlightInfo flight, SeatInfo seat) {
		departAirportName = seat.getDeparture();
		arriveAirportName = seat.getArrival();
		planeModel = flight.getPlaneModel();
		cabinCode = seat.getCabinCode();
		cabinName = seat.getCabinName();
		discount = seat.getDiscount();
		price = seat.getPrice();
		fuelTax = seat.getFare();
		airportTax = seat.getTax();
		ticketPrice = String.valueOf(seat.getTicketPrice());
		seatCount = String.valueOf(seat.getSeatCount());
		remark = seat.getRemark();
	}

	public String getDepartAirportName() {
		return departAirportName;
	}

	public String getArriveAirportName() {
		return arriveAirportName;
	}

	public String getPlaneModel() {
		return planeModel;
	}

	public String getCabinCode() {
		return cabinCode;
	}

	public String getCabinName() {
		return cabinName;
	}

	public String getDiscount() {
		return discount;
	}

	public String getPrice() {
		return price;
	}

	public String getFuelTax() {
		return fuelTax;
	}

	public String getAirportTax() {
		return airportTax;
	}

	public String getTicketPrice() {
		return ticketPrice;
	}

	public String getRefundRule() {
		return refundRule;
	}

	public String getChangeRule() {
		return changeRule;
	}

	public String getEndorsement() {
		return endorsement;
	}

	public String getSeatCount() {
		return seatCount;
	}

	public String getRemark() {
		return remark;
	}
}
