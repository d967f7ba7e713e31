package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 身份证信息（会员资料中的证件字段）
 */
public class IdCardInfo implements Parcelable {
	private String name;
	private String credentialsType;
	private String credentialsCode;
	private String gender;
	private String ethnicity;
	private String birthday;
	private String address;
	private String validUntilDate;
	private String department;
	private String registrationArea;

	public IdCardInfo() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCredentialsType() {
		return credentialsType;
	}

	public void setCredentialsType(String credentialsType) {
		this.credentialsType = credentialsType;
	}

	public String getCredentialsCode() {
		return credentialsCode;
	}

	public void setCredentialsCode(String credentialsCode) {
		this.credentialsCode = credentialsCode;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getEthnicity() {
		return ethnicity;
	}

	public void setEthnicity(String ethnicity) {
		this.ethnicity = ethnicity;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getValidUntilDate() {
		return validUntilDate;
	}

	public void setValidUntilDate(String validUntilDate) {
		this.validUntilDate = validUntilDate;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getRegistrationArea() {
		return registrationArea;
	}

	public void setRegistrationArea(String registrationArea) {
		this.registrationArea = registrationArea;
	}

	private IdCardInfo(Parcel parcel) {
		name = parcel.readString();
		credentialsType = parcel.readString();
		credentialsCode = parcel.readString();
		gender = parcel.readString();
		ethnicity = parcel.readString();
		birthday = parcel.readString();
		address = parcel.readString();
		validUntilDate = parcel.readString();
		department = parcel.readString();
		registrationArea = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(name);
		parcel.writeString(credentialsType);
		parcel.writeString(credentialsCode);
		parcel.writeString(gender);
		parcel.writeString(ethnicity);
		parcel.writeString(birthday);
		parcel.writeString(address);
		parcel.writeString(validUntilDate);
		parcel.writeString(department);
		parcel.writeString(registrationArea);
	}

	public static final Creator<IdCardInfo> CREATOR = new Creator<IdCardInfo>() {
		@Override
		public IdCardInfo createFromParcel(Parcel parcel) {
			return new IdCardInfo(parcel);
		}

		@Override
		public IdCardInfo[] newArray(int size) {
			return new IdCardInfo[size];
		}
	};
}
