package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 航班动态
 */
public class FlightDynamicInfo implements Parcelable {
	private String attendState = "0";
	private String flightDate;
	private String fromCityName;
	private String queryType = "0";
	private int requestType;
	private String resultCode;
	private String resultMessage;
	private String terminal;
	private String toCityName;
	private String actualArrival;
	private String actualDeparture;
	private String aircraftType;
	private String arrivalAirport;
	private String attendType = "";
	private String clientId;
	private String departureAirport;
	private String estimatedArrival;
	private String estimatedDeparture;
	private String flightNumber;
	private String flightStatus;
	private String newsSource;
	private String queryDate;
	private String scheduledArrival;
	private String scheduledDeparture;
	private String updateTime;

	public FlightDynamicInfo() {
	}

	public String getAttendState() {
		return attendState;
	}

	public void setAttendState(String attendState) {
		this.attendState = attendState;
	}

	public String getFlightDate() {
		return flightDate;
	}

	public void setFlightDate(String flightDate) {
		this.flightDate = flightDate;
	}

	public String getFromCityCode() {
		return departureAirport;
	}

	public void setFromCityCode(String departureAirport) {
		this.departureAirport = departureAirport;
	}

	public String getFromCityName() {
		return fromCityName;
	}

	public void setFromCityName(String fromCityName) {
		this.fromCityName = fromCityName;
	}

	public String getMemberId() {
		return clientId;
	}

	public void setMemberId(String clientId) {
		this.clientId = clientId;
	}

	public String getQueryMode() {
		return attendType;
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

	public String getTerminal() {
		return terminal;
	}

	public void setTerminal(String terminal) {
		this.terminal = terminal;
	}

	public String getToCityCode() {
		return arrivalAirport;
	}

	public void setToCityCode(String arrivalAirport) {
		this.arrivalAirport = arrivalAirport;
	}

	public String getToCityName() {
		return toCityName;
	}

	public void setToCityName(String toCityName) {
		this.toCityName = toCityName;
	}

	public void setActualArrival(String actualArrival) {
		this.actualArrival = actualArrival;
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

	public void setEstimatedArrival(String estimatedArrival) {
		this.estimatedArrival = estimatedArrival;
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

	public void setFlightStatus(String flightStatus) {
		this.flightStatus = flightStatus;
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
		return attendState;
	}

	public void setRemark(String attendState) {
		this.attendState = attendState;
	}

	public void setScheduledArrival(String scheduledArrival) {
		this.scheduledArrival = scheduledArrival;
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

	public String getFlightNo() {
		return flightNumber;
	}

	public void setFlightNo(String flightNumber) {
		this.flightNumber = flightNumber;
	}

	public String getFlightNum() {
		return flightNumber;
	}

	public String getState() {
		return flightStatus;
	}

	public void setState(String flightStatus) {
		this.flightStatus = flightStatus;
	}

	public String getFlightState() {
		return flightStatus;
	}

	public String getActualFromTime() {
		return actualDeparture;
	}

	public String getActualDepartTime() {
		return actualDeparture;
	}

	public String getActualToTime() {
		return actualArrival;
	}

	public String getActualArriveTime() {
		return actualArrival;
	}

	public String getEstFromTime() {
		return estimatedDeparture;
	}

	public String getEstToTime() {
		return estimatedArrival;
	}

	public String getPlanFromTime() {
		return scheduledDeparture;
	}

	public String getPlanDepartTime() {
		return scheduledDeparture;
	}

	public String getScheduledDepartTime() {
		return scheduledDeparture;
	}

	public String getDepartureTime() {
		return scheduledDeparture;
	}

	public void setDepartureTime(String scheduledDeparture) {
		this.scheduledDeparture = scheduledDeparture;
	}

	public String getPlanToTime() {
		return scheduledArrival;
	}

	public String getPlanArriveTime() {
		return scheduledArrival;
	}

	public String getScheduledArriveTime() {
		return scheduledArrival;
	}

	public String getDepartCity() {
		return departureAirport;
	}

	public void setDepartCity(String departureAirport) {
		this.departureAirport = departureAirport;
	}

	public String getArriveCity() {
		return arrivalAirport;
	}

	public void setArriveCity(String arrivalAirport) {
		this.arrivalAirport = arrivalAirport;
	}

	public String getDepartCityCode() {
		return departureAirport;
	}

	public void setDepartCityCode(String departureAirport) {
		this.departureAirport = departureAirport;
	}

	public String getArriveCityCode() {
		return arrivalAirport;
	}

	public void setArriveCityCode(String arrivalAirport) {
		this.arrivalAirport = arrivalAirport;
	}

	private FlightDynamicInfo(Parcel parcel) {
		attendState = parcel.readString();
		flightDate = parcel.readString();
		fromCityName = parcel.readString();
		queryType = parcel.readString();
		requestType = parcel.readInt();
		resultCode = parcel.readString();
		resultMessage = parcel.readString();
		terminal = parcel.readString();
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
		parcel.writeString(attendState);
		parcel.writeString(flightDate);
		parcel.writeString(fromCityName);
		parcel.writeString(queryType);
		parcel.writeInt(requestType);
		parcel.writeString(resultCode);
		parcel.writeString(resultMessage);
		parcel.writeString(terminal);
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
