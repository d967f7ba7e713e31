package com.telvirex.jx.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UpdateBroadcastReceiver extends BroadcastReceiver {
	private UpdateListener listener;

	public UpdateBroadcastReceiver(UpdateListener listener) {
		this.listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		if (action.equals("telvirex.jx.intent.action.UPDATE_SOFTWARE")) {
			String url = intent.getStringExtra("updateUrl");
			String updateDes = intent.getStringExtra("updateDes");
			listener.onUpdate(url, updateDes);

		} else if (action.equals("telvirex.jx.intent.action.UPDATE_SOFTWARE_STRONGLY")) {
			String url = intent.getStringExtra("updateUrl");
			String updateDes = intent.getStringExtra("updateDes");
			listener.onForcedUpdate(url, updateDes);
		}
	}

	public interface UpdateListener {
		void onUpdate(String url, String des);

		void onForcedUpdate(String url, String des);
	}
}
