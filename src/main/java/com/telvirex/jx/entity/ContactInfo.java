package com.telvirex.jx.entity;

/**
 * Contact name, phone and address as strings. No format check is made on any of them.
 */
public class ContactInfo {
    private String name;
    private String phone;
    private String address;
    
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getPhone() {
        return phone;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public String getAddress() {
        return address;
    }
    public void setAddress(String address) {
        this.address = address;
    }

    public void setPayCode(String name) {
        this.name = name;
    }

    public void setPayMethod(String phone) {
        this.phone = phone;
    }

    public void setBankCode(String address) {
        this.address = address;
    }

    public void setEmail(String address) {
        this.address = address;
    }

    public String getChannelCode() {
        return name;
    }

    public String getCardTypeId() {
        return phone;
    }
}
