/*
 * Holds a link's url, display text and phone number as a Parcelable, written and read as three
 * strings in the same order; getLinkName and setName are second names for the linkText accessors.
 */
package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Linkinfo implements Parcelable{
    /**
     * All three strings start null; nothing here defaults them to empty, and a null value stays
     * null through the parcel.
     */
    private String url;
    private String linkText;
    private String linkPhone;
    
    public Linkinfo() {
    }
    
    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public String getLinkText() {
        return linkText;
    }
    public void setLinkText(String linkText) {
        this.linkText = linkText;
    }
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * Reads url, linkText then linkPhone, the same order as writeToParcel. Any string comes back
     * null if it was null when written.
     */
    private Linkinfo(Parcel in){
        url=in.readString();
        linkText=in.readString();
        linkPhone=in.readString();
     
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(linkText);
        dest.writeString(linkPhone);
       
    }
    public static final Parcelable.Creator<Linkinfo> CREATOR=new Creator<Linkinfo>(){
        @Override
        public Linkinfo createFromParcel(Parcel source) {
            return new Linkinfo(source);
        }

        @Override
        public Linkinfo[] newArray(int size) {
            return new Linkinfo[size];
        }
    };

    /**
     * Returns linkText, the same field as getLinkText, so a value set by setName or setLinkText is
     * seen by both getters.
     */
    public String getLinkName() {
        return linkText;
    }

    public void setName(String linkText) {
        this.linkText = linkText;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    /**
     * The only setter for linkPhone, so the phone is null unless this is called or the object
     * comes from a Parcel.
     */
    public void setPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }
    
}
