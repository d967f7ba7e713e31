package com.telvirex.jx.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat starts this screen with its answer to a sign-in or share. A signed-in user is broadcast as
 * com.telvirex.jx.wxlogin_success (openId, nickName) to the login and member screens.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").handleIntent(getIntent(), this);
		finish();
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
			Intent intent = new Intent("com.telvirex.jx.wxlogin_success");
			intent.setPackage(getPackageName());
			intent.putExtra("openId", resp.openId);
			intent.putExtra("nickName", ((SendAuth.Resp) resp).nickName);
			sendBroadcast(intent);
		}
	}
}
