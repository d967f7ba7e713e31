package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * FlightTicketInfo
 */
public class FlightTicketInfo implements Parcelable {
	private String airportFee;
	private String airportTax;
	private String arrivalCity;
	private String arrivalTime;
	private String arriveCity;
	private String cabin;
	private String departCity;
	private String departureCity;
	private String departureTime;
	private String displayInfo;
	private String explanation;
	private String farePrice;
	private String flightCode;
	private String flightDate;
	private String flightNumber;
	private String fromCity;
	private String fuelFee;
	private String fuelTax;
	private String idNumber;
	private String idType;
	private String insurance;
	private String landingTime;
	private String mobile;
	private String passengerName;
	private String payInfo;
	private String planeModel;
	private String planeType;
	private String refundAmount;
	private String refundFee;
	private String refundStatus;
	private String seatDescription;
	private String seatInfo;
	private String takeoffTime;
	private String ticketFare;
	private String ticketId;
	private String ticketNo;
	private String ticketNumber;
	private String ticketPrice;
	private String ticketStatus;
	private String toCity;
	private String tripNo;
	private String agencyFee;
	private String agentCode;
	private String airFare;
	private String aircraftType;
	private String airlineCode;
	private String alias;
	private String arrivalAirport;
	private String arrivalDate;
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
	private String cabinCode;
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
	private String currencyCode;
	private String departAirport;
	private String departCityCode;
	private String departCityName;
	private String departDate;
	private String departTerminal;
	private String departTime;
	private String departureAirport;
	private String departureDate;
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
	private String fuelSurcharge;
	private String idNo;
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

	public String getAirportFee() {
		return airportFee;
	}

	public void setAirportFee(String airportFee) {
		this.airportFee = airportFee;
	}

	public String getAirportTax() {
		return airportTax;
	}

	public void setAirportTax(String airportTax) {
		this.airportTax = airportTax;
	}

	public String getArrivalCity() {
		return arrivalCity;
	}

	public void setArrivalCity(String arrivalCity) {
		this.arrivalCity = arrivalCity;
	}

	public String getArrivalTime() {
		return arrivalTime;
	}

	public void setArrivalTime(String arrivalTime) {
		this.arrivalTime = arrivalTime;
	}

	public String getArriveCity() {
		return arriveCity;
	}

	public void setArriveCity(String arriveCity) {
		this.arriveCity = arriveCity;
	}

	public String getCabin() {
		return cabin;
	}

	public void setCabin(String cabin) {
		this.cabin = cabin;
	}

	public String getDepartCity() {
		return departCity;
	}

	public void setDepartCity(String departCity) {
		this.departCity = departCity;
	}

	public String getDepartureCity() {
		return departureCity;
	}

	public void setDepartureCity(String departureCity) {
		this.departureCity = departureCity;
	}

	public String getDepartureTime() {
		return departureTime;
	}

	public void setDepartureTime(String departureTime) {
		this.departureTime = departureTime;
	}

	public String getDisplayInfo() {
		return displayInfo;
	}

	public void setDisplayInfo(String displayInfo) {
		this.displayInfo = displayInfo;
	}

	public String getExplanation() {
		return explanation;
	}

	public void setExplanation(String explanation) {
		this.explanation = explanation;
	}

	public String getFarePrice() {
		return farePrice;
	}

	public void setFarePrice(String farePrice) {
		this.farePrice = farePrice;
	}

	public String getFlightCode() {
		return flightCode;
	}

	public void setFlightCode(String flightCode) {
		this.flightCode = flightCode;
	}

	public String getFlightDate() {
		return flightDate;
	}

	public void setFlightDate(String flightDate) {
		this.flightDate = flightDate;
	}

	public String getFlightNumber() {
		return flightNumber;
	}

	public void setFlightNumber(String flightNumber) {
		this.flightNumber = flightNumber;
	}

	public String getFromCity() {
		return fromCity;
	}

	public void setFromCity(String fromCity) {
		this.fromCity = fromCity;
	}

	public String getFuelFee() {
		return fuelFee;
	}

	public void setFuelFee(String fuelFee) {
		this.fuelFee = fuelFee;
	}

	public String getFuelTax() {
		return fuelTax;
	}

	public void setFuelTax(String fuelTax) {
		this.fuelTax = fuelTax;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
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

	public String getLandingTime() {
		return landingTime;
	}

	public void setLandingTime(String landingTime) {
		this.landingTime = landingTime;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPassengerName() {
		return passengerName;
	}

	public void setPassengerName(String passengerName) {
		this.passengerName = passengerName;
	}

	public String getPayInfo() {
		return payInfo;
	}

	public void setPayInfo(String payInfo) {
		this.payInfo = payInfo;
	}

	public String getPlaneModel() {
		return planeModel;
	}

	public void setPlaneModel(String planeModel) {
		this.planeModel = planeModel;
	}

	public String getPlaneType() {
		return planeType;
	}

	public void setPlaneType(String planeType) {
		this.planeType = planeType;
	}

	public String getRefundAmount() {
		return refundAmount;
	}

	public void setRefundAmount(String refundAmount) {
		this.refundAmount = refundAmount;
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

	public String getSeatDescription() {
		return seatDescription;
	}

	public void setSeatDescription(String seatDescription) {
		this.seatDescription = seatDescription;
	}

	public String getSeatInfo() {
		return seatInfo;
	}

	public void setSeatInfo(String seatInfo) {
		this.seatInfo = seatInfo;
	}

	public String getTakeoffTime() {
		return takeoffTime;
	}

	public void setTakeoffTime(String takeoffTime) {
		this.takeoffTime = takeoffTime;
	}

	public String getTicketFare() {
		return ticketFare;
	}

	public void setTicketFare(String ticketFare) {
		this.ticketFare = ticketFare;
	}

	public String getTicketId() {
		return ticketId;
	}

	public void setTicketId(String ticketId) {
		this.ticketId = ticketId;
	}

	public String getTicketNo() {
		return ticketNo;
	}

	public void setTicketNo(String ticketNo) {
		this.ticketNo = ticketNo;
	}

	public String getTicketNumber() {
		return ticketNumber;
	}

	public void setTicketNumber(String ticketNumber) {
		this.ticketNumber = ticketNumber;
	}

	public String getTicketPrice() {
		return ticketPrice;
	}

	public void setTicketPrice(String ticketPrice) {
		this.ticketPrice = ticketPrice;
	}

	public String getTicketStatus() {
		return ticketStatus;
	}

	public void setTicketStatus(String ticketStatus) {
		this.ticketStatus = ticketStatus;
	}

	public String getToCity() {
		return toCity;
	}

	public void setToCity(String toCity) {
		this.toCity = toCity;
	}

	public String getTripNo() {
		return tripNo;
	}

	public void setTripNo(String tripNo) {
		this.tripNo = tripNo;
	}

	public String getAgencyFee() {
		return agencyFee;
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

	public String getAirFare() {
		return airFare;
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

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getArrivalAirport() {
		return arrivalAirport;
	}

	public void setArrivalAirport(String arrivalAirport) {
		this.arrivalAirport = arrivalAirport;
	}

	public String getArrivalDate() {
		return arrivalDate;
	}

	public void setArrivalDate(String arrivalDate) {
		this.arrivalDate = arrivalDate;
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

	public String getArriveCityName() {
		return arriveCityName;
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

	public String getBaggageAllowance() {
		return baggageAllowance;
	}

	public void setBaggageAllowance(String baggageAllowance) {
		this.baggageAllowance = baggageAllowance;
	}

	public String getBaggageDesc() {
		return baggageDesc;
	}

	public void setBaggageDesc(String baggageDesc) {
		this.baggageDesc = baggageDesc;
	}

	public String getBasePrice() {
		return basePrice;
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

	public String getBoardingLocation() {
		return boardingLocation;
	}

	public void setBoardingLocation(String boardingLocation) {
		this.boardingLocation = boardingLocation;
	}

	public String getBuildingCode() {
		return buildingCode;
	}

	public void setBuildingCode(String buildingCode) {
		this.buildingCode = buildingCode;
	}

	public String getBuildingName() {
		return buildingName;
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

	public String getCabinCode() {
		return cabinCode;
	}

	public void setCabinCode(String cabinCode) {
		this.cabinCode = cabinCode;
	}

	public String getCabinLevel() {
		return cabinLevel;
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

	public String getChangeFee() {
		return changeFee;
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

	public String getCheckInCounter() {
		return checkInCounter;
	}

	public void setCheckInCounter(String checkInCounter) {
		this.checkInCounter = checkInCounter;
	}

	public String getCheckInDuration() {
		return checkInDuration;
	}

	public void setCheckInDuration(String checkInDuration) {
		this.checkInDuration = checkInDuration;
	}

	public String getCheckInLocation() {
		return checkInLocation;
	}

	public void setCheckInLocation(String checkInLocation) {
		this.checkInLocation = checkInLocation;
	}

	public String getCheckInTerminal() {
		return checkInTerminal;
	}

	public void setCheckInTerminal(String checkInTerminal) {
		this.checkInTerminal = checkInTerminal;
	}

	public String getCommissionRate() {
		return commissionRate;
	}

	public void setCommissionRate(String commissionRate) {
		this.commissionRate = commissionRate;
	}

	public String getCompensateOffice() {
		return compensateOffice;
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

	public String getCoupon() {
		return coupon;
	}

	public void setCoupon(String coupon) {
		this.coupon = coupon;
	}

	public String getCpsLink() {
		return cpsLink;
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

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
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

	public String getDepartCityName() {
		return departCityName;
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

	public String getDepartureAirport() {
		return departureAirport;
	}

	public void setDepartureAirport(String departureAirport) {
		this.departureAirport = departureAirport;
	}

	public String getDepartureDate() {
		return departureDate;
	}

	public void setDepartureDate(String departureDate) {
		this.departureDate = departureDate;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getDrawTicketCode() {
		return drawTicketCode;
	}

	public void setDrawTicketCode(String drawTicketCode) {
		this.drawTicketCode = drawTicketCode;
	}

	public String getETicketCode() {
		return eTicketCode;
	}

	public void setETicketCode(String eTicketCode) {
		this.eTicketCode = eTicketCode;
	}

	public String getEndorseRule() {
		return endorseRule;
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

	public String getEndorsementFlag() {
		return endorsementFlag;
	}

	public void setEndorsementFlag(String endorsementFlag) {
		this.endorsementFlag = endorsementFlag;
	}

	public String getFacePrice() {
		return facePrice;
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

	public String getFlightLogo() {
		return flightLogo;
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

	public String getFlightTime() {
		return flightTime;
	}

	public void setFlightTime(String flightTime) {
		this.flightTime = flightTime;
	}

	public String getFreeBaggage() {
		return freeBaggage;
	}

	public void setFreeBaggage(String freeBaggage) {
		this.freeBaggage = freeBaggage;
	}

	public String getFuelSurcharge() {
		return fuelSurcharge;
	}

	public void setFuelSurcharge(String fuelSurcharge) {
		this.fuelSurcharge = fuelSurcharge;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getInnerTicketId() {
		return innerTicketId;
	}

	public void setInnerTicketId(String innerTicketId) {
		this.innerTicketId = innerTicketId;
	}

	public String getInsuranceFee() {
		return insuranceFee;
	}

	public void setInsuranceFee(String insuranceFee) {
		this.insuranceFee = insuranceFee;
	}

	public String getInsurancePrice() {
		return insurancePrice;
	}

	public void setInsurancePrice(String insurancePrice) {
		this.insurancePrice = insurancePrice;
	}

	public String getInsuranceRefundable() {
		return insuranceRefundable;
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

	public String getIssueOffice() {
		return issueOffice;
	}

	public void setIssueOffice(String issueOffice) {
		this.issueOffice = issueOffice;
	}

	public String getLastUpdate() {
		return lastUpdate;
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

	public String getNetPrice() {
		return netPrice;
	}

	public void setNetPrice(String netPrice) {
		this.netPrice = netPrice;
	}

	public String getOperator() {
		return operator;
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

	public String getOriginalCabinClass() {
		return originalCabinClass;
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

	public String getPassengerSeq() {
		return passengerSeq;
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

	public String getPayFee() {
		return payFee;
	}

	public void setPayFee(String payFee) {
		this.payFee = payFee;
	}

	public String getPayMode() {
		return payMode;
	}

	public void setPayMode(String payMode) {
		this.payMode = payMode;
	}

	public String getPayModeStatus() {
		return payModeStatus;
	}

	public void setPayModeStatus(String payModeStatus) {
		this.payModeStatus = payModeStatus;
	}

	public String getPayPoints() {
		return payPoints;
	}

	public void setPayPoints(String payPoints) {
		this.payPoints = payPoints;
	}

	public String getPbLink() {
		return pbLink;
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

	public String getPointsUsed() {
		return pointsUsed;
	}

	public void setPointsUsed(String pointsUsed) {
		this.pointsUsed = pointsUsed;
	}

	public String getPrintDate() {
		return printDate;
	}

	public void setPrintDate(String printDate) {
		this.printDate = printDate;
	}

	public String getProcessInfo() {
		return processInfo;
	}

	public void setProcessInfo(String processInfo) {
		this.processInfo = processInfo;
	}

	public String getProcessRemark() {
		return processRemark;
	}

	public void setProcessRemark(String processRemark) {
		this.processRemark = processRemark;
	}

	public String getPromotion() {
		return promotion;
	}

	public void setPromotion(String promotion) {
		this.promotion = promotion;
	}

	public String getPsAirportTax() {
		return psAirportTax;
	}

	public void setPsAirportTax(String psAirportTax) {
		this.psAirportTax = psAirportTax;
	}

	public String getPsBasePrice() {
		return psBasePrice;
	}

	public void setPsBasePrice(String psBasePrice) {
		this.psBasePrice = psBasePrice;
	}

	public String getPsDiscount() {
		return psDiscount;
	}

	public void setPsDiscount(String psDiscount) {
		this.psDiscount = psDiscount;
	}

	public String getPsEndorseFee() {
		return psEndorseFee;
	}

	public void setPsEndorseFee(String psEndorseFee) {
		this.psEndorseFee = psEndorseFee;
	}

	public String getPsFuelTax() {
		return psFuelTax;
	}

	public void setPsFuelTax(String psFuelTax) {
		this.psFuelTax = psFuelTax;
	}

	public String getPsTicketAmount() {
		return psTicketAmount;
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

	public String getSerial() {
		return serial;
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

	public String getStatusNote() {
		return statusNote;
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

	public String getTicketCounter() {
		return ticketCounter;
	}

	public void setTicketCounter(String ticketCounter) {
		this.ticketCounter = ticketCounter;
	}

	public String getTicketMedium() {
		return ticketMedium;
	}

	public void setTicketMedium(String ticketMedium) {
		this.ticketMedium = ticketMedium;
	}

	public String getTicketOffice() {
		return ticketOffice;
	}

	public void setTicketOffice(String ticketOffice) {
		this.ticketOffice = ticketOffice;
	}

	public String getTicketRemark() {
		return ticketRemark;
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

	public String getTimeTip() {
		return timeTip;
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

	public String getValidFrom() {
		return validFrom;
	}

	public void setValidFrom(String validFrom) {
		this.validFrom = validFrom;
	}

	public String getValidTo() {
		return validTo;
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

	public String getVpnRefundTip() {
		return vpnRefundTip;
	}

	public void setVpnRefundTip(String vpnRefundTip) {
		this.vpnRefundTip = vpnRefundTip;
	}

	private FlightTicketInfo(Parcel parcel) {
		airportFee = parcel.readString();
		airportTax = parcel.readString();
		arrivalCity = parcel.readString();
		arrivalTime = parcel.readString();
		arriveCity = parcel.readString();
		cabin = parcel.readString();
		departCity = parcel.readString();
		departureCity = parcel.readString();
		departureTime = parcel.readString();
		displayInfo = parcel.readString();
		explanation = parcel.readString();
		farePrice = parcel.readString();
		flightCode = parcel.readString();
		flightDate = parcel.readString();
		flightNumber = parcel.readString();
		fromCity = parcel.readString();
		fuelFee = parcel.readString();
		fuelTax = parcel.readString();
		idNumber = parcel.readString();
		idType = parcel.readString();
		insurance = parcel.readString();
		landingTime = parcel.readString();
		mobile = parcel.readString();
		passengerName = parcel.readString();
		payInfo = parcel.readString();
		planeModel = parcel.readString();
		planeType = parcel.readString();
		refundAmount = parcel.readString();
		refundFee = parcel.readString();
		refundStatus = parcel.readString();
		seatDescription = parcel.readString();
		seatInfo = parcel.readString();
		takeoffTime = parcel.readString();
		ticketFare = parcel.readString();
		ticketId = parcel.readString();
		ticketNo = parcel.readString();
		ticketNumber = parcel.readString();
		ticketPrice = parcel.readString();
		ticketStatus = parcel.readString();
		toCity = parcel.readString();
		tripNo = parcel.readString();
		agencyFee = parcel.readString();
		agentCode = parcel.readString();
		airFare = parcel.readString();
		aircraftType = parcel.readString();
		airlineCode = parcel.readString();
		alias = parcel.readString();
		arrivalAirport = parcel.readString();
		arrivalDate = parcel.readString();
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
		cabinCode = parcel.readString();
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
		currencyCode = parcel.readString();
		departAirport = parcel.readString();
		departCityCode = parcel.readString();
		departCityName = parcel.readString();
		departDate = parcel.readString();
		departTerminal = parcel.readString();
		departTime = parcel.readString();
		departureAirport = parcel.readString();
		departureDate = parcel.readString();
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
		fuelSurcharge = parcel.readString();
		idNo = parcel.readString();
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
		parcel.writeString(airportFee);
		parcel.writeString(airportTax);
		parcel.writeString(arrivalCity);
		parcel.writeString(arrivalTime);
		parcel.writeString(arriveCity);
		parcel.writeString(cabin);
		parcel.writeString(departCity);
		parcel.writeString(departureCity);
		parcel.writeString(departureTime);
		parcel.writeString(displayInfo);
		parcel.writeString(explanation);
		parcel.writeString(farePrice);
		parcel.writeString(flightCode);
		parcel.writeString(flightDate);
		parcel.writeString(flightNumber);
		parcel.writeString(fromCity);
		parcel.writeString(fuelFee);
		parcel.writeString(fuelTax);
		parcel.writeString(idNumber);
		parcel.writeString(idType);
		parcel.writeString(insurance);
		parcel.writeString(landingTime);
		parcel.writeString(mobile);
		parcel.writeString(passengerName);
		parcel.writeString(payInfo);
		parcel.writeString(planeModel);
		parcel.writeString(planeType);
		parcel.writeString(refundAmount);
		parcel.writeString(refundFee);
		parcel.writeString(refundStatus);
		parcel.writeString(seatDescription);
		parcel.writeString(seatInfo);
		parcel.writeString(takeoffTime);
		parcel.writeString(ticketFare);
		parcel.writeString(ticketId);
		parcel.writeString(ticketNo);
		parcel.writeString(ticketNumber);
		parcel.writeString(ticketPrice);
		parcel.writeString(ticketStatus);
		parcel.writeString(toCity);
		parcel.writeString(tripNo);
		parcel.writeString(agencyFee);
		parcel.writeString(agentCode);
		parcel.writeString(airFare);
		parcel.writeString(aircraftType);
		parcel.writeString(airlineCode);
		parcel.writeString(alias);
		parcel.writeString(arrivalAirport);
		parcel.writeString(arrivalDate);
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
		parcel.writeString(cabinCode);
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
		parcel.writeString(currencyCode);
		parcel.writeString(departAirport);
		parcel.writeString(departCityCode);
		parcel.writeString(departCityName);
		parcel.writeString(departDate);
		parcel.writeString(departTerminal);
		parcel.writeString(departTime);
		parcel.writeString(departureAirport);
		parcel.writeString(departureDate);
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
		parcel.writeString(fuelSurcharge);
		parcel.writeString(idNo);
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
