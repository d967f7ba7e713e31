package com.telvirex.jx.entity;

/**
 * 退票结果
 */
public class RefundTicketResultInfo {
	private String code;
	private String fee;
	private String message;
	private String orderNo;
	private String refundAmount;
	private String refundTime;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getFee() {
		return fee;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getRefundAmount() {
		return refundAmount;
	}

	public void setRefundAmount(String refundAmount) {
		this.refundAmount = refundAmount;
	}

	public void setRefundTime(String refundTime) {
		this.refundTime = refundTime;
	}
}
