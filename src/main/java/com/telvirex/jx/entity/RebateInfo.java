package com.telvirex.jx.entity;

/**
 * RebateInfo
 */
public class RebateInfo {
	private String memberId;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
}
