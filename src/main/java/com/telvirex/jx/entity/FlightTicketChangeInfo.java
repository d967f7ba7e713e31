/*
 * Wraps the reply to a ticket change: an int result code and a list of FlightTicketChangeReturn
 * items. It is parcelled as the int followed by the typed list and rebuilt in that order through
 * CREATOR.
 */
package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FlightTicketChangeInfo implements Parcelable {
    /**
     * Both fields are package-private, so other classes in com.telvirex.jx.entity can read
     * resultCode directly.
     */
    int resultCode;
    ArrayList<FlightTicketChangeReturn> returnList;

    public ArrayList<FlightTicketChangeReturn> getReturnList() {
        return returnList;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setReturnList(ArrayList<FlightTicketChangeReturn> returnList) {
        this.returnList = returnList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        dest.writeTypedList(returnList);
    }

    private FlightTicketChangeInfo(Parcel parcel) {
        resultCode = parcel.readInt();
        // The list is created before readTypedList fills it, so returnList is never null after
        // unparceling, even if the sender's list was null.
        returnList = new ArrayList<FlightTicketChangeReturn>();
        parcel.readTypedList(returnList, FlightTicketChangeReturn.CREATOR);
    }

    public FlightTicketChangeInfo() {

    }

    public final static Parcelable.Creator<FlightTicketChangeInfo> CREATOR = new Parcelable.Creator<FlightTicketChangeInfo>() {

        @Override
        public FlightTicketChangeInfo createFromParcel(Parcel source) {
            return new FlightTicketChangeInfo(source);
        }

        @Override
        public FlightTicketChangeInfo[] newArray(int size) {
            return new FlightTicketChangeInfo[size];
        }
    };
}
