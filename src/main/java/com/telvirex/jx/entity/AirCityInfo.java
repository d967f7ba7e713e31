/*
 * Carries one city entry with its airport, country, time zone and remark as ten strings, and
 * passes it between Android components as a Parcelable. The Parcel constructor behind CREATOR
 * reads the fields in the same sequence writeToParcel writes them. That sequence puts airportName
 * and timeZone before airportCode, unlike the field declarations, so the write and read lists are
 * what must stay aligned. getShortPinyin and getHotFlag are second names for shortName and remark.
 */
package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AirCityInfo implements Parcelable {
    private String cityCode;// 城市代码
    private String cityName;// 城市名称
    private String pinyin;// 城市拼音
    private String shortName;// 城市简拼
    private String province;// 所在省份

    private String country;// 国家
    private String airportCode;// 机场代码
    private String airportName;// 机场名称
    private String timeZone;// 时区
    private String remark;// 备注

    /**
     * Leaves every field null until the setters fill them.
     */
    public AirCityInfo() {
    }

    private AirCityInfo(Parcel parcel) {

        cityCode = parcel.readString();
        cityName = parcel.readString();
        pinyin = parcel.readString();
        shortName = parcel.readString();
        province = parcel.readString();
        country = parcel.readString();
        // Reads airportName, then timeZone, then airportCode because writeToParcel writes them
        // that way; reordering only one side would, for example, put the time zone string into
        // airportName.
        airportName = parcel.readString();
        timeZone = parcel.readString();
        airportCode = parcel.readString();
        remark = parcel.readString();
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getAirportCode() {
        return airportCode;
    }

    public void setAirportCode(String airportCode) {
        this.airportCode = airportCode;
    }

    public String getAirportName() {
        return airportName;
    }

    public void setAirportName(String airportName) {
        this.airportName = airportName;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        parcel.writeString(cityCode);
        parcel.writeString(cityName);
        parcel.writeString(pinyin);
        parcel.writeString(shortName);
        parcel.writeString(province);
        parcel.writeString(country);
        parcel.writeString(airportName);
        parcel.writeString(timeZone);
        // airportCode goes after timeZone here, matching the constructor's read sequence.
        parcel.writeString(airportCode);
        parcel.writeString(remark);
    }

    public static final Creator<AirCityInfo> CREATOR = new Creator<AirCityInfo>() {
        @Override
        public AirCityInfo createFromParcel(Parcel parcel) {
            return new AirCityInfo(parcel);
        }

        @Override
        public AirCityInfo[] newArray(int i) {
            return new AirCityInfo[i];
        }
    };

    /**
     * Returns shortName, the same value as getShortName.
     */
    public String getShortPinyin() {
        return shortName;
    }

    /**
     * Returns remark, so setRemark also sets the value reported here.
     */
    public String getHotFlag() {
        return remark;
    }

}
