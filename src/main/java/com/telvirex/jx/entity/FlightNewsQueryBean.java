/*
 * Carries a news query and its result list between Android components as a Parcelable. Callers
 * fill it through setters. writeToParcel writes ten strings and then the FlightNewsInfo list, and
 * CREATOR rebuilds an instance through the private Parcel constructor, which reads them back in
 * the same order. The five setters at the end store into the same fields as the plain setters
 * under other names, so whichever call runs last for a field decides its value.
 */
package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FlightNewsQueryBean implements Parcelable {

    private String title;
    private ArrayList<FlightNewsInfo> newsList;
    private String source;
    private String category;
    private String keyword;
    /**
     * startDate, endDate, language, region, channel and sortOrder are only filled from a parcel in
     * this class, so they are null on an instance made with the public constructor.
     */
    private String startDate;
    private String endDate;
    private String language;
    private String region;
    private String channel;
    private String sortOrder;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNewsList(ArrayList<FlightNewsInfo> newsList) {
        this.newsList = newsList;
    }

    public ArrayList<FlightNewsInfo> getNewsList() {
        return newsList;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format. The Parcel constructor reads the same ten strings
        // in the same sequence, so any field that is added or moved must change both methods
        // together.
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(language);
        dest.writeString(region);
        dest.writeString(sortOrder);
        dest.writeString(title);
        dest.writeString(source);
        dest.writeString(channel);
        dest.writeString(category);
        dest.writeString(keyword);
        // The typed list goes last. writeTypedList marks a null list with a negative count, which
        // the reader turns into an empty list.
        dest.writeTypedList(newsList);
    }

    private FlightNewsQueryBean(Parcel parcel) {
        startDate = parcel.readString();
        endDate = parcel.readString();
        language = parcel.readString();
        region = parcel.readString();
        sortOrder = parcel.readString();
        title = parcel.readString();
        source = parcel.readString();
        channel = parcel.readString();
        category = parcel.readString();
        keyword = parcel.readString();
        // A fresh list is created before reading, so newsList is never null on an unparceled
        // instance, even if the sender's list was null.
        newsList = new ArrayList<FlightNewsInfo>();
        parcel.readTypedList(newsList, FlightNewsInfo.CREATOR);
    }
    
    public FlightNewsQueryBean() {
        
    }
    public final static Parcelable.Creator<FlightNewsQueryBean> CREATOR = new Parcelable.Creator<FlightNewsQueryBean>() {

        @Override
        public FlightNewsQueryBean createFromParcel(Parcel source) {
            return new FlightNewsQueryBean(source);
        }

        @Override
        public FlightNewsQueryBean[] newArray(int size) {
            return new FlightNewsQueryBean[size];
        }

    };

    /**
     * Stores into category, the same field setCategory writes. Calling setCategory("a") and then
     * setStartIndex("b") leaves category as "b".
     */
    public void setStartIndex(String category) {
        this.category = category;
    }

    public void setClientId(String source) {
        this.source = source;
    }

    public void setFlightCount(String keyword) {
        this.keyword = keyword;
    }

    public void setFlightList(ArrayList<FlightNewsInfo> newsList) {
        this.newsList = newsList;
    }

    public void setQueryType(String title) {
        this.title = title;
    }
}
