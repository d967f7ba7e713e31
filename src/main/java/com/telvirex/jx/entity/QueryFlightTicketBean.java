package com.telvirex.jx.entity;

import java.util.ArrayList;

/**
 * QueryFlightTicketBean
 */
public class QueryFlightTicketBean {
	private String flightDate;
	private String ticketNo;
	private ArrayList tourInfos;
	private String remark;
	private String title;
	private int tourCount;
	private ArrayList<TourInfo> tourList;

	public String getFlightDate() {
		return flightDate;
	}

	public void setFlightDate(String flightDate) {
		this.flightDate = flightDate;
	}

	public String getTicketNo() {
		return ticketNo;
	}

	public void setTicketNo(String ticketNo) {
		this.ticketNo = ticketNo;
	}

	public ArrayList getTourInfos() {
		return tourInfos;
	}

	public void setTourInfos(ArrayList tourInfos) {
		this.tourInfos = tourInfos;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getTourCount() {
		return tourCount;
	}

	public void setTourCount(int tourCount) {
		this.tourCount = tourCount;
	}

	public ArrayList<TourInfo> getTourList() {
		return tourList;
	}

	public void setTourList(ArrayList<TourInfo> tourList) {
		this.tourList = tourList;
	}
}
