/*
 * Holds a named, coded entry with an image link, a target link, a description and an optional
 * coordinate pair, and passes it between components as a Parcelable. The coordinates are nullable
 * Doubles in memory but travel as primitive doubles, so a missing coordinate is not preserved
 * across a parcel.
 */
package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CatagoryEntity implements Parcelable {
    private String name;
    private String code;
    private Double longitude;
    private Double latitude;
    private String imageUrl;
    private String linkUrl;
    private String description;

    public CatagoryEntity() {
    }

    private CatagoryEntity(Parcel parcel) {
        name = parcel.readString();
        code = parcel.readString();
        // readDouble always yields a number, so after unparcelling both coordinates are non-null,
        // and a coordinate that was null on the sending side comes back as 0.0.
        longitude = parcel.readDouble();
        latitude = parcel.readDouble();
        imageUrl = parcel.readString();
        linkUrl = parcel.readString();
        description = parcel.readString();
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(code);
        // Null is mapped to 0d because writeDouble takes a primitive; for example, longitude null
        // and latitude 31.2 are written as 0.0 and 31.2 and read back the same way.
        parcel.writeDouble(longitude != null ? longitude : 0d);
        parcel.writeDouble(latitude != null ? latitude : 0d);
        parcel.writeString(imageUrl);
        parcel.writeString(linkUrl);
        parcel.writeString(description);

    }

    public static final Creator<CatagoryEntity> CREATOR = new Creator<CatagoryEntity>() {
        @Override
        public CatagoryEntity createFromParcel(Parcel parcel) {
            return new CatagoryEntity(parcel);
        }

        @Override
        public CatagoryEntity[] newArray(int i) {
            return new CatagoryEntity[i];
        }
    };

    public void setCode(String code) {
        this.code = code;
    }
}
