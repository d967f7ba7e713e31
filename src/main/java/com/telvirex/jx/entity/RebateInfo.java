package com.telvirex.jx.entity;

/**
 * 返利查询请求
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
