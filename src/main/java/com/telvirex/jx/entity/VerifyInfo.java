package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable pair of a verify code and its message. The fields have no setters; the parcel
 * constructor fills them.
 */
public class VerifyInfo implements Parcelable {

    public static final Parcelable.Creator<VerifyInfo> CREATOR = new Parcelable.Creator<VerifyInfo>() {

        @Override
        public VerifyInfo createFromParcel(Parcel src) {
            return new VerifyInfo(src);
        }

        @Override
        public VerifyInfo[] newArray(int size) {
            return new VerifyInfo[size];
        }

    };
    
    public VerifyInfo() {
        super();
    }
    /**
     * Read order matches writeToParcel: verifyCode, then verifyMessage.
     */
    private VerifyInfo(Parcel src) {
        verifyCode = src.readString();
        verifyMessage = src.readString();

    }
    private String verifyCode;
    private String verifyMessage;
    public String getVerifyCode() {
        return verifyCode;
    }

    public String getVerifyMessage() {
        return verifyMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(verifyCode);
        dest.writeString(verifyMessage);

    }

}
