/*
 * Carries a payment request and its result between Android components as a Parcelable. Callers
 * fill it through setters, several of which are second names for the same field. writeToParcel
 * writes seventeen of the string fields in a fixed order, and the private Parcel constructor reads
 * them back in that order when CREATOR calls it. The other fields, such as userId, sessionId,
 * payType and amount, hold values only on the live object.
 */
package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightOrderPayBean implements Parcelable {

    private String orderNo = ""; // 订单编号
    private String payAccount = "";
    private String payDate = "";
    private String payMethod = ""; // 支付方式
    private String cardNo = ""; // 银行卡卡号
    private String cardHolder = ""; // 持卡人姓名
    private String bankName = ""; // 开卡银行
    private String payerName = ""; // 付款人
    private String payStatus = ""; // 付款状态
    private String payCurrency = ""; // 支付币种
    /**
     * Only payerPhone and payToken get "" on this line. Each declarator's initialiser applies to
     * its own name alone, so payerEmail, payResultCode, payResultMsg, payPlatform and payUrl start
     * null.
     */
    private String payerPhone = "", payerEmail, payToken = "", payResultCode, payResultMsg, payPlatform, payUrl;
	private String userId;
	private String sessionId;
	private String payType;
	private String amount;
	private String validDate;
	private String flightInfo;
	private String cardTypeId;
	private String encryptedData;
	private String extraParams;
	private String idNo;
	private String keyCode;
	private String payChannel;
	private String ticketType;
	private String tripType;
	private String validCode;

    public String getPayUrl() {
		return payUrl;
	}

	public void setPayUrl(String payUrl) {
		this.payUrl = payUrl;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getPayAccount() {
		return payAccount;
	}

	public void setPayAccount(String payAccount) {
		this.payAccount = payAccount;
	}

	public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardHolder() {
        return cardHolder;
    }

    public void setCardHolder(String cardHolder) {
        this.cardHolder = cardHolder;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getPayerName() {
        return payerName;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayCurrency(String payCurrency) {
        this.payCurrency = payCurrency;
    }

    public String getPayCurrency() {
        return payCurrency;
    }

    public void setPayerEmail(String payerEmail) {
		this.payerEmail = payerEmail;
	}

	public String getPayerPhone() {
		return payerPhone;
	}

	public void setPayerPhone(String payerPhone) {
		this.payerPhone = payerPhone;
	}

	public String getPayToken() {
		return payToken;
	}

	public void setPayToken(String payToken) {
		this.payToken = payToken;
	}

	public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings only, one per field, in an order the Parcel constructor mirrors. Fields not
        // written here come back null on the instance CREATOR returns, because they have no
        // initial value.
        dest.writeString(orderNo);
        dest.writeString(payMethod);
        dest.writeString(cardNo);
        dest.writeString(cardHolder);
        dest.writeString(bankName);
        dest.writeString(payerName);
        dest.writeString(payStatus);
        dest.writeString(payCurrency);
        dest.writeString(payerPhone);
        dest.writeString(payAccount);
        dest.writeString(payDate);
        dest.writeString(payerEmail);
        dest.writeString(payToken);
        dest.writeString(payResultCode);
        dest.writeString(payResultMsg);
        dest.writeString(payPlatform);
        dest.writeString(payUrl);
    }

    private FlightOrderPayBean(Parcel parcel) {
        // readString gives null for a value written as null, so a field that starts as "" becomes
        // null here when the sender's field was null.
        orderNo = parcel.readString();
        payMethod = parcel.readString();
        cardNo = parcel.readString();
        cardHolder = parcel.readString();
        bankName = parcel.readString();
        payerName = parcel.readString();
        payStatus = parcel.readString();
        payCurrency = parcel.readString();
        payerPhone = parcel.readString();
        payAccount = parcel.readString();
        payDate = parcel.readString();
        payerEmail = parcel.readString();
        payToken = parcel.readString();
        payResultCode = parcel.readString();
        payResultMsg = parcel.readString();
        payPlatform = parcel.readString();
        payUrl = parcel.readString();
    }

    /**
     * Default instance: the fields the pay requests write are empty, the others null.
     */
    public FlightOrderPayBean() {

    }

    public final static Parcelable.Creator<FlightOrderPayBean> CREATOR = new Parcelable.Creator<FlightOrderPayBean>() {

        @Override
        public FlightOrderPayBean createFromParcel(Parcel source) {
            return new FlightOrderPayBean(source);
        }

        @Override
        public FlightOrderPayBean[] newArray(int size) {
            return new FlightOrderPayBean[size];
        }
    };

	public String getUserId() {
		return userId;
	}

	public void setMemberId(String userId) {
		this.userId = userId;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionKey(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getPayType() {
		return payType;
	}

	/**
	 * setPayCode and setPayProduct both write payMethod, as setPayMethod does. Whichever of the
	 * three runs last decides what is sent in the parcel.
	 */
	public void setPayCode(String payMethod) {
		this.payMethod = payMethod;
	}

	public void setPayMode(String payType) {
		this.payType = payType;
	}

	/**
	 * getBankCode and setBankCode read and write bankName, so a bank code and a bank name share
	 * one slot.
	 */
	public String getBankCode() {
		return bankName;
	}

	public void setBankCode(String bankName) {
		this.bankName = bankName;
	}

	public String getAmount() {
		return amount;
	}

	/**
	 * Stores into amount, the field getAmount reads, which is separate from payCurrency and the
	 * parcelled fields.
	 */
	public void setPayAmount(String amount) {
		this.amount = amount;
	}

	public String getValidDate() {
		return validDate;
	}

	public String getFlightInfo() {
		return flightInfo;
	}

	/**
	 * setAccount, setCardNumber, setOrderId and setLoginName write the same fields as
	 * setPayAccount, setCardNo, setOrderNo and setPayerName.
	 */
	public void setAccount(String payAccount) {
		this.payAccount = payAccount;
	}

	public void setCardNumber(String cardNo) {
		this.cardNo = cardNo;
	}

	public void setOrderId(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setLoginName(String payerName) {
		this.payerName = payerName;
	}

	public void setCardTypeId(String cardTypeId) {
		this.cardTypeId = cardTypeId;
	}

	public void setEncryptedData(String encryptedData) {
		this.encryptedData = encryptedData;
	}

	public void setExtraParams(String extraParams) {
		this.extraParams = extraParams;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public void setKeyCode(String keyCode) {
		this.keyCode = keyCode;
	}

	public void setPayChannel(String payChannel) {
		this.payChannel = payChannel;
	}

	public void setPayProduct(String payMethod) {
		this.payMethod = payMethod;
	}

	public void setTicketType(String ticketType) {
		this.ticketType = ticketType;
	}

	public void setTripType(String tripType) {
		this.tripType = tripType;
	}

	public void setValidCode(String validCode) {
		this.validCode = validCode;
	}
}
