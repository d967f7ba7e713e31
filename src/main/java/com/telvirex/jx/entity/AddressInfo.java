package com.telvirex.jx.entity;

/**
 * 基础数据请求（#1-#10、#28）：用户、版本、航空公司代码、数据类型
 */
public class AddressInfo {
	private String userId;
	private String airlineCode;
	private String dataType;
	private String version;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getAirlineCode() {
		return airlineCode;
	}

	public void setAirlineCode(String airlineCode) {
		this.airlineCode = airlineCode;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	// The writers of #1 and #2 read the same four values under these names, in the same order.
	public String getSessionId() {
		return version;
	}
	public String getOldPassword() {
		return airlineCode;
	}
	public String getNewPassword() {
		return dataType;
	}
	public String getProvince() {
		return userId;
	}

	public void setProvince(String userId) {
		this.userId = userId;
	}

	public String getName() {
		return version;
	}

	public void setName(String version) {
		this.version = version;
	}

	public String getCity() {
		return airlineCode;
	}

	public void setCity(String airlineCode) {
		this.airlineCode = airlineCode;
	}

	public String getDistrict() {
		return dataType;
	}

	public void setDistrict(String dataType) {
		this.dataType = dataType;
	}
}
