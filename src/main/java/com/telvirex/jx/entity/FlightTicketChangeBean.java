/*
 * Packs a ticket change or refund request as a Parcelable. Setters fill the fields, and
 * writeToParcel writes six strings, the int changeFee and the option list. The private Parcel
 * constructor reads them back in that order when CREATOR calls it. Because the refund setters
 * write the same fields as the change setters, one instance holds only one request's values at a
 * time.
 */
package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A change request for one ticket: passenger, flight, change-from and change-to values, reason,
 * fee and chosen options. The refund request (#43) is written in the same frame, its values set
 * under their own names into the same fields: member id = ticketNo, account = passengerName,
 * password = flightNo, apply type = changeFrom, refund nature = changeTo, refund reason =
 * changeReason, ticket ids = changeOptions (the count written is the list's size).
 */
public class FlightTicketChangeBean implements Parcelable {

    private String passengerName; // 乘机人姓名
    private String ticketNo; // 机票号
    private ArrayList<String> changeOptions; // 改签项信息
    private String changeReason; // 改签原因
    private String flightNo; // 航班号
    /**
     * changeFee is an int, so it holds whole numbers only. It starts at 0 on a new instance.
     */
    private int changeFee;
    private String changeFrom, changeTo;
	private int ticketCount;

    public String getTicketNo() {
		return ticketNo;
	}

	public void setChangeFee(int changeFee) {
		this.changeFee = changeFee;
	}

	public void setTicketNo(String ticketNo) {
		this.ticketNo = ticketNo;
	}

	public void setChangeOptions(ArrayList<String> changeOptions) {
		this.changeOptions = changeOptions;
	}

	public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public String getChangeFrom() {
		return changeFrom;
	}

	public void setChangeFrom(String changeFrom) {
		this.changeFrom = changeFrom;
	}

	public String getChangeTo() {
		return changeTo;
	}

	public void setChangeTo(String changeTo) {
		this.changeTo = changeTo;
	}

	public String getChangeReason() {
        return changeReason;
    }

    public void setChangeReason(String changeReason) {
        this.changeReason = changeReason;
    }

    public ArrayList<String> getChangeOptions() {
        return changeOptions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // ticketNo is written before passengerName, unlike the declaration order. The constructor
        // follows this write order, not the declarations.
        dest.writeString(ticketNo);
        dest.writeString(passengerName);
        dest.writeString(flightNo);
        dest.writeString(changeFrom);
        dest.writeString(changeTo);
        dest.writeString(changeReason);
        dest.writeInt(changeFee);
        // writeStringList stores the size before the items. A null list is written with a negative
        // count, which the reader turns into an empty list.
        dest.writeStringList(changeOptions);
    }

    private FlightTicketChangeBean(Parcel parcel) {
        ticketNo = parcel.readString();
        passengerName = parcel.readString();
        flightNo = parcel.readString();
        changeFrom = parcel.readString();
        changeTo = parcel.readString();
        changeReason = parcel.readString();
        changeFee = parcel.readInt();
        // readStringList fills a fresh list, so getChangeOptions never returns null on an
        // unparceled instance.
        changeOptions = new ArrayList<String>();
        parcel.readStringList(changeOptions);
    }

    public FlightTicketChangeBean() {

    }

    public final static Parcelable.Creator<FlightTicketChangeBean> CREATOR = new Parcelable.Creator<FlightTicketChangeBean>() {

        @Override
        public FlightTicketChangeBean createFromParcel(Parcel source) {
            return new FlightTicketChangeBean(source);
        }

        @Override
        public FlightTicketChangeBean[] newArray(int size) {
            return new FlightTicketChangeBean[size];
        }
    };

	/**
	 * Each refund setter writes the same field as its change counterpart. For example,
	 * setPassengerName("A") followed by setAccount("B") leaves passengerName as "B", and the
	 * parcel carries "B".
	 */
	public void setAccount(String passengerName) {
		this.passengerName = passengerName;
	}

	public void setApplyType(String changeFrom) {
		this.changeFrom = changeFrom;
	}

	public void setMemberId(String ticketNo) {
		this.ticketNo = ticketNo;
	}

	public void setPassword(String flightNo) {
		this.flightNo = flightNo;
	}

	public void setRefundNature(String changeTo) {
		this.changeTo = changeTo;
	}

	public void setRefundReason(String changeReason) {
		this.changeReason = changeReason;
	}

	public void setTicketCount(int ticketCount) {
		this.ticketCount = ticketCount;
	}

	public void setTicketIds(ArrayList<String> changeOptions) {
		this.changeOptions = changeOptions;
	}
}
