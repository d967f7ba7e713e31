package com.telvirex.jx.entity;

/**
 * 订单计价结果
 */
public class OrderCalcAccountWebInfo {
	private int airportTax;
	private int fuelTax;
	private int ticketAmount;
	private int totalAmount;

	public int getAirportTax() {
		return airportTax;
	}

	public void setAirportTax(int airportTax) {
		this.airportTax = airportTax;
	}

	public int getFuelTax() {
		return fuelTax;
	}

	public void setFuelTax(int fuelTax) {
		this.fuelTax = fuelTax;
	}

	public int getTicketAmount() {
		return ticketAmount;
	}

	public void setTicketAmount(int ticketAmount) {
		this.ticketAmount = ticketAmount;
	}

	public void setTotalAmount(int totalAmount) {
		this.totalAmount = totalAmount;
	}
}
