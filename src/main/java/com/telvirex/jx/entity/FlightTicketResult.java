package com.telvirex.jx.entity;

import java.util.ArrayList;

/**
 * 值机客票查询结果（#75）
 */
public class FlightTicketResult {
	private ArrayList<QueryFlightTicketBean> flightTickets;
	private String message;
	private String resultCode;

	public ArrayList<QueryFlightTicketBean> getFlightTickets() {
		return flightTickets;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getResultCode() {
		return resultCode;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public void setResultFlag(String resultCode) {
		this.resultCode = resultCode;
	}

	public ArrayList<QueryFlightTicketBean> getTicketList() {
		return flightTickets;
	}

	public void setTicketList(ArrayList<QueryFlightTicketBean> flightTickets) {
		this.flightTickets = flightTickets;
	}
}
