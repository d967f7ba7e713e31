/*
 * Holds the answer to a card BIN lookup: bank name and code, card type and length, a card number
 * and a list of BankDataInfo entries. It passes between components as a Parcelable. Four strings
 * and then the typed list go through the parcel in a fixed order shared by writeToParcel and the
 * private constructor. cardNumber is set only through its setter and is not part of that order.
 */
package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 卡BIN查询结果对象
 */
public class CheckCardBinResult implements Parcelable {
    private String bankName;// 银行名称
    private String cardType; // 卡类型
    private String cardLength;
    private String bankCode;// 银行编码
    private String cardNumber;// 卡号
    private ArrayList<BankDataInfo> bankDataList;

    public CheckCardBinResult() {
        super();
    }

    private CheckCardBinResult(Parcel parcel) {
        bankName = parcel.readString();
        cardType = parcel.readString();
        cardLength = parcel.readString();
        bankCode = parcel.readString();

        // The list is created here before readTypedList fills it, so bankDataList is never null on
        // an unparcelled object, even when the sender's list had no items.
        bankDataList = new ArrayList<BankDataInfo>();
        parcel.readTypedList(bankDataList, BankDataInfo.CREATOR);

    }

    public String getBankCode() {
        return bankCode;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setBankDataList(ArrayList<BankDataInfo> bankDataList) {
        this.bankDataList = bankDataList;
    }

    public String getBankName() {
        return bankName;
    }

    public void setCardLength(String cardLength) {
        this.cardLength = cardLength;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(bankName);
        parcel.writeString(cardType);
        parcel.writeString(cardLength);
        parcel.writeString(bankCode);
        // Written last, after the four strings, and read last in the constructor; the reading side
        // uses BankDataInfo.CREATOR, so the elements written here must be of that type.
        parcel.writeTypedList(bankDataList);
    }

    public static final Creator<CheckCardBinResult> CREATOR = new Creator<CheckCardBinResult>() {
        @Override
        public CheckCardBinResult createFromParcel(Parcel parcel) {
            return new CheckCardBinResult(parcel);
        }

        @Override
        public CheckCardBinResult[] newArray(int i) {
            return new CheckCardBinResult[i];
        }
    };

}
