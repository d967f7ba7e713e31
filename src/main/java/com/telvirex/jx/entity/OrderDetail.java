package com.telvirex.jx.entity;

import java.util.ArrayList;

/**
 * Order data with its lists and flat fields. Getters return the stored value unchanged, which is
 * null when unset. getPassengerPhone and getRemark are the exceptions: they turn null into "".
 */
public class OrderDetail {
    private String orderNo;
    private String orderStatus;
    private String orderDate;
    private String payType;
    /**
     * Every list setter keeps the caller's list itself, not a copy. Adding to that list later
     * changes what the getters return.
     */
    private ArrayList<KeyedValue> keyValueList;
    private InsuranceInfo insurance;
    private ArrayList<OptionInfo> extraList;
    private ArrayList<AirCraft> aircraftList;
    private ArrayList<ContactInfo> contactList;
    private ArrayList<TableInfo> passengerList;
    private ArrayList<PayProduct> productList;
    private ArrayList<BankInfo> bankList;
    private ArrayList<RouteInfo> routeList;
    private ArrayList<AirCityInfo> cityList;
    private String sessionId;
    private String authToken;
    private String channelCode;
    private String flightNo;
    /**
     * departTime and arriveTime are plain strings. Nothing here parses them or checks that arrival
     * comes after departure.
     */
    private String departTime;
    private String arriveTime;
    /**
     * fromCityCode and toCityCode are stored apart from routeList and cityList, so they are not
     * kept in step with those lists.
     */
    private String fromCityCode;
    private String toCityCode;
    private String seatClass;
    /**
     * ticketPrice and serviceFee are strings, so any sum or comparison needs them parsed first.
     */
    private String ticketPrice;
    private String serviceFee;
    private String passengerName;
    private String passengerPhone;
    private String idNumber;
    private String remark;
    private String refundNote;
    private String cancelReason;
    private String contactEmail;
    private MemberInfo member;
    private ArrayList<OptionItem> optionList;
    private String memberVersion;
    private String phoneBookVersion;

    public void setKeyValueList(ArrayList<KeyedValue> keyValueList) {
        this.keyValueList = keyValueList;
    }

    public void setInsurance(InsuranceInfo insurance) {
        this.insurance = insurance;
    }

    public void setExtraList(ArrayList<OptionInfo> extraList) {
        this.extraList = extraList;
    }

    public void setAircraftList(ArrayList<AirCraft> aircraftList) {
        this.aircraftList = aircraftList;
    }

    public void setContactList(ArrayList<ContactInfo> contactList) {
        this.contactList = contactList;
    }

    public void setPassengerList(ArrayList<TableInfo> passengerList) {
        this.passengerList = passengerList;
    }

    public void setProductList(ArrayList<PayProduct> productList) {
        this.productList = productList;
    }

    public void setBankList(ArrayList<BankInfo> bankList) {
        this.bankList = bankList;
    }

    public void setRouteList(ArrayList<RouteInfo> routeList) {
        this.routeList = routeList;
    }

    public void setCityList(ArrayList<AirCityInfo> cityList) {
        this.cityList = cityList;
    }

    public void setOptionList(ArrayList<OptionItem> optionList) {
        this.optionList = optionList;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public void setDepartTime(String departTime) {
        this.departTime = departTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public void setFromCityCode(String fromCityCode) {
        this.fromCityCode = fromCityCode;
    }

    public void setToCityCode(String toCityCode) {
        this.toCityCode = toCityCode;
    }

    public void setSeatClass(String seatClass) {
        this.seatClass = seatClass;
    }

    public void setTicketPrice(String ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public void setPassengerPhone(String passengerPhone) {
        this.passengerPhone = passengerPhone;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRefundNote(String refundNote) {
        this.refundNote = refundNote;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }


    public ArrayList<KeyedValue> getKeyValueList() {
        return this.keyValueList;
    }

    public InsuranceInfo getInsurance() {
        return this.insurance;
    }

    public ArrayList<OptionInfo> getExtraList() {
        return this.extraList;
    }

    public ArrayList<AirCraft> getAircraftList() {
        return this.aircraftList;
    }

    public ArrayList<ContactInfo> getContactList() {
        return this.contactList;
    }

    public ArrayList<TableInfo> getPassengerList() {
        return this.passengerList;
    }

    public ArrayList<PayProduct> getProductList() {
        return this.productList;
    }

    public ArrayList<BankInfo> getBankList() {
        return this.bankList;
    }

    public ArrayList<RouteInfo> getRouteList() {
        return this.routeList;
    }

    public ArrayList<AirCityInfo> getCityList() {
        return this.cityList;
    }

    /**
     * Returns the raw date string, with no parsing or format check.
     */
    public String getOrderDate() {  return this.orderDate;  }

    public ArrayList<OptionItem> getOptionList() {
        return this.optionList;
    }


    public String getSessionId() {
        return this.sessionId;
    }

    public String getAuthToken() {
        return this.authToken;
    }

    public String getChannelCode() {
        return this.channelCode;
    }

    public String getFlightNo() {
        return this.flightNo;
    }

    public String getDepartTime() {
        return this.departTime;
    }

    public String getArriveTime() {
        return this.arriveTime;
    }

    public String getFromCityCode() {
        return this.fromCityCode;
    }

    public String getToCityCode() {
        return this.toCityCode;
    }

    public String getSeatClass() {
        return this.seatClass;
    }

    public String getTicketPrice() {
        return this.ticketPrice;
    }

    public String getServiceFee() {
        return this.serviceFee;
    }

    public String getPassengerName() {
        return this.passengerName;
    }

    public String getPassengerPhone() {
        // Null becomes "", so the phone can be shown or concatenated without a null check. An
        // unset phone and an empty one look the same here.
        return this.passengerPhone == null ? "" : this.passengerPhone;
    }

    public String getIdNumber() {
        return this.idNumber;
    }

    public String getRemark() {
        // Same null-to-"" rule as getPassengerPhone. Other string getters, such as getRefundNote,
        // still return null.
        return this.remark == null ? "" : this.remark;
    }

    public String getRefundNote() {
        return this.refundNote;
    }

    public String getCancelReason() {
        return this.cancelReason;
    }

    public String getContactEmail() {
        return this.contactEmail;
    }

    /**
     * member has no setter here, so this returns null unless the field is filled without one.
     */
    public MemberInfo getMember() {
        return this.member;
    }

    public String getPayType() {
        return this.payType;
    }

    public MemberInfo getMemberInfo() {
        return member;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getHotLineDesc() {
        return remark;
    }

    /** The city set's version in the reply of request 1, which SystemInit keeps as getDepartTime. */
    public void setSessionKey(String version) {
        this.departTime = version;
    }

    public String getMemberVersion() {
        return memberVersion;
    }

    public void setMemberVersion(String memberVersion) {
        this.memberVersion = memberVersion;
    }

    public String getPhoneBookVersion() {
        return phoneBookVersion;
    }

    public void setPhoneBookVersion(String phoneBookVersion) {
        this.phoneBookVersion = phoneBookVersion;
    }
}
