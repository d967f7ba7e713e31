package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * 订单查询结果与分页
 */
public class FlightOrderQueryRetBean implements Parcelable {
	private ArrayList<FlightOrderInfo> orders;
	private int pageSize;
	private String arriveCity;
	private String beginDate;
	private String certNo;
	private String departCity;
	private String endDate;
	private String extraCondition;
	private int localOrderCount;
	private String memberCondition;
	private String memberId;
	private String orderCondition;
	private String orderNo;
	private String orderStatus;
	private int pageNumber;
	private String passengerName;
	private String password;
	private String payStatus;
	private String queryType;
	private String remark;
	private int serverOrderCount;
	private String startDate;
	private int totalPageCount;
	private String userId;

	public FlightOrderQueryRetBean() {
	}

	public ArrayList<FlightOrderInfo> getOrders() {
		return orders;
	}

	public void setOrders(ArrayList<FlightOrderInfo> orders) {
		this.orders = orders;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public String getArriveCity() {
		return arriveCity;
	}

	public void setArriveCity(String arriveCity) {
		this.arriveCity = arriveCity;
	}

	public String getBeginDate() {
		return beginDate;
	}

	public void setBeginDate(String beginDate) {
		this.beginDate = beginDate;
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

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getExtraCondition() {
		return extraCondition;
	}

	public void setExtraCondition(String extraCondition) {
		this.extraCondition = extraCondition;
	}

	public void setLocalOrderCount(int localOrderCount) {
		this.localOrderCount = localOrderCount;
	}

	public String getMemberCondition() {
		return memberCondition;
	}

	public void setMemberCondition(String memberCondition) {
		this.memberCondition = memberCondition;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getOrderCondition() {
		return orderCondition;
	}

	public void setOrderCondition(String orderCondition) {
		this.orderCondition = orderCondition;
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

	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	public String getPassengerName() {
		return passengerName;
	}

	public void setPassengerName(String passengerName) {
		this.passengerName = passengerName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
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

	public void setServerOrderCount(int serverOrderCount) {
		this.serverOrderCount = serverOrderCount;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setTotalPageCount(int totalPageCount) {
		this.totalPageCount = totalPageCount;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public ArrayList<FlightOrderInfo> getOrderList() {
		return orders;
	}

	public void setOrderList(ArrayList<FlightOrderInfo> orders) {
		this.orders = orders;
	}

	public int getPageCount() {
		return totalPageCount;
	}

	public void setPageCount(int totalPageCount) {
		this.totalPageCount = totalPageCount;
	}

	public int getPageIndex() {
		return pageNumber;
	}

	public void setPageIndex(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	public int getTotalCount() {
		return serverOrderCount;
	}

	public void setTotalCount(int serverOrderCount) {
		this.serverOrderCount = serverOrderCount;
	}

	private FlightOrderQueryRetBean(Parcel parcel) {
		orders = parcel.createTypedArrayList(FlightOrderInfo.CREATOR);
		pageSize = parcel.readInt();
		arriveCity = parcel.readString();
		beginDate = parcel.readString();
		certNo = parcel.readString();
		departCity = parcel.readString();
		endDate = parcel.readString();
		extraCondition = parcel.readString();
		localOrderCount = parcel.readInt();
		memberCondition = parcel.readString();
		memberId = parcel.readString();
		orderCondition = parcel.readString();
		orderNo = parcel.readString();
		orderStatus = parcel.readString();
		pageNumber = parcel.readInt();
		passengerName = parcel.readString();
		password = parcel.readString();
		payStatus = parcel.readString();
		queryType = parcel.readString();
		remark = parcel.readString();
		serverOrderCount = parcel.readInt();
		startDate = parcel.readString();
		totalPageCount = parcel.readInt();
		userId = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeTypedList(orders);
		parcel.writeInt(pageSize);
		parcel.writeString(arriveCity);
		parcel.writeString(beginDate);
		parcel.writeString(certNo);
		parcel.writeString(departCity);
		parcel.writeString(endDate);
		parcel.writeString(extraCondition);
		parcel.writeInt(localOrderCount);
		parcel.writeString(memberCondition);
		parcel.writeString(memberId);
		parcel.writeString(orderCondition);
		parcel.writeString(orderNo);
		parcel.writeString(orderStatus);
		parcel.writeInt(pageNumber);
		parcel.writeString(passengerName);
		parcel.writeString(password);
		parcel.writeString(payStatus);
		parcel.writeString(queryType);
		parcel.writeString(remark);
		parcel.writeInt(serverOrderCount);
		parcel.writeString(startDate);
		parcel.writeInt(totalPageCount);
		parcel.writeString(userId);
	}

	public static final Creator<FlightOrderQueryRetBean> CREATOR = new Creator<FlightOrderQueryRetBean>() {
		@Override
		public FlightOrderQueryRetBean createFromParcel(Parcel parcel) {
			return new FlightOrderQueryRetBean(parcel);
		}

		@Override
		public FlightOrderQueryRetBean[] newArray(int size) {
			return new FlightOrderQueryRetBean[size];
		}
	};
}
