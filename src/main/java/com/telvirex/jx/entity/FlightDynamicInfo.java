package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * FlightDynamicInfo
 */
public class FlightDynamicInfo implements Parcelable {
	private String actualArriveTime;
	private String actualDepartTime;
	private String actualFromTime;
	private String actualToTime;
	private String arriveCity;
	private String arriveCityCode;
	private String attendState;
	private String departCity;
	private String departCityCode;
	private String departureTime;
	private String estFromTime;
	private String estToTime;
	private String flightDate;
	private String flightNo;
	private String flightNum;
	private String flightState;
	private String fromCityCode;
	private String fromCityName;
	private String memberId;
	private String planArriveTime;
	private String planDepartTime;
	private String planFromTime;
	private String planToTime;
	private String queryMode;
	private String queryType;
	private int requestType;
	private String resultCode;
	private String resultMessage;
	private String scheduledArriveTime;
	private String scheduledDepartTime;
	private String state;
	private String terminal;
	private String toCityCode;
	private String toCityName;
	private String actualArrival;
	private String actualDeparture;
	private String aircraftType;
	private String arrivalAirport;
	private String attendType;
	private String clientId;
	private String departureAirport;
	private String estimatedArrival;
	private String estimatedDeparture;
	private String flightNumber;
	private String flightStatus;
	private String newsSource;
	private String queryDate;
	private String remark;
	private String scheduledArrival;
	private String scheduledDeparture;
	private String updateTime;

	public FlightDynamicInfo() {
	}

	public String getActualArriveTime() {
		return actualArriveTime;
	}

	public void setActualArriveTime(String actualArriveTime) {
		this.actualArriveTime = actualArriveTime;
	}

	public String getActualDepartTime() {
		return actualDepartTime;
	}

	public void setActualDepartTime(String actualDepartTime) {
		this.actualDepartTime = actualDepartTime;
	}

	public String getActualFromTime() {
		return actualFromTime;
	}

	public void setActualFromTime(String actualFromTime) {
		this.actualFromTime = actualFromTime;
	}

	public String getActualToTime() {
		return actualToTime;
	}

	public void setActualToTime(String actualToTime) {
		this.actualToTime = actualToTime;
	}

	public String getArriveCity() {
		return arriveCity;
	}

	public void setArriveCity(String arriveCity) {
		this.arriveCity = arriveCity;
	}

	public String getArriveCityCode() {
		return arriveCityCode;
	}

	public void setArriveCityCode(String arriveCityCode) {
		this.arriveCityCode = arriveCityCode;
	}

	public String getAttendState() {
		return attendState;
	}

	public void setAttendState(String attendState) {
		this.attendState = attendState;
	}

	public String getDepartCity() {
		return departCity;
	}

	public void setDepartCity(String departCity) {
		this.departCity = departCity;
	}

	public String getDepartCityCode() {
		return departCityCode;
	}

	public void setDepartCityCode(String departCityCode) {
		this.departCityCode = departCityCode;
	}

	public String getDepartureTime() {
		return departureTime;
	}

	public void setDepartureTime(String departureTime) {
		this.departureTime = departureTime;
	}

	public String getEstFromTime() {
		return estFromTime;
	}

	public void setEstFromTime(String estFromTime) {
		this.estFromTime = estFromTime;
	}

	public String getEstToTime() {
		return estToTime;
	}

	public void setEstToTime(String estToTime) {
		this.estToTime = estToTime;
	}

	public String getFlightDate() {
		return flightDate;
	}

	public void setFlightDate(String flightDate) {
		this.flightDate = flightDate;
	}

	public String getFlightNo() {
		return flightNo;
	}

	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}

	public String getFlightNum() {
		return flightNum;
	}

	public void setFlightNum(String flightNum) {
		this.flightNum = flightNum;
	}

	public String getFlightState() {
		return flightState;
	}

	public void setFlightState(String flightState) {
		this.flightState = flightState;
	}

	public String getFromCityCode() {
		return fromCityCode;
	}

	public void setFromCityCode(String fromCityCode) {
		this.fromCityCode = fromCityCode;
	}

	public String getFromCityName() {
		return fromCityName;
	}

	public void setFromCityName(String fromCityName) {
		this.fromCityName = fromCityName;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getPlanArriveTime() {
		return planArriveTime;
	}

	public void setPlanArriveTime(String planArriveTime) {
		this.planArriveTime = planArriveTime;
	}

	public String getPlanDepartTime() {
		return planDepartTime;
	}

	public void setPlanDepartTime(String planDepartTime) {
		this.planDepartTime = planDepartTime;
	}

	public String getPlanFromTime() {
		return planFromTime;
	}

	public void setPlanFromTime(String planFromTime) {
		this.planFromTime = planFromTime;
	}

	public String getPlanToTime() {
		return planToTime;
	}

	public void setPlanToTime(String planToTime) {
		this.planToTime = planToTime;
	}

	public String getQueryMode() {
		return queryMode;
	}

	public void setQueryMode(String queryMode) {
		this.queryMode = queryMode;
	}

	public String getQueryType() {
		return queryType;
	}

	public void setQueryType(String queryType) {
		this.queryType = queryType;
	}

	public int getRequestType() {
		return requestType;
	}

	public void setRequestType(int requestType) {
		this.requestType = requestType;
	}

	public String getResultCode() {
		return resultCode;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public String getResultMessage() {
		return resultMessage;
	}

	public void setResultMessage(String resultMessage) {
		this.resultMessage = resultMessage;
	}

	public String getScheduledArriveTime() {
		return scheduledArriveTime;
	}

	public void setScheduledArriveTime(String scheduledArriveTime) {
		this.scheduledArriveTime = scheduledArriveTime;
	}

	public String getScheduledDepartTime() {
		return scheduledDepartTime;
	}

	public void setScheduledDepartTime(String scheduledDepartTime) {
		this.scheduledDepartTime = scheduledDepartTime;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getTerminal() {
		return terminal;
	}

	public void setTerminal(String terminal) {
		this.terminal = terminal;
	}

	public String getToCityCode() {
		return toCityCode;
	}

	public void setToCityCode(String toCityCode) {
		this.toCityCode = toCityCode;
	}

	public String getToCityName() {
		return toCityName;
	}

	public void setToCityName(String toCityName) {
		this.toCityName = toCityName;
	}

	public String getActualArrival() {
		return actualArrival;
	}

	public void setActualArrival(String actualArrival) {
		this.actualArrival = actualArrival;
	}

	public String getActualDeparture() {
		return actualDeparture;
	}

	public void setActualDeparture(String actualDeparture) {
		this.actualDeparture = actualDeparture;
	}

	public String getAircraftType() {
		return aircraftType;
	}

	public void setAircraftType(String aircraftType) {
		this.aircraftType = aircraftType;
	}

	public String getArrivalAirport() {
		return arrivalAirport;
	}

	public void setArrivalAirport(String arrivalAirport) {
		this.arrivalAirport = arrivalAirport;
	}

	public String getAttendType() {
		return attendType;
	}

	public void setAttendType(String attendType) {
		this.attendType = attendType;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getDepartureAirport() {
		return departureAirport;
	}

	public void setDepartureAirport(String departureAirport) {
		this.departureAirport = departureAirport;
	}

	public String getEstimatedArrival() {
		return estimatedArrival;
	}

	public void setEstimatedArrival(String estimatedArrival) {
		this.estimatedArrival = estimatedArrival;
	}

	public String getEstimatedDeparture() {
		return estimatedDeparture;
	}

	public void setEstimatedDeparture(String estimatedDeparture) {
		this.estimatedDeparture = estimatedDeparture;
	}

	public String getFlightNumber() {
		return flightNumber;
	}

	public void setFlightNumber(String flightNumber) {
		this.flightNumber = flightNumber;
	}

	public String getFlightStatus() {
		return flightStatus;
	}

	public void setFlightStatus(String flightStatus) {
		this.flightStatus = flightStatus;
	}

	public String getNewsSource() {
		return newsSource;
	}

	public void setNewsSource(String newsSource) {
		this.newsSource = newsSource;
	}

	public String getQueryDate() {
		return queryDate;
	}

	public void setQueryDate(String queryDate) {
		this.queryDate = queryDate;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getScheduledArrival() {
		return scheduledArrival;
	}

	public void setScheduledArrival(String scheduledArrival) {
		this.scheduledArrival = scheduledArrival;
	}

	public String getScheduledDeparture() {
		return scheduledDeparture;
	}

	public void setScheduledDeparture(String scheduledDeparture) {
		this.scheduledDeparture = scheduledDeparture;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	private FlightDynamicInfo(Parcel parcel) {
		actualArriveTime = parcel.readString();
		actualDepartTime = parcel.readString();
		actualFromTime = parcel.readString();
		actualToTime = parcel.readString();
		arriveCity = parcel.readString();
		arriveCityCode = parcel.readString();
		attendState = parcel.readString();
		departCity = parcel.readString();
		departCityCode = parcel.readString();
		departureTime = parcel.readString();
		estFromTime = parcel.readString();
		estToTime = parcel.readString();
		flightDate = parcel.readString();
		flightNo = parcel.readString();
		flightNum = parcel.readString();
		flightState = parcel.readString();
		fromCityCode = parcel.readString();
		fromCityName = parcel.readString();
		memberId = parcel.readString();
		planArriveTime = parcel.readString();
		planDepartTime = parcel.readString();
		planFromTime = parcel.readString();
		planToTime = parcel.readString();
		queryMode = parcel.readString();
		queryType = parcel.readString();
		requestType = parcel.readInt();
		resultCode = parcel.readString();
		resultMessage = parcel.readString();
		scheduledArriveTime = parcel.readString();
		scheduledDepartTime = parcel.readString();
		state = parcel.readString();
		terminal = parcel.readString();
		toCityCode = parcel.readString();
		toCityName = parcel.readString();
		actualArrival = parcel.readString();
		actualDeparture = parcel.readString();
		aircraftType = parcel.readString();
		arrivalAirport = parcel.readString();
		attendType = parcel.readString();
		clientId = parcel.readString();
		departureAirport = parcel.readString();
		estimatedArrival = parcel.readString();
		estimatedDeparture = parcel.readString();
		flightNumber = parcel.readString();
		flightStatus = parcel.readString();
		newsSource = parcel.readString();
		queryDate = parcel.readString();
		remark = parcel.readString();
		scheduledArrival = parcel.readString();
		scheduledDeparture = parcel.readString();
		updateTime = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(actualArriveTime);
		parcel.writeString(actualDepartTime);
		parcel.writeString(actualFromTime);
		parcel.writeString(actualToTime);
		parcel.writeString(arriveCity);
		parcel.writeString(arriveCityCode);
		parcel.writeString(attendState);
		parcel.writeString(departCity);
		parcel.writeString(departCityCode);
		parcel.writeString(departureTime);
		parcel.writeString(estFromTime);
		parcel.writeString(estToTime);
		parcel.writeString(flightDate);
		parcel.writeString(flightNo);
		parcel.writeString(flightNum);
		parcel.writeString(flightState);
		parcel.writeString(fromCityCode);
		parcel.writeString(fromCityName);
		parcel.writeString(memberId);
		parcel.writeString(planArriveTime);
		parcel.writeString(planDepartTime);
		parcel.writeString(planFromTime);
		parcel.writeString(planToTime);
		parcel.writeString(queryMode);
		parcel.writeString(queryType);
		parcel.writeInt(requestType);
		parcel.writeString(resultCode);
		parcel.writeString(resultMessage);
		parcel.writeString(scheduledArriveTime);
		parcel.writeString(scheduledDepartTime);
		parcel.writeString(state);
		parcel.writeString(terminal);
		parcel.writeString(toCityCode);
		parcel.writeString(toCityName);
		parcel.writeString(actualArrival);
		parcel.writeString(actualDeparture);
		parcel.writeString(aircraftType);
		parcel.writeString(arrivalAirport);
		parcel.writeString(attendType);
		parcel.writeString(clientId);
		parcel.writeString(departureAirport);
		parcel.writeString(estimatedArrival);
		parcel.writeString(estimatedDeparture);
		parcel.writeString(flightNumber);
		parcel.writeString(flightStatus);
		parcel.writeString(newsSource);
		parcel.writeString(queryDate);
		parcel.writeString(remark);
		parcel.writeString(scheduledArrival);
		parcel.writeString(scheduledDeparture);
		parcel.writeString(updateTime);
	}

	public static final Creator<FlightDynamicInfo> CREATOR = new Creator<FlightDynamicInfo>() {
		@Override
		public FlightDynamicInfo createFromParcel(Parcel parcel) {
			return new FlightDynamicInfo(parcel);
		}

		@Override
		public FlightDynamicInfo[] newArray(int size) {
			return new FlightDynamicInfo[size];
		}
	};
}
