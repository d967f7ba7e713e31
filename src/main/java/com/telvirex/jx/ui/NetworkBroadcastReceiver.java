package com.telvirex.jx.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态广播接收器：网络断开时打开网络提醒界面
 */
public class NetworkBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			Intent notice = new Intent(context, NetworkNoticeActivity.class);
			notice.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(notice);
		}
	}
}
