/*
 * Carries a flight search (cities, dates, trip type and filters) between screens as a Parcelable.
 * Setters fill the fields. writeToParcel writes tripNo, the int adultCount, nineteen more strings
 * and finally fromCity and toCity. The private Parcel constructor reads them in that same order
 * when CREATOR calls it. Some getters turn null into an empty string, and the date and trip-type
 * accessors at the end reuse existing fields.
 */
package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightQueryBean implements Parcelable {
    private String tripNo;  //查询流水号
    private String fromCity; // 出发城市
    private String toCity; // 到达城市
    /**
     * adultCount is the only int field. It starts at 0 on a new instance, so getTripType also
     * returns 0 until one of the two setters runs.
     */
    private int adultCount;
    private String departDate, returnDate, cabinClass, airlineCode, originAirport, destAirport;
    /**
     * tripNo and travelClass are filled only from a parcel in this class, so they are null on a
     * newly constructed instance.
     */
    private String departTimeRange, arriveTimeRange, priceMin, priceMax, sortType, pageNo, keyword, remark, salesChannel, travelClass, currencyCode, agentCode, version;

    public void setAdultCount(int adultCount) {
        this.adultCount = adultCount;
    }

    public void setFromCity(String fromCity) {
        this.fromCity = fromCity;
    }

    public String getFromCity() {
        // The getters for fromCity, toCity, keyword, remark and currencyCode return "" for null.
        // getBackDate reads keyword without that mapping, so with keyword unset getKeyword returns
        // "" while getBackDate returns null.
        return fromCity == null ? "" : fromCity;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }

    public String getToCity() {
        return toCity == null ? "" : toCity;
    }

    public int getAdultCount() {
        return adultCount;
    }

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    public String getDepartDate() {
        return departDate;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public void setCabinClass(String cabinClass) {
        this.cabinClass = cabinClass;
    }

    public String getCabinClass() {
        return cabinClass;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    public String getAirlineCode() {
        return airlineCode;
    }

    public void setOriginAirport(String originAirport) {
        this.originAirport = originAirport;
    }

    public String getOriginAirport() {
        return originAirport;
    }

    public void setDestAirport(String destAirport) {
        this.destAirport = destAirport;
    }

    public String getDestAirport() {
        return destAirport;
    }

    public void setDepartTimeRange(String departTimeRange) {
        this.departTimeRange = departTimeRange;
    }

    public String getDepartTimeRange() {
        return departTimeRange;
    }

    public void setArriveTimeRange(String arriveTimeRange) {
        this.arriveTimeRange = arriveTimeRange;
    }

    public String getArriveTimeRange() {
        return arriveTimeRange;
    }

    public void setPriceMin(String priceMin) {
        this.priceMin = priceMin;
    }

    public String getPriceMin() {
        return priceMin;
    }

    public void setPriceMax(String priceMax) {
        this.priceMax = priceMax;
    }

    public String getPriceMax() {
        return priceMax;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getSortType() {
        return sortType;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword == null ? "" : keyword;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setSalesChannel(String salesChannel) {
        this.salesChannel = salesChannel;
    }

    public String getSalesChannel() {
        return salesChannel;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCurrencyCode() {
        return currencyCode == null ? "" : currencyCode;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tripNo);
        // writeInt must match the readInt at the same position in the constructor. Reading this
        // value as a string would misalign every field after it.
        dest.writeInt(adultCount);
        dest.writeString(departDate);
        dest.writeString(returnDate);
        dest.writeString(cabinClass);
        dest.writeString(airlineCode);
        dest.writeString(originAirport);
        dest.writeString(destAirport);
        dest.writeString(departTimeRange);
        dest.writeString(arriveTimeRange);
        dest.writeString(priceMin);
        dest.writeString(priceMax);
        dest.writeString(sortType);
        dest.writeString(pageNo);
        dest.writeString(keyword);
        dest.writeString(remark);
        dest.writeString(salesChannel);
        dest.writeString(travelClass);
        dest.writeString(currencyCode);
        dest.writeString(agentCode);
        dest.writeString(version);
        // fromCity and toCity come last, after the filters, and the constructor reads them last
        // too.
        dest.writeString(fromCity);
        dest.writeString(toCity);
    }

    private FlightQueryBean(Parcel parcel) {
        tripNo = parcel.readString();
        adultCount = parcel.readInt();
        departDate = parcel.readString();
        returnDate = parcel.readString();
        cabinClass = parcel.readString();
        airlineCode = parcel.readString();
        originAirport = parcel.readString();
        destAirport = parcel.readString();
        departTimeRange = parcel.readString();
        arriveTimeRange = parcel.readString();
        priceMin = parcel.readString();
        priceMax = parcel.readString();
        sortType = parcel.readString();
        pageNo = parcel.readString();
        keyword = parcel.readString();
        remark = parcel.readString();
        salesChannel = parcel.readString();
        travelClass = parcel.readString();
        currencyCode = parcel.readString();
        agentCode = parcel.readString();
        version = parcel.readString();
        fromCity = parcel.readString();
        toCity = parcel.readString();
    }

    /**
     * Leaves every string null and adultCount at 0.
     */
    public FlightQueryBean() {

    }

    public final static Parcelable.Creator<FlightQueryBean> CREATOR = new Parcelable.Creator<FlightQueryBean>() {

        @Override
        public FlightQueryBean createFromParcel(Parcel source) {
            return new FlightQueryBean(source);
        }

        @Override
        public FlightQueryBean[] newArray(int size) {
            return new FlightQueryBean[size];
        }

    };

    // The search screen sends the dates as arriveTimeRange and keyword (yyyyMMdd) and the trip
    // type (0 one-way, 1 round trip) as adultCount; the flight and cabin screens read them so.
    public String getGoDate() {
        // Returns arriveTimeRange unchanged, with no null mapping, which is the same value
        // getArriveTimeRange gives.
        return arriveTimeRange;
    }

    public String getBackDate() {
        return keyword;
    }

    /**
     * Reads and writes adultCount, so setAdultCount(1) and setTripType(1) have the same effect,
     * and getAdultCount always equals getTripType.
     */
    public int getTripType() {
        return adultCount;
    }

    public void setTripType(int tripType) {
        this.adultCount = tripType;
    }

}
