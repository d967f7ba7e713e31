/*
 * Describes a payable item with name, code, description, unit and an integer quantity, parceled as
 * four strings then the int. Several second names share fields: getPayCode returns productName,
 * setDescription writes productDesc and setSelected writes quantity.
 */
package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

// 支付项
public class PayProduct implements Parcelable{
    private String productName;// 支付项名称
    private String productCode;// 支付项代码
    private String productDesc;// 支付项描述
    /**
     * No setter here, so it is filled only by the Parcel constructor and is null on a new
     * PayProduct.
     */
    private String productUnit;// 支付项单位
    /**
     * setSelected also writes this field, so its value replaces any quantity set before.
     */
    private int quantity=0;// 支付项数量
    public PayProduct() {
    }
    public String getProductName() {
        return productName;
    }
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
    public void setProductName(String productName) {
        this.productName = productName;
    }
    public String getProductCode() {
        return productCode;
    }
    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
    public String getProductDesc() {
        return productDesc;
    }
    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }
    public int getQuantity() {
        return quantity;
    }
    @Override
    public int describeContents() {
        return 0;
    }
  
    /**
     * Reads the four strings, then quantity as an int, mirroring writeToParcel; reading quantity
     * before productUnit would take the unit's bytes as the int.
     */
    private PayProduct(Parcel in) {
        productName=in.readString();
        productCode=in.readString();
        productDesc=in.readString();
        productUnit=in.readString();
        quantity=in.readInt();
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productName);
        dest.writeString(productCode);
        dest.writeString(productDesc);
        dest.writeString(productUnit);
        dest.writeInt(quantity);
    }
    
    public static final Parcelable.Creator<PayProduct> CREATOR=new Creator<PayProduct>(){
        @Override
        public PayProduct createFromParcel(Parcel source) {
            return new PayProduct(source);
        }

        @Override
        public PayProduct[] newArray(int size) {
            return new PayProduct[size];
        }
    };

    /**
     * Returns productName, not productCode, so it gives the same value as getProductName.
     */
    public String getPayCode() {
        return productName;
    }

    public void setDescription(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setSelected(int selected) {
        this.quantity = selected;
    }
}
