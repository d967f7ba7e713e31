/*
 * Carries a refund price query, a ticket count and a list of ticket ids, and rebuilds it from a
 * parcel through CREATOR.
 */
package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 退票价格查询参数
 */
public class RefundPriceQueryBean implements Parcelable{
	
	private int ticketCount; //退票数量
	
	private ArrayList<String> ticketIds; //退票单号

	public int getTicketCount() {
		// Holds 0 when never set, since the field is a primitive int.
		return ticketCount;
	}

	public ArrayList<String> getTicketIds() {
		// Returns the stored list itself, not a copy, so a caller's changes show here; an object
		// rebuilt from a parcel returns null.
		return ticketIds;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	// 只写入退票数量，单号列表不参与序列化
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(ticketCount);
	}
	
	private RefundPriceQueryBean(Parcel parcel) {
		this.ticketCount = parcel.readInt();
	}
	
	public static final Creator<RefundPriceQueryBean> CREATOR = new Creator<RefundPriceQueryBean>() {
        @Override
        public RefundPriceQueryBean createFromParcel(Parcel source) {
            return new RefundPriceQueryBean(source);
        }
     
        @Override
        public RefundPriceQueryBean[] newArray(int size) {
            return new RefundPriceQueryBean[size];
        }
    };

    public RefundPriceQueryBean() {
    }

}
