package com.telvirex.jx.utils;

import java.util.Map;

/**
 * 支付宝支付结果：resultStatus（"9000" 为成功）和 result。
 */
public class PayResult {

	private final String resultStatus;
	private final String result;

	public PayResult(Map<String, String> rawResult) {
		resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
		result = rawResult == null ? null : rawResult.get("result");
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
