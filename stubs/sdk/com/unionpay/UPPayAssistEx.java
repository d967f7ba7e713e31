// Stand-in for the UnionPay SDK (the SDK is not served; billing is an outside service). startPay
// opens the stand-in payment screen uppay.PayActivity for result (request code 10), which answers
// pay_result "cancel", unpaid, unless a test calls setPayResult ("success" or "fail").
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {
	private static String payResult = "cancel";

	/** For tests only: the pay_result that payments answer. */
	public static void setPayResult(String result) {
		payResult = result;
	}

	public static String getPayResult() {
		return payResult;
	}

	public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
		activity.startActivityForResult(new Intent(activity, PayActivity.class).putExtra("tn", tn), 10);
		return 0;
	}
}
