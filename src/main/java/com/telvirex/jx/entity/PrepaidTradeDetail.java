package com.telvirex.jx.entity;

/**
 * 储值卡交易明细
 */
public class PrepaidTradeDetail {
	private String amount;
	private String balance;
	private String merchant;
	private String status;
	private String tradeNo;
	private String tradeTime;
	private String tradeType;

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public void setMerchant(String merchant) {
		this.merchant = merchant;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}

	public void setTradeTime(String tradeTime) {
		this.tradeTime = tradeTime;
	}

	public void setTradeType(String tradeType) {
		this.tradeType = tradeType;
	}
}
