package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for a phone number and message body. Either field may be null, since
 * Parcel.writeString and readString carry null through.
 */
public class SmsContent implements Parcelable {
    public static final Parcelable.Creator<SmsContent> CREATOR = new Parcelable.Creator<SmsContent>() {

        @Override
        public SmsContent createFromParcel(Parcel src) {
            return new SmsContent(src);
        }

        @Override
        public SmsContent[] newArray(int size) {
            return new SmsContent[size];
        }

    };

    private String phone;
    private String body;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public SmsContent() {

    }

    /**
     * Reads fields in the order writeToParcel writes them, phone then body. Changing one order
     * without the other swaps the two values.
     */
    private SmsContent(Parcel src) {
        phone = src.readString();
        body = src.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phone);
        dest.writeString(body);
    }

    public String getName() {
        return phone;
    }

    public String getPhoneNumber() {
        return body;
    }

}
