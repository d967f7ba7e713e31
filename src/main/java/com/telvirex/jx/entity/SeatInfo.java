package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 
 * 座位
 */
public class SeatInfo implements Parcelable {

	/**
	 * Flight segment and passenger seat data, parcelled as 31 strings and 2 ints.
	 */
	private String flightNo; // 航班号
	private String seatNo; // 座位号
	private String seatType; // 座位类型
	private String seatClass; // 座位等级
	private String cabin; // 舱位
	/**
	 * Amounts are kept as strings; no parsing or rounding happens in this class.
	 */
	private String price; // 机票价格
	private String tax; // 机场建设费
	private String fare; // 燃油费
	private String discount; // 机票折扣
	private String currency; // 货币类型
	private String status; // 出票状态
	private String remark; // 备注
	private String carrier; // 承运人
	private String departure; // 起飞机场
	private String arrival; // 到达机场
	private String departureTime; // 起飞时间
	private String arrivalTime; // 到达时间
	private String boardingGate; // 登机口
	private String terminal; // 航站楼
	private String ticketNo; // 票号
	private String passengerName; // 乘机人姓名
	/**
	 * On a copy rebuilt from a parcel this is always null.
	 */
	private String bookingClass; // 留位代码（不参与序列化）
	private String passengerType; // 旅客类型
	private String idNumber; // 旅客证件号
	private String mobile; // 旅客联系电话
	/**
	 * seatCount and sequence are 0 when never set; as ints they cannot be null.
	 */
	private int seatCount; // 购票数量
	private int sequence;
	private String refundRule; // 限制退票的规定
	private String changeRule; // 限制改期的规定
	private String seatMap; // 座位图
	private String seatMapUrl; // 详细座位图地址
	private String flightDate;
	private String orderNo; // 订单号
	private String extraInfo; // 扩展信息
	private int ticketPrice;
	private int airportTax;
	private String ticketType;
	private String ticketCount;

	public String getDepartureTime() {
		return departureTime;
	}

	public void setArrival(String arrival) {
		this.arrival = arrival;
	}

	/**
	 * @return 座位图
	 */
	public String getSeatMap() {
		return seatMap;
	}

	public void setArrivalTime(String arrivalTime) {
		this.arrivalTime = arrivalTime;
	}

	public void setDepartureTime(String departureTime) {
		this.departureTime = departureTime;
	}

	public void setSeatMap(String seatMap) {
		this.seatMap = seatMap;
	}

	public void setSeatMapUrl(String seatMapUrl) {
		this.seatMapUrl = seatMapUrl;
	}

	public void setFlightDate(String flightDate) {
		this.flightDate = flightDate;
	}
	
	/**
	 * @return 订单号
	 */
	public String getOrderNo() {
		return orderNo;
	}

	public void setSeatCount(int seatCount) {
		this.seatCount = seatCount;
	}
	
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	/**
	 * @return 扩展信息
	 */
	public String getExtraInfo() {
		return extraInfo;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}
	
	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}

	/**
	 * @return 购票数量
	 */
	public int getSeatCount() {
		return seatCount;
	}

	public void setRefundRule(String refundRule) {
		this.refundRule = refundRule;
	}
	
	public int getSequence() {
		return sequence;
	}

	public void setChangeRule(String changeRule) {
		this.changeRule = changeRule;
	}

	/**
	 * @return 旅客类型
	 */
	public String getPassengerType() {
		return passengerType;
	}

	public void setPassengerType(String passengerType) {
		this.passengerType = passengerType;
	}
	
	/**
	 * @return 旅客证件号
	 */
	public String getIdNumber() {
		return idNumber;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	/**
	 * @return 旅客联系电话
	 */
	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * @return 乘机人姓名
	 */
	public String getPassengerName() {
		return passengerName;
	}

	public void setPassengerName(String passengerName) {
		this.passengerName = passengerName;
	}

	/**
	 * @return 留位代码
	 */
	public String getBookingClass() {
		return bookingClass;
	}

	public void setBookingClass(String bookingClass) {
		this.bookingClass = bookingClass;
	}

	/**
	 * @return 票号
	 */
	public String getTicketNo() {
		return ticketNo;
	}

	public void setTicketNo(String ticketNo) {
		this.ticketNo = ticketNo;
	}

	/**
	 * @return 登机口
	 */
	public String getBoardingGate() {
		return boardingGate;
	}

	public void setBoardingGate(String boardingGate) {
		this.boardingGate = boardingGate;
	}

	public String getFlightNo() {
		return flightNo;
	}

	public void setTerminal(String terminal) {
		this.terminal = terminal;
	}

	/**
	 * @return 座位号
	 */
	public String getSeatNo() {
		// Returns "" for null, as getDiscount does; the other getters return null unchanged.
		return seatNo == null ? "" : seatNo;
	}

	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}

	/**
	 * @return 座位等级
	 */
	public String getSeatClass() {
		return seatClass;
	}

	public void setSeatNo(String seatNo) {
		this.seatNo = seatNo;
	}

	/**
	 * @return 座位类型
	 */
	public String getSeatType() {
		return seatType;
	}

	public void setSeatClass(String seatClass) {
		this.seatClass = seatClass;
	}

	/**
	 * @return 舱位
	 */
	public String getCabin() {
		return cabin;
	}

	public void setSeatType(String seatType) {
		this.seatType = seatType;
	}

	/**
	 * @return 机票价格
	 */
	public String getPrice() {
		return price;
	}

	public void setCabin(String cabin) {
		this.cabin = cabin;
	}

	/**
	 * @return 机场建设费
	 */
	public String getTax() {
		return tax;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	/**
	 * @return 燃油费
	 */
	public String getFare() {
		return fare;
	}

	public void setTax(String tax) {
		this.tax = tax;
	}
	
	/**
	 * @return 折扣
	 */
	public String getDiscount() {
		return discount == null ? "" : discount;
	}

	public void setFare(String fare) {
		this.fare = fare;
	}

	/**
	 * @return 出票状态
	 */
	public String getStatus() {
		return status;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	/**
	 * @return 备注
	 */
	public String getRemark() {
		return remark;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	/**
	 * @return 承运人
	 */
	public String getCarrier() {
		return carrier;
	}

	public void setStatus(String status) {
		this.status = status;
	}
	
	/**
	 * @return 起飞机场
	 */
	public String getDeparture() {
		return departure;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * @return 到达机场
	 */
	public String getArrival() {
		return arrival;
	}

	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}

	/**
	 * @return 到达时间
	 */
	public String getArrivalTime() {
		return arrivalTime;
	}

	public void setDeparture(String departure) {
		this.departure = departure;
	}

	/**
	 * 0 means the parcelled contents hold no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Values follow declaration order except that bookingClass is skipped.
		dest.writeString(flightNo);
		dest.writeString(seatNo);
		dest.writeString(seatType);
		dest.writeString(seatClass);
		dest.writeString(cabin);
		dest.writeString(price);
		dest.writeString(tax);
		dest.writeString(fare);
		dest.writeString(discount);
		dest.writeString(currency);
		dest.writeString(status);
		dest.writeString(remark);
		dest.writeString(carrier);
		dest.writeString(departure);
		dest.writeString(arrival);
		dest.writeString(departureTime);
		dest.writeString(arrivalTime);
		dest.writeString(boardingGate);
		dest.writeString(terminal);
		dest.writeString(ticketNo);
		dest.writeString(passengerName);
		dest.writeString(passengerType);
		dest.writeString(idNumber);
		dest.writeString(mobile);
		// The two ints sit between mobile and refundRule; the reader must call readInt at the same
		// two positions or every later string shifts.
		dest.writeInt(seatCount);
		dest.writeInt(sequence);
		dest.writeString(refundRule);
		dest.writeString(changeRule);
		dest.writeString(seatMap);
		dest.writeString(seatMapUrl);
		dest.writeString(flightDate);
		dest.writeString(orderNo);
		dest.writeString(extraInfo);
	}

	/**
	 * Reads in the same order as writeToParcel; a mismatch can put values into the wrong fields.
	 */
	private SeatInfo(Parcel parcel) {
		this.flightNo = parcel.readString();
		this.seatNo = parcel.readString();
		this.seatType = parcel.readString();
		this.seatClass = parcel.readString();
		this.cabin = parcel.readString();
		this.price = parcel.readString();
		this.tax = parcel.readString();
		this.fare = parcel.readString();
		this.discount = parcel.readString();
		this.currency = parcel.readString();
		this.status = parcel.readString();
		this.remark = parcel.readString();
		this.carrier = parcel.readString();
		this.departure = parcel.readString();
		this.arrival = parcel.readString();
		this.departureTime = parcel.readString();
		this.arrivalTime = parcel.readString();
		this.boardingGate = parcel.readString();
		this.terminal = parcel.readString();
		this.ticketNo = parcel.readString();
		this.passengerName = parcel.readString();
		this.passengerType = parcel.readString();
		this.idNumber = parcel.readString();
		this.mobile = parcel.readString();
		this.seatCount = parcel.readInt();
		this.sequence = parcel.readInt();
		this.refundRule = parcel.readString();
		this.changeRule = parcel.readString();
		this.seatMap = parcel.readString();
		this.seatMapUrl = parcel.readString();
		this.flightDate = parcel.readString();
		this.orderNo = parcel.readString();
		this.extraInfo = parcel.readString();
	}

	/**
	 * Android finds this by the name CREATOR when unparcelling, so it must stay public static
	 * final with that name.
	 */
	public static final Creator<SeatInfo> CREATOR = new Creator<SeatInfo>() {
		@Override
		public SeatInfo createFromParcel(Parcel source) {
			return new SeatInfo(source);
		}

		@Override
		public SeatInfo[] newArray(int size) {
			return new SeatInfo[size];
		}
	};

	/**
	 * Leaves every string null and both ints 0.
	 */
	public SeatInfo() {
	}

	public String getCabinCode() {
		return cabin;
	}

	public String getCabinClass() {
		return seatClass;
	}

	public String getCabinName() {
		return seatType;
	}

	public String getFareBasis() {
		return fare;
	}

	public String getTicketFare() {
		return fare;
	}

	public String getSeatName() {
		return seatType;
	}

	public String getSubclassType() {
		return bookingClass;
	}

	// The cabin and passenger screens take the amount off the price under these names ("" or "0"
	// for none): the seat's discount, which the parcel carries.
	public String getRebate() {
		return discount;
	}

	public void setRebate(String rebate) {
		this.discount = rebate;
	}

	public String getOilFee() {
		return discount;
	}

	public int getTicketPrice() {
		return ticketPrice;
	}

	public int getAirportTax() {
		return airportTax;
	}

	public void setTicketType(String ticketType) {
		this.ticketType = ticketType;
	}

	public void setTicketCount(String ticketCount) {
		this.ticketCount = ticketCount;
	}

}
