package com.telvirex.jx.entity;

import java.util.ArrayList;

/**
 * 系统短信请求
 */
public class SysSmsBean {
	private String account;
	private int groupCount;
	private ArrayList groups;
	private String memberId;
	private String mobile;
	private String smsType;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public int getGroupCount() {
		return groupCount;
	}

	public ArrayList getGroups() {
		return groups;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getSmsType() {
		return smsType;
	}

}
