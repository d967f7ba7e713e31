/*
 * Holds a title and content pair as a Parcelable; setName and setValue are second names for
 * setTitle and setContent and write the same two fields.
 */
package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class IntegratorFreeInfo implements Parcelable{
    private String title;
    private String content;
    public IntegratorFreeInfo() {
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setContent(String content) {
        this.content = content;
    }
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Reads title then content, the order writeToParcel writes them; swapping either side would
     * silently swap the two values, since both are strings and no error is raised.
     */
    private IntegratorFreeInfo(Parcel in) {
        title=in.readString();
        content=in.readString();
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
    }

    public static final Parcelable.Creator<IntegratorFreeInfo> CREATOR=new Creator<IntegratorFreeInfo>(){
        @Override
        public IntegratorFreeInfo createFromParcel(Parcel source) {
            return new IntegratorFreeInfo(source);
        }

        @Override
        public IntegratorFreeInfo[] newArray(int size) {
            return new IntegratorFreeInfo[size];
        }
    };

    public void setName(String title) {
        this.title = title;
    }

    public void setValue(String content) {
        this.content = content;
    }
    
}
