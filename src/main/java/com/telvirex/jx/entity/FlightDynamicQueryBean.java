/*
 * Holds the inputs of a flight status query: flight number, date, departure and arrival city,
 * airline code and name, terminals, status and query type. It passes them between components as a
 * Parcelable. The parcel sequence starts with queryDate and then flightNo, the reverse of the
 * field declarations, and writeToParcel and the private constructor share that sequence exactly.
 * carrierName can be set but has no getter, and the two terminals and status have neither getter
 * nor setter.
 */
package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightDynamicQueryBean implements Parcelable {
    private String flightNo;
    private String queryDate; // 查询日期
    private String departCity; // 出发城市
    private String arriveCity; // 到达城市
    private String airlineCode; // 航空公司代码
    private String carrierName; // 航空公司
    private String departTerminal; // 起飞候机楼
    private String arriveTerminal; // 到达候机楼
    private String status;
    private String queryType;   //查询类型

    public FlightDynamicQueryBean() {
    }

    private FlightDynamicQueryBean(Parcel parcel) {
        // queryDate is read first because writeToParcel writes it first; swapping only these two
        // reads would exchange the date and the flight number in the copy.
        queryDate = parcel.readString();
        flightNo = parcel.readString();
        departCity = parcel.readString();
        arriveCity = parcel.readString();
        airlineCode = parcel.readString();
        carrierName = parcel.readString();
        departTerminal = parcel.readString();
        arriveTerminal = parcel.readString();
        status = parcel.readString();
        queryType = parcel.readString();
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getQueryDate() {
        return queryDate;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public void setQueryDate(String queryDate) {
        this.queryDate = queryDate;
    }

    public String getDepartCity() {
        return departCity;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public String getArriveCity() {
        return arriveCity;
    }

    public void setDepartCity(String departCity) {
        this.departCity = departCity;
    }

    public String getAirlineCode() {
        return airlineCode;
    }

    public void setArriveCity(String arriveCity) {
        this.arriveCity = arriveCity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // This order is the contract with the private constructor: queryDate, flightNo, the two
        // cities, airline code, carrier name, the two terminals, status, then query type.
        parcel.writeString(queryDate);
        parcel.writeString(flightNo);
        parcel.writeString(departCity);
        parcel.writeString(arriveCity);
        parcel.writeString(airlineCode);
        parcel.writeString(carrierName);
        parcel.writeString(departTerminal);
        parcel.writeString(arriveTerminal);
        parcel.writeString(status);
        parcel.writeString(queryType);
    }

    public static final Creator<FlightDynamicQueryBean> CREATOR = new Creator<FlightDynamicQueryBean>() {
        @Override
        public FlightDynamicQueryBean createFromParcel(Parcel parcel) {
            return new FlightDynamicQueryBean(parcel);
        }

        @Override
        public FlightDynamicQueryBean[] newArray(int i) {
            return new FlightDynamicQueryBean[i];
        }
    };

}
