package com.telvirex.jx.entity;

/**
 * 常旅客账户冻结记录
 */
public class FfpAccountFreezeHistory {
	private String freezeDate;
	private String freezeMileage;
	private String freezeType;
	private String remark;
	private String status;
	private String unfreezeDate;

	public void setFreezeDate(String freezeDate) {
		this.freezeDate = freezeDate;
	}

	public void setFreezeMileage(String freezeMileage) {
		this.freezeMileage = freezeMileage;
	}

	public void setFreezeType(String freezeType) {
		this.freezeType = freezeType;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setUnfreezeDate(String unfreezeDate) {
		this.unfreezeDate = unfreezeDate;
	}
}
