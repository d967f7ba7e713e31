package com.telvirex.jx.entity;

/**
 * 订单表单请求（联系人、人数、日期）；短信验证码（#12）也用它：手机号在 travelDate，用途在 childCount。
 * 值机查询界面按自己的名字设同样的几项（orderId、flag、requestType、mobile、email、passengerName）。
 */
public class FlightOrderForm {
	private int adultCount;
	private int childCount;
	private String contactName = "";
	private String contactPhone = "";
	private String remark = "";
	private String returnDate = "";
	private String travelDate = "";

	public int getAdultCount() {
		return adultCount;
	}

	public void setAdultCount(int adultCount) {
		this.adultCount = adultCount;
	}

	public int getChildCount() {
		return childCount;
	}

	public void setChildCount(int childCount) {
		this.childCount = childCount;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getReturnDate() {
		return returnDate;
	}

	public void setReturnDate(String returnDate) {
		this.returnDate = returnDate;
	}

	public String getTravelDate() {
		return travelDate;
	}

	public void setTravelDate(String travelDate) {
		this.travelDate = travelDate;
	}

	public String getEmail() {
		return remark;
	}

	public void setEmail(String remark) {
		this.remark = remark;
	}

	public int getFlag() {
		return adultCount;
	}

	public void setFlag(int adultCount) {
		this.adultCount = adultCount;
	}

	public String getMobile() {
		return travelDate;
	}

	public void setMobile(String travelDate) {
		this.travelDate = travelDate;
	}

	public String getOrderId() {
		return contactPhone;
	}

	public void setOrderId(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public String getPassengerName() {
		return returnDate;
	}

	public void setPassengerName(String returnDate) {
		this.returnDate = returnDate;
	}

	public int getRequestType() {
		return childCount;
	}

	public void setRequestType(int childCount) {
		this.childCount = childCount;
	}
}
