package com.telvirex.jx.entity;

/**
 * 修改密码请求（#34）
 */
public class ValueRecord {
	private String code;
	private String name;
	private String remark;
	private String value;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getIdNo() {
		return code;
	}

	public void setIdNo(String code) {
		this.code = code;
	}

	public String getOldPassword() {
		return value;
	}

	public void setOldPassword(String value) {
		this.value = value;
	}

	public String getNewPassword() {
		return remark;
	}

	public void setNewPassword(String remark) {
		this.remark = remark;
	}
}
