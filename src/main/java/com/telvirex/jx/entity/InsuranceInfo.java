package com.telvirex.jx.entity;

/**
 * 保险信息
 */
public class InsuranceInfo {
	private String amount;
	private String code;
	private String company;
	private String description;
	private String endDate;
	private String name;
	private String price;
	private String remark;
	private String startDate;

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getInsurance1() {
		return code;
	}

	public String getInsurance2() {
		return name;
	}

	public String getInsurance3() {
		return price;
	}

	public String getInsurance4() {
		return amount;
	}

	public String getInsurance5() {
		return company;
	}

	public String getInsurance6() {
		return description;
	}

	public String getInsurance7() {
		return remark;
	}
}
