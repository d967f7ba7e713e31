package com.telvirex.jx.entity;

/**
 * 验证码请求
 */
public class GetValidCodeBean {
	private int mark;
	private String recommendCode;
	private int type;
	private String uuid;
	private String verificationCode;

	public int getMark() {
		return mark;
	}

	public String getRecommendCode() {
		return recommendCode;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getUuid() {
		return uuid;
	}

	public String getVerificationCode() {
		return verificationCode;
	}

}
