/*
 * Handles JPush broadcasts by branching on the intent action. A new registration id is saved to
 * preferences and sent to the backend. A received notification becomes a NoticeInfo at the front
 * of the locally stored notice list. An opened notification is reported to JPush and then starts
 * an activity, chosen by MyActivity.isResumed, carrying the original bundle. Custom messages,
 * rich-push callbacks and connection changes are only logged. Three methods read the same
 * EXTRA_EXTRA JSON string, key by key, and each picks out different inner keys.
 */
package com.telvirex.jx.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.entity.FlightSearchRequest;
import com.telvirex.jx.entity.NoticeInfo;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.utils.PrefUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushCustomerReceiver extends BroadcastReceiver
{
	private String baseUrl = "http://api.example/main";

	// 打印所有的 intent extra 数据
	private static String extrasToString(Bundle bundle)
	{
		StringBuilder sb = new StringBuilder();
		// Each key is read with a getter matching how it is stored: the notification id as an int,
		// the connection flag as a boolean, the extra JSON expanded one line per inner key, and
		// all others as strings.
		for (String key : bundle.keySet())
		{
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID))
			{
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}
			else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE))
			{
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			}
			else if (key.equals(JPushInterface.EXTRA_EXTRA))
			{
				// An empty extra only skips this key through continue, and the loop goes on with
				// the remaining keys.
				if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty())
				{
					Log.i("JPush", "This message has no Extra data");
					continue;
				}
				try
				{
					JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
					Iterator<String> it = json.keys();
					while (it.hasNext())
					{
						String myKey = it.next().toString();
						// For an extra of {"type":"3"} this appends one line whose value part is
						// "[type - 3]".
						sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
					}
				}
				catch (JSONException e)
				{
					// Malformed JSON drops only this key's inner lines, and the text built so far
					// is still returned.
					Log.e("JPush", "Get message extra JSON error!");
				}
			}
			else
			{
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	/**
	 * Builds a NoticeInfo from the title and alert text, lets values in the extra JSON override
	 * the defaults, and stores it at the head of the saved notice list.
	 */
	private void saveNotification(Context context, Bundle bundle)
	{
		String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
		String content = bundle.getString(JPushInterface.EXTRA_ALERT);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		// The receipt time in "yyyy-MM-dd HH:mm" form is only a default, and a "time" key in the
		// extra replaces it verbatim without reformatting.
		String time = formatter.format(new Date());
		// These start as empty strings so a notice with no extra, or with unparsable extra, still
		// saves with non-null values for them.
		String type = "";
		String info = "";
		String intent = "";

		for (String key : bundle.keySet())
		{
			if (key.equals(JPushInterface.EXTRA_EXTRA))
			{
				if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty())
				{
					Log.i("JPush", "This message has no Extra data");
					continue;
				}
				try
				{
					JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
					Iterator<String> it = json.keys();
					while (it.hasNext())
					{
						String myKey = it.next().toString();
						String value = json.optString(myKey);

						if ("time".equals(myKey))
						{
							time = value;

							// 发布时间
						}
						else if ("type".equals(myKey))
						{
							type = value;

							// 消息类型
						}
						else if ("extrainfo".equals(myKey))
						{
							info = value;

						}
						else if ("destType".equals(myKey))
						{
							intent = value;
						}
					}
				}
				catch (JSONException e)
				{
					Log.e("JPush", "Get message extra JSON error!");
				}
			}
		}
		NoticeInfo noticeInfo = new NoticeInfo();
		noticeInfo.setTitle(title);
		noticeInfo.setContent(content);
		noticeInfo.setTime(time);
		noticeInfo.setType(type);
		noticeInfo.setExtraInfo(info);
		// "0" marks the new notice as unread.
		noticeInfo.setReadFlag("0");
		noticeInfo.setDestType(intent);
		ArrayList<NoticeInfo> noticeList = FileStore.loadNotices(context);
		// Inserting at index 0 keeps the list newest-first, and the whole list is written back on
		// every notification.
		noticeList.add(0, noticeInfo);
		FileStore.saveNotices(context, noticeList);
	}
	// 向后台提交推送消息标识
	private void reportRegistrationId(String msgId,Context context)
	{
		// Sends the id in a request of type 99 through ServiceRequestTask, tagged 117, with
		// results going to the callback below.
		FlightSearchRequest request = new FlightSearchRequest();
		request.setRequestType(99);
		request.setRegistrationId(msgId);
		new ServiceRequestTask().execute(context, request, callback, 117);
	}
	
	

	/**
	 * All three handlers are empty, so neither success nor failure of the registration report
	 * changes anything here.
	 */
	DataCallback callback = new DataCallback()
	{

		@Override
		public void accept(Object result)
		{
			
		}

		@Override
		public void accept(String errorMessage)
		{
			
		}

		@Override
		public void accept(int i)
		{
			
		}
	};
		

	

	private void handleNotificationOpened(Context context, Bundle bundle)
	{
		String info = "";
		for (String key : bundle.keySet())
		{
			if (key.equals(JPushInterface.EXTRA_EXTRA))
			{
				if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty())
				{
					Log.i("JPush", "This message has no Extra data");
					continue;
				}
				try
				{
					JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
					Iterator<String> it = json.keys();
					while (it.hasNext())
					{
						String myKey = it.next().toString();
						String value = json.optString(myKey);

						if ("type".equals(myKey))
						{
							// the parsed type is not used
							try
							{
								// A non-numeric type is only logged, and the scan continues with
								// the next key.
								Integer.parseInt(value);
							}
							catch (NumberFormatException e)
							{
								Log.e("JPush", "Invalid notification type: " + value);
							}
						}
						else if ("extrainfo".equals(myKey))
						{
							info = value;
						}
					}

				}
				catch (JSONException e)
				{
					Log.e("JPush", "Get message extra JSON error!");
				}
			}
		}

		if (info == null || !info.startsWith("http"))
		{
			String sddd = "connectUrl?m=55&type=" + 2 + "&code=" + info + "&sourceId=" + "jxair";
		}

		// The flag picks the target: when it is true CouponListActivity is started directly,
		// otherwise SystemInit is started, and both receive the full push bundle.
		if (MyActivity.isResumed)
		{
			Intent intent = new Intent(context, CouponListActivity.class);
			intent.putExtras(bundle);
			// A receiver's context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed to
			// start one. CLEAR_TOP brings an existing instance of the target forward instead of
			// stacking a new copy.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(intent);
		}
		else
		{
			Intent intent = new Intent(context, SystemInit.class);
			intent.putExtras(bundle);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(intent);
		}

	}

	private void processCustomMessage(Context context, Bundle bundle)
	{
		String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
		String extraJson = bundle.getString(JPushInterface.EXTRA_EXTRA);
		Log.e("JPush", "processCustomMessage message = " + message);
		Log.e("JPush", "processCustomMessage extra = " + extraJson);

	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		Bundle bundle = intent.getExtras();
		// The full extras dump is built and logged for every action before the branch on the
		// action.
		Log.d("JPush", "[JPushCustomerReceiver] onReceive - " + intent.getAction() + ", extras: " + extrasToString(bundle));
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction()))
		{
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Log.d("JPush", "[JPushCustomerReceiver] 接收Registration Id : " + regId);
			// send the Registration Id to your server...
			PrefUtil.saveClientId(context, regId);
			reportRegistrationId(regId,context);
		}
		else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction()))
		{
			Log.d("JPush", "[JPushCustomerReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
			processCustomMessage(context, bundle);
		}
		else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction()))
		{
			Log.d("JPush", "[JPushCustomerReceiver] 接收到推送下来的通知");
			int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			Log.d("JPush", "[JPushCustomerReceiver] 接收到推送下来的通知的ID: " + notifactionId);
			saveNotification(context, bundle);

		}
		else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction()))
		{
			Log.d("JPush", "[JPushCustomerReceiver] 用户点击打开了通知");
			// The open is reported to JPush by message id before any activity is launched.
			JPushInterface.reportNotificationOpened(context, bundle.getString(JPushInterface.EXTRA_MSG_ID));

			handleNotificationOpened(context, bundle);
		}
		else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction()))
		{
			Log.d("JPush", "[JPushCustomerReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

		}
		else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction()))
		{
			// A missing flag reads as disconnected because of the false default.
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.w("JPush", "[JPushCustomerReceiver]" + intent.getAction() + " connected state change to " + connected);
		}
		else
		{
			Log.d("JPush", "[JPushCustomerReceiver] Unhandled intent - " + intent.getAction());
		}
	}

}
