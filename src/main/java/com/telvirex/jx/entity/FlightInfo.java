/*
 * Holds one flight offer or booking line in a single object: route and schedule strings, cabin
 * details and fare figures as ints, refund and change rules, a list of SeatInfo with one selected
 * seat, a list of FfpAssignee, and pickup details. It passes between components as a Parcelable.
 * The private constructor reached through CREATOR reads strings, ints, both typed lists and the
 * nullable selected seat in exactly the sequence writeToParcel writes them, so any field added or
 * moved must change both methods at the same position. getPlaneModel, getTaxStatus and updateItem
 * give second names to aircraftType, priceText and the selected seat.
 */
package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FlightInfo implements Parcelable {

    private String airline;
    private String flightNo;
    private String departCity;
    private String arriveCity;
    private String departDate;
    private String arriveDate;
    private String departTime;
    private String arriveTime;
    private String departAirport;
    private String arriveAirport;

    private String departTerminal;
    private String arriveTerminal;
    private String status;
    private String aircraftType;

    private String mealType;
    private String stopInfo;
    private String punctuality;
    private String checkinInfo;
    private String baggage;

    private String duration;
    private String remark;
    private String priceText;
    private String shareFlightNo;
    private String codeShare;

    private String note;
    /**
     * Offered seats; the parcel constructor always replaces this with a new list, so an
     * unparcelled object never has it null.
     */
    private ArrayList<SeatInfo> seatList;
    /**
     * The chosen seat, which may be null; writeParcelable and readParcelable carry a null through
     * as null.
     */
    private SeatInfo selectedSeat;
    private String orderId;
    private String ticketNo;

    private String passengerName;
    /**
     * Counts and fare amounts are primitive ints, so each reads 0 when never set and crosses the
     * parcel with the sender's exact value.
     */
    private int seatCount;
    private int adultPrice;
    private int childPrice;
    private int infantPrice;

    private int tax;
    private int fuelCharge;

    private String cabinClass;
    private String cabinName;
    private String priceDescription;
    private String cabinCode;
    /**
     * Filled the same way as seatList when unparcelled, so it is also non-null on a copy.
     */
    private ArrayList<FfpAssignee> ffpAssigneeList;

    private String refundRule;
    private String changeRule;
    private String insuranceInfo;
    private String carrierLogo;
    /**
     * Counts and minutes, all ints, written together near the end of the parcel.
     */
    private int ticketCount;
    private int remainingSeats;
    private int transferCount;
    private int elapsedMinutes;
    private String pickupPlace;
    private String pickupTime;
    private String contactNote;

    public FlightInfo() {
    }

    /**
     * Reads in the same groups and order as writeToParcel; readInt calls must fall exactly where
     * writeInt calls were made, because reading a string where an int was written misaligns every
     * later field.
     */
    private FlightInfo(Parcel parcel) {
        airline = parcel.readString();
        flightNo = parcel.readString();
        departCity = parcel.readString();
        arriveCity = parcel.readString();
        departDate = parcel.readString();
        arriveDate = parcel.readString();
        departTime = parcel.readString();
        arriveTime = parcel.readString();

        departAirport = parcel.readString();
        arriveAirport = parcel.readString();
        departTerminal = parcel.readString();
        arriveTerminal = parcel.readString();
        status = parcel.readString();
        aircraftType = parcel.readString();

        mealType = parcel.readString();
        stopInfo = parcel.readString();
        punctuality = parcel.readString();
        checkinInfo = parcel.readString();
        baggage = parcel.readString();

        duration = parcel.readString();
        remark = parcel.readString();
        priceText = parcel.readString();
        shareFlightNo = parcel.readString();
        codeShare = parcel.readString();

        note = parcel.readString();
        // A new list is built before readTypedList fills it through SeatInfo.CREATOR, so the field
        // is non-null even when the sender wrote no seats.
        seatList = new ArrayList<SeatInfo>();
        parcel.readTypedList(seatList, SeatInfo.CREATOR);
        // The SeatInfo class loader lets the parcel build the class named in the stream; a null
        // written by the sender comes back as null.
        selectedSeat = parcel.readParcelable(SeatInfo.class.getClassLoader());
        orderId = parcel.readString();
        ticketNo = parcel.readString();

        passengerName = parcel.readString();
        seatCount = parcel.readInt();
        adultPrice = parcel.readInt();
        childPrice = parcel.readInt();
        infantPrice = parcel.readInt();

        tax = parcel.readInt();
        fuelCharge = parcel.readInt();

        cabinClass = parcel.readString();
        cabinName = parcel.readString();
        priceDescription = parcel.readString();
        cabinCode = parcel.readString();
        // Follows the same pattern as seatList, with FfpAssignee.CREATOR building each element.
        ffpAssigneeList = new ArrayList<FfpAssignee>();
        parcel.readTypedList(ffpAssigneeList, FfpAssignee.CREATOR);

        refundRule = parcel.readString();
        changeRule = parcel.readString();
        insuranceInfo = parcel.readString();
        carrierLogo = parcel.readString();
        ticketCount = parcel.readInt();

        remainingSeats = parcel.readInt();
        transferCount = parcel.readInt();
        elapsedMinutes = parcel.readInt();
        pickupPlace = parcel.readString();
        pickupTime = parcel.readString();

        // contactNote is the final value on both sides; appending new fields after it on both
        // sides keeps every earlier position unchanged.
        contactNote = parcel.readString();
    }

    public String getAircraftType() {
        return aircraftType;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getMealType() {
        return mealType;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public String getStopInfo() {
        return stopInfo;
    }

    public void setCodeShare(String codeShare) {
        this.codeShare = codeShare;
    }

    public String getPunctuality() {
        return punctuality;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCheckinInfo() {
        return checkinInfo;
    }

    public void setCabinClass(String cabinClass) {
        this.cabinClass = cabinClass;
    }

    public String getBaggage() {
        return baggage;
    }

    public String getDuration() {
        return duration;
    }

    public String getPriceText() {
        return priceText;
    }

    /**
     * Returns the list itself, so a caller that adds or removes seats changes this object's state
     * and what the next writeToParcel sends.
     */
    public ArrayList<SeatInfo> getSeatList() {
        return seatList;
    }

    public SeatInfo getSelectedSeat() {
        return selectedSeat;
    }

    public int getRemainingSeats() {
        return remainingSeats;
    }

    public int getTransferCount() {
        return transferCount;
    }

    public int getElapsedMinutes() {
        return elapsedMinutes;
    }

    public String getCabinClass() {
        return cabinClass;
    }

    public String getPickupPlace() {
        return pickupPlace;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setSeatCount(int seatCount) {
        this.seatCount = seatCount;
    }

    /**
     * Has the same effect as updateItem; either call replaces the seat that writeParcelable sends.
     */
    public void setSelectedSeat(SeatInfo selectedSeat) {
        this.selectedSeat = selectedSeat;
    }

    public void setCabinCode(String cabinCode) {
        this.cabinCode = cabinCode;
    }

    public void setSeatList(ArrayList<SeatInfo> seatList) {
        this.seatList = seatList;
    }

    public String getRefundRule() {
        return refundRule;
    }

    public void setAdultPrice(int adultPrice) {
        this.adultPrice = adultPrice;
    }

    public void setCabinName(String cabinName) {
        this.cabinName = cabinName;
    }

    public String getChangeRule() {
        return changeRule;
    }

    public void setChildPrice(int childPrice) {
        this.childPrice = childPrice;
    }

    public void setPriceDescription(String priceDescription) {
        this.priceDescription = priceDescription;
    }

    public String getInsuranceInfo() {
        return insuranceInfo;
    }

    public void setInfantPrice(int infantPrice) {
        this.infantPrice = infantPrice;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCarrierLogo() {
        return carrierLogo;
    }

    public void setTax(int tax) {
        this.tax = tax;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    /**
     * Returns the stored list itself, so changes made through it show on this object.
     */
    public ArrayList<FfpAssignee> getFfpAssigneeList() {
        return ffpAssigneeList;
    }

    public void setFuelCharge(int fuelCharge) {
        this.fuelCharge = fuelCharge;
    }

    public void setShareFlightNo(String shareFlightNo) {
        this.shareFlightNo = shareFlightNo;
    }

    public String getCabinCode() {
        return cabinCode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPriceDescription() {
        return priceDescription;
    }

    public void setAirline(String airline) {
        this.airline = airline;
    }

    public int getSeatCount() {
        return seatCount;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public int getAdultPrice() {
        return adultPrice;
    }

    public void setDepartCity(String departCity) {
        this.departCity = departCity;
    }

    public int getChildPrice() {
        return childPrice;
    }

    public void setArriveCity(String arriveCity) {
        this.arriveCity = arriveCity;
    }

    public int getInfantPrice() {
        return infantPrice;
    }

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    public int getTax() {
        return tax;
    }

    public void setArriveDate(String arriveDate) {
        this.arriveDate = arriveDate;
    }

    public int getFuelCharge() {
        return fuelCharge;
    }

    public void setDepartTime(String departTime) {
        this.departTime = departTime;
    }

    public String getRemark() {
        // Substitutes "" for null, the only getter here that changes the value, so callers can use
        // the result without a null check; the field itself stays null and is written to the
        // parcel as null.
        return remark == null ? "" : remark;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getAirline() {
        return airline;
    }

    public void setDepartAirport(String departAirport) {
        this.departAirport = departAirport;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public void setArriveAirport(String arriveAirport) {
        this.arriveAirport = arriveAirport;
    }

    public String getDepartCity() {
        return departCity;
    }

    public void setDepartTerminal(String departTerminal) {
        this.departTerminal = departTerminal;
    }

    public String getDepartDate() {
        return departDate;
    }

    public void setArriveTerminal(String arriveTerminal) {
        this.arriveTerminal = arriveTerminal;
    }

    public String getArriveDate() {
        return arriveDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDepartTime() {
        return departTime;
    }

    public void setAircraftType(String aircraftType) {
        this.aircraftType = aircraftType;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setMealType(String mealType) {
        this.mealType = mealType;
    }

    public String getArriveAirport() {
        return arriveAirport;
    }

    public void setStopInfo(String stopInfo) {
        this.stopInfo = stopInfo;
    }

    public String getDepartTerminal() {
        return departTerminal;
    }

    public void setPunctuality(String punctuality) {
        this.punctuality = punctuality;
    }

    public String getArriveTerminal() {
        return arriveTerminal;
    }

    public void setCheckinInfo(String checkinInfo) {
        this.checkinInfo = checkinInfo;
    }

    public String getStatus() {
        return status;
    }

    public void setBaggage(String baggage) {
        this.baggage = baggage;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // The first group of eight route and schedule strings, matching the first eight reads in
        // the constructor.
        parcel.writeString(airline);
        parcel.writeString(flightNo);
        parcel.writeString(departCity);
        parcel.writeString(arriveCity);
        parcel.writeString(departDate);
        parcel.writeString(arriveDate);
        parcel.writeString(departTime);
        parcel.writeString(arriveTime);

        parcel.writeString(departAirport);
        parcel.writeString(arriveAirport);
        parcel.writeString(departTerminal);
        parcel.writeString(arriveTerminal);
        parcel.writeString(status);
        parcel.writeString(aircraftType);

        parcel.writeString(mealType);
        parcel.writeString(stopInfo);
        parcel.writeString(punctuality);
        parcel.writeString(checkinInfo);
        parcel.writeString(baggage);

        parcel.writeString(duration);
        parcel.writeString(remark);
        parcel.writeString(priceText);
        parcel.writeString(shareFlightNo);
        parcel.writeString(codeShare);

        parcel.writeString(note);
        // Writes the seat count and then each seat, matching readTypedList with SeatInfo.CREATOR
        // on the reading side.
        parcel.writeTypedList(seatList);

        // Passes the same flags on to the nested seat and records its class name so that
        // readParcelable can rebuild it.
        parcel.writeParcelable(selectedSeat, i);
        parcel.writeString(orderId);
        parcel.writeString(ticketNo);

        parcel.writeString(passengerName);
        // Ints begin here and must be read with readInt at the same positions: seatCount, the
        // three prices, then tax and fuel charge.
        parcel.writeInt(seatCount);
        parcel.writeInt(adultPrice);
        parcel.writeInt(childPrice);
        parcel.writeInt(infantPrice);

        parcel.writeInt(tax);
        parcel.writeInt(fuelCharge);

        parcel.writeString(cabinClass);
        parcel.writeString(cabinName);
        parcel.writeString(priceDescription);
        parcel.writeString(cabinCode);

        // The second typed list sits between cabinCode and refundRule on both sides.
        parcel.writeTypedList(ffpAssigneeList);

        parcel.writeString(refundRule);
        parcel.writeString(changeRule);
        parcel.writeString(insuranceInfo);
        parcel.writeString(carrierLogo);
        // ticketCount is followed by remainingSeats, transferCount and elapsedMinutes, all ints,
        // before the last three strings.
        parcel.writeInt(ticketCount);

        parcel.writeInt(remainingSeats);
        parcel.writeInt(transferCount);
        parcel.writeInt(elapsedMinutes);
        parcel.writeString(pickupPlace);
        parcel.writeString(pickupTime);

        parcel.writeString(contactNote);
    }

    public static final Creator<FlightInfo> CREATOR = new Creator<FlightInfo>() {
        @Override
        public FlightInfo createFromParcel(Parcel parcel) {
            return new FlightInfo(parcel);
        }

        @Override
        public FlightInfo[] newArray(int i) {
            return new FlightInfo[i];
        }
    };

    public String getArriveCity() {
        return arriveCity;
    }

    public String getPlaneModel() {
        // Returns the same value as getAircraftType, so setAircraftType changes what both return.
        return aircraftType;
    }

    /** "0" when the fare is still to be asked (#36), as the flight list reads priceText. */
    public String getTaxStatus() {
        // Reads the same field as getPriceText, so setPriceText decides what this returns.
        return priceText;
    }

    public void updateItem(SeatInfo seat) {
    	// Performs the same assignment as setSelectedSeat; passing null clears the choice, and the
    	// next writeToParcel then carries a null seat.
    	this.selectedSeat = seat;
    }

}
