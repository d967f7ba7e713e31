package com.telvirex.jx.entity;

import java.util.ArrayList;

/**
 * Booking data with flight, passenger and list fields. Object fields default to null, and every
 * getter returns its field unchanged, with no null-to-"" default.
 */
public class BookingInfo {
    private String message;
    /**
     * resultCode is an int defaulting to 0, so an unset result cannot be told apart from a code of
     * 0.
     */
    private int resultCode;
    private String orderId;
    private String bookingNo;
    private String returnDate;
    /**
     * seatClass and cabinClass are separate fields; setCabinClass does not change what
     * getSeatClass returns.
     */
    private String seatClass;
    private String flightNo;
    private String passengerName;
    private String passengerPhone;
    private String idNumber;
    private String departTime;
    private String arriveTime;
    /**
     * fromCityCode and toCityCode are stored apart from fromCity and toCity. Setting one pair
     * leaves the other unchanged.
     */
    private String fromCityCode;
    private String toCityCode;
    /**
     * ticketPrice is a string, so any arithmetic on it needs parsing first.
     */
    private String ticketPrice;
    /**
     * List setters keep the caller's list, not a copy, so later changes to that list show through
     * the getters.
     */
    private ArrayList<BankInfo> bankList;
    private ArrayList<RouteInfo> routeList;
    private ArrayList<AirCraft> aircraftList;
    private ArrayList<TableInfo> passengerList;
    private ArrayList<PayProduct> productList;
    private ArrayList<ContactInfo> contactList;
    private ArrayList<KeyedValue> keyValueList;
    private ArrayList<OptionItem> optionList;
    private ArrayList<PhoneBook> phoneBookList;
    private String requestId;
    /**
     * sessionToken has no setter here, so getSessionToken returns null unless the field is filled
     * without one.
     */
    private String sessionToken;
    private String userName;
    /**
     * flightDate and returnDate are unparsed strings. Nothing checks that returnDate falls after
     * flightDate.
     */
    private String flightDate;
    private String fromCity;
    private String toCity;
    private String tripType;
    private String cabinClass;
    private String title;
    private String subtitle;
    private ArrayList<OptionInfo> extraList;
    private InsuranceInfo insurance;
    private ArrayList<AirCityInfo> cityList;
    private String airline;
    private MemberInfo member;
    /**
     * pageIndex and pageSize are stored as given. Zero or negative values are not rejected, and
     * whether pageIndex starts at 0 or 1 is not fixed here.
     */
    private int pageIndex;
    private int pageSize;
    private String memberVersion;
    private String phoneBookVersion;
    private String seventeenthVersion;
    private String eighteenthVersion;

    public String getFlightDate() {  return this.flightDate;  }

    public String getReturnDate() {  return this.returnDate;  }

    public String getFromCity() {  return this.fromCity;  }

    public String getToCity() {  return this.toCity;  }

    public String getAirline() {  return this.airline;  }

    public ArrayList<AirCityInfo> getCityList() {
        return this.cityList;
    }

    public ArrayList<RouteInfo> getRouteList() {
        return this.routeList;
    }

    public ArrayList<BankInfo> getBankList() {
        return this.bankList;
    }

    public ArrayList<PayProduct> getProductList() {
        return this.productList;
    }

    public ArrayList<TableInfo> getPassengerList() {
        return this.passengerList;
    }

    public ArrayList<OptionItem> getOptionList() {
        return this.optionList;
    }

    public ArrayList<PhoneBook> getPhoneBookList() {
        return this.phoneBookList;
    }

    public String getOrderId() {  return this.orderId;  }

    public void setExtraList(ArrayList<OptionInfo> extraList) {
        this.extraList = extraList;
    }

    public void setInsurance(InsuranceInfo insurance) {
        this.insurance = insurance;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public InsuranceInfo getInsurance() {  return this.insurance;  }

    public void setAircraftList(ArrayList<AirCraft> aircraftList) {
        this.aircraftList = aircraftList;
    }

    public void setToCityCode(String toCityCode) {
        this.toCityCode = toCityCode;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getToCityCode() {  return this.toCityCode;  }

    public void setContactList(ArrayList<ContactInfo> contactList) {
        this.contactList = contactList;
    }

    public void setTicketPrice(String ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getTicketPrice() {  return this.ticketPrice;  }

    public void setKeyValueList(ArrayList<KeyedValue> keyValueList) {
        this.keyValueList = keyValueList;
    }

    public void setDepartTime(String departTime) {
        this.departTime = departTime;
    }

    public String getArriveTime() {  return this.arriveTime;  }

    public void setCityList(ArrayList<AirCityInfo> cityList) {
        this.cityList = cityList;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public String getFromCityCode() {  return this.fromCityCode;  }

    public void setRouteList(ArrayList<RouteInfo> routeList) {
        this.routeList = routeList;
    }

    public void setPassengerPhone(String passengerPhone) {
        this.passengerPhone = passengerPhone;
    }

    public String getDepartTime() {  return this.departTime;  }

    public void setBankList(ArrayList<BankInfo> bankList) {
        this.bankList = bankList;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public ArrayList<OptionInfo> getExtraList() {
        return this.extraList;
    }

    public void setProductList(ArrayList<PayProduct> productList) {
        this.productList = productList;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public ArrayList<AirCraft> getAircraftList() {
        return this.aircraftList;
    }

    public void setPassengerList(ArrayList<TableInfo> passengerList) {
        this.passengerList = passengerList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<ContactInfo> getContactList() {
        return this.contactList;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public ArrayList<KeyedValue> getKeyValueList() {
        return this.keyValueList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPassengerName() {  return this.passengerName;  }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassengerPhone() {  return this.passengerPhone;  }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public String getIdNumber() {  return this.idNumber;  }

    public void setCabinClass(String cabinClass) {
        this.cabinClass = cabinClass;
    }

    public int getResultCode() {  return this.resultCode;  }

    public void setBookingNo(String bookingNo) {
        this.bookingNo = bookingNo;
    }

    public String getMessage() {  return this.message;  }

    public void setFlightDate(String flightDate) {
        this.flightDate = flightDate;
    }

    public MemberInfo getMember() {
        return this.member;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public String getFlightNo() {  return this.flightNo;  }

    public void setFromCity(String fromCity) {
        this.fromCity = fromCity;
    }

    public String getSeatClass() {  return this.seatClass;  }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }

    public int getPageSize() {  return this.pageSize;  }

    public void setAirline(String airline) {
        this.airline = airline;
    }

    public String getTitle() {  return this.title;  }

    public String getUserName() {  return this.userName;  }

    public String getTripType() {  return this.tripType;  }

    public String getCabinClass() {  return this.cabinClass;  }

    public int getPageIndex() {  return this.pageIndex;  }

    public String getSessionToken() {
        return this.sessionToken;
    }

    public ArrayList<OptionInfo> getOptionInfoList() {
        return extraList;
    }

    public ArrayList<TableInfo> getTableList() {
        return passengerList;
    }

    public ArrayList<OptionItem> getOptionItemList() {
        return optionList;
    }

    public String getOptionInfoVersion() {
        return departTime;
    }

    public String getCityVersion() {
        return flightDate;
    }

    public String getRouteVersion() {
        return returnDate;
    }

    public String getBankVersion() {
        return fromCity;
    }

    public String getPayProductVersion() {
        return toCity;
    }

    public String getTableVersion() {
        return airline;
    }

    public String getOptionItemVersion() {
        return cabinClass;
    }

    public String getSettingVersion() {
        return tripType;
    }

    public String getTelephone() {
        return subtitle;
    }

    public String getSynchronizePath() {
        return userName;
    }

    public String getKeyedValueVersion() {
        return passengerName;
    }

    public String getContactVersion() {
        return passengerPhone;
    }

    public String getAirCraftVersion() {
        return idNumber;
    }

    public String getFifteenthVersion() {
        return toCityCode;
    }

    public String getSixteenthVersion() {
        return ticketPrice;
    }

    public String getMemberVersion() {
        return memberVersion;
    }

    public String getPhoneBookVersion() {
        return phoneBookVersion;
    }

    public String getSeventeenthVersion() {
        return seventeenthVersion;
    }

    public String getEighteenthVersion() {
        return eighteenthVersion;
    }

    public int getUpdateStatus() {
        return pageSize;
    }

    public int getUpdateFlag() {
        return pageSize;
    }

    public String getForceUpdate() {
        return orderId;
    }

    public String getUpdateUrl() {
        return title;
    }

    public String getUpdateDesc() {
        return message;
    }

    public String getUpdateDescription() {
        return message;
    }
}
