/*
 * Carries one flight booking request between Android components as a Parcelable: traveller and
 * route strings, two integer counts, the outbound and return FlightInfo with their SeatInfo, the
 * search query, payment address, link info, a PhoneBook list and a coupon. Many setters are second
 * names that store into an existing field, so what a field holds depends on which setter ran last.
 * writeToParcel and the private Parcel constructor walk the fields in the same fixed order, since
 * a Parcel stores no field names. getDepartSegment and getReturnSegment pair each flight with its
 * seat info on request.
 */
package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * String fields start as empty strings, so their getters return "" rather than null until set; the
 * ints start at 0 and object fields at null, except passenger.
 */
public class FlightTicketQueryBean implements Parcelable{
    private String passengerName="";
    private String idNumber="";
    private String departCity="";
    private String arriveCity="";
    private String departDate="";
    private String flightNo="";
    private int adultCount;
    private int childCount;
    private FlightInfo departFlight;
    private FlightInfo returnFlight;
    private FlightQueryBean queryBean;
    private SeatInfo seatInfo;
    private SeatInfo returnSeatInfo;
    private PaymentAddress paymentAddress;
    private Linkinfo linkInfo;
    /**
     * Left null until set; it is then written as a null list, and the Parcel constructor reads
     * that back as an empty list, so a rebuilt bean never has null here.
     */
    private ArrayList<PhoneBook> phoneBooks;
    private String contactName="";
    private String contactPhone="";
    private String returnDate="";
    private String cabinCode="";
    private TicketCouponInfo couponInfo;
    private int ticketNumber;
    private String remark="";
    private FlightPassenger passenger = new FlightPassenger();
    /**
     * clientId, requestType, userType and passenger are kept only in memory: writeToParcel skips
     * them, so a rebuilt bean has clientId and userType null, requestType 0 and a fresh
     * FlightPassenger from the initializer above.
     */
    private String clientId;
    private int requestType;
    private String userType;
    
    public FlightTicketQueryBean() {
    }
    
    public Linkinfo getLinkInfo() {
        return linkInfo;
    }
    public void setAdultCount(int adultCount) {
        this.adultCount = adultCount;
    }
    public void setDepartFlight(FlightInfo departFlight) {
        this.departFlight = departFlight;
    }
    public void setQueryBean(FlightQueryBean queryBean) {
        this.queryBean = queryBean;
    }
    public void setLinkInfo(Linkinfo linkInfo) {
        this.linkInfo = linkInfo;
    }
    public void setPaymentAddress(PaymentAddress paymentAddress) {
        this.paymentAddress = paymentAddress;
    }
    public void setSeatInfo(SeatInfo seatInfo) {
        this.seatInfo = seatInfo;
    }
    public void setCouponInfo(TicketCouponInfo couponInfo) {
        this.couponInfo = couponInfo;
    }
    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }
    
    /**
     * Stores the caller's list itself, so later changes to that list show up here and in the next
     * parcel write.
     */
    public void setPhoneBooks(ArrayList<PhoneBook> phoneBooks) {
        this.phoneBooks = phoneBooks;
    }
    

    public PaymentAddress getPaymentAddress() {
        return paymentAddress;
    }
    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }
    public void setReturnFlight(FlightInfo returnFlight) {
        this.returnFlight = returnFlight;
    }
    
    public void setReturnSeatInfo(SeatInfo returnSeatInfo) {
        this.returnSeatInfo = returnSeatInfo;
    }
    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getPassengerName() {
        return passengerName;
    }
    public void setTicketNumber(int ticketNumber) {
        this.ticketNumber = ticketNumber;
    }
    public void setDepartCity(String departCity) {
        this.departCity = departCity;
    }


    public String getIdNumber() {
        return idNumber;
    }
    public void setArriveCity(String arriveCity) {
        this.arriveCity = arriveCity;
    }
    public String getDepartCity() {
        return departCity;
    }

    
    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }


    public String getArriveCity() {
        return arriveCity;
    }
    
    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }


    public String getDepartDate() {
        return departDate;
    }
    
    public void setCabinCode(String cabinCode) {
        this.cabinCode = cabinCode;
    }
    public String getFlightNo() {
        return flightNo;
    }
    

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }
    public int getAdultCount() {
        return adultCount;
    }

    public void setRemark (String remark) {
        this.remark=remark;
    }
    public int getChildCount() {
        return childCount;
    }
    public FlightInfo getDepartFlight() {
        return departFlight;
    }
    public FlightInfo getReturnFlight() {
        return returnFlight;
    }
    public FlightQueryBean getQueryBean() {
        return queryBean;
    }
    public SeatInfo getSeatInfo() {
        return seatInfo;
    }
    public SeatInfo getReturnSeatInfo() {
        return returnSeatInfo;
    }
    
    public ArrayList<PhoneBook> getPhoneBooks() {
        return phoneBooks;
    }
    public String getCabinCode() {
        return cabinCode;
    }
    public String getReturnDate() {
        return returnDate;
    }
    public TicketCouponInfo getCouponInfo() {
        return couponInfo;
    }
    public int getTicketNumber() {
        return ticketNumber;
    }
    public String getRemark() {
        return remark;
    }

    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Field initializers run before this body, so each "" default is replaced by whatever was
     * read, null included. Reads must match writeToParcel one for one: a string added after
     * flightNo in only one method would make adultCount read string bytes and shift every later
     * field.
     */
    private FlightTicketQueryBean(Parcel in) {
        passengerName=in.readString();
        idNumber=in.readString();
        departCity=in.readString();
        arriveCity=in.readString();
        departDate=in.readString();
        flightNo=in.readString();
        adultCount=in.readInt();
        childCount=in.readInt();
        // Each nested Parcelable is read with its own class's loader so its CREATOR can be found;
        // one written as null comes back null.
        departFlight=in.readParcelable(FlightInfo.class.getClassLoader());
        returnFlight=in.readParcelable(FlightInfo.class.getClassLoader());
        queryBean=in.readParcelable(FlightQueryBean.class.getClassLoader());
        seatInfo=in.readParcelable(SeatInfo.class.getClassLoader());
        returnSeatInfo=in.readParcelable(SeatInfo.class.getClassLoader());
        paymentAddress =in.readParcelable(PaymentAddress.class.getClassLoader());
        linkInfo=in.readParcelable(Linkinfo.class.getClassLoader());
        // readTypedList fills a list it is given, so a fresh one is made first; items are built by
        // PhoneBook.CREATOR because writeTypedList stores no class names.
        phoneBooks=new ArrayList<PhoneBook>();
        in.readTypedList(phoneBooks,PhoneBook.CREATOR);
        contactName=in.readString();
        contactPhone=in.readString();
        returnDate=in.readString();
        cabinCode=in.readString();
        couponInfo=in.readParcelable(TicketCouponInfo.class.getClassLoader());
        ticketNumber=in.readInt();
        remark=in.readString();
    }
    /**
     * flags is passed on to each nested writeParcelable; the typed list and the plain values don't
     * take it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(passengerName);
        dest.writeString(idNumber);
        dest.writeString(departCity);
        dest.writeString(arriveCity);
        dest.writeString(departDate);
        dest.writeString(flightNo);
        dest.writeInt(adultCount);
        dest.writeInt(childCount);
        dest.writeParcelable(departFlight, flags);
        dest.writeParcelable(returnFlight, flags);
        dest.writeParcelable(queryBean, flags);
        dest.writeParcelable(seatInfo, flags);
        dest.writeParcelable(returnSeatInfo, flags);
        dest.writeParcelable(paymentAddress, flags);
        dest.writeParcelable(linkInfo, flags);
        dest.writeTypedList(phoneBooks);
        dest.writeString(contactName);
        dest.writeString(contactPhone);
        dest.writeString(returnDate);
        dest.writeString(cabinCode);
        dest.writeParcelable(couponInfo, flags);
        dest.writeInt(ticketNumber);
        dest.writeString(remark);
    }
    
    /**
     * Android looks this field up by name to rebuild the bean, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<FlightTicketQueryBean> CREATOR=new Creator<FlightTicketQueryBean>(){
        @Override
        public FlightTicketQueryBean createFromParcel(Parcel source) {
            return new FlightTicketQueryBean(source);
        }

        @Override
        public FlightTicketQueryBean[] newArray(int size) {
            return new FlightTicketQueryBean[size];
        }
    };

    /**
     * Same field as setDepartFlight; the setters below down to setPassengers likewise share
     * returnFlight, seatInfo, returnSeatInfo, queryBean, couponInfo and phoneBooks with the
     * setters above.
     */
    public void setFirstFlight(FlightInfo departFlight) {
        this.departFlight = departFlight;
    }

    public void setJointFlight(FlightInfo returnFlight) {
        this.returnFlight = returnFlight;
    }

    public void setFirstSeat(SeatInfo seatInfo) {
        this.seatInfo = seatInfo;
    }

    public void setJointSeat(SeatInfo returnSeatInfo) {
        this.returnSeatInfo = returnSeatInfo;
    }

    public void setFlightQueryBean(FlightQueryBean queryBean) {
        this.queryBean = queryBean;
    }

    public void setCoupon(TicketCouponInfo couponInfo) {
        this.couponInfo = couponInfo;
    }

    public void setPassengers(ArrayList<PhoneBook> phoneBooks) {
        this.phoneBooks = phoneBooks;
    }

    /**
     * Not null unless setPassenger is given null, since the field starts with a new
     * FlightPassenger.
     */
    public FlightPassenger getPassenger() {
        return passenger;
    }

    public void setPassenger(FlightPassenger passenger) {
        this.passenger = passenger;
    }

    /** The outbound flight and its chosen cabin, as the #36 writer reads them. */
    public FlightSegment getDepartSegment() {
        // A new FlightSegment is built on each call, so one handed out earlier keeps the flight
        // and seat that were set at that time.
        return new FlightSegment(departFlight, seatInfo);
    }

    /**
     * Either part is null if the matching return setter was never called.
     */
    public FlightSegment getReturnSegment() {
        return new FlightSegment(returnFlight, returnSeatInfo);
    }

    // The cabin screen sets under these names what the flight list sets as idNumber, passengerName,
    // departCity, arriveCity, departDate, adultCount (the trip type) and childCount.
    public void setBusinessType(int businessType) {
        this.childCount = businessType;
    }

    // The passenger screen's insurance units go out as the sixth and seventh strings of #50
    // (flightNo and remark), which the flight list and cabin screens leave empty.
    public void setCasualInsureCount(String casualInsureCount) {
        this.flightNo = casualInsureCount;
    }

    /**
     * Writes idNumber, the second string in the parcel; setIdNumber writes the same field, so the
     * later call wins.
     */
    public void setChannelCode(String channelCode) {
        this.idNumber = channelCode;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setDelayInsureCount(String delayInsureCount) {
        this.remark = delayInsureCount;
    }

    /**
     * Writes arriveCity, so getArriveCity returns this member id afterwards.
     */
    public void setMemberId(String memberId) {
        this.arriveCity = memberId;
    }

    /**
     * Writes passengerName, the first string in the parcel, which getPassengerName then returns.
     */
    public void setQueryType(String queryType) {
        this.passengerName = queryType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public void setTripType(int tripType) {
        this.adultCount = tripType;
    }

    // 1 when the passenger screen attaches a coupon: #50 sends the coupon when ticketNumber isn't 0.
    public void setUseCoupon(int useCoupon) {
        this.ticketNumber = useCoupon;
    }

    /**
     * Writes departCity; with setUserKey writing departDate, both values travel as ordinary route
     * strings in the parcel.
     */
    public void setUserId(String userId) {
        this.departCity = userId;
    }

    public void setUserKey(String userKey) {
        this.departDate = userKey;
    }

    /**
     * Neither userType nor requestType has a getter here.
     */
    public void setUserType(String userType) {
        this.userType = userType;
    }
}
