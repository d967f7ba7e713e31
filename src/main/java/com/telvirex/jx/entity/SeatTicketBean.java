/*
 * Holds one flight ticket record, covering passenger, seat, price, booking and print fields, and
 * carries it through a parcel. writeToParcel writes 31 strings and one int, quantity, in an order
 * the private constructor reads back identically. The accessors at the end read existing fields
 * under other names, several of them a field whose declared name differs from the accessor, so,
 * e.g., getPassengerType and getCabin return the same string.
 */
package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 
 * 座位
 */
public class SeatTicketBean implements Parcelable {

	// 餐食
	private String meal;
	// 行李
	private String baggage;
	// 舱室代码
	private String cabinCode;
	//订单编号
	private String orderId; 
	//航班编号
	private String flightNo;
	//航班日期
	private String flightDate;
	//出发城市
	private String departCity;
	//到达城市
	private String arriveCity;
	//出发时间
	private String departTime;
	//到达时间
	private String arriveTime;
	//乘机人姓名；
	private String passengerName;
	//乘机人类型
	private String passengerType;
	//旅客的证件类型；
	private String idType;
	//旅客证件号；
	private String idNumber;
	//旅客手机号；
	private String mobile;
	//座位号
	private String seatNo;
	//舱位等级；
	private String seatClass;
	//出票状态；
	private String ticketStatus;
	//机票费用；
	private String ticketPrice;
	//税费；
	private String tax;
	//保险费用；
	private String insurance;
	//燃油费；
	private String fuel;
	//票价基础；
	private String fareBasis;
	//退票规则；
	private String refundFlag;
	//销售内部工号；
	private String sellerName;
	//备注；
	private String remark;
	//出票张数；
	private int quantity;
	//订座记录编号；
	private String pnr;
	//需要打印的URL连接；
	private String printUrl;
	/**
	 * contact, channel and extra are the last three strings in the parcel, written after meal.
	 */
	private String contact;
	private String channel;
	private String extra;
	private byte[] barcode; // 二维码（不参与序列化）

	/**
	 * Getters here return fields as stored, with no null-to-"" mapping, so any unset string reads
	 * as null.
	 */
	public String getChannel() {
		return channel;
	}

	public void setCabinCode(String cabinCode) {
		this.cabinCode = cabinCode;
	}

	public void setBaggage(String baggage) {
		this.baggage = baggage;
	}

	public void setMeal(String meal) {
		this.meal = meal;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getExtra() {
		return extra;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	/**
	 * Stores the caller's array itself, not a copy, so later edits to that array are seen by
	 * getBarcode.
	 */
	public void setBarcode(byte[] barcode) {
		this.barcode = barcode;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	/**
	 * @return 航班日期
	 */
	public String getFlightDate() {
		return flightDate;
	}

	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}

	/**
	 * @return 到达城市
	 */
	public String getArriveCity() {
		return arriveCity;
	}

	public void setFlightDate(String flightDate) {
		this.flightDate = flightDate;
	}

	/**
	 * @return 到达时间
	 */
	public String getArriveTime() {
		return arriveTime;
	}

	public void setDepartCity(String departCity) {
		this.departCity = departCity;
	}

	/**
	 * @return 乘机人姓名
	 */
	public String getPassengerName() {
		return passengerName;
	}

	public void setArriveCity(String arriveCity) {
		this.arriveCity = arriveCity;
	}

	/**
	 * @return 乘机人类型
	 */
	public String getPassengerType() {
		return passengerType;
	}

	public void setDepartTime(String departTime) {
		this.departTime = departTime;
	}

	/**
	 * @return 旅客的证件号
	 */
	public String getIdNumber() {
		return idNumber;
	}

	public void setArriveTime(String arriveTime) {
		this.arriveTime = arriveTime;
	}

	/**
	 * @return 旅客手机号
	 */
	public String getMobile() {
		return mobile;
	}

	public void setPassengerName(String passengerName) {
		this.passengerName = passengerName;
	}

	/**
	 * @return 座位号
	 */
	public String getSeatNo() {
		return seatNo;
	}

	/**
	 * Sets passengerType, which getCabin also returns.
	 */
	public void setPassengerType(String passengerType) {
		this.passengerType = passengerType;
	}

	/**
	 * @return 舱位等级
	 */
	public String getSeatClass() {
		return seatClass;
	}

	public void setIdType(String idType) {
		this.idType = idType;
	}

	/**
	 * @return 出票状态
	 */
	public String getTicketStatus() {
		return ticketStatus;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	/**
	 * @return 机票费用
	 */
	public String getTicketPrice() {
		return ticketPrice;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * @return 税费
	 */
	public String getTax() {
		return tax;
	}

	public void setSeatNo(String seatNo) {
		// seatNo is also read by getSeatNumber.
		this.seatNo = seatNo;
	}

	/**
	 * @return 保险费用
	 */
	public String getInsurance() {
		return insurance;
	}

	public void setSeatClass(String seatClass) {
		this.seatClass = seatClass;
	}

	/**
	 * @return 燃油费
	 */
	public String getFuel() {
		return fuel;
	}

	public void setTicketStatus(String ticketStatus) {
		this.ticketStatus = ticketStatus;
	}

	/**
	 * @return 票价基础
	 */
	public String getFareBasis() {
		return fareBasis;
	}

	public void setTicketPrice(String ticketPrice) {
		// Sets ticketPrice, which getStatus also returns.
		this.ticketPrice = ticketPrice;
	}

	/**
	 * @return 退票规则
	 */
	public String getRefundFlag() {
		return refundFlag;
	}

	public void setTax(String tax) {
		this.tax = tax;
	}

	/**
	 * @return 销售内部工号
	 */
	public String getSellerName() {
		return sellerName;
	}

	public void setInsurance(String insurance) {
		this.insurance = insurance;
	}

	/**
	 * @return 出票张数
	 */
	public int getQuantity() {
		return quantity;
	}

	public void setFuel(String fuel) {
		this.fuel = fuel;
	}
	
	public void setFareBasis(String fareBasis) {
		this.fareBasis = fareBasis;
	}

	/**
	 * @return 二维码字节流
	 */
	public byte[] getBarcode() {
		return barcode;
	}

	/**
	 * @return 订座记录编号
	 */
	public String getPnr() {
		return pnr;
	}

	public void setRefundFlag(String refundFlag) {
		this.refundFlag = refundFlag;
	}
	
	/**
	 * @return 需要打印的URL链接
	 */
	public String getPrintUrl() {
		return printUrl;
	}

	public void setSellerName(String sellerName) {
		this.sellerName = sellerName;
	}

	/**
	 * @return 行李
	 */
	public String getBaggage() {
		return baggage;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	/**
	 * @return 餐食
	 */
	public String getMeal() {
		return meal;
	}

	public void setPnr(String pnr) {
		this.pnr = pnr;
	}
	
	public String getContact() {
		return contact;
	}

	public void setPrintUrl(String printUrl) {
		this.printUrl = printUrl;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order is fixed and must match the constructor read for read; quantity is the only
		// int, written between remark and pnr, and moving it on one side only would make readInt
		// and readString consume each other's data.
		dest.writeString(orderId);
		dest.writeString(flightNo);
		dest.writeString(flightDate);
		dest.writeString(departCity);
		dest.writeString(arriveCity);
		dest.writeString(departTime);
		dest.writeString(arriveTime);
		dest.writeString(passengerName);
		dest.writeString(passengerType);
		dest.writeString(idType);
		dest.writeString(idNumber);
		dest.writeString(mobile);
		dest.writeString(seatNo);
		dest.writeString(seatClass);
		dest.writeString(ticketStatus);
		dest.writeString(ticketPrice);
		dest.writeString(tax);
		dest.writeString(insurance);
		dest.writeString(fuel);
		dest.writeString(fareBasis);
		dest.writeString(refundFlag);
		dest.writeString(sellerName);
		dest.writeString(remark);
		dest.writeInt(quantity);
		dest.writeString(pnr);
		dest.writeString(printUrl);
		dest.writeString(cabinCode);
		dest.writeString(baggage);
		dest.writeString(meal);
		dest.writeString(contact);
		dest.writeString(channel);
		dest.writeString(extra);
	}

	private SeatTicketBean(Parcel parcel) {
		// Reads mirror the writes; any string field the sender left unset comes back null, and an
		// unset quantity comes back 0.
		this.orderId = parcel.readString();
		this.flightNo = parcel.readString();
		this.flightDate = parcel.readString();
		this.departCity = parcel.readString();
		this.arriveCity = parcel.readString();
		this.departTime = parcel.readString();
		this.arriveTime = parcel.readString();
		this.passengerName = parcel.readString();
		this.passengerType = parcel.readString();
		this.idType = parcel.readString();
		this.idNumber = parcel.readString();
		this.mobile = parcel.readString();
		this.seatNo = parcel.readString();
		this.seatClass = parcel.readString();
		this.ticketStatus = parcel.readString();
		this.ticketPrice = parcel.readString();
		this.tax = parcel.readString();
		this.insurance = parcel.readString();
		this.fuel = parcel.readString();
		this.fareBasis = parcel.readString();
		this.refundFlag = parcel.readString();
		this.sellerName = parcel.readString();
		this.remark = parcel.readString();
		this.quantity = parcel.readInt();
		this.pnr = parcel.readString();
		this.printUrl = parcel.readString();
		this.cabinCode = parcel.readString();
		this.baggage = parcel.readString();
		this.meal = parcel.readString();
		this.contact = parcel.readString();
		this.channel = parcel.readString();
		this.extra = parcel.readString();
	}

	/**
	 * CREATOR is the public static field Android looks up to rebuild SeatTicketBean objects and
	 * arrays; createFromParcel hands the parcel to the private constructor.
	 */
	public static final Creator<SeatTicketBean> CREATOR = new Creator<SeatTicketBean>() {
		@Override
		public SeatTicketBean createFromParcel(Parcel source) {
			return new SeatTicketBean(source);
		}

		@Override
		public SeatTicketBean[] newArray(int size) {
			return new SeatTicketBean[size];
		}
	};

	public SeatTicketBean() {
	}

	/** 客票号：值机航段列表放在 pnr 里 */
	public String getTicketNo() {
		// getTicketNo and getTicketNumber both return pnr, so setPnr decides what both report; the
		// object has no separate ticket number field.
		return pnr;
	}

	public String getTicketNumber() {
		return pnr;
	}

	public String getFlightNo() {
		return flightNo;
	}

	/** 舱位：#78 的第 9 项 */
	public String getCabin() {
		// Returns passengerType, the same string getPassengerType returns, so setPassengerType
		// also sets what this reports.
		return passengerType;
	}

	public String getDepartureCode() {
		// getDepartureCode returns departCity and getArrivalCode returns arriveCity, which
		// getArriveCity also returns.
		return departCity;
	}

	public String getArrivalCode() {
		return arriveCity;
	}

	public String getDepartureTime() {
		// getDepartureTime and getArrivalTime return departTime and arriveTime; getArrivalTime
		// gives the same value as getArriveTime.
		return departTime;
	}

	public String getArrivalTime() {
		return arriveTime;
	}

	public String getSeatNumber() {
		// Same value as getSeatNo.
		return seatNo;
	}

	/** 值机状态（NA 未值机，AC 已值机）：#78 的第 16 项 */
	public String getStatus() {
		// Returns ticketPrice, so the value set by setTicketPrice and read by getTicketPrice is
		// also what this reports; e.g. a field holding "AC" reads as "AC" from both.
		return ticketPrice;
	}

	/** 登机口：#78 的第 15 项，选座界面把它作为登机口交给结果界面 */
	public String getBoardingGate() {
		// Returns ticketStatus, the same string getTicketStatus returns; setTicketStatus changes
		// both.
		return ticketStatus;
	}

	/** 取消值机的短信验证码，#79 的最后一项 */
	public void setValidCode(String validCode) {
		// Writes extra, so it replaces any value from setExtra and getExtra returns the code
		// afterwards; extra is the last string in the parcel, so the code travels with the object.
		this.extra = validCode;
	}
}
