package com.telvirex.jx.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable with no serialVersionUID, so the JVM derives one from the class shape. Adding,
 * removing or retyping a field makes older serialized forms fail with InvalidClassException. No
 * field is transient, so card and account data are serialized too.
 */
public class PaymentRequest implements Serializable {
    private String name;
    private String idCard;
    private String phone;
    private String email;
    private String address;
    private String postcode;
    private String company;
    private String bankName;
    private String cardNo;
    private String status;
    private String remark;
    private String payMethod;
    private String channel;
    private String traceNo;
    private String returnUrl;
    private String digest;
    private String payerName;
    private String bankAccount;
    private String expireDate;
    private String holder;
    private String cvv;
    /**
     * count is set separately and is not tied to itemList.size().
     */
    private int count;
    /**
     * Serializing this object writes each AttachmentFile in itemList. That type must be
     * Serializable, or writeObject throws NotSerializableException.
     */
    private ArrayList<AttachmentFile> itemList;
    private String idType;

    public void setCount(int count) {
        this.count = count;
    }
    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }
    public void setItemList(ArrayList<AttachmentFile> itemList) {
        this.itemList = itemList;
    }
    public void setDigest(String digest) {
        this.digest = digest;
    }
    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }
    public void setHolder(String holder) {
        this.holder = holder;
    }
    public void setCvv(String cvv) {
        this.cvv = cvv;
    }
    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }
    public void setName(String name) {  this.name = name;  }
    public void setIdCard(String idCard) {  this.idCard = idCard;  }
    public void setPhone(String phone) {  this.phone = phone;  }
    public void setEmail(String email) {  this.email = email;  }
    public void setAddress(String address) {  this.address = address;  }
    public void setPostcode(String postcode) {  this.postcode = postcode;  }
    public void setCompany(String company) {  this.company = company;  }
    public void setBankName(String bankName) {  this.bankName = bankName;  }
    public void setCardNo(String cardNo) {  this.cardNo = cardNo;  }
    public void setStatus(String status) {  this.status = status;  }
    public void setRemark(String remark) {  this.remark = remark;  }
    public void setPayMethod(String payMethod) {  this.payMethod = payMethod;  }
    public void setChannel(String channel) {  this.channel = channel;  }
    public void setTraceNo(String traceNo) {  this.traceNo = traceNo;  }
    public void setReturnUrl(String returnUrl) {  this.returnUrl = returnUrl;  }

    public void setIdType(String idType) {
        this.idType = idType;
    }

}
