package com.telvirex.jx.entity;

/**
 * 常旅客积分变动记录
 */
public class FfpAccrualChangeHistory {
	private String changeDate;
	private String changeType;
	private String mileage;
	private String remark;

	public void setChangeDate(String changeDate) {
		this.changeDate = changeDate;
	}

	public void setChangeType(String changeType) {
		this.changeType = changeType;
	}

	public String getMileage() {
		return mileage;
	}

	public void setMileage(String mileage) {
		this.mileage = mileage;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
