package com.telvirex.jx.entity;

/**
 * 机票兑换信息
 */
public class TicketExchangeInfo {
	private String arrivalCity;
	private String cabin;
	private String departureCity;
	private String description;
	private String endDate;
	private String imageUrl;
	private int limitPerUser;
	private int mileageCost;
	private String productCode;
	private String productId;
	private String productName;
	private String startDate;
	private int stock;

	public String getArrivalCity() {
		return arrivalCity;
	}

	public void setArrivalCity(String arrivalCity) {
		this.arrivalCity = arrivalCity;
	}

	public String getCabin() {
		return cabin;
	}

	public void setCabin(String cabin) {
		this.cabin = cabin;
	}

	public String getDepartureCity() {
		return departureCity;
	}

	public void setDepartureCity(String departureCity) {
		this.departureCity = departureCity;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setLimitPerUser(int limitPerUser) {
		this.limitPerUser = limitPerUser;
	}

	public void setMileageCost(int mileageCost) {
		this.mileageCost = mileageCost;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setStock(int stock) {
		this.stock = stock;
	}
}
