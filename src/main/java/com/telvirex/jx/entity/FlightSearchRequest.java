package com.telvirex.jx.entity;

/**
 * 启动时的应用信息请求（#0）
 */
public class FlightSearchRequest {
	private String arrivalCity;
	private int count;
	private String date;
	private String departureCity;
	private String departureDate;
	private String freeTicket;
	private String from;
	private String gate;
	private String level;
	private String memberName;
	private String policyNo;
	private String seat;
	private String ticketSource;
	private String time;
	private String to;
	private int tripType;
	private String orderId;
	private String title;
	private String userId;
	private String userName;

	public String getArrivalCity() {
		return arrivalCity;
	}

	public void setArrivalCity(String arrivalCity) {
		this.arrivalCity = arrivalCity;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDepartureCity() {
		return departureCity;
	}

	public void setDepartureCity(String departureCity) {
		this.departureCity = departureCity;
	}

	public String getDepartureDate() {
		return departureDate;
	}

	public void setDepartureDate(String departureDate) {
		this.departureDate = departureDate;
	}

	public String getFreeTicket() {
		return freeTicket;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getGate() {
		return gate;
	}

	public void setGate(String gate) {
		this.gate = gate;
	}

	public String getLevel() {
		return level;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public String getReturnDate() {
		return time;
	}

	public void setReturnDate(String time) {
		this.time = time;
	}

	public String getSeat() {
		return seat;
	}

	public void setSeat(String seat) {
		this.seat = seat;
	}

	public String getTicketSource() {
		return ticketSource;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTo() {
		return to;
	}

	public void setTo(String to) {
		this.to = to;
	}

	public int getTripType() {
		return tripType;
	}

	public void setTripType(int tripType) {
		this.tripType = tripType;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setRegistrationId(String time) {
		this.time = time;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public int getRequestType() {
		return count;
	}

	public void setRequestType(int count) {
		this.count = count;
	}

	public void setAppCode(String from) {
		this.from = from;
	}

	public void setClientVersion(String to) {
		this.to = to;
	}

	public String getImei() {
		return time;
	}

	public void setImei(String time) {
		this.time = time;
	}

	public String getOsVersion() {
		return gate;
	}

	public void setOsVersion(String gate) {
		this.gate = gate;
	}

	public String getPhoneNumber() {
		return date;
	}

	public void setPhoneNumber(String date) {
		this.date = date;
	}

	public String getImsi() {
		return seat;
	}

	public void setImsi(String seat) {
		this.seat = seat;
	}

	public String getVersionName() {
		return level;
	}

	public void setVersionName(String level) {
		this.level = level;
	}
}
