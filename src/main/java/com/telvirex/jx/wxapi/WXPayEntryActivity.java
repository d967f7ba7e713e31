package com.telvirex.jx.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat starts this screen with its answer to a payment; PayForTicket hears it as the broadcast
 * com.telvirex.jx.wxresp_success, wxresp_cancel or wxresp_fail.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").handleIntent(getIntent(), this);
		finish();
	}

	@Override
	public void onResp(BaseResp resp) {
		String result = "fail";
		if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
			result = "success";
		} else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
			result = "cancel";
		}
		sendBroadcast(new Intent("com.telvirex.jx.wxresp_" + result));
	}
}
