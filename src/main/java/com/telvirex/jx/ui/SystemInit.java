/*
 * Runs the startup screen: it reads stored preferences to see whether the device is already
 * configured, checks for an update, then fetches the app type and server config. On a first run it
 * walks a fixed chain of reference-data requests, where each callback stores its part into
 * systemInfo and starts the next request. Every request goes through ServiceRequestTask with a
 * numeric type and a DataCallback whose three accept overloads take an int failure, a parsed
 * object or a message string. A main-thread Handler applies progress values and does the final
 * navigation. Most failures set errorMessage and show DIALOG_ERROR, which ends the process.
 */
package com.telvirex.jx.ui;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.telvirex.jx.R;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.entity.AddressInfo;
import com.telvirex.jx.entity.AddressInfoBean;
import com.telvirex.jx.entity.AirCityInfo;
import com.telvirex.jx.entity.ApiResponse;
import com.telvirex.jx.entity.BookingInfo;
import com.telvirex.jx.entity.FlightSearchRequest;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.entity.MemberLoginBean;
import com.telvirex.jx.entity.OrderDetail;
import com.telvirex.jx.entity.PaymentAddress;
import com.telvirex.jx.entity.PhoneBook;
import com.telvirex.jx.entity.SingleValue;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.AppManager;
import com.telvirex.jx.utils.BitmapUtils;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.utils.PrefUtil;
import com.telvirex.jx.widgets.CustomDialog;
import com.telvirex.jx.widgets.RecyclerImageView;
import com.telvirex.jx.widgets.numberprogressbar.NumberProgressBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

@TargetApi(Build.VERSION_CODES.FROYO)
public class SystemInit extends FragmentActivity {
	private final String serverUrl = "http://203.0.113.10:9000/airticket_jx3.0/mainsrv";

	/**
	 * What codes read by the handler built in initHandler; MSG_ENTER_MAIN and MSG_NEW_FEATURE are
	 * sent only with a delay, from configCallback and splashCallback.
	 */
	private final int MSG_SHOW_ERROR_DIALOG = 1;
	private final int MSG_SET_PROGRESS = 6;
	private final int MSG_ENTER_MAIN = 4130;
	private final int MSG_NEW_FEATURE = 7;

	/**
	 * Ids for the one-argument onCreateDialog; the update dialogs use the literal ids 4355 and
	 * 4356 through the Bundle overload instead.
	 */
	private final int DIALOG_NETWORK_SETTINGS = 0x1001;
	private final int DIALOG_ERROR = 0x1002;
	private final int DIALOG_RELOGIN = 2;

	private Handler handler;
	/**
	 * Set only when the first cached air city has code "end"; when set, a configured device
	 * reloads all reference data instead of taking the timed path to MSG_ENTER_MAIN.
	 */
	private boolean dataLoaded;
	/**
	 * Holds PrefUtil.isConfigured at startup; false sends the run through the full data chain and
	 * makes startInitFlow save the app type unconditionally, true takes the short path.
	 */
	private boolean hasLoggedIn;
	private NumberProgressBar progressBar;
	/**
	 * Text shown by DIALOG_ERROR; it must be set before showDialog because the dialog reads it
	 * only when first built.
	 */
	private String errorMessage;
	/**
	 * 0 normally; -1 once the battery check fails, which stops the handler from navigating on
	 * MSG_ENTER_MAIN or MSG_NEW_FEATURE.
	 */
	private int initStatus = 0;

	private RecyclerImageView bgImageView;
	private RecyclerImageView logoImageView;
	private Bitmap bgBitmap;
	private BitmapDrawable bgDrawable;

	private ApplicationData appData;
	/**
	 * Latest chained request; each request method cancels it before starting a new one, and
	 * onDestroy cancels it. The update check, type 237 and config requests are started without
	 * being stored here.
	 */
	private ServiceRequestTask currentTask;
	/**
	 * Ticks the progress bar by one on the UI thread; reassigned by whichever callback starts it
	 * and cancelled in onDestroy.
	 */
	private Timer progressTimer;

	private TelephonyManager telephonyManager = null;
	/**
	 * Collects the results of the reference-data chain; MemberDataSaver reads it once the last
	 * step has filled it.
	 */
	private OrderDetail systemInfo;
	private String deviceId;
	private String splashImageName;

	/**
	 * Battery-changed broadcasts are sticky, so registering in initServices delivers the current
	 * state right away; the receiver handles that single delivery and then removes itself.
	 */
	private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
				intent.getIntExtra(android.os.BatteryManager.EXTRA_LEVEL, 0);
				int voltage = intent.getIntExtra(android.os.BatteryManager.EXTRA_VOLTAGE, 0);
				int temp = intent.getIntExtra(android.os.BatteryManager.EXTRA_TEMPERATURE, 0);
				// a battery reporting zero voltage or temperature is treated as an error
				if (voltage == 0 || temp == 0) {
					// -1 blocks the delayed navigation messages in the handler, leaving the error
					// dialog as the way out.
					initStatus = -1;
					errorMessage = "亲，出错了~";
					showDialog(DIALOG_ERROR);
				}
				// Unregistering and clearing the field limits the check to the first battery
				// broadcast.
				unregisterReceiver(batteryReceiver);
				batteryReceiver = null;
			}
		}
	};

	/**
	 * Reply to the update check (type 230). Neither kind of failure stops startup: both continue
	 * with startInitFlow as if no update existed.
	 */
	DataCallback updateCheckCallback = new DataCallback() {

		@Override
		public void accept(int status) {
			startInitFlow();
		}

		@Override
		public void accept(Object data) {
			BookingInfo response = (BookingInfo) data;
			// updateStatus 1 means an update is offered; forceUpdate "1" picks the forced dialog
			// 4356, any other value the optional dialog 4355, both carrying the URL and
			// description in the Bundle.
			if (response.getUpdateStatus() == 1) {
				if (response.getForceUpdate().equals("1")) {
					// Before a forced update the stored imei and server URL are blanked, and so is
					// the application's custom server URL.
					PrefUtil.saveImeiAndServerUrl(SystemInit.this, "", "");
					((ApplicationData) getApplicationContext()).setCustomServerUrl("");
					Bundle args = new Bundle();
					args.putString("updateUrl", response.getUpdateUrl());
					args.putString("updateDes", response.getUpdateDesc());
					showDialog(4356, args);
				} else {
					Bundle args = new Bundle();
					args.putString("updateUrl", response.getUpdateUrl());
					args.putString("updateDes", response.getUpdateDesc());
					showDialog(4355, args);
				}
			} else {
				startInitFlow();
			}
		}

		@Override
		public void accept(String message) {
			startInitFlow();
		}
	};

	/**
	 * Reply to the auto-login request (type 20). Success updates the stored data version string,
	 * stores the member and moves on to WelcomeMain; either failure shows DIALOG_ERROR.
	 */
	DataCallback memberSyncCallback = new DataCallback() {

		@Override
		public void accept(int status) {
			if (!isFinishing()) {
				errorMessage = getString(R.string.connect_abnormal);
				showDialog(DIALOG_ERROR);
			}
		}

		@Override
		public void accept(Object data) {
			if (!isFinishing()) {
				MemberInfo response = (MemberInfo) data;
				// The stored version string is "|"-separated with "end" as its last field, as
				// built by MemberDataSaver; slots 11 and 12 hold the member info and phone book
				// versions.
				String dataVersionStr = PrefUtil.getDataVersion(SystemInit.this);
				String[] versions = dataVersionStr.split("\\|");
				String newDataVersionStr = "";
				// Copies each field, putting the server's versions into slots 11 and 12 and
				// dropping any "end", then appends one "end|". Java's split discards the empty
				// trailing field, so "A|B|end|" gives three fields, reaches neither slot, and
				// comes back as "A|B|end|".
				for (int i = 0; i < versions.length; i++) {
					if (i == 11) {
						newDataVersionStr += response.getInfoVersion() + "|";
					} else if (i == 12) {
						newDataVersionStr += response.getPhoneBookVersion() + "|";
					} else if (!"end".equals(versions[i])) {
						newDataVersionStr += versions[i] + "|";
					}
				}
				newDataVersionStr += "end|";
				PrefUtil.saveDataVersion(SystemInit.this, newDataVersionStr);
				FileStore.saveMemberInfo(SystemInit.this, response);
				appData.setMemberInfo(response);
				// The time mark is stored under the user id of the response.
				PrefUtil.saveUserTimeMark(SystemInit.this, response.getUserId(), response.getTimeMark());
				goToWelcome();

			}
		}

		@Override
		public void accept(String errorMsg) {
			if (!isFinishing()) {
				errorMessage = errorMsg;
				showDialog(DIALOG_ERROR);
			}
		}
	};

	/**
	 * Reply to the app info request (type 0): the returned value is stored as the application's
	 * custom server URL, progress goes to 10, then the update check runs.
	 */
	DataCallback appInitCallback = new DataCallback() {

		@Override
		public void accept(int status) {
			if (!isFinishing()) {
				errorMessage = getString(R.string.connect_abnormal);
				showDialog(DIALOG_ERROR);
			}
		}

		@Override
		public void accept(Object data) {
			if (!isFinishing()) {
				SingleValue response = (SingleValue) data;
				appData.setCustomServerUrl(response.getValue());
				sendProgress(10);
				checkUpdate();
			}
		}

		@Override
		public void accept(String message) {
			if (!isFinishing()) {
				errorMessage = message;
				showDialog(DIALOG_ERROR);
			}
		}
	};

	/**
	 * Reply to dataType "1": keeps the extra list and flight number, sets progress 40, then
	 * requests dataType "3".
	 */
	DataCallback airportCallback = new DataCallback() {

		@Override
		public void accept(int status) {
			if (!isFinishing()) {
				errorMessage = getString(R.string.connect_abnormal);
				showDialog(DIALOG_ERROR);
			}
		}

		@Override
		public void accept(Object data) {
			if (!isFinishing()) {
				sendProgress(40);
				OrderDetail response = (OrderDetail) data;
				systemInfo.setExtraList(response.getExtraList());
				systemInfo.setFlightNo(response.getFlightNo());
				requestCityData();
			}
		}

		@Override
		public void accept(String message) {
			if (!isFinishing()) {
				errorMessage = message;
				showDialog(DIALOG_ERROR);
			}
		}
	};

	/**
	 * Reply to dataType "3": keeps the city list and depart time, then requests dataType "5".
	 */
	DataCallback provinceCallback = new DataCallback() {

		@Override
		public void accept(int status) {
			if (!isFinishing()) {
				errorMessage = getString(R.string.connect_abnormal);
				showDialog(DIALOG_ERROR);
			}
		}

		@Override
		public void accept(Object data) {
			if (!isFinishing()) {
				OrderDetail response = (OrderDetail) data;
				systemInfo.setCityList(response.getCityList());
				systemInfo.setDepartTime(response.getDepartTime());
				requestCarrierData();
			}
		}

		@Override
		public void accept(String message) {
			if (!isFinishing()) {
				errorMessage = message;
				showDialog(DIALOG_ERROR);
			}
		}
	};

	/**
	 * Reply to dataType "5": keeps the route list and arrive time, then requests dataType "6".
	 */
	DataCallback countryCallback = new DataCallback() {

		@Override
		public void accept(int status) {
			if (!isFinishing()) {
				errorMessage = getString(R.string.connect_abnormal);
				showDialog(DIALOG_ERROR);
			}
		}

		@Override
		public void accept(Object data) {
			if (!isFinishing()) {
				OrderDetail response = (OrderDetail) data;
				systemInfo.setRouteList(response.getRouteList());
				systemInfo.setArriveTime(response.getArriveTime());
				requestNationalityData();
			}
		}

		@Override
		public void accept(String message) {
			if (!isFinishing()) {
				errorMessage = message;
				showDialog(DIALOG_ERROR);
			}
		}
	};

	/**
	 * Reply to dataType "6": keeps the bank list and from-city code, then requests dataType "7".
	 */
	DataCallback currencyCallback = new DataCallback() {

		@Override
		public void accept(int status) {
			if (!isFinishing()) {
				errorMessage = getString(R.string.connect_abnormal);
				showDialog(DIALOG_ERROR);
			}
		}

		@Override
		public void accept(Object data) {
			if (!isFinishing()) {
				OrderDetail response = (OrderDetail) data;
				systemInfo.setBankList(response.getBankList());
				systemInfo.setFromCityCode(response.getFromCityCode());
				requestCurrencyData();
			}
		}

		@Override
		public void accept(String message) {
			if (!isFinishing()) {
				errorMessage = message;
				showDialog(DIALOG_ERROR);
			}
		}
	};

	/**
	 * Reply to dataType "7": keeps the product list and to-city code, then requests dataType "8".
	 */
	DataCallback documentTypeCallback = new DataCallback() {

		@Override
		public void accept(int status) {
			if (!isFinishing()) {
				errorMessage = getString(R.string.connect_abnormal);
				showDialog(DIALOG_ERROR);
			}
		}

		@Override
		public void accept(Object data) {
			if (!isFinishing()) {
				OrderDetail response = (OrderDetail) data;
				systemInfo.setProductList(response.getProductList());
				systemInfo.setToCityCode(response.getToCityCode());
				requestDocumentData();
			}
		}

		@Override
		public void accept(String message) {
			if (!isFinishing()) {
				errorMessage = message;
				showDialog(DIALOG_ERROR);
			}
		}
	};

	/**
	 * Reply to dataType "8": keeps the passenger list and seat class, then requests dataType
	 * "RSA".
	 */
	DataCallback payCodeCallback = new DataCallback() {

		@Override
		public void accept(int status) {
			if (!isFinishing()) {
				errorMessage = getString(R.string.connect_abnormal);
				showDialog(DIALOG_ERROR);
			}
		}

		@Override
		public void accept(Object data) {
			if (!isFinishing()) {
				OrderDetail response = (OrderDetail) data;
				systemInfo.setPassengerList(response.getPassengerList());
				systemInfo.setSeatClass(response.getSeatClass());
				requestRsaKeyData();
			}
		}

		@Override
		public void accept(String message) {
			if (!isFinishing()) {
				errorMessage = message;
				showDialog(DIALOG_ERROR);
			}
		}
	};

	/**
	 * Reply to dataType "RSA": keeps the option list and ticket price, then requests dataType
	 * "COMMON".
	 */
	DataCallback rsaKeyCallback = new DataCallback() {

		@Override
		public void accept(int status) {
			if (!isFinishing()) {
				errorMessage = getString(R.string.connect_abnormal);
				showDialog(DIALOG_ERROR);
			}
		}

		@Override
		public void accept(Object data) {
			if (!isFinishing()) {
				OrderDetail response = (OrderDetail) data;
				systemInfo.setOptionList(response.getOptionList());
				systemInfo.setTicketPrice(response.getTicketPrice());
				requestCommonCodeData();
			}
		}

		@Override
		public void accept(String message) {
			if (!isFinishing()) {
				errorMessage = message;
				showDialog(DIALOG_ERROR);
			}
		}
	};

	/**
	 * Reply to dataType "COMMON": copies eight scalar fields, including the passenger phone that
	 * MemberDataSaver also stores as the hot line, then requests "PAY_CODE".
	 */
	DataCallback commonCodeCallback = new DataCallback() {

		@Override
		public void accept(int status) {
			if (!isFinishing()) {
				errorMessage = getString(R.string.connect_abnormal);
				showDialog(DIALOG_ERROR);
			}
		}

		@Override
		public void accept(Object data) {
			if (!isFinishing()) {
				OrderDetail response = (OrderDetail) data;
				systemInfo.setChannelCode(response.getChannelCode());
				systemInfo.setPassengerPhone(response.getPassengerPhone());
				systemInfo.setServiceFee(response.getServiceFee());
				systemInfo.setInsurance(response.getInsurance());
				systemInfo.setRemark(response.getRemark());
				systemInfo.setOrderDate(response.getOrderDate());
				systemInfo.setOrderStatus(response.getOrderStatus());
				systemInfo.setOrderNo(response.getOrderNo());
				requestPayCodeData();
			}
		}

		@Override
		public void accept(String message) {
			if (!isFinishing()) {
				errorMessage = message;
				showDialog(DIALOG_ERROR);
			}
		}
	};

	/**
	 * Reply to dataType "PAY_CODE": keeps the key-value list and pay type, then requests
	 * "PAY_CODE_METHOD_BANK_REL".
	 */
	DataCallback payCodeMethodCallback = new DataCallback() {

		@Override
		public void accept(int status) {
			if (!isFinishing()) {
				errorMessage = getString(R.string.connect_abnormal);
				showDialog(DIALOG_ERROR);
			}
		}

		@Override
		public void accept(Object data) {
			if (!isFinishing()) {
				OrderDetail response = (OrderDetail) data;
				systemInfo.setKeyValueList(response.getKeyValueList());
				systemInfo.setPayType(response.getPayType());
				requestPayBankData();
			}
		}

		@Override
		public void accept(String message) {
			if (!isFinishing()) {
				errorMessage = message;
				showDialog(DIALOG_ERROR);
			}
		}
	};

	/**
	 * Reply to dataType "PAY_CODE_METHOD_BANK_REL": keeps the contact list and refund note, then
	 * requests "AIRCRAFT_TYPE".
	 */
	DataCallback bankRelCallback = new DataCallback() {

		@Override
		public void accept(int status) {
			if (!isFinishing()) {
				errorMessage = getString(R.string.connect_abnormal);
				showDialog(DIALOG_ERROR);
			}
		}

		@Override
		public void accept(Object data) {
			if (!isFinishing()) {
				OrderDetail response = (OrderDetail) data;
				systemInfo.setContactList(response.getContactList());
				systemInfo.setRefundNote(response.getRefundNote());
				requestAircraftData();
			}
		}

		@Override
		public void accept(String message) {
			if (!isFinishing()) {
				errorMessage = message;
				showDialog(DIALOG_ERROR);
			}
		}
	};

	/**
	 * Reply to the last link of the chain, dataType "AIRCRAFT_TYPE"; after storing the aircraft
	 * list and cancel reason it hands systemInfo to MemberDataSaver.
	 */
	DataCallback aircraftTypeCallback = new DataCallback() {

		@Override
		public void accept(int status) {
			if (!isFinishing()) {
				errorMessage = getString(R.string.connect_abnormal);
				showDialog(DIALOG_ERROR);
			}
		}

		@Override
		public void accept(Object data) {
			if (!isFinishing()) {
				OrderDetail response = (OrderDetail) data;
				systemInfo.setAircraftList(response.getAircraftList());
				systemInfo.setCancelReason(response.getCancelReason());
				// All storage writes run on a new thread, and the splash request is started from
				// that thread once writing ends.
				new Thread(new MemberDataSaver()).start();
			}
		}

		@Override
		public void accept(String message) {
			if (!isFinishing()) {
				errorMessage = message;
				showDialog(DIALOG_ERROR);
			}
		}
	};

	/**
	 * Looks up shared services, gives the application object the device id and telephony manager,
	 * and starts the battery check; must run before checkLoginState, which reads appData.
	 */
	private void initServices() {
		appData = (ApplicationData) this.getApplicationContext();
		telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
		// Concatenating with "" turns a null ANDROID_ID into the text "null" rather than a null
		// reference.
		deviceId = "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		appData.setTelephonyManager(telephonyManager);
		appData.setDeviceSeed(deviceId);
		systemInfo = new OrderDetail();

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
		this.registerReceiver(batteryReceiver, intentFilter);
	}

	/**
	 * Needs setContentView to have run, since it finds its views in the system_init layout.
	 */
	private void initViews() {
		bgImageView = (RecyclerImageView) findViewById(R.id.bg_img);
		logoImageView = (RecyclerImageView) findViewById(R.id.imageView);
		progressBar = (NumberProgressBar) findViewById(R.id.number_progress);

		// The welcome image is applied only when decoding returned a bitmap.
		Bitmap bitmap = BitmapUtils.readBitmap(this, R.drawable.welcome, 1);
		WeakReference<Bitmap> wr = new WeakReference<Bitmap>(bitmap);
		bitmap = wr.get();
		if (bitmap != null) {
			bgImageView.setImageBitmap(bitmap);
		}
		fadeInView(logoImageView);
	}

	/**
	 * Picks the entry point: an unconfigured device asks for app info first; a configured one
	 * whose stored server URL differs from ApplicationData.serverUrl does too, while one with a
	 * matching URL restores the stored app type and goes straight to the update check.
	 */
	private void checkLoginState() {
		sendProgress(0);
		hasLoggedIn = PrefUtil.isConfigured(SystemInit.this);
		// The device fingerprint is stored and also set as the session token.
		String tokenId = PrefUtil.getDeviceFingerprint(SystemInit.this);
		PrefUtil.saveTokenId(SystemInit.this, tokenId);
		appData.setToken(tokenId);
		if (!hasLoggedIn) {
			requestAppInfo();
		} else {
			String appServerStr = PrefUtil.getServerUrl(SystemInit.this);
			appData.setCustomServerUrl(appServerStr);
			if (!appServerStr.equals(ApplicationData.serverUrl)) {
				hasLoggedIn = true;
				requestAppInfo();
			} else {
				String appTypeStr = PrefUtil.getAppType(SystemInit.this);
				appData.setAppType(appTypeStr);
				checkUpdate();
			}
		}
	}

	/**
	 * Type 230 takes no parameters; this task is not kept in currentTask.
	 */
	private void checkUpdate() {
		new ServiceRequestTask().execute(SystemInit.this, null, updateCheckCallback, 230);
	}

	/**
	 * Logs in again with the stored login name and password and login type "0", leaving the
	 * remaining fields blank; reached from MSG_ENTER_MAIN only when a stored user id exists.
	 */
	private void autoLogin() {
		MemberInfo userInfo = FileStore.loadMemberInfo(SystemInit.this);
		MemberLoginBean params = new MemberLoginBean();
		params.setMemberId(params.getMemberId());
		params.setMobile(params.getMobile());
		params.setLoginType("0");
		params.setLoginName(userInfo.getLoginName());
		params.setPassword(userInfo.getPassword());
		params.setVerifyCode("");
		params.setImei("");
		params.setImsi("");
		params.setEmail("");
		params.setCertNo("");
		params.setCertType("");
		currentTask = new ServiceRequestTask();
		currentTask.execute(SystemInit.this, params, memberSyncCallback, 20);
	}

	/**
	 * FLAG_ACTIVITY_CLEAR_TOP together with finish leaves this screen out of the back stack.
	 */
	private void goToWelcome() {
		Intent intent = new Intent(SystemInit.this, WelcomeMain.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		this.finish();
	}

	/**
	 * Started by an implicit action rather than a class, so it needs an activity registered for
	 * that action.
	 */
	private void goToNewFeature() {
		Intent intent = new Intent("telvirex.xm.intent.action.NEW_FEATURE_ACTIVITY");
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		this.finish();
	}

	/**
	 * Created on the main thread in onCreate, so messages posted from the saver thread or timer
	 * threads are handled there; each case is skipped once the activity is finishing.
	 */
	private void initHandler() {
		handler = new Handler() {
			@Override
			public void dispatchMessage(Message msg) {
				if (!isFinishing()) {
					switch (msg.what) {
					// Reached only on the configured short path; a stored non-empty user id
					// triggers autoLogin, otherwise WelcomeMain opens.
					case MSG_ENTER_MAIN:
						if (!isFinishing() && initStatus != -1) {
							MemberInfo userInfo = FileStore.loadMemberInfo(SystemInit.this);
							if (userInfo != null && userInfo.getUserId() != null && !userInfo.getUserId().equals("")) {
								autoLogin();
							} else {
								goToWelcome();
							}
						}
						break;
					case MSG_SET_PROGRESS:
						if (!isFinishing()) {
							progressBar.setProgress(msg.arg1);
						}
						break;
					case MSG_SHOW_ERROR_DIALOG:
						if (!isFinishing()) {
							showDialog(DIALOG_ERROR);
						}
						break;
					case MSG_NEW_FEATURE:
						if (!isFinishing() && initStatus != -1) {
							goToNewFeature();
						}
						break;
					default:
						break;
					}
				}
				// The base dispatch still runs after the switch, so any message callback or
				// handleMessage is still delivered.
				super.dispatchMessage(msg);
			}
		};
	}

	/**
	 * Progress goes 0, 5, 10, 15, 20, 25, 30 through setup and config, then 35 to 90 in steps of 5
	 * through the data chain (40 from airportCallback); after that the timers add one per tick.
	 */
	private void sendProgress(int progress) {
		Message m = new Message();
		m.what = MSG_SET_PROGRESS;
		m.arg1 = progress;
		handler.sendMessage(m);
	}

	/**
	 * Starts init_anim_set after a 100 ms offset; fillAfter keeps the final frame, and the
	 * listener makes the view visible at start and end so a view hidden in the layout still shows.
	 */
	private void fadeInView(final View view) {
		Animation a = AnimationUtils.loadAnimation(this, R.anim.init_anim_set);
		a.setFillAfter(true);
		a.setStartOffset(100);
		a.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation anim) {
				view.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation anim) {
			}

			@Override
			public void onAnimationEnd(Animation anim) {
				view.setVisibility(View.VISIBLE);
			}
		});
		view.startAnimation(a);
	}

	/**
	 * Type 0 request with fixed client identifiers; the imei falls back to PrefUtil.getDeviceId
	 * when no imei is stored.
	 */
	private void requestAppInfo() {
		sendProgress(5);
		FlightSearchRequest request = new FlightSearchRequest();
		request.setRequestType(0);
		request.setPhoneNumber("");
		if (PrefUtil.getImei() == null) {
			request.setImei(PrefUtil.getDeviceId());
		} else {
			request.setImei(PrefUtil.getImei());
		}
		request.setImsi("");
		request.setOsVersion("Android SDK-10");
		request.setClientVersion("SA1 V3.20.00");
		request.setAppCode("jxair");
		request.setUserName("");
		request.setUserId("");
		request.setVersionName(PrefUtil.getVersionName(this));
		if (currentTask != null) {
			currentTask.cancel(true);
		}
		currentTask = new ServiceRequestTask();
		currentTask.execute(SystemInit.this, request, appInitCallback, 0);
	}

	/**
	 * First link of the data chain. Each method in it posts a progress value, builds an
	 * AddressInfo with blank user and version, airline code "RY" and one dataType, cancels the
	 * running task and starts the next type with the callback that continues the chain. Data types
	 * run
	 * "1","3","5","6","7","8","RSA","COMMON","PAY_CODE","PAY_CODE_METHOD_BANK_REL","AIRCRAFT_TYPE",
	 * with task types 28 and then 1 to 10.
	 */
	private void requestAirportData() {
		sendProgress(35);
		AddressInfo request = new AddressInfo();
		request.setUserId("");
		request.setVersion("");
		request.setAirlineCode("RY");
		request.setDataType("1");
		// Cancelling first keeps currentTask pointing at the single chained request in flight.
		if (currentTask != null) {
			currentTask.cancel(true);
		}
		currentTask = new ServiceRequestTask();
		currentTask.execute(SystemInit.this, request, airportCallback, 28);
	}

	private void requestCityData() {
		sendProgress(45);
		AddressInfo request = new AddressInfo();
		request.setUserId("");
		request.setVersion("");
		request.setAirlineCode("RY");
		request.setDataType("3");
		if (currentTask != null) {
			currentTask.cancel(true);
		}
		currentTask = new ServiceRequestTask();
		currentTask.execute(SystemInit.this, request, provinceCallback, 1);
	}

	private void requestCarrierData() {
		sendProgress(50);
		AddressInfo request = new AddressInfo();
		request.setUserId("");
		request.setVersion("");
		request.setAirlineCode("RY");
		request.setDataType("5");
		if (currentTask != null) {
			currentTask.cancel(true);
		}
		currentTask = new ServiceRequestTask();
		currentTask.execute(SystemInit.this, request, countryCallback, 2);
	}

	private void requestNationalityData() {
		sendProgress(55);
		AddressInfo request = new AddressInfo();
		request.setUserId("");
		request.setVersion("");
		request.setAirlineCode("RY");
		request.setDataType("6");
		if (currentTask != null) {
			currentTask.cancel(true);
		}
		currentTask = new ServiceRequestTask();
		currentTask.execute(SystemInit.this, request, currencyCallback, 3);
	}

	private void requestCurrencyData() {
		sendProgress(60);
		AddressInfo request = new AddressInfo();
		request.setUserId("");
		request.setVersion("");
		request.setAirlineCode("RY");
		request.setDataType("7");
		if (currentTask != null) {
			currentTask.cancel(true);
		}
		currentTask = new ServiceRequestTask();
		currentTask.execute(SystemInit.this, request, documentTypeCallback, 4);
	}

	private void requestDocumentData() {
		sendProgress(65);
		AddressInfo request = new AddressInfo();
		request.setUserId("");
		request.setVersion("");
		request.setAirlineCode("RY");
		request.setDataType("8");
		if (currentTask != null) {
			currentTask.cancel(true);
		}
		currentTask = new ServiceRequestTask();
		currentTask.execute(SystemInit.this, request, payCodeCallback, 5);
	}

	private void requestRsaKeyData() {
		sendProgress(70);
		AddressInfo request = new AddressInfo();
		request.setUserId("");
		request.setVersion("");
		request.setAirlineCode("RY");
		request.setDataType("RSA");
		if (currentTask != null) {
			currentTask.cancel(true);
		}
		currentTask = new ServiceRequestTask();
		currentTask.execute(SystemInit.this, request, rsaKeyCallback, 6);
	}

	private void requestCommonCodeData() {
		sendProgress(75);
		AddressInfo request = new AddressInfo();
		request.setUserId("");
		request.setVersion("");
		request.setAirlineCode("RY");
		request.setDataType("COMMON");
		if (currentTask != null) {
			currentTask.cancel(true);
		}
		currentTask = new ServiceRequestTask();
		currentTask.execute(SystemInit.this, request, commonCodeCallback, 7);
	}

	private void requestPayCodeData() {
		sendProgress(80);
		AddressInfo request = new AddressInfo();
		request.setUserId("");
		request.setVersion("");
		request.setAirlineCode("RY");
		request.setDataType("PAY_CODE");
		if (currentTask != null) {
			currentTask.cancel(true);
		}
		currentTask = new ServiceRequestTask();
		currentTask.execute(SystemInit.this, request, payCodeMethodCallback, 8);
	}

	private void requestPayBankData() {
		sendProgress(85);
		AddressInfo request = new AddressInfo();
		request.setUserId("");
		request.setVersion("");
		request.setAirlineCode("RY");
		request.setDataType("PAY_CODE_METHOD_BANK_REL");
		if (currentTask != null) {
			currentTask.cancel(true);
		}
		currentTask = new ServiceRequestTask();
		currentTask.execute(SystemInit.this, request, bankRelCallback, 9);
	}

	/**
	 * Last request of the chain, at progress 90; its callback passes control to MemberDataSaver.
	 */
	private void requestAircraftData() {
		sendProgress(90);
		AddressInfo request = new AddressInfo();
		request.setUserId("");
		request.setVersion("");
		request.setAirlineCode("RY");
		request.setDataType("AIRCRAFT_TYPE");
		if (currentTask != null) {
			currentTask.cancel(true);
		}
		currentTask = new ServiceRequestTask();
		currentTask.execute(SystemInit.this, request, aircraftTypeCallback, 10);
	}

	/**
	 * Reply to the splash request (type 109). Success ticks the bar every 50 ms after a 10 ms
	 * delay and sends MSG_NEW_FEATURE after one second, roughly 20 ticks; both failure kinds show
	 * the generic connection message and ignore any server text.
	 */
	DataCallback splashCallback = new DataCallback() {

		@Override
		public void accept(int status) {
			if (!isFinishing()) {
				errorMessage = getString(R.string.connect_abnormal);
				showDialog(DIALOG_ERROR);
			}
		}

		@Override
		public void accept(Object data) {
			if (!isFinishing()) {
				progressTimer = new Timer();
				progressTimer.schedule(new TimerTask() {
					public void run() {
						runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								progressBar.incrementProgressBy(1);
							}
						});
					}
				}, 10, 50);
				handler.sendEmptyMessageDelayed(MSG_NEW_FEATURE, 1000);
			}
		}

		@Override
		public void accept(String errorMsg) {
			if (!isFinishing()) {
				errorMessage = getString(R.string.connect_abnormal);
				showDialog(DIALOG_ERROR);
			}
		}

	};

	/**
	 * Called from the MemberDataSaver thread; sends the stored imei, or the device id when none is
	 * stored.
	 */
	private void requestSplashData() {
		String imei = "";
		if (PrefUtil.getImei() == null) {
			imei = PrefUtil.getDeviceId();
		} else {
			imei = PrefUtil.getImei();
		}
		if (currentTask != null) {
			currentTask.cancel(true);
		}
		currentTask = new ServiceRequestTask();
		currentTask.execute(SystemInit.this, imei, splashCallback, 109);
	}

	/**
	 * Reply to the config request (type 235). Each outcome moves on: an unconfigured device starts
	 * the data chain, and a configured one normally runs the timer and enters the main flow after
	 * 3 s.
	 */
	DataCallback configCallback = new DataCallback() {

		@Override
		public void accept(int status) {
			if (!isFinishing()) {
				sendProgress(30);
				if (!hasLoggedIn) {
					requestAirportData();
				} else {
					// One tick every 38 ms from now gives about 79 ticks before MSG_ENTER_MAIN
					// fires at 3000 ms.
					progressTimer = new Timer();
					progressTimer.schedule(new TimerTask() {
						public void run() {
							runOnUiThread(new Runnable() {
								
								@Override
								public void run() {
									progressBar.incrementProgressBy(1);
								}
							});
						}
					}, 0, 38);
					handler.sendEmptyMessageDelayed(MSG_ENTER_MAIN, 3000);
				}

			}
		}

		// Unlike the failure paths, this one runs without the isFinishing check.
		@Override
		public void accept(Object data) {
			sendProgress(30);
			ApiResponse baseResponse = (ApiResponse) data;
			// The returned data plus ".png" names the splash image.
			splashImageName = (String) baseResponse.getData() + ".png";
			if (!hasLoggedIn) {
				requestAirportData();
			} else {
				// A configured device reloads the data chain when its first stored air city has
				// code "end"; otherwise it takes the timed path.
				AirCityInfo firstCity = FileStore.loadAirCities(SystemInit.this).get(0);
				if (firstCity.getCityCode().equals("end")) {
					dataLoaded = true;
				}
				if (dataLoaded) {
					requestAirportData();
				} else {
					progressTimer = new Timer();
					progressTimer.schedule(new TimerTask() {
						public void run() {
							runOnUiThread(new Runnable() {
								
								@Override
								public void run() {
									progressBar.incrementProgressBy(1);
								}
							});
						}
					}, 0, 38);
					handler.sendEmptyMessageDelayed(MSG_ENTER_MAIN, 3000);
				}

			}
		}

		@Override
		public void accept(String errorMsg) {
			if (!isFinishing()) {
				sendProgress(30);
				if (!hasLoggedIn) {
					requestAirportData();
				} else {
					progressTimer = new Timer();
					progressTimer.schedule(new TimerTask() {
						public void run() {
							runOnUiThread(new Runnable() {
								
								@Override
								public void run() {
									progressBar.incrementProgressBy(1);
								}
							});
						}
					}, 0, 38);
					handler.sendEmptyMessageDelayed(MSG_ENTER_MAIN, 3000);
				}
			}
		}
	};

	/**
	 * Set by startInitFlow from hasLoggedIn before the type 237 request and read by
	 * finishInitCallback.
	 */
	private boolean forceSave = true;
	/**
	 * Reply to the type 237 request. Only status 0 with a String[] of at least two entries can
	 * change the app type; the config request follows in either case.
	 */
	DataCallback finishInitCallback = new DataCallback() {

		@Override
		public void accept(int status) {
			if (!isFinishing()) {
				errorMessage = getString(R.string.connect_abnormal);
				showDialog(DIALOG_ERROR);
			}
		}

		@Override
		public void accept(Object data) {
			sendProgress(20);
			ApiResponse response = (ApiResponse) data;
			if (response.getStatusCode() == 0) {
				if (response.getData() instanceof String[]) {
					String[] arrStr = (String[]) response.getData();
					if (arrStr != null && arrStr.length > 1) {
						String val = arrStr[0];
						// A first run saves element 1 as the app type unconditionally; a
						// configured device saves it only when element 0 is "1", so {"0","B"}
						// leaves the old type in place.
						if (forceSave) {
							PrefUtil.saveAppType(SystemInit.this, arrStr[1]);
						} else {
							if ("1".equals(val)) {
								PrefUtil.saveAppType(SystemInit.this, arrStr[1]);
							}
						}
						// Re-reads from preferences so appData holds whichever value ended up
						// stored.
						String appTypeStr = PrefUtil.getAppType(SystemInit.this);
						appData.setAppType(appTypeStr);
					}
				}
			}
			requestServerConfig();
		}

		@Override
		public void accept(String errorMsg) {
			if (!isFinishing()) {
				errorMessage = getString(R.string.connect_abnormal);
				showDialog(DIALOG_ERROR);
			}
		}
	};

	/**
	 * Posts progress 25, then sends type 235 with no parameters.
	 */
	private void requestServerConfig() {
		sendProgress(25);
		new ServiceRequestTask().execute(SystemInit.this, null, configCallback, 235);
	}

	/**
	 * Resumes startup after the update check or a declined optional update; forceSave mirrors
	 * !hasLoggedIn.
	 */
	private void startInitFlow() {
		if (!hasLoggedIn) {
			forceSave = true;
		} else {
			forceSave = false;
		}
		sendProgress(15);
		new ServiceRequestTask().execute(SystemInit.this, null, finishInitCallback, 237);
	}

	/**
	 * Order matters: initServices sets appData before checkLoginState reads it, the fullscreen
	 * flag comes before setContentView, initViews needs the layout, and initHandler must run
	 * before checkLoginState because sendProgress posts to the handler.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initServices();
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.system_init);
		initViews();
		initHandler();
		checkLoginState();
	}

	/**
	 * Runs on its own thread after the last chain step, writes everything in systemInfo to storage
	 * and preferences, then starts the splash request.
	 */
	private class MemberDataSaver implements Runnable {
		@Override
		public void run() {
			FileStore.saveAirways(SystemInit.this, systemInfo.getExtraList());
			FileStore.saveAirCities(SystemInit.this, systemInfo.getCityList());
			FileStore.saveAirCrafts(SystemInit.this, systemInfo.getAircraftList());
			FileStore.saveAirlines(SystemInit.this, systemInfo.getRouteList());
			FileStore.saveBanks(SystemInit.this, systemInfo.getBankList());
			FileStore.saveFormFields(SystemInit.this, systemInfo.getPassengerList());
			PrefUtil.saveInsuranceInfo(SystemInit.this, systemInfo.getInsurance());
			FileStore.savePayChannels(SystemInit.this, systemInfo.getKeyValueList());
			FileStore.savePayChannelLinks(SystemInit.this, systemInfo.getContactList());
			FileStore.savePayProducts(SystemInit.this, systemInfo.getProductList());
			FileStore.saveRsaKeys(SystemInit.this, systemInfo.getOptionList());
			// With no member info both version fields are blanked, so slots 11 and 12 of the
			// version string hold empty text.
			if (systemInfo.getMemberInfo() == null) {
				systemInfo.setMemberVersion("");
				systemInfo.setPhoneBookVersion("");
			} else {
				FileStore.saveMemberInfo(SystemInit.this, systemInfo.getMemberInfo());
				FileStore.savePhoneBooks(SystemInit.this, systemInfo.getMemberInfo().getPhoneBooks());
			}
			// Builds 18 "|"-separated fields plus "end|": flight number at 0, depart time at 1,
			// ticket price at 10, member version at 11, phone book version at 12, order number at
			// 17. memberSyncCallback later rewrites slots 11 and 12 by index, so the field order
			// has to be kept.
			String newDataVersionStr = systemInfo.getFlightNo() + "|" + systemInfo.getDepartTime() + "|" + systemInfo.getCancelReason() + "|" + systemInfo.getArriveTime() + "|" + systemInfo.getFromCityCode() + "|" + systemInfo.getSeatClass() + "|"
					+ systemInfo.getServiceFee() + "|" + systemInfo.getPayType() + "|" + systemInfo.getRefundNote() + "|" + systemInfo.getToCityCode() + "|" + systemInfo.getTicketPrice() + "|" + systemInfo.getMemberVersion() + "|" + systemInfo.getPhoneBookVersion() + "|"
					+ systemInfo.getPassengerPhone() + "|" + systemInfo.getRemark() + "|" + systemInfo.getOrderDate() + "|" + systemInfo.getOrderStatus() + "|" + systemInfo.getOrderNo() + "|end|";
			PrefUtil.saveDataVersion(SystemInit.this, newDataVersionStr);
			PrefUtil.saveHotLine(SystemInit.this, systemInfo.getPassengerPhone(), systemInfo.getHotLineDesc());
			// The imei stored with the server URL falls back to the device id when none is stored.
			if (PrefUtil.getImei() == null) {
				PrefUtil.saveImeiAndServerUrl(SystemInit.this, PrefUtil.getDeviceId(), appData.getServerUrl());
			} else {
				PrefUtil.saveImeiAndServerUrl(SystemInit.this, PrefUtil.getImei(), appData.getServerUrl());
			}
			requestSplashData();

		}
	}

	/**
	 * True for two seconds after the first back press.
	 */
	private boolean exitPending = false;

	/**
	 * Two presses within 2000 ms exit: the first shows a toast and sets exitPending, which a timer
	 * clears; the second finishes the activities through AppManager and kills the process.
	 */
	private void handleBackPress() {
		if (!exitPending) {
			exitPending = true;
			Toast.makeText(SystemInit.this, getString(R.string.system_out), Toast.LENGTH_SHORT).show();
			Timer t = new Timer();
			TimerTask task = new TimerTask() {
				@Override
				public void run() {
					exitPending = false;
				}
			};
			t.schedule(task, 2000);
		} else {
			AppManager.getInstance().finishAllActivities();
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

	/**
	 * Builds managed dialogs by id, and unknown ids go to the superclass; showDialog reuses a
	 * built dialog until removeDialog, so any text read here is fixed at first showing.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		CustomDialog.Builder builder = null;
		switch (id) {
		case DIALOG_ERROR:
			builder = new CustomDialog.Builder(this);
			builder.setTitle(R.string.software_notice);
			builder.setMessage(errorMessage);
			// The single button ends the process, so reaching this dialog ends the startup run.
			builder.setPositiveButton(R.string.software_enter, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					removeDialog(DIALOG_ERROR);
					finish();
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(0);
				}
			});
			dialog = builder.create();
			break;
		case DIALOG_NETWORK_SETTINGS:
			builder = new CustomDialog.Builder(this);
			builder.setTitle(R.string.software_notice);
			builder.setMessage(errorMessage);
			// Opens the wireless settings screen, then ends this process; the cancel button ends
			// it too.
			builder.setPositiveButton(R.string.software_setting, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					removeDialog(DIALOG_NETWORK_SETTINGS);
					new Settings();
					Intent intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
					startActivity(intent);
					finish();
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(0);
				}
			});
			builder.setNegativeButton(R.string.software_cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					removeDialog(DIALOG_NETWORK_SETTINGS);
					finish();
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(0);
				}
			});
			dialog = builder.create();
			break;
		case DIALOG_RELOGIN:
			builder = new CustomDialog.Builder(this);
			builder.setTitle(R.string.software_notice);
			builder.setMessage(R.string.save_notice);
			// Both buttons clear the time mark and store an empty member and empty address lists;
			// this one also marks the app logged in and opens the member login activity, while the
			// other goes to WelcomeMain.
			builder.setPositiveButton("重新登陆", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					removeDialog(DIALOG_RELOGIN);
					PrefUtil.saveUserTimeMark(SystemInit.this, "", "");
					MemberInfo userInfo = new MemberInfo();
					userInfo.setPhoneBooks(new ArrayList<PhoneBook>());
					userInfo.setAddresses(new ArrayList<AddressInfoBean>());
					FileStore.saveMemberInfo(SystemInit.this, userInfo);
					FileStore.saveAddresses(SystemInit.this, new ArrayList<PaymentAddress>());
					appData.setMemberInfo(userInfo);
					appData.setLoggedIn(true);
					Intent intent = new Intent("telvirex.jx.intent.action.MEMBER_LOGIN_ACTIVITY");
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}
			});
			builder.setNegativeButton("非会员登陆", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					removeDialog(DIALOG_RELOGIN);
					PrefUtil.saveUserTimeMark(SystemInit.this, "", "");
					MemberInfo userInfo = new MemberInfo();
					userInfo.setPhoneBooks(new ArrayList<PhoneBook>());
					userInfo.setAddresses(new ArrayList<AddressInfoBean>());
					FileStore.saveMemberInfo(SystemInit.this, userInfo);
					FileStore.saveAddresses(SystemInit.this, new ArrayList<PaymentAddress>());
					appData.setMemberInfo(userInfo);
					goToWelcome();
				}
			});
			dialog = builder.create();
			break;
		}
		return dialog == null ? super.onCreateDialog(id) : dialog;
	}

	/**
	 * Builds the two update dialogs from the Bundle filled in updateCheckCallback; a null Bundle
	 * or another id goes to the superclass.
	 */
	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		Dialog dialog = null;
		CustomDialog.Builder builder = null;
		String updateUrl = null;
		String updateDes = null;
		if (args != null) {
			updateUrl = args.getString("updateUrl");
			updateDes = args.getString("updateDes");
			switch (id) {
			case 4355:
				builder = new CustomDialog.Builder(this);
				builder.setTitle(R.string.update_notice);
				builder.setMessage(updateDes);
				// Declining the optional update resumes startup at startInitFlow.
				builder.setNegativeButton(R.string.software_cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						removeDialog(4355);
						startInitFlow();
					}
				});
				final String url = updateUrl;
				builder.setPositiveButton(R.string.software_update, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						removeDialog(4355);
						Uri uri = Uri.parse(url);
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(intent);
						finish();
					}
				});
				dialog = builder.create();
				break;
			case 4356:
				builder = new CustomDialog.Builder(this);
				builder.setTitle(R.string.update_notice);
				builder.setMessage(updateDes);
				final String urlForce = updateUrl;
				// The forced dialog has no decline button, and cancelling it opens the update URL
				// just as the update button does.
				builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						Uri uri = Uri.parse(urlForce);
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(intent);
						finish();
					}
				});

				builder.setPositiveButton(R.string.software_update, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						removeDialog(4356);
						Uri uri = Uri.parse(urlForce);
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(intent);
						finish();
					}
				});
				dialog = builder.create();
				break;
			}
		}
		return dialog == null ? super.onCreateDialog(id, args) : dialog;
	}

	/**
	 * Cancels the chained task and the progress timer so timer ticks stop reaching the progress
	 * bar once the screen is gone.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (bgBitmap != null) {
			bgBitmap.recycle();
			bgBitmap = null;
		}
		if (bgDrawable != null) {
			if (!bgDrawable.getBitmap().isRecycled()) {
				bgDrawable.getBitmap().recycle();
				bgDrawable = null;
			}
		}
		if (currentTask != null) {
			currentTask.cancel(true);
		}
		if (progressTimer != null) {
			progressTimer.cancel();
		}
		System.gc();
	}

	/**
	 * Back goes to handleBackPress; each key returns false and the superclass is never called.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			handleBackPress();
			break;
		}
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Turns off the transition animation for each start from this screen, including the update URL
	 * and the next screens.
	 */
	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		overridePendingTransition(0, 0);
	}
}
