// Stand-in for the WeChat SDK's request base class (the SDK is not served): the fields the app sets.
package com.tencent.mm.sdk.modelbase;

public class BaseReq {
	public String transaction;
}
