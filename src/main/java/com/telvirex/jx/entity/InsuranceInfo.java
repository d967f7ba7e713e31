package com.telvirex.jx.entity;

/**
 * InsuranceInfo
 */
public class InsuranceInfo {
	private String insurance1;
	private String insurance2;
	private String insurance3;
	private String insurance4;
	private String insurance5;
	private String insurance6;
	private String insurance7;
	private String amount;
	private String code;
	private String company;
	private String description;
	private String endDate;
	private String name;
	private String price;
	private String remark;
	private String startDate;

	public String getInsurance1() {
		return insurance1;
	}

	public void setInsurance1(String insurance1) {
		this.insurance1 = insurance1;
	}

	public String getInsurance2() {
		return insurance2;
	}

	public void setInsurance2(String insurance2) {
		this.insurance2 = insurance2;
	}

	public String getInsurance3() {
		return insurance3;
	}

	public void setInsurance3(String insurance3) {
		this.insurance3 = insurance3;
	}

	public String getInsurance4() {
		return insurance4;
	}

	public void setInsurance4(String insurance4) {
		this.insurance4 = insurance4;
	}

	public String getInsurance5() {
		return insurance5;
	}

	public void setInsurance5(String insurance5) {
		this.insurance5 = insurance5;
	}

	public String getInsurance6() {
		return insurance6;
	}

	public void setInsurance6(String insurance6) {
		this.insurance6 = insurance6;
	}

	public String getInsurance7() {
		return insurance7;
	}

	public void setInsurance7(String insurance7) {
		this.insurance7 = insurance7;
	}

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
}
