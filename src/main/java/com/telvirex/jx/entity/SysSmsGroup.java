package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable group entry with a name and a code. The fields are package-private and have getters
 * only.
 */
public class SysSmsGroup implements Parcelable {
    public static final Parcelable.Creator<SysSmsGroup> CREATOR = new Parcelable.Creator<SysSmsGroup>() {

        @Override
        public SysSmsGroup createFromParcel(Parcel src) {
            return new SysSmsGroup(src);
        }

        @Override
        public SysSmsGroup[] newArray(int size) {
            return new SysSmsGroup[size];
        }

    };

    public SysSmsGroup() {

    }

    /**
     * Read order must match writeToParcel: groupName first, then groupCode.
     */
    private SysSmsGroup(Parcel src) {
        groupName = src.readString();
        groupCode = src.readString();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    String groupName;
    String groupCode;

    public String getGroupName() {
        return groupName;
    }

    public String getGroupCode() {
        return groupCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupName);
        dest.writeString(groupCode);
    }

}
