/*
 * Wraps a list of FlightInfo so a flight search result can pass between Android components as one
 * Parcelable.
 */
package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FreeFlightQueryResult implements Parcelable {
    private ArrayList<FlightInfo> flights;

    public FreeFlightQueryResult() {
    }

    public void setFlights(ArrayList<FlightInfo> flights) {
        this.flights = flights;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The list is written as a typed list, so it is read back with FlightInfo.CREATOR into a fresh
     * ArrayList; a list that was null when written comes back empty, so a rebuilt result never
     * holds null.
     */
    private FreeFlightQueryResult(Parcel in) {
        flights=new ArrayList<FlightInfo>();
        in.readTypedList(flights,FlightInfo.CREATOR);
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(flights);
    }
    
    public static final Parcelable.Creator<FreeFlightQueryResult> CREATOR=new Creator<FreeFlightQueryResult>(){
        @Override
        public FreeFlightQueryResult createFromParcel(Parcel source) {
            return new FreeFlightQueryResult(source);
        }

        @Override
        public FreeFlightQueryResult[] newArray(int size) {
            return new FreeFlightQueryResult[size];
        }
    };
}
