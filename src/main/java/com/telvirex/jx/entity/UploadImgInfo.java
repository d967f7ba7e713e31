package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable image upload descriptor. Only path, name and type cross a parcel; imageData never
 * does.
 */
public class UploadImgInfo implements Parcelable {

    public static final Parcelable.Creator<UploadImgInfo> CREATOR = new Parcelable.Creator<UploadImgInfo>() {

        @Override
        public UploadImgInfo createFromParcel(Parcel src) {
            return new UploadImgInfo(src);
        }

        @Override
        public UploadImgInfo[] newArray(int size) {
            return new UploadImgInfo[size];
        }

    };

    /**
     * Reads two strings, then an int, matching writeToParcel. After unparceling, imageData is
     * null.
     */
    public UploadImgInfo(Parcel src) {
        imagePath = src.readString();
        imageName = src.readString();
        imageType = src.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public UploadImgInfo() {
        super();
    }

    private String imagePath;
    private String imageName;

    private int imageType;

    /**
     * Raw image bytes live only in this object. writeToParcel leaves them out, so any copy made
     * through a parcel has no data.
     */
    private byte[] imageData;

    public String getImagePath() {
        return imagePath;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Keeps the caller's array itself, so later writes to that array show here.
     */
    public void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public int getImageType() {
        return imageType;
    }

    public byte[] getImageData() {
        return imageData;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imagePath);
        dest.writeString(imageName);
        dest.writeInt(imageType);

    }

    /** The member whose avatar this is, sent where the path goes (the request's first slot). */
    public void setMemberId(String memberId) {
        this.imagePath = memberId;
    }

    /** The member's login token, sent where the name goes. */
    public void setLoginToken(String loginToken) {
        this.imageName = loginToken;
    }

    /** The byte count, sent as the type int ahead of the bytes. */
    public void setImageLength(int imageLength) {
        this.imageType = imageLength;
    }
}
