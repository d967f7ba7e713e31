package com.telvirex.jx.entity;

import java.util.ArrayList;

/**
 * 常旅客账户概要
 */
public class FfpOutline {
	private String availablePoints;
	private String cardLevel;
	private String cardNo;
	private String expireDate;
	private String expiringPoints;
	private String levelPoints;
	private String memberId;
	private String memberName;
	private String totalPoints;
	private ArrayList<YearPoints> yearPointsList;

	public String getAvailablePoints() {
		return availablePoints;
	}

	public void setAvailablePoints(String availablePoints) {
		this.availablePoints = availablePoints;
	}

	public String getCardLevel() {
		return cardLevel;
	}

	public void setCardLevel(String cardLevel) {
		this.cardLevel = cardLevel;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}

	public void setExpiringPoints(String expiringPoints) {
		this.expiringPoints = expiringPoints;
	}

	public void setLevelPoints(String levelPoints) {
		this.levelPoints = levelPoints;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getTotalPoints() {
		return totalPoints;
	}

	public void setTotalPoints(String totalPoints) {
		this.totalPoints = totalPoints;
	}

	public void setYearPointsList(ArrayList<YearPoints> yearPointsList) {
		this.yearPointsList = yearPointsList;
	}
}
