package com.telvirex.jx.entity;

/**
 * 会员绑定请求：绑定的号码 cardNo（手机绑定时即 mobile），凭据 password（手机绑定时即短信验证码 checkCode）。
 */
public class MemBindBean {
	private String cardNo = "";
	private String idNumber = "";
	private String idType = "";
	private String memberId = "";
	private String password = "";
	private String realName = "";
	private String remark = "";
	private int type;

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	public String getIdType() {
		return idType;
	}

	public void setIdType(String idType) {
		this.idType = idType;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setCheckCode(String checkCode) {
		this.password = checkCode;
	}

	public String getMobile() {
		return cardNo;
	}

	public void setMobile(String mobile) {
		this.cardNo = mobile;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getName() {
		return realName;
	}

	public void setName(String realName) {
		this.realName = realName;
	}

	public int getBindType() {
		return type;
	}

	public void setBindType(int type) {
		this.type = type;
	}
}
