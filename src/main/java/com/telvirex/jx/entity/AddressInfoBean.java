/*
 * Holds one postal address record as eleven strings and passes it between Android components as a
 * Parcelable. The private Parcel constructor, reached through CREATOR, reads the fields in exactly
 * the order writeToParcel writes them, so the two lists must change together. A second set of
 * accessors under other names works on the same fields: address maps to email; name and receiver
 * name map to district; receiver phone to street; address id to city; default flag to remark. Both
 * sets therefore share one state.
 */
package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressInfoBean implements Parcelable {
    private String province;
    private String city;// 地址编号
    private String district;// 收件人
    private String street; // 手机号
    private String postcode;// 邮编
    private String contact;// 省
    private String phone;// 市
    private String mobile;// 区县
    private String email;// 详细地址
    private String remark;// 默认地址 "1"
    private String idNumber;// #22 操作

    /**
     * Sets province to an empty string and leaves the other ten fields null; writeString and
     * readString keep that "" as "" through a parcel rather than turning it into null.
     */
    public AddressInfoBean() {
        province = "";
    }

    private AddressInfoBean(Parcel parcel) {
        // Reads must follow the write sequence one for one; reading city before province, for
        // example, would put the province string into city and the city string into province.
        province = parcel.readString();
        city = parcel.readString();
        district = parcel.readString();
        street = parcel.readString();
        postcode = parcel.readString();
        contact = parcel.readString();
        phone = parcel.readString();
        mobile = parcel.readString();
        email = parcel.readString();
        remark = parcel.readString();
        idNumber = parcel.readString();
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContact() {
        return contact;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        // This sequence is the wire format shared with the Parcel constructor: a new field needs a
        // write here and a read at the same position there, and null strings come back as null.
        parcel.writeString(province);
        parcel.writeString(city);
        parcel.writeString(district);
        parcel.writeString(street);
        parcel.writeString(postcode);
        parcel.writeString(contact);
        parcel.writeString(phone);
        parcel.writeString(mobile);
        parcel.writeString(this.email);
        parcel.writeString(remark);
        parcel.writeString(idNumber);
    }

    public static final Creator<AddressInfoBean> CREATOR = new Creator<AddressInfoBean>() {
        @Override
        public AddressInfoBean createFromParcel(Parcel parcel) {
            return new AddressInfoBean(parcel);
        }

        @Override
        public AddressInfoBean[] newArray(int i) {
            return new AddressInfoBean[i];
        }
    };

    // The address screens keep the fields under the names above (the #22 action is "0" add, "1"
    // edit, "2" delete); the names below are the same fields as the member replies and the address
    // list name them.

    public String getAddress() {
        // Returns the email field, the same value getEmail gives, so a change made through
        // setAddress shows in getEmail and the reverse.
        return email;
    }

    public void setAddress(String email) {
        this.email = email;
    }

    public String getName() {
        // Reads district, the field also reached through getDistrict, setName and setReceiverName.
        return district;
    }

    public void setName(String district) {
        this.district = district;
    }

    /**
     * Has the same effect as setName and setDistrict; whichever of the three is called last
     * decides the value.
     */
    public void setReceiverName(String district) {
        this.district = district;
    }

    public void setReceiverPhone(String street) {
        this.street = street;
    }

    /**
     * Writes city, so it replaces whatever setCity stored.
     */
    public void setAddressId(String city) {
        this.city = city;
    }

    /**
     * Writes remark, which getIsDefault and getRemark both read back.
     */
    public void setDefaultFlag(String remark) {
        this.remark = remark;
    }

    public String getIsDefault() {
        return remark;
    }

}
