package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 公告、帮助的分类（标题即名称）
 */
public class FlightCateGoryResult implements Parcelable {
	private String code;
	private String name;
	private String description;
	private String iconUrl;

	public FlightCateGoryResult() {
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTitle() {
		return name;
	}

	public void setTitle(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getCategoryName() {
		return name;
	}

	private FlightCateGoryResult(Parcel parcel) {
		code = parcel.readString();
		name = parcel.readString();
		description = parcel.readString();
		iconUrl = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(code);
		parcel.writeString(name);
		parcel.writeString(description);
		parcel.writeString(iconUrl);
	}

	public static final Creator<FlightCateGoryResult> CREATOR = new Creator<FlightCateGoryResult>() {
		@Override
		public FlightCateGoryResult createFromParcel(Parcel parcel) {
			return new FlightCateGoryResult(parcel);
		}

		@Override
		public FlightCateGoryResult[] newArray(int size) {
			return new FlightCateGoryResult[size];
		}
	};
}
