// Stand-in for the QQ SDK's user info (the SDK is not served); the app only declares a field of it.
package com.tencent.connect;

public class UserInfo {
}
