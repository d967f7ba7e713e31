/*
 * Holds one flight status result: order and flight number, travel date, departure and arrival
 * times and airports, gate, status, terminal and a delay in minutes. It passes between components
 * as a Parcelable. writeToParcel writes ten strings and then one long, and the private constructor
 * that CREATOR calls reads them back in the same sequence. The delay is a primitive long, so it
 * holds 0 rather than null when it was never set.
 */
package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckResultInfo implements Parcelable {
    private String orderNo;
    private String flightNo;
    private String travelDate;
    private String departTime;
    private String arriveTime;
    private String departAirport;
    private String arriveAirport;
    private String gate;
    private String status;
    private String terminal;
    /**
     * An object whose setDelayMinutes was never called reports 0 here, the same as a reported zero
     * delay.
     */
    private long    delayMinutes;

    public CheckResultInfo() {
    }

    private CheckResultInfo(Parcel parcel) {
        orderNo = parcel.readString();
        flightNo = parcel.readString();
        travelDate = parcel.readString();
        departTime = parcel.readString();
        arriveTime = parcel.readString();
        departAirport = parcel.readString();
        arriveAirport = parcel.readString();
        gate = parcel.readString();
        status = parcel.readString();
        terminal = parcel.readString();
        // The long comes last on both sides, after the ten strings; a new field has to go at the
        // same position in both methods.
        delayMinutes = parcel.readLong();
    }

    public String getStatus() {
        return status;
    }

    /**
     * Stores the value unchanged, including negative numbers.
     */
    public void setDelayMinutes(long minutes) {
        this.delayMinutes = minutes;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public String getTravelDate() {
        return travelDate;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }

    public String getDepartTime() {
        return departTime;
    }

    public void setDepartTime(String departTime) {
        this.departTime = departTime;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getDepartAirport() {
        return departAirport;
    }

    public void setDepartAirport(String departAirport) {
        this.departAirport = departAirport;
    }

    public String getArriveAirport() {
        return arriveAirport;
    }

    public void setArriveAirport(String arriveAirport) {
        this.arriveAirport = arriveAirport;
    }

    public String getGate() {
        return gate;
    }

    public void setGate(String gate) {
        this.gate = gate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // Writes the same ten strings in the same order the constructor reads them, then the long.
        parcel.writeString(orderNo);
        parcel.writeString(flightNo);
        parcel.writeString(travelDate);
        parcel.writeString(departTime);
        parcel.writeString(arriveTime);
        parcel.writeString(departAirport);
        parcel.writeString(arriveAirport);
        parcel.writeString(gate);
        parcel.writeString(status);
        parcel.writeString(terminal);
        parcel.writeLong(delayMinutes);
    }

    /**
     * Returns the stored minutes, or 0 when they were never set.
     */
    public long getDelayMinutes() {
        return delayMinutes;
    }

    public static final Creator<CheckResultInfo> CREATOR = new Creator<CheckResultInfo>() {
        @Override
        public CheckResultInfo createFromParcel(Parcel parcel) {
            return new CheckResultInfo(parcel);
        }

        @Override
        public CheckResultInfo[] newArray(int i) {
            return new CheckResultInfo[i];
        }
    };

}
