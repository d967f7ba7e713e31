package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 机型信息（同步数据与机型列表）；url 即机型列表末项 imageUrl 与缓存列 getUrl()，机型介绍页地址
 */
public class AirCraft implements Parcelable {
	private String url;
	private String bodyType;
	private String cabinLayout;
	private String code;
	private String description;
	private String id;
	private String manufacturer;
	private String maxSeats;
	private String minSeats;
	private String model;
	private String name;
	private String range;
	private String seatCount;

	public AirCraft() {
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setBodyType(String bodyType) {
		this.bodyType = bodyType;
	}

	public void setCabinLayout(String cabinLayout) {
		this.cabinLayout = cabinLayout;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getImageUrl() {
		return url;
	}

	public void setImageUrl(String url) {
		this.url = url;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public void setMaxSeats(String maxSeats) {
		this.maxSeats = maxSeats;
	}

	public void setMinSeats(String minSeats) {
		this.minSeats = minSeats;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRange(String range) {
		this.range = range;
	}

	public String getSeatCount() {
		return seatCount;
	}

	public void setSeatCount(String seatCount) {
		this.seatCount = seatCount;
	}

	public String getPlaneType() {
		return name;
	}

	public void setPlaneType(String name) {
		this.name = name;
	}

	public String getTypeName() {
		return name;
	}

	public void setTypeName(String name) {
		this.name = name;
	}

	public String getTypeCode() {
		return code;
	}

	// FileStore 缓存文件的读写方法（按列）
	public String getManufacturer() {
		return manufacturer;
	}

	public String getBodyType() {
		return bodyType;
	}

	public String getMinSeats() {
		return minSeats;
	}

	public String getMaxSeats() {
		return maxSeats;
	}

	private AirCraft(Parcel parcel) {
		url = parcel.readString();
		bodyType = parcel.readString();
		cabinLayout = parcel.readString();
		code = parcel.readString();
		description = parcel.readString();
		id = parcel.readString();
		manufacturer = parcel.readString();
		maxSeats = parcel.readString();
		minSeats = parcel.readString();
		model = parcel.readString();
		name = parcel.readString();
		range = parcel.readString();
		seatCount = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(url);
		parcel.writeString(bodyType);
		parcel.writeString(cabinLayout);
		parcel.writeString(code);
		parcel.writeString(description);
		parcel.writeString(id);
		parcel.writeString(manufacturer);
		parcel.writeString(maxSeats);
		parcel.writeString(minSeats);
		parcel.writeString(model);
		parcel.writeString(name);
		parcel.writeString(range);
		parcel.writeString(seatCount);
	}

	public static final Creator<AirCraft> CREATOR = new Creator<AirCraft>() {
		@Override
		public AirCraft createFromParcel(Parcel parcel) {
			return new AirCraft(parcel);
		}

		@Override
		public AirCraft[] newArray(int size) {
			return new AirCraft[size];
		}
	};
}
