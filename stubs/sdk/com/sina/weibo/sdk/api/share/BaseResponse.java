// Stand-in for the Weibo SDK's share answer (the SDK is not served); errCode is a
// WBConstants.ErrorCode.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
	public int errCode;
}
