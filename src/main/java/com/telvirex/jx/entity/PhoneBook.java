/*
 * Holds one contact's text fields and carries them between Android components through the
 * Parcelable contract. writeToParcel writes ten string fields in a fixed order, and the private
 * parcel constructor, reached through CREATOR, reads them back in that same order. The plain
 * getters turn null into "", while the OrNull getters return the raw field, so a caller can tell
 * an unset value from an empty one. The passenger setters near the end reuse the same fields, so
 * both views of one object share the same storage.
 */
package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PhoneBook implements Parcelable {

	private String name;// 姓名
	private String mobile;// 手机号
	private String telephone;// 固定电话
	private String email;// 邮件地址
	private String address;// 地址
	private String postcode;// 邮政编码
	private String remark;// 备注
	private String department;   //部门
	private String position;   //职位
	private String id;  //标识
	/**
	 * passengerType and index are never written to the parcel, so an object rebuilt by CREATOR has
	 * both null.
	 */
	private String passengerType;
	private String index;
	
	/**
	 * @return 部门
	 */
	public String getDepartment() {
		return department;
	}

	/**
	 * @return 职位
	 */
	public String getPosition() {
		return position;
	}

	public String getName() {
		// An unset name reads as "" here but as null from getNameOrNull; the other plain getters
		// follow the same rule for their own fields.
		return name == null ? "" : name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMobile() {
		return mobile == null ? "" : mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getTelephone() {
		return telephone == null ? "" : telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getEmail() {
		return email == null ? "" : email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getAddress() {
		return address == null ? "" : address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPostcode() {
		return postcode == null ? "" : postcode;
	}

	public String getRemark() {
		return remark == null ? "" : remark;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order must match the parcel constructor field by field; adding a write here without
		// the matching read there shifts every later value, e.g. department would land in
		// position.
		dest.writeString(name);
		dest.writeString(mobile);
		dest.writeString(telephone);
		dest.writeString(email);
		dest.writeString(address);
		dest.writeString(postcode);
		dest.writeString(remark);
		dest.writeString(department);
		dest.writeString(position);
		dest.writeString(id);
	}
	
	private PhoneBook(Parcel parcel) {
		this.name = parcel.readString();
		this.mobile = parcel.readString();
		this.telephone = parcel.readString();
		this.email = parcel.readString();
		this.address = parcel.readString();
		this.postcode = parcel.readString();
		this.remark = parcel.readString();
		this.department = parcel.readString();
		this.position = parcel.readString();
		this.id = parcel.readString();
	}
	
	public static final Creator<PhoneBook> CREATOR = new Creator<PhoneBook>() {
        @Override
        public PhoneBook createFromParcel(Parcel source) {
            return new PhoneBook(source);
        }
     
        @Override
        public PhoneBook[] newArray(int size) {
            return new PhoneBook[size];
        }
    };

    public PhoneBook() {
    }

	// A passenger (the order, the passenger lists and their parcel) keeps its name in mobile, its
	// phone in telephone, its id type in email and its id number in address.

	public void setContactName(String name) {
		// Both name setters overwrite mobile, so whichever of setMobile, setContactName or
		// setPassengerName runs last decides what getMobile returns.
		this.mobile = name;
	}

	public void setPassengerName(String name) {
		this.mobile = name;
	}

	public void setPhone(String telephone) {
		this.telephone = telephone;
	}

	public String getIdType() {
		// Goes through getEmail, so an unset id type reads as "" not null; getIdNumber does the
		// same through getAddress.
		return getEmail();
	}

	public void setIdType(String idType) {
		this.email = idType;
	}

	public String getIdNumber() {
		return getAddress();
	}

	public void setIdNumber(String idNumber) {
		this.address = idNumber;
	}

	public void setPassengerType(String passengerType) {
		this.passengerType = passengerType;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	// FileStore 电话簿缓存的读写方法（按列）

	public String getNameOrNull() {
		return name;
	}

	public String getMobileOrNull() {
		return mobile;
	}

	public String getTelephoneOrNull() {
		return telephone;
	}

	public String getEmailOrNull() {
		return email;
	}

	public String getAddressOrNull() {
		return address;
	}

	public String getPostcodeOrNull() {
		return postcode;
	}

	public String getRemarkOrNull() {
		return remark;
	}
}
