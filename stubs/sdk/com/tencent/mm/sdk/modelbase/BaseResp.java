// Stand-in for the WeChat SDK's response base class (the SDK is not served): what the app's
// wxapi entry activities read from an answer.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
	public interface ErrCode {
		int ERR_OK = 0;
		int ERR_USER_CANCEL = -2;
	}

	public int errCode;
	public String openId;
}
