/*
 * Maps a bank name to its card logo by substring tests checked in a fixed order, so the first
 * listed name that bankName contains wins; a name matching none gets the bank_zs logo. A null
 * bankName throws a NullPointerException at the first contains call.
 */
package com.telvirex.jx.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.telvirex.jx.R;

public class BankDrawables {

	public static Drawable getBankDrawable(Context context, String bankName) {
		Drawable bgDrawable;
		// contains rather than equals lets full names match: "中国工商银行" fails every earlier test and
		// reaches 工商银行, giving bank_gs.
		if (bankName.contains("招商银行")) {
			bgDrawable = context.getResources().getDrawable(R.drawable.bank_zs);
		} else if (bankName.contains("农业银行")) {
			bgDrawable = context.getResources().getDrawable(R.drawable.bank_zs);
		} else if (bankName.contains("中国银行")) {
			bgDrawable = context.getResources().getDrawable(R.drawable.bank_zg);
		} else if (bankName.contains("深圳发展银行")) {
			bgDrawable = context.getResources().getDrawable(
					R.drawable.bank_szfz);
		} else if (bankName.contains("兴业银行")) {
			bgDrawable = context.getResources().getDrawable(R.drawable.bank_xy);
		} else if (bankName.contains("民生银行")) {
			bgDrawable = context.getResources().getDrawable(R.drawable.bank_ms);
		} else if (bankName.contains("浦发银行")) {
			bgDrawable = context.getResources().getDrawable(R.drawable.bank_pf);
		} else if (bankName.contains("广发银行")) {
			bgDrawable = context.getResources().getDrawable(R.drawable.bank_gf);
		} else if (bankName.contains("上海银行")) {
			bgDrawable = context.getResources().getDrawable(R.drawable.bank_sh);
		} else if (bankName.contains("中信银行")) {
			bgDrawable = context.getResources().getDrawable(R.drawable.bank_zx);
		} else if (bankName.contains("平安银行")) {
			bgDrawable = context.getResources().getDrawable(R.drawable.bank_pa);
		} else if (bankName.contains("北京银行")) {
			bgDrawable = context.getResources().getDrawable(R.drawable.bank_bj);
		} else if (bankName.contains("华夏银行")) {
			bgDrawable = context.getResources().getDrawable(R.drawable.bank_hx);
		} else if (bankName.contains("建设银行")) {
			bgDrawable = context.getResources().getDrawable(R.drawable.bank_js);
		} else if (bankName.contains("交通银行")) {
			bgDrawable = context.getResources().getDrawable(R.drawable.bank_jt);
		} else if (bankName.contains("邮政")) {
			// Matches on 邮政 alone, so any name containing it, with or without 银行, gets bank_yz.
			bgDrawable = context.getResources().getDrawable(R.drawable.bank_yz);
		} else if (bankName.contains("北京银行")) {
			bgDrawable = context.getResources().getDrawable(R.drawable.bank_bj);
		} else if (bankName.contains("工商银行")) {
			bgDrawable = context.getResources().getDrawable(R.drawable.bank_gs);
		} else {
			// Fallback for unknown names, including an empty string.
			bgDrawable = context.getResources().getDrawable(R.drawable.bank_zs);
		}
		return bgDrawable;
	}

}
