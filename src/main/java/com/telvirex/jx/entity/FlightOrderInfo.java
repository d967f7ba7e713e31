/*
 * Holds one flight order (passenger, flight, price, status, tickets, promotions and extra
 * services) and moves it between components as a Parcelable. writeToParcel writes twenty strings,
 * then the ticket list, the promotion list and the extra-service string list, then ten more
 * strings. The private Parcel constructor reads them back in exactly that order, and CREATOR calls
 * it. Besides the plain accessors, a group of getters at the end reads the same fields under other
 * names for the order-query reply.
 */
package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FlightOrderInfo implements Parcelable {

    private String passengerName; // 乘机人姓名
    private String passengerId; // 乘机人证件号
    private String contactPhone; // 联系人电话
    private String flightNo; // 航班编号
    private String departureAirport; // 出发机场
    private String arrivalAirport; // 到达机场
    private String departureTime; // 出发时间
    private String arrivalTime; // 到达时间
    private String orderStatus; // 订单状态
    private String payAmount; // 支付金额
    private String currency; // 币种
    private String seatClass; // 舱位等级
    private String cabinCode; // 舱位代号
    private String insurance; // 是否有保险
    private String refundRule; // 退改签规定
    private String baggage; // 行李额
    private String remark; // 备注
    private String tripType; // 行程类型
    private String agentCode; // 代理方ID
    private String orderDate; // 订单下达日期
    /**
     * The list setters store the caller's reference as passed. Later changes a caller makes to
     * that list show up in this object and in what writeToParcel writes.
     */
    private ArrayList<FlightTicketInfo> ticketList; // 机票列表
    private ArrayList<SalePromotion> promotionList; // 销售优惠信息列表
    private List<String> extraServices; // 附加服务
    private String contactEmail; // 联系人Email
    private String payStatus;
    private String ticketType;
    /**
     * flightDuration and extraInfo are filled only from a parcel in this class, so they are null
     * on a newly constructed instance.
     */
    private String orderNo, pnr, ticketPrice, refundFee, serviceFee, flightDuration, extraInfo;

	public List<String> getExtraServices() {
		return extraServices;
	}

	public void setServiceFee(String serviceFee) {
		this.serviceFee = serviceFee;
	}

	public String getOrderDate() {
		return orderDate;
	}

	public String getTicketType() {
		// Returns an empty string instead of null, so callers can compare or show it without a
		// null check. The other getters in this class return the raw field, which may be null.
		return ticketType == null? "" : ticketType;
	}

	public String getServiceFee() {
		return serviceFee;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public void setTicketList(ArrayList<FlightTicketInfo> ticketList) {
		this.ticketList = ticketList;
	}

	public void setExtraServices(List<String> extraServices) {
		this.extraServices = extraServices;
	}

	public void setRefundFee(String refundFee) {
		this.refundFee = refundFee;
	}

	public String getContactEmail() {
		return contactEmail;
	}

	public void setPromotionList(ArrayList<SalePromotion> promotionList) {
		this.promotionList = promotionList;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setContactEmail(String contactEmail) {
		this.contactEmail = contactEmail;
	}

	public String getPnr() {
		return pnr;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	@Override
    public int describeContents() {
        return 0;
    }

    public String getTicketPrice() {
		return ticketPrice;
	}

	public void setPnr(String pnr) {
		this.pnr = pnr;
	}

	public String getPassengerName() {
        return passengerName;
    }

	public void setTicketPrice(String ticketPrice) {
		this.ticketPrice = ticketPrice;
	}

    public String getPassengerId() {
        return passengerId;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getDepartureAirport() {
        return departureAirport;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public String getArrivalAirport() {
        return arrivalAirport;
    }

    public void setDepartureAirport(String departureAirport) {
        this.departureAirport = departureAirport;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setArrivalAirport(String arrivalAirport) {
        this.arrivalAirport = arrivalAirport;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getCurrency() {
        return currency;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getSeatClass() {
        return seatClass;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCabinCode() {
        return cabinCode;
    }

    public void setSeatClass(String seatClass) {
        this.seatClass = seatClass;
    }

    public String getInsurance() {
        return insurance;
    }

    public void setCabinCode(String cabinCode) {
        this.cabinCode = cabinCode;
    }

    public String getRefundRule() {
        return refundRule;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public String getBaggage() {
        return baggage;
    }

    public void setRefundRule(String refundRule) {
        this.refundRule = refundRule;
    }

    public String getRemark() {
        return remark;
    }

    public void setBaggage(String baggage) {
        this.baggage = baggage;
    }

    public String getTripType() {
        return tripType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeString pairs with the readString at the same position in the Parcel
        // constructor. The Parcel holds no field names, so swapping two lines silently moves
        // values between fields instead of failing.
        dest.writeString(passengerName);
        dest.writeString(passengerId);
        dest.writeString(contactPhone);
        dest.writeString(flightNo);
        dest.writeString(departureAirport);
        dest.writeString(arrivalAirport);
        dest.writeString(departureTime);
        dest.writeString(arrivalTime);
        dest.writeString(orderStatus);
        dest.writeString(payAmount);
        dest.writeString(currency);
        dest.writeString(seatClass);
        dest.writeString(cabinCode);
        dest.writeString(insurance);
        dest.writeString(refundRule);
        dest.writeString(baggage);
        dest.writeString(remark);
        dest.writeString(tripType);
        dest.writeString(agentCode);
        dest.writeString(orderDate);
        // Each element is written with its own writeToParcel and read back through
        // FlightTicketInfo.CREATOR and SalePromotion.CREATOR, so those classes' formats are part
        // of this one.
        dest.writeTypedList(ticketList);
        dest.writeTypedList(promotionList);
        // A null extraServices list is written with a negative count, and the constructor turns
        // that into an empty list.
        dest.writeStringList(extraServices);
        dest.writeString(contactEmail);
        dest.writeString(orderNo);
        dest.writeString(pnr);
        dest.writeString(ticketPrice);
        dest.writeString(payStatus);
        dest.writeString(ticketType);
        dest.writeString(refundFee);
        dest.writeString(serviceFee);
        dest.writeString(flightDuration);
        dest.writeString(extraInfo);
    }

    public ArrayList<FlightTicketInfo> getTicketList() {
        return ticketList;
    }

    private FlightOrderInfo(Parcel parcel) {
        passengerName = parcel.readString();
        passengerId = parcel.readString();
        contactPhone = parcel.readString();
        flightNo = parcel.readString();
        departureAirport = parcel.readString();
        arrivalAirport = parcel.readString();
        departureTime = parcel.readString();
        arrivalTime = parcel.readString();
        orderStatus = parcel.readString();
        payAmount = parcel.readString();
        currency = parcel.readString();
        seatClass = parcel.readString();
        cabinCode = parcel.readString();
        insurance = parcel.readString();
        refundRule = parcel.readString();
        baggage = parcel.readString();
        remark = parcel.readString();
        tripType = parcel.readString();
        agentCode = parcel.readString();
        orderDate = parcel.readString();
        // Each list is created empty before readTypedList fills it, so ticketList and
        // promotionList are never null after unparceling, even when the sender's were null.
        ticketList = new ArrayList<FlightTicketInfo>();
        parcel.readTypedList(ticketList, FlightTicketInfo.CREATOR);
        promotionList = new ArrayList<SalePromotion>();
        parcel.readTypedList(promotionList, SalePromotion.CREATOR);
        // extraServices gets the same treatment: an empty ArrayList is in place before
        // readStringList runs.
        extraServices = new ArrayList<String>();
        parcel.readStringList(extraServices);
        // String reading resumes only after all three lists. Reading a list one step too early or
        // too late would shift every string that follows.
        contactEmail = parcel.readString();
        orderNo = parcel.readString();
        pnr = parcel.readString();
        ticketPrice = parcel.readString();
        payStatus = parcel.readString();
        ticketType = parcel.readString();
        refundFee = parcel.readString();
        serviceFee = parcel.readString();
        flightDuration = parcel.readString();
        extraInfo = parcel.readString();
    }

    /**
     * Leaves every field null, including the three lists, until a setter runs. Until then, every
     * getter except getTicketType returns null.
     */
    public FlightOrderInfo() {

    }

    /**
     * Android's Parcel code looks up this static CREATOR field to rebuild instances. newArray only
     * allocates the array, so every slot starts null.
     */
    public final static Parcelable.Creator<FlightOrderInfo> CREATOR = new Parcelable.Creator<FlightOrderInfo>() {

        @Override
        public FlightOrderInfo createFromParcel(Parcel source) {
            return new FlightOrderInfo(source);
        }

        @Override
        public FlightOrderInfo[] newArray(int size) {
            return new FlightOrderInfo[size];
        }
    };
    
    public void setTripType(String tripType) {
		this.tripType = tripType;
	}

	public String getAgentCode() {
		return agentCode;
	}

	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}

	public ArrayList<SalePromotion> getPromotionList() {
		return promotionList;
	}

	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}

	// 订单查询（#60）的回复，界面按位置另取名字读同一项：支付状态 getPaymentState 即第四项 flightNo（0 未支付、
	// 1 支付中、2 已支付、3 支付失败）；总价 getTotalPrice 即 tripType；航段 getSegmentInfo 即 orderStatus
	// （"出发-到达,航班,yyyy-MM-dd;…"，退票界面也这样读）；航班日期 getFlightDate 即 arrivalAirport。
	public String getOrderState() {
		// getOrderState and getSegmentInfo both return orderStatus, so they always give the same
		// value.
		return orderStatus;
	}

	public String getPaymentState() {
		return flightNo;
	}

	/**
	 * A second name for getOrderDate: both return orderDate.
	 */
	public String getOrderTime() {
		return orderDate;
	}

	/**
	 * Returns departureAirport, the same value getDepartureAirport gives.
	 */
	public String getAirportName() {
		return departureAirport;
	}

	public String getTotalPrice() {
		return tripType;
	}

	public String getFlightDate() {
		return arrivalAirport;
	}

	public String getSegmentInfo() {
		return orderStatus;
	}

	/**
	 * Returns refundFee exactly as setRefundFee stored it or as it was read from the parcel. It is
	 * not parsed, so callers get the raw string or null.
	 */
	public String getRefundFee() {
		return refundFee;
	}
}
