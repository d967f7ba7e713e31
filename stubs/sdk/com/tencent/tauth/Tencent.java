// Stand-in for the QQ SDK's handle (the SDK is not served; QQ sign-in is an outside service). The
// app makes it and logs out, but never signs in with it, so it holds no session.
package com.tencent.tauth;

import android.content.Context;
import android.content.Intent;

public class Tencent {
	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void logout(Context context) {
	}
}
