/*
 * Carries a refund price result, an order number and a refund price, both as strings, across
 * Android components; writeToParcel and the private constructor handle the two fields in the same
 * order, orderNo then refundPrice.
 */
package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 退票价格查询返回参数
 */
public class RefundPriceInfoBean implements Parcelable{

	private String orderNo;

	private String refundPrice;

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setRefundPrice(String refundPrice) {
		this.refundPrice = refundPrice;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Either field may be null; writeString records the null and readString restores it.
		dest.writeString(orderNo);
		dest.writeString(refundPrice);
	}
	
	private RefundPriceInfoBean(Parcel parcel) {
		orderNo = parcel.readString();
		refundPrice = parcel.readString();
	}
	
	public static final Creator<RefundPriceInfoBean> CREATOR = new Creator<RefundPriceInfoBean>() {
        @Override
        public RefundPriceInfoBean createFromParcel(Parcel source) {
            return new RefundPriceInfoBean(source);
        }
     
        @Override
        public RefundPriceInfoBean[] newArray(int size) {
            return new RefundPriceInfoBean[size];
        }
    };

    public RefundPriceInfoBean() {
    }

}
