package com.telvirex.jx.entity;

/**
 * 会员里程概要
 */
public class MilageInfoBean {
	private String availableMileage;
	private String cardLevel;
	private String cardNo;
	private String expireDate;
	private String expiringMileage;
	private String levelExpireDate;
	private String memberName;
	private String qualifyingMileage;
	private String qualifyingSegments;
	private String totalMileage;
	private String upgradeMileage;
	private String upgradeSegments;
	private String usedMileage;

	public String getAvailableMileage() {
		return availableMileage;
	}

	public void setAvailableMileage(String availableMileage) {
		this.availableMileage = availableMileage;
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

	public String getExpiringMileage() {
		return expiringMileage;
	}

	public void setExpiringMileage(String expiringMileage) {
		this.expiringMileage = expiringMileage;
	}

	public void setLevelExpireDate(String levelExpireDate) {
		this.levelExpireDate = levelExpireDate;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public void setQualifyingMileage(String qualifyingMileage) {
		this.qualifyingMileage = qualifyingMileage;
	}

	public void setQualifyingSegments(String qualifyingSegments) {
		this.qualifyingSegments = qualifyingSegments;
	}

	public String getTotalMileage() {
		return totalMileage;
	}

	public void setTotalMileage(String totalMileage) {
		this.totalMileage = totalMileage;
	}

	public String getUpgradeMileage() {
		return upgradeMileage;
	}

	public void setUpgradeMileage(String upgradeMileage) {
		this.upgradeMileage = upgradeMileage;
	}

	public String getUpgradeSegments() {
		return upgradeSegments;
	}

	public void setUpgradeSegments(String upgradeSegments) {
		this.upgradeSegments = upgradeSegments;
	}

	public void setUsedMileage(String usedMileage) {
		this.usedMileage = usedMileage;
	}
}
