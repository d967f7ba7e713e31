// Stand-in for the WeChat SDK's entry point (the SDK is not served; WeChat sign-in, share and pay
// are outside services). sendReq answers as WeChat does: it starts the app's
// <package>.wxapi.WXEntryActivity (sign-in, share) or WXPayEntryActivity (pay) with the answer in
// the Intent, and handleIntent hands that answer to the activity's onResp. Sign-in answers the user
// set by setAuthAnswer (a cancel when its openId is null), share answers ok, and pay answers unpaid
// (cancelled) unless a test calls setPayAnswer.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {
	private static final String ERR_CODE = "_wxapi_errcode";
	private static final String OPEN_ID = "_wxapi_openid";
	private static final String NICK_NAME = "_wxapi_nickname";
	private static final String STATE = "_wxapi_state";

	private static String authOpenId = "wx-openid-1";
	private static String authNickName = "微信用户";
	private static int payAnswer = BaseResp.ErrCode.ERR_USER_CANCEL;

	/** The WeChat user that sign-in answers; a null openId answers a cancel. */
	public static void setAuthAnswer(String openId, String nickName) {
		authOpenId = openId;
		authNickName = nickName;
	}

	/** For tests only: the WeChat Pay answer (a BaseResp.ErrCode); unpaid by default. */
	public static void setPayAnswer(int errCode) {
		payAnswer = errCode;
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return createWXAPI(context, appId, false);
	}

	public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				return true;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				Intent intent = new Intent().setClassName(context, context.getPackageName()
						+ (req instanceof PayReq ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity"));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				int errCode = BaseResp.ErrCode.ERR_OK;
				if (req instanceof SendAuth.Req) {
					intent.putExtra(STATE, ((SendAuth.Req) req).state);
					intent.putExtra(OPEN_ID, authOpenId).putExtra(NICK_NAME, authNickName);
					if (authOpenId == null) {
						errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
					}
				} else if (req instanceof PayReq) {
					errCode = payAnswer;
				}
				intent.putExtra(ERR_CODE, errCode);
				context.startActivity(intent);
				return true;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || !intent.hasExtra(ERR_CODE)) {
					return false;
				}
				BaseResp resp = new BaseResp();
				if (intent.hasExtra(STATE)) {
					SendAuth.Resp auth = new SendAuth.Resp();
					auth.state = intent.getStringExtra(STATE);
					auth.nickName = intent.getStringExtra(NICK_NAME);
					resp = auth;
				}
				resp.errCode = intent.getIntExtra(ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
				resp.openId = intent.getStringExtra(OPEN_ID);
				handler.onResp(resp);
				return true;
			}
		};
	}
}
