/*
 * Holds the answer to a flight search and passes it between components as a Parcelable. It carries
 * outbound, return and transit FlightInfo lists together with the query's cities, dates, count and
 * error text. writeToParcel writes eight strings, the int totalCount and then the three lists. The
 * private constructor reads them back in that order when CREATOR calls it.
 */
package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FlightQueryResult implements Parcelable {

    private ArrayList<FlightInfo> outboundFlights; // 出发航班列表
    private ArrayList<FlightInfo> returnFlights; // 返程航班列表
    private ArrayList<FlightInfo> transitFlights;
    private String tripType;
    private String queryId; // 查询编号
    private String departCity; // 出发城市
    private String arriveCity; // 到达城市
    private String departDate; // 出发日期
    private String returnDate; // 返程日期
    private int totalCount;
    private String searchTime; // 查询时间
    private String errorMsg;

    public String getDepartCity() {
        return departCity;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }

    public void setOutboundFlights(ArrayList<FlightInfo> outboundFlights) {
        this.outboundFlights = outboundFlights;
    }

    public String getArriveCity() {
        return arriveCity;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public void setReturnFlights(ArrayList<FlightInfo> returnFlights) {
        this.returnFlights = returnFlights;
    }

    public ArrayList<FlightInfo> getOutboundFlights() {
        return outboundFlights;
    }

    public void setSearchTime(String searchTime) {
        this.searchTime = searchTime;
    }

    public void setTransitFlights(ArrayList<FlightInfo> transitFlights) {
        this.transitFlights = transitFlights;
    }

    public void setDepartCity(String departCity) {
        this.departCity = departCity;
    }

    public ArrayList<FlightInfo> getReturnFlights() {
        return returnFlights;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setArriveCity(String arriveCity) {
        this.arriveCity = arriveCity;
    }

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is fixed: eight strings, then the int, then the lists. The constructor must
        // mirror it exactly, because the Parcel holds values without names.
        dest.writeString(queryId);
        dest.writeString(tripType);
        dest.writeString(searchTime);
        dest.writeString(departCity);
        dest.writeString(arriveCity);
        dest.writeString(departDate);
        dest.writeString(returnDate);
        dest.writeString(errorMsg);
        dest.writeInt(totalCount);
        // Each list is written through FlightInfo's own writeToParcel. The constructor reads the
        // three lists back with FlightInfo.CREATOR in the same order: outbound, return, transit.
        dest.writeTypedList(outboundFlights);
        dest.writeTypedList(returnFlights);
        dest.writeTypedList(transitFlights);
    }

    private FlightQueryResult(Parcel parcel) {
        queryId = parcel.readString();
        tripType = parcel.readString();
        searchTime = parcel.readString();
        departCity = parcel.readString();
        arriveCity = parcel.readString();
        departDate = parcel.readString();
        returnDate = parcel.readString();
        errorMsg = parcel.readString();
        totalCount = parcel.readInt();
        // The lists are allocated before reading, so all three are non-null after unparceling. A
        // null list on the sending side arrives as an empty one.
        outboundFlights = new ArrayList<FlightInfo>();
        parcel.readTypedList(outboundFlights, FlightInfo.CREATOR);
        returnFlights = new ArrayList<FlightInfo>();
        parcel.readTypedList(returnFlights, FlightInfo.CREATOR);
        transitFlights = new ArrayList<FlightInfo>();
        parcel.readTypedList(transitFlights, FlightInfo.CREATOR);
    }

    /**
     * All lists stay null and totalCount stays 0 until the setters run, so getOutboundFlights and
     * getReturnFlights can return null on a new instance.
     */
    public FlightQueryResult() {

    }

    public final static Parcelable.Creator<FlightQueryResult> CREATOR = new Parcelable.Creator<FlightQueryResult>() {

        @Override
        public FlightQueryResult createFromParcel(Parcel source) {
            return new FlightQueryResult(source);
        }

        @Override
        public FlightQueryResult[] newArray(int size) {
            return new FlightQueryResult[size];
        }
    };
}
