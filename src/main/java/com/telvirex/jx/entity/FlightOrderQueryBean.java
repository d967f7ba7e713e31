package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单查询条件（#60）。界面与写请求处用不同的名字称同一项，这里是同一字段：会话 sessionId = password
 * （会员保存的令牌）；起始日期 startDate = beginDate；订单号 orderNo = orderId = orderCondition（非会员查询的
 * "订单号&&手机号"或"&票号&手机号"）。请求写出的字符串默认为空串。
 */
public class FlightOrderQueryBean implements Parcelable {
	private String contactPhone = "";
	private String endDate = "";
	private String flightNo = "";
	private String memberId = "";
	private String orderNo = "";
	private String orderStatus = "";
	private int orderType;
	private int pageCount;
	private int pageIndex;
	private int pageSize;
	private String passengerName = "";
	private String sessionId = "";
	private int sortType;
	private String startDate = "";
	private int totalCount;
	private String userId;
	private String account;
	private String arrivalCity;
	private String arriveCity;
	private String certNo = "";
	private String departCity;
	private String departureCity;
	private String extraCondition;
	private String memberCondition;
	private String payStatus;
	private String queryType;
	private String remark;
	private int sortOrder;
	private String ticketNo;

	public FlightOrderQueryBean() {
	}

	public String getBeginDate() {
		return startDate;
	}

	public void setBeginDate(String startDate) {
		this.startDate = startDate;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getFlightNo() {
		return flightNo;
	}

	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public int getOrderType() {
		return orderType;
	}

	public int getPageCount() {
		return pageCount;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public String getPassengerName() {
		return passengerName;
	}

	public void setPassengerName(String passengerName) {
		this.passengerName = passengerName;
	}

	public String getPassword() {
		return sessionId;
	}

	public void setPassword(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public int getSortType() {
		return sortType;
	}

	public void setSortType(int sortType) {
		this.sortType = sortType;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getArrivalCity() {
		return arrivalCity;
	}

	public void setArrivalCity(String arrivalCity) {
		this.arrivalCity = arrivalCity;
	}

	public String getArriveCity() {
		return arriveCity;
	}

	public void setArriveCity(String arriveCity) {
		this.arriveCity = arriveCity;
	}

	public String getCertNo() {
		return certNo;
	}

	public void setCertNo(String certNo) {
		this.certNo = certNo;
	}

	public String getDepartCity() {
		return departCity;
	}

	public void setDepartCity(String departCity) {
		this.departCity = departCity;
	}

	public String getDepartureCity() {
		return departureCity;
	}

	public void setDepartureCity(String departureCity) {
		this.departureCity = departureCity;
	}

	public String getExtraCondition() {
		return extraCondition;
	}

	public void setExtraCondition(String extraCondition) {
		this.extraCondition = extraCondition;
	}

	public String getMemberCondition() {
		return memberCondition;
	}

	public void setMemberCondition(String memberCondition) {
		this.memberCondition = memberCondition;
	}

	public String getOrderCondition() {
		return orderNo;
	}

	public void setOrderCondition(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getOrderId() {
		return orderNo;
	}

	public void setOrderId(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public String getQueryType() {
		return queryType;
	}

	public void setQueryType(String queryType) {
		this.queryType = queryType;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	public String getTicketNo() {
		return ticketNo;
	}

	public void setTicketNo(String ticketNo) {
		this.ticketNo = ticketNo;
	}

	public String getIdNumber() {
		return certNo;
	}

	public void setIdNumber(String certNo) {
		this.certNo = certNo;
	}

	public int getPageNo() {
		return pageIndex;
	}

	public void setPageNo(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	private FlightOrderQueryBean(Parcel parcel) {
		contactPhone = parcel.readString();
		endDate = parcel.readString();
		flightNo = parcel.readString();
		memberId = parcel.readString();
		orderNo = parcel.readString();
		orderStatus = parcel.readString();
		orderType = parcel.readInt();
		pageCount = parcel.readInt();
		pageIndex = parcel.readInt();
		pageSize = parcel.readInt();
		passengerName = parcel.readString();
		sessionId = parcel.readString();
		sortType = parcel.readInt();
		startDate = parcel.readString();
		totalCount = parcel.readInt();
		userId = parcel.readString();
		account = parcel.readString();
		arrivalCity = parcel.readString();
		arriveCity = parcel.readString();
		certNo = parcel.readString();
		departCity = parcel.readString();
		departureCity = parcel.readString();
		extraCondition = parcel.readString();
		memberCondition = parcel.readString();
		payStatus = parcel.readString();
		queryType = parcel.readString();
		remark = parcel.readString();
		sortOrder = parcel.readInt();
		ticketNo = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(contactPhone);
		parcel.writeString(endDate);
		parcel.writeString(flightNo);
		parcel.writeString(memberId);
		parcel.writeString(orderNo);
		parcel.writeString(orderStatus);
		parcel.writeInt(orderType);
		parcel.writeInt(pageCount);
		parcel.writeInt(pageIndex);
		parcel.writeInt(pageSize);
		parcel.writeString(passengerName);
		parcel.writeString(sessionId);
		parcel.writeInt(sortType);
		parcel.writeString(startDate);
		parcel.writeInt(totalCount);
		parcel.writeString(userId);
		parcel.writeString(account);
		parcel.writeString(arrivalCity);
		parcel.writeString(arriveCity);
		parcel.writeString(certNo);
		parcel.writeString(departCity);
		parcel.writeString(departureCity);
		parcel.writeString(extraCondition);
		parcel.writeString(memberCondition);
		parcel.writeString(payStatus);
		parcel.writeString(queryType);
		parcel.writeString(remark);
		parcel.writeInt(sortOrder);
		parcel.writeString(ticketNo);
	}

	public static final Creator<FlightOrderQueryBean> CREATOR = new Creator<FlightOrderQueryBean>() {
		@Override
		public FlightOrderQueryBean createFromParcel(Parcel parcel) {
			return new FlightOrderQueryBean(parcel);
		}

		@Override
		public FlightOrderQueryBean[] newArray(int size) {
			return new FlightOrderQueryBean[size];
		}
	};
}
