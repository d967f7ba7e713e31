package com.telvirex.jx.entity;

/**
 * Search parameters held as strings, with setters only. passengerCount is a string too, so no
 * numeric range is enforced.
 */
public class RequestParams {
    private String fromCity;
    private String toCity;
    private String departDate;
    /**
     * returnDate may stay null. Nothing compares it with departDate.
     */
    private String returnDate;
    private String airline;
    private String flightNo;
    private String cabin;
    private String passengerCount;
    private String payData;
    private String partner;
    private String sellerId;
    private String signType;
    private String sign;
    private String notifyUrl;
    private String returnUrl;
    private String message;

    public void setFromCity(String fromCity) {
        this.fromCity = fromCity;
    }
    public void setToCity(String toCity) {
        this.toCity = toCity;
    }
    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }
    public void setReturnDate(String returnDate) {  this.returnDate = returnDate;  }
    public void setAirline(String airline) {
        this.airline = airline;
    }
    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }
    public void setCabin(String cabin) {
        this.cabin = cabin;
    }
    public void setPassengerCount(String passengerCount) {
        this.passengerCount = passengerCount;
    }

    public void setPayData(String payData) {
        this.payData = payData;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
