package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Address record passed between Android components as a Parcelable. Every field is a string, and
 * the parcel keeps nulls as nulls.
 */
public class AddressInfoBean implements Parcelable {
    private String province;// 省
    private String city;// 城市名
    private String district;// 区县
    private String street; // 街道地址，详细信息
    private String postcode;// 邮编
    private String contact;// 联系人
    private String phone;// 联系电话
    private String mobile;// 联系手机
    private String email;// E-mail地址
    private String remark;// 地址备注
    private String idNumber;// 身份证
    private String addressId;
    private String defaultFlag;

    /**
     * Only province starts as an empty string. All other fields stay null until set and stay null
     * through a parcel round trip.
     */
    public AddressInfoBean() {
        province = "";
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. The parcel holds no field
     * names, so adding, removing or reordering a field must change both methods together, or
     * values land in the wrong fields.
     */
    private AddressInfoBean(Parcel parcel) {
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

    public String getAddress() {
        return street;
    }

    public void setAddress(String street) {
        this.street = street;
    }

    public String getName() {
        return contact;
    }

    public void setName(String contact) {
        this.contact = contact;
    }

    public void setReceiverName(String contact) {
        this.contact = contact;
    }

    public void setReceiverPhone(String mobile) {
        this.mobile = mobile;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setDefaultFlag(String defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public String getIsDefault() {
        return defaultFlag;
    }

    // FileStore 会员常用地址缓存的读写方法（按列）

    public String a() {
        return province;
    }

    public String b() {
        return city;
    }

    public String c() {
        return district;
    }

    public String d() {
        return street;
    }

    public String e() {
        return postcode;
    }

    public String f() {
        return contact;
    }

    public String g() {
        return phone;
    }

    public String h() {
        return mobile;
    }

    public String i() {
        return email;
    }

    public String j() {
        return remark;
    }

    public void a(String province) {
        this.province = province;
    }

    public void b(String city) {
        this.city = city;
    }

    public void c(String district) {
        this.district = district;
    }

    public void d(String street) {
        this.street = street;
    }

    public void h(String postcode) {
        this.postcode = postcode;
    }

    public void e(String contact) {
        this.contact = contact;
    }

    public void f(String phone) {
        this.phone = phone;
    }

    public void g(String mobile) {
        this.mobile = mobile;
    }

    public void i(String email) {
        this.email = email;
    }

    public void j(String remark) {
        this.remark = remark;
    }

}
