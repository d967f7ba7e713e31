package com.telvirex.jx.entity;

/**
 * 订单计价请求
 */
public class OrderCalcAccountInfo {
	private int accountType;
	private int airportTax;
	private int amount;
	private int fuelTax;
	private String orderNo;
	private int points;
	private int ticketPrice;

	public int getAccountType() {
		return accountType;
	}

	public int getAirportTax() {
		return airportTax;
	}

	public void setAirportTax(int airportTax) {
		this.airportTax = airportTax;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public int getFuelTax() {
		return fuelTax;
	}

	public void setFuelTax(int fuelTax) {
		this.fuelTax = fuelTax;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public int getPoints() {
		return points;
	}

	public void setPoints(int points) {
		this.points = points;
	}

	public int getTicketPrice() {
		return ticketPrice;
	}

	public void setTicketPrice(int ticketPrice) {
		this.ticketPrice = ticketPrice;
	}
}
