/*
 * Carries an order's ids, statuses, passenger and flight details, a ticket count, a list of
 * FfpAssignee, a remark and a contact as a Parcelable. setAssignees and setMessage are second
 * names that write ffpAssignees and remark. totalPrice is set only in memory and is not part of
 * the parcel, so a rebuilt copy has it null.
 */
package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OrderRuseltInfo implements Parcelable {
    private String orderId;
    private String orderNo;
    private String orderStatus;
    private String payStatus;
    private String createTime;
    private String passengerName;
    private String flightNo;
    private String departTime;
    private int ticketCount;
    private ArrayList<FfpAssignee> ffpAssignees;
    private String remark;
    private String contact;
    private String totalPrice;
    public OrderRuseltInfo() {
    }
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
    public void setFfpAssignees(ArrayList<FfpAssignee> ffpAssignees) {
        this.ffpAssignees = ffpAssignees;
    }
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Reads eight strings, the int ticketCount, the assignee list, then remark and contact, in the
     * order writeToParcel writes them; reading the int at any other point would misread every
     * value after it.
     */
    private OrderRuseltInfo(Parcel in) {
        orderId=in.readString();
        orderNo=in.readString();
        orderStatus=in.readString();
        payStatus=in.readString();
        createTime=in.readString();
        passengerName=in.readString();
        flightNo=in.readString();
        departTime=in.readString();
        ticketCount=in.readInt();
        // readTypedList fills a list it is given, so one is created first; a list written as null
        // comes back empty rather than null.
        ffpAssignees=new ArrayList<FfpAssignee>();
        in.readTypedList(ffpAssignees,FfpAssignee.CREATOR);
        remark=in.readString();
        contact=in.readString();
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(orderNo);
        dest.writeString(orderStatus);
        dest.writeString(payStatus);
        dest.writeString(createTime);
        dest.writeString(passengerName);
        dest.writeString(flightNo);
        dest.writeString(departTime);
        dest.writeInt(ticketCount);
        dest.writeTypedList(ffpAssignees);
        dest.writeString(remark);
        dest.writeString(contact);
    }

    public static final Parcelable.Creator<OrderRuseltInfo> CREATOR=new Creator<OrderRuseltInfo>(){
        @Override
        public OrderRuseltInfo createFromParcel(Parcel source) {
            return new OrderRuseltInfo(source);
        }

        @Override
        public OrderRuseltInfo[] newArray(int size) {
            return new OrderRuseltInfo[size];
        }
    };

    /**
     * Stores the caller's list itself, like setFfpAssignees, so later changes to that list show up
     * here.
     */
    public void setAssignees(ArrayList<FfpAssignee> ffpAssignees) {
        this.ffpAssignees = ffpAssignees;
    }

    /**
     * Writes remark, the string just before contact in the parcel.
     */
    public void setMessage(String remark) {
        this.remark = remark;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
