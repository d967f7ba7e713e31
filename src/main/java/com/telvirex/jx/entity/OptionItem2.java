package com.telvirex.jx.entity;

/**
 * 值机客票查询请求（#75）：证件类型、证件号、手机号
 */
public class OptionItem2 {
	private String code;
	private String name;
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

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getCertType() {
		return name;
	}

	public void setCertType(String name) {
		this.name = name;
	}

	public String getCertId() {
		return code;
	}

	public void setCertId(String code) {
		this.code = code;
	}

	public String getMobile() {
		return value;
	}

	public void setMobile(String value) {
		this.value = value;
	}
}
