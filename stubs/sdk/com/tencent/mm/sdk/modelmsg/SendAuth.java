// Stand-in for the WeChat SDK's sign-in request and answer (the SDK is not served).
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {
	public static class Req extends BaseReq {
		public String scope;
		public String state;
	}

	/** The signed-in WeChat user: BaseResp.openId and nickName. */
	public static class Resp extends BaseResp {
		public String state;
		public String nickName;
	}
}
