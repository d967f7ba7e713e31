package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 机票（订单中的一张票）
 */
public class FlightTicketInfo implements Parcelable {
	private String airportTax;
	private String cabin;
	private String displayInfo;
	private String fuelTax;
	private String idType;
	private String insurance;
	private String passengerName;
	private String refundFee;
	private String refundStatus;
	private String ticketNo;
	private String ticketStatus;
	private String tripNo;
	private String agencyFee;
	private String agentCode;
	private String airFare;
	private String aircraftType;
	private String airlineCode;
	private String alias;
	private String arriveAirport;
	private String arriveCityCode;
	private String arriveCityName;
	private String arriveDate;
	private String arriveTerminal;
	private String arriveTime;
	private String baggage;
	private String baggageAllowance;
	private String baggageDesc;
	private String basePrice;
	private String birthday;
	private String boardingGate;
	private String boardingLocation;
	private String buildingCode;
	private String buildingName;
	private String cabinClass;
	private String cabinLevel;
	private String cabinName;
	private String changeFee;
	private String changeRule;
	private String checkInCounter;
	private String checkInDuration;
	private String checkInLocation;
	private String checkInTerminal;
	private String commissionRate;
	private String compensateOffice;
	private String contactPhone;
	private String coupon;
	private String cpsLink;
	private String createDate;
	private String createTime;
	private String currency;
	private String departAirport;
	private String departCityCode;
	private String departCityName;
	private String departDate;
	private String departTerminal;
	private String departTime;
	private String discount;
	private String drawTicketCode;
	private String eTicketCode;
	private String endorseRule;
	private String endorsement;
	private String endorsementFlag;
	private String facePrice;
	private String fareBasis;
	private String fee;
	private String flightLogo;
	private String flightNo;
	private String flightTime;
	private String freeBaggage;
	private String innerTicketId;
	private String insuranceFee;
	private String insurancePrice;
	private String insuranceRefundable;
	private String issueDate;
	private String issueOffice;
	private String lastUpdate;
	private String nationality;
	private String netPrice;
	private String operator;
	private String orderNo;
	private String originalCabinClass;
	private String passengerId;
	private String passengerPhone;
	private String passengerSeq;
	private String passengerType;
	private String payAmount;
	private String payFee;
	private String payMode;
	private String payModeStatus;
	private String payPoints;
	private String pbLink;
	private String pnr;
	private String pointsUsed;
	private String printDate;
	private String processInfo;
	private String processRemark;
	private String promotion;
	private String psAirportTax;
	private String psBasePrice;
	private String psDiscount;
	private String psEndorseFee;
	private String psFuelTax;
	private String psTicketAmount;
	private String refundRule;
	private String remark;
	private String seatClass;
	private String seatNo;
	private String serial;
	private String source;
	private String statusNote;
	private String tax;
	private String ticketAmount;
	private String ticketCounter;
	private String ticketMedium;
	private String ticketOffice;
	private String ticketRemark;
	private String ticketType;
	private String timeTip;
	private String totalPrice;
	private String updateTime;
	private String validFrom;
	private String validTo;
	private String version;
	private String vpnRefundTip;

	public FlightTicketInfo() {
	}

	public String getAirportTax() {
		return airportTax;
	}

	public void setAirportTax(String airportTax) {
		this.airportTax = airportTax;
	}

	public String getCabin() {
		return cabin;
	}

	public void setCabin(String cabin) {
		this.cabin = cabin;
	}

	public String getDisplayInfo() {
		return displayInfo;
	}

	public String getFuelTax() {
		return fuelTax;
	}

	public void setFuelTax(String fuelTax) {
		this.fuelTax = fuelTax;
	}

	public String getIdType() {
		return idType;
	}

	public void setIdType(String idType) {
		this.idType = idType;
	}

	public String getInsurance() {
		return insurance;
	}

	public void setInsurance(String insurance) {
		this.insurance = insurance;
	}

	public String getPassengerName() {
		return passengerName;
	}

	public void setPassengerName(String passengerName) {
		this.passengerName = passengerName;
	}

	public String getPayInfo() {
		return remark;
	}

	public String getRefundFee() {
		return refundFee;
	}

	public void setRefundFee(String refundFee) {
		this.refundFee = refundFee;
	}

	public String getRefundStatus() {
		return refundStatus;
	}

	public void setRefundStatus(String refundStatus) {
		this.refundStatus = refundStatus;
	}

	public String getTicketNo() {
		return ticketNo;
	}

	public void setTicketNo(String ticketNo) {
		this.ticketNo = ticketNo;
	}

	public String getTicketStatus() {
		return ticketStatus;
	}

	public void setTicketStatus(String ticketStatus) {
		this.ticketStatus = ticketStatus;
	}

	public String getTripNo() {
		return tripNo;
	}

	public void setAgencyFee(String agencyFee) {
		this.agencyFee = agencyFee;
	}

	public String getAgentCode() {
		return agentCode;
	}

	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}

	public void setAirFare(String airFare) {
		this.airFare = airFare;
	}

	public String getAircraftType() {
		return aircraftType;
	}

	public void setAircraftType(String aircraftType) {
		this.aircraftType = aircraftType;
	}

	public String getAirlineCode() {
		return airlineCode;
	}

	public void setAirlineCode(String airlineCode) {
		this.airlineCode = airlineCode;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getArriveAirport() {
		return arriveAirport;
	}

	public void setArriveAirport(String arriveAirport) {
		this.arriveAirport = arriveAirport;
	}

	public String getArriveCityCode() {
		return arriveCityCode;
	}

	public void setArriveCityCode(String arriveCityCode) {
		this.arriveCityCode = arriveCityCode;
	}

	public void setArriveCityName(String arriveCityName) {
		this.arriveCityName = arriveCityName;
	}

	public String getArriveDate() {
		return arriveDate;
	}

	public void setArriveDate(String arriveDate) {
		this.arriveDate = arriveDate;
	}

	public String getArriveTerminal() {
		return arriveTerminal;
	}

	public void setArriveTerminal(String arriveTerminal) {
		this.arriveTerminal = arriveTerminal;
	}

	public String getArriveTime() {
		return arriveTime;
	}

	public void setArriveTime(String arriveTime) {
		this.arriveTime = arriveTime;
	}

	public String getBaggage() {
		return baggage;
	}

	public void setBaggage(String baggage) {
		this.baggage = baggage;
	}

	public void setBaggageAllowance(String baggageAllowance) {
		this.baggageAllowance = baggageAllowance;
	}

	public void setBaggageDesc(String baggageDesc) {
		this.baggageDesc = baggageDesc;
	}

	public void setBasePrice(String basePrice) {
		this.basePrice = basePrice;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getBoardingGate() {
		return boardingGate;
	}

	public void setBoardingGate(String boardingGate) {
		this.boardingGate = boardingGate;
	}

	public void setBoardingLocation(String boardingLocation) {
		this.boardingLocation = boardingLocation;
	}

	public void setBuildingCode(String buildingCode) {
		this.buildingCode = buildingCode;
	}

	public void setBuildingName(String buildingName) {
		this.buildingName = buildingName;
	}

	public String getCabinClass() {
		return cabinClass;
	}

	public void setCabinClass(String cabinClass) {
		this.cabinClass = cabinClass;
	}

	public void setCabinLevel(String cabinLevel) {
		this.cabinLevel = cabinLevel;
	}

	public String getCabinName() {
		return cabinName;
	}

	public void setCabinName(String cabinName) {
		this.cabinName = cabinName;
	}

	public void setChangeFee(String changeFee) {
		this.changeFee = changeFee;
	}

	public String getChangeRule() {
		return changeRule;
	}

	public void setChangeRule(String changeRule) {
		this.changeRule = changeRule;
	}

	public void setCheckInCounter(String checkInCounter) {
		this.checkInCounter = checkInCounter;
	}

	public void setCheckInDuration(String checkInDuration) {
		this.checkInDuration = checkInDuration;
	}

	public void setCheckInLocation(String checkInLocation) {
		this.checkInLocation = checkInLocation;
	}

	public void setCheckInTerminal(String checkInTerminal) {
		this.checkInTerminal = checkInTerminal;
	}

	public void setCommissionRate(String commissionRate) {
		this.commissionRate = commissionRate;
	}

	public void setCompensateOffice(String compensateOffice) {
		this.compensateOffice = compensateOffice;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public void setCoupon(String coupon) {
		this.coupon = coupon;
	}

	public void setCpsLink(String cpsLink) {
		this.cpsLink = cpsLink;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getDepartAirport() {
		return departAirport;
	}

	public void setDepartAirport(String departAirport) {
		this.departAirport = departAirport;
	}

	public String getDepartCityCode() {
		return departCityCode;
	}

	public void setDepartCityCode(String departCityCode) {
		this.departCityCode = departCityCode;
	}

	public void setDepartCityName(String departCityName) {
		this.departCityName = departCityName;
	}

	public String getDepartDate() {
		return departDate;
	}

	public void setDepartDate(String departDate) {
		this.departDate = departDate;
	}

	public String getDepartTerminal() {
		return departTerminal;
	}

	public void setDepartTerminal(String departTerminal) {
		this.departTerminal = departTerminal;
	}

	public String getDepartTime() {
		return departTime;
	}

	public void setDepartTime(String departTime) {
		this.departTime = departTime;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public void setDrawTicketCode(String drawTicketCode) {
		this.drawTicketCode = drawTicketCode;
	}

	public void setETicketCode(String eTicketCode) {
		this.eTicketCode = eTicketCode;
	}

	public void setEndorseRule(String endorseRule) {
		this.endorseRule = endorseRule;
	}

	public String getEndorsement() {
		return endorsement;
	}

	public void setEndorsement(String endorsement) {
		this.endorsement = endorsement;
	}

	public void setEndorsementFlag(String endorsementFlag) {
		this.endorsementFlag = endorsementFlag;
	}

	public void setFacePrice(String facePrice) {
		this.facePrice = facePrice;
	}

	public String getFareBasis() {
		return fareBasis;
	}

	public void setFareBasis(String fareBasis) {
		this.fareBasis = fareBasis;
	}

	public String getFee() {
		return fee;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}

	public void setFlightLogo(String flightLogo) {
		this.flightLogo = flightLogo;
	}

	public String getFlightNo() {
		return flightNo;
	}

	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}

	public void setFlightTime(String flightTime) {
		this.flightTime = flightTime;
	}

	public void setFreeBaggage(String freeBaggage) {
		this.freeBaggage = freeBaggage;
	}

	public void setInnerTicketId(String innerTicketId) {
		this.innerTicketId = innerTicketId;
	}

	public void setInsuranceFee(String insuranceFee) {
		this.insuranceFee = insuranceFee;
	}

	public void setInsurancePrice(String insurancePrice) {
		this.insurancePrice = insurancePrice;
	}

	public void setInsuranceRefundable(String insuranceRefundable) {
		this.insuranceRefundable = insuranceRefundable;
	}

	public String getIssueDate() {
		return issueDate;
	}

	public void setIssueDate(String issueDate) {
		this.issueDate = issueDate;
	}

	public void setIssueOffice(String issueOffice) {
		this.issueOffice = issueOffice;
	}

	public void setLastUpdate(String lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	public String getNationality() {
		return nationality;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public void setNetPrice(String netPrice) {
		this.netPrice = netPrice;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setOriginalCabinClass(String originalCabinClass) {
		this.originalCabinClass = originalCabinClass;
	}

	public String getPassengerId() {
		return passengerId;
	}

	public void setPassengerId(String passengerId) {
		this.passengerId = passengerId;
	}

	public String getPassengerPhone() {
		return passengerPhone;
	}

	public void setPassengerPhone(String passengerPhone) {
		this.passengerPhone = passengerPhone;
	}

	public void setPassengerSeq(String passengerSeq) {
		this.passengerSeq = passengerSeq;
	}

	public String getPassengerType() {
		return passengerType;
	}

	public void setPassengerType(String passengerType) {
		this.passengerType = passengerType;
	}

	public String getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(String payAmount) {
		this.payAmount = payAmount;
	}

	public void setPayFee(String payFee) {
		this.payFee = payFee;
	}

	public void setPayMode(String payMode) {
		this.payMode = payMode;
	}

	public void setPayModeStatus(String payModeStatus) {
		this.payModeStatus = payModeStatus;
	}

	public void setPayPoints(String payPoints) {
		this.payPoints = payPoints;
	}

	public void setPbLink(String pbLink) {
		this.pbLink = pbLink;
	}

	public String getPnr() {
		return pnr;
	}

	public void setPnr(String pnr) {
		this.pnr = pnr;
	}

	public void setPointsUsed(String pointsUsed) {
		this.pointsUsed = pointsUsed;
	}

	public void setPrintDate(String printDate) {
		this.printDate = printDate;
	}

	public void setProcessInfo(String processInfo) {
		this.processInfo = processInfo;
	}

	public void setProcessRemark(String processRemark) {
		this.processRemark = processRemark;
	}

	public void setPromotion(String promotion) {
		this.promotion = promotion;
	}

	public void setPsAirportTax(String psAirportTax) {
		this.psAirportTax = psAirportTax;
	}

	public void setPsBasePrice(String psBasePrice) {
		this.psBasePrice = psBasePrice;
	}

	public void setPsDiscount(String psDiscount) {
		this.psDiscount = psDiscount;
	}

	public void setPsEndorseFee(String psEndorseFee) {
		this.psEndorseFee = psEndorseFee;
	}

	public void setPsFuelTax(String psFuelTax) {
		this.psFuelTax = psFuelTax;
	}

	public void setPsTicketAmount(String psTicketAmount) {
		this.psTicketAmount = psTicketAmount;
	}

	public String getRefundRule() {
		return refundRule;
	}

	public void setRefundRule(String refundRule) {
		this.refundRule = refundRule;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSeatClass() {
		return seatClass;
	}

	public void setSeatClass(String seatClass) {
		this.seatClass = seatClass;
	}

	public String getSeatNo() {
		return seatNo;
	}

	public void setSeatNo(String seatNo) {
		this.seatNo = seatNo;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setStatusNote(String statusNote) {
		this.statusNote = statusNote;
	}

	public String getTax() {
		return tax;
	}

	public void setTax(String tax) {
		this.tax = tax;
	}

	public String getTicketAmount() {
		return ticketAmount;
	}

	public void setTicketAmount(String ticketAmount) {
		this.ticketAmount = ticketAmount;
	}

	public void setTicketCounter(String ticketCounter) {
		this.ticketCounter = ticketCounter;
	}

	public void setTicketMedium(String ticketMedium) {
		this.ticketMedium = ticketMedium;
	}

	public void setTicketOffice(String ticketOffice) {
		this.ticketOffice = ticketOffice;
	}

	public void setTicketRemark(String ticketRemark) {
		this.ticketRemark = ticketRemark;
	}

	public String getTicketType() {
		return ticketType;
	}

	public void setTicketType(String ticketType) {
		this.ticketType = ticketType;
	}

	public void setTimeTip(String timeTip) {
		this.timeTip = timeTip;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setValidFrom(String validFrom) {
		this.validFrom = validFrom;
	}

	public void setValidTo(String validTo) {
		this.validTo = validTo;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setVpnRefundTip(String vpnRefundTip) {
		this.vpnRefundTip = vpnRefundTip;
	}

	public String getDepartCity() {
		return departCityName;
	}

	public void setDepartCity(String departCityName) {
		this.departCityName = departCityName;
	}

	public String getDepartureCity() {
		return departCityName;
	}

	public void setDepartureCity(String departCityName) {
		this.departCityName = departCityName;
	}

	public String getFromCity() {
		return departCityName;
	}

	public void setFromCity(String departCityName) {
		this.departCityName = departCityName;
	}

	public String getArriveCity() {
		return arriveCityName;
	}

	public void setArriveCity(String arriveCityName) {
		this.arriveCityName = arriveCityName;
	}

	public String getArrivalCity() {
		return arriveCityName;
	}

	public void setArrivalCity(String arriveCityName) {
		this.arriveCityName = arriveCityName;
	}

	public String getToCity() {
		return arriveCityName;
	}

	public void setToCity(String arriveCityName) {
		this.arriveCityName = arriveCityName;
	}

	public String getDepartureTime() {
		return departTime;
	}

	public void setDepartureTime(String departTime) {
		this.departTime = departTime;
	}

	public String getTakeoffTime() {
		return departTime;
	}

	public String getArrivalTime() {
		return arriveTime;
	}

	public void setArrivalTime(String arriveTime) {
		this.arriveTime = arriveTime;
	}

	public String getLandingTime() {
		return arriveTime;
	}

	public String getDepartureDate() {
		return departDate;
	}

	public void setDepartureDate(String departDate) {
		this.departDate = departDate;
	}

	public String getFlightDate() {
		return departDate;
	}

	public void setFlightDate(String departDate) {
		this.departDate = departDate;
	}

	public void setArrivalDate(String arriveDate) {
		this.arriveDate = arriveDate;
	}

	public String getDepartureAirport() {
		return departAirport;
	}

	public void setDepartureAirport(String departAirport) {
		this.departAirport = departAirport;
	}

	public String getArrivalAirport() {
		return arriveAirport;
	}

	public void setArrivalAirport(String arriveAirport) {
		this.arriveAirport = arriveAirport;
	}

	public String getFlightNumber() {
		return flightNo;
	}

	public void setFlightNumber(String flightNo) {
		this.flightNo = flightNo;
	}

	public String getFlightCode() {
		return flightNo;
	}

	public String getTicketNumber() {
		return ticketNo;
	}

	public void setTicketNumber(String ticketNo) {
		this.ticketNo = ticketNo;
	}

	public String getTicketId() {
		return ticketNo;
	}

	public void setTicketId(String ticketNo) {
		this.ticketNo = ticketNo;
	}

	public String getIdNumber() {
		return passengerId;
	}

	public void setIdNumber(String passengerId) {
		this.passengerId = passengerId;
	}

	public String getIdNo() {
		return passengerId;
	}

	public void setIdNo(String passengerId) {
		this.passengerId = passengerId;
	}

	public String getMobile() {
		return passengerPhone;
	}

	public void setMobile(String passengerPhone) {
		this.passengerPhone = passengerPhone;
	}

	public String getPlaneType() {
		return aircraftType;
	}

	public void setPlaneType(String aircraftType) {
		this.aircraftType = aircraftType;
	}

	public String getPlaneModel() {
		return aircraftType;
	}

	public String getSeatInfo() {
		return cabinName;
	}

	public void setSeatInfo(String cabinName) {
		this.cabinName = cabinName;
	}

	public String getSeatDescription() {
		return cabinName;
	}

	public String getAirportFee() {
		return airportTax;
	}

	public String getFuelFee() {
		return fuelTax;
	}

	public void setFuelSurcharge(String fuelTax) {
		this.fuelTax = fuelTax;
	}

	public String getTicketFare() {
		return airFare;
	}

	public void setTicketFare(String airFare) {
		this.airFare = airFare;
	}

	public String getFarePrice() {
		return airFare;
	}

	public String getTicketPrice() {
		return airFare;
	}

	public void setTicketPrice(String airFare) {
		this.airFare = airFare;
	}

	public String getCabinCode() {
		return cabin;
	}

	public void setCabinCode(String cabin) {
		this.cabin = cabin;
	}

	public String getCurrencyCode() {
		return currency;
	}

	public void setCurrencyCode(String currency) {
		this.currency = currency;
	}

	public String getExplanation() {
		return refundRule;
	}

	public String getRefundAmount() {
		return fee;
	}

	public void setRefundAmount(String fee) {
		this.fee = fee;
	}

	public String getCheckInDuration() {
		return checkInDuration;
	}

	public String getCheckInCounter() {
		return checkInCounter;
	}

	public String getBuildingCode() {
		return buildingCode;
	}

	public String getFlightTime() {
		return flightTime;
	}

	public String getCheckInTerminal() {
		return checkInTerminal;
	}

	public String getCheckInLocation() {
		return checkInLocation;
	}

	public String getBuildingName() {
		return buildingName;
	}

	public String getFlightLogo() {
		return flightLogo;
	}

	public String getBaggageDesc() {
		return baggageDesc;
	}

	public String getBoardingLocation() {
		return boardingLocation;
	}

	public String getTicketOffice() {
		return ticketOffice;
	}

	public String getCompensateOffice() {
		return compensateOffice;
	}

	public String getInsurancePrice() {
		return insurancePrice;
	}

	public String getDrawTicketCode() {
		return drawTicketCode;
	}

	public String getProcessInfo() {
		return processInfo;
	}

	private FlightTicketInfo(Parcel parcel) {
		airportTax = parcel.readString();
		cabin = parcel.readString();
		displayInfo = parcel.readString();
		fuelTax = parcel.readString();
		idType = parcel.readString();
		insurance = parcel.readString();
		passengerName = parcel.readString();
		refundFee = parcel.readString();
		refundStatus = parcel.readString();
		ticketNo = parcel.readString();
		ticketStatus = parcel.readString();
		tripNo = parcel.readString();
		agencyFee = parcel.readString();
		agentCode = parcel.readString();
		airFare = parcel.readString();
		aircraftType = parcel.readString();
		airlineCode = parcel.readString();
		alias = parcel.readString();
		arriveAirport = parcel.readString();
		arriveCityCode = parcel.readString();
		arriveCityName = parcel.readString();
		arriveDate = parcel.readString();
		arriveTerminal = parcel.readString();
		arriveTime = parcel.readString();
		baggage = parcel.readString();
		baggageAllowance = parcel.readString();
		baggageDesc = parcel.readString();
		basePrice = parcel.readString();
		birthday = parcel.readString();
		boardingGate = parcel.readString();
		boardingLocation = parcel.readString();
		buildingCode = parcel.readString();
		buildingName = parcel.readString();
		cabinClass = parcel.readString();
		cabinLevel = parcel.readString();
		cabinName = parcel.readString();
		changeFee = parcel.readString();
		changeRule = parcel.readString();
		checkInCounter = parcel.readString();
		checkInDuration = parcel.readString();
		checkInLocation = parcel.readString();
		checkInTerminal = parcel.readString();
		commissionRate = parcel.readString();
		compensateOffice = parcel.readString();
		contactPhone = parcel.readString();
		coupon = parcel.readString();
		cpsLink = parcel.readString();
		createDate = parcel.readString();
		createTime = parcel.readString();
		currency = parcel.readString();
		departAirport = parcel.readString();
		departCityCode = parcel.readString();
		departCityName = parcel.readString();
		departDate = parcel.readString();
		departTerminal = parcel.readString();
		departTime = parcel.readString();
		discount = parcel.readString();
		drawTicketCode = parcel.readString();
		eTicketCode = parcel.readString();
		endorseRule = parcel.readString();
		endorsement = parcel.readString();
		endorsementFlag = parcel.readString();
		facePrice = parcel.readString();
		fareBasis = parcel.readString();
		fee = parcel.readString();
		flightLogo = parcel.readString();
		flightNo = parcel.readString();
		flightTime = parcel.readString();
		freeBaggage = parcel.readString();
		innerTicketId = parcel.readString();
		insuranceFee = parcel.readString();
		insurancePrice = parcel.readString();
		insuranceRefundable = parcel.readString();
		issueDate = parcel.readString();
		issueOffice = parcel.readString();
		lastUpdate = parcel.readString();
		nationality = parcel.readString();
		netPrice = parcel.readString();
		operator = parcel.readString();
		orderNo = parcel.readString();
		originalCabinClass = parcel.readString();
		passengerId = parcel.readString();
		passengerPhone = parcel.readString();
		passengerSeq = parcel.readString();
		passengerType = parcel.readString();
		payAmount = parcel.readString();
		payFee = parcel.readString();
		payMode = parcel.readString();
		payModeStatus = parcel.readString();
		payPoints = parcel.readString();
		pbLink = parcel.readString();
		pnr = parcel.readString();
		pointsUsed = parcel.readString();
		printDate = parcel.readString();
		processInfo = parcel.readString();
		processRemark = parcel.readString();
		promotion = parcel.readString();
		psAirportTax = parcel.readString();
		psBasePrice = parcel.readString();
		psDiscount = parcel.readString();
		psEndorseFee = parcel.readString();
		psFuelTax = parcel.readString();
		psTicketAmount = parcel.readString();
		refundRule = parcel.readString();
		remark = parcel.readString();
		seatClass = parcel.readString();
		seatNo = parcel.readString();
		serial = parcel.readString();
		source = parcel.readString();
		statusNote = parcel.readString();
		tax = parcel.readString();
		ticketAmount = parcel.readString();
		ticketCounter = parcel.readString();
		ticketMedium = parcel.readString();
		ticketOffice = parcel.readString();
		ticketRemark = parcel.readString();
		ticketType = parcel.readString();
		timeTip = parcel.readString();
		totalPrice = parcel.readString();
		updateTime = parcel.readString();
		validFrom = parcel.readString();
		validTo = parcel.readString();
		version = parcel.readString();
		vpnRefundTip = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(airportTax);
		parcel.writeString(cabin);
		parcel.writeString(displayInfo);
		parcel.writeString(fuelTax);
		parcel.writeString(idType);
		parcel.writeString(insurance);
		parcel.writeString(passengerName);
		parcel.writeString(refundFee);
		parcel.writeString(refundStatus);
		parcel.writeString(ticketNo);
		parcel.writeString(ticketStatus);
		parcel.writeString(tripNo);
		parcel.writeString(agencyFee);
		parcel.writeString(agentCode);
		parcel.writeString(airFare);
		parcel.writeString(aircraftType);
		parcel.writeString(airlineCode);
		parcel.writeString(alias);
		parcel.writeString(arriveAirport);
		parcel.writeString(arriveCityCode);
		parcel.writeString(arriveCityName);
		parcel.writeString(arriveDate);
		parcel.writeString(arriveTerminal);
		parcel.writeString(arriveTime);
		parcel.writeString(baggage);
		parcel.writeString(baggageAllowance);
		parcel.writeString(baggageDesc);
		parcel.writeString(basePrice);
		parcel.writeString(birthday);
		parcel.writeString(boardingGate);
		parcel.writeString(boardingLocation);
		parcel.writeString(buildingCode);
		parcel.writeString(buildingName);
		parcel.writeString(cabinClass);
		parcel.writeString(cabinLevel);
		parcel.writeString(cabinName);
		parcel.writeString(changeFee);
		parcel.writeString(changeRule);
		parcel.writeString(checkInCounter);
		parcel.writeString(checkInDuration);
		parcel.writeString(checkInLocation);
		parcel.writeString(checkInTerminal);
		parcel.writeString(commissionRate);
		parcel.writeString(compensateOffice);
		parcel.writeString(contactPhone);
		parcel.writeString(coupon);
		parcel.writeString(cpsLink);
		parcel.writeString(createDate);
		parcel.writeString(createTime);
		parcel.writeString(currency);
		parcel.writeString(departAirport);
		parcel.writeString(departCityCode);
		parcel.writeString(departCityName);
		parcel.writeString(departDate);
		parcel.writeString(departTerminal);
		parcel.writeString(departTime);
		parcel.writeString(discount);
		parcel.writeString(drawTicketCode);
		parcel.writeString(eTicketCode);
		parcel.writeString(endorseRule);
		parcel.writeString(endorsement);
		parcel.writeString(endorsementFlag);
		parcel.writeString(facePrice);
		parcel.writeString(fareBasis);
		parcel.writeString(fee);
		parcel.writeString(flightLogo);
		parcel.writeString(flightNo);
		parcel.writeString(flightTime);
		parcel.writeString(freeBaggage);
		parcel.writeString(innerTicketId);
		parcel.writeString(insuranceFee);
		parcel.writeString(insurancePrice);
		parcel.writeString(insuranceRefundable);
		parcel.writeString(issueDate);
		parcel.writeString(issueOffice);
		parcel.writeString(lastUpdate);
		parcel.writeString(nationality);
		parcel.writeString(netPrice);
		parcel.writeString(operator);
		parcel.writeString(orderNo);
		parcel.writeString(originalCabinClass);
		parcel.writeString(passengerId);
		parcel.writeString(passengerPhone);
		parcel.writeString(passengerSeq);
		parcel.writeString(passengerType);
		parcel.writeString(payAmount);
		parcel.writeString(payFee);
		parcel.writeString(payMode);
		parcel.writeString(payModeStatus);
		parcel.writeString(payPoints);
		parcel.writeString(pbLink);
		parcel.writeString(pnr);
		parcel.writeString(pointsUsed);
		parcel.writeString(printDate);
		parcel.writeString(processInfo);
		parcel.writeString(processRemark);
		parcel.writeString(promotion);
		parcel.writeString(psAirportTax);
		parcel.writeString(psBasePrice);
		parcel.writeString(psDiscount);
		parcel.writeString(psEndorseFee);
		parcel.writeString(psFuelTax);
		parcel.writeString(psTicketAmount);
		parcel.writeString(refundRule);
		parcel.writeString(remark);
		parcel.writeString(seatClass);
		parcel.writeString(seatNo);
		parcel.writeString(serial);
		parcel.writeString(source);
		parcel.writeString(statusNote);
		parcel.writeString(tax);
		parcel.writeString(ticketAmount);
		parcel.writeString(ticketCounter);
		parcel.writeString(ticketMedium);
		parcel.writeString(ticketOffice);
		parcel.writeString(ticketRemark);
		parcel.writeString(ticketType);
		parcel.writeString(timeTip);
		parcel.writeString(totalPrice);
		parcel.writeString(updateTime);
		parcel.writeString(validFrom);
		parcel.writeString(validTo);
		parcel.writeString(version);
		parcel.writeString(vpnRefundTip);
	}

	public static final Creator<FlightTicketInfo> CREATOR = new Creator<FlightTicketInfo>() {
		@Override
		public FlightTicketInfo createFromParcel(Parcel parcel) {
			return new FlightTicketInfo(parcel);
		}

		@Override
		public FlightTicketInfo[] newArray(int size) {
			return new FlightTicketInfo[size];
		}
	};
}
