/*
 * Base screen that other screens extend: onCreate puts a common layout with a title bar and an
 * empty content frame in front of a side menu. It then registers the WX API, looks up views, binds
 * clicks and configures the sliding menu. Subclasses must call super.onCreate before inflateLayout
 * or setTitleText, which use the frame and title view that findViews assigns. onClick routes the
 * title-bar buttons and menu items to other screens, and the share methods send a link with a
 * scaled logo thumbnail through WX. Each instance is tracked by AppManager from create to destroy,
 * and member and server settings survive recreation.
 */
package com.telvirex.jx.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvirex.jx.R;
import com.telvirex.jx.entity.AddressInfoBean;
import com.telvirex.jx.entity.AirCityInfo;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.entity.PaymentAddress;
import com.telvirex.jx.entity.PhoneBook;
import com.telvirex.jx.slidingmenu.SlidingActivity;
import com.telvirex.jx.slidingmenu.SlidingMenu;
import com.telvirex.jx.utils.AppManager;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.FileStore;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class MyActivity extends SlidingActivity implements View.OnClickListener {

	protected ImageView leftMenuButton;
	protected ImageView rightMenuButton;
	protected TextView saveClickView;
	protected TextView titleView;

	private LinearLayout flightBookLayout;
	private LinearLayout myOrderLayout;
	private LinearLayout checkInLayout;
	private LinearLayout flightDynamicLayout;
	private LinearLayout myBoardingLayout;
	private LinearLayout infoBulletinLayout;
	private LinearLayout weatherLayout;
	private LinearLayout shareLayout;
	private LinearLayout helpInfoLayout;
	private LinearLayout aboutInfoLayout;
	private LinearLayout airStrategyLayout;
	private LinearLayout moreLayout;

	private FrameLayout contentLayout;
	private boolean hasExitAction = false;
	private String exitAction;
	private ApplicationData appData;
	/**
	 * Static, so it is shared by every instance: onResume sets it and onPause clears it. It
	 * therefore reads true while one of these screens is resumed.
	 */
	public static boolean isResumed = false;
	public SlidingMenu slidingMenu;

	private IWXAPI wxApi;

	/** 将分享的图片缩小显示 */
	private static int thumbSize = 150;

	/**
	 * 将bitmap对象转换为byte[]
	 * 
	 * @param bmp
	 * @param needRecycle
	 *            是否释放bmp对象
	 * @return
	 */
	public static byte[] toPngBytes(Bitmap bmp, boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument 100 is ignored. Recycling afterwards is allowed
		// because the encoded bytes are already in the stream.
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (needRecycle) {
			bmp.recycle();
		}

		byte[] result = output.toByteArray();
		try {
			// Closing a ByteArrayOutputStream has no effect, so the catch only guards the declared
			// exception.
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 用于分享时构造一个唯一的标识
	 * 
	 * @param type
	 * @return
	 */
	private String makeTransactionId(String type) {
		// With type "webpage" the id is "webpage" followed by the current millisecond count. Two
		// calls in the same millisecond yield the same id.
		if (type == null) {
			return String.valueOf(System.currentTimeMillis());
		}
		return type + System.currentTimeMillis();
	}

	// 绑定监听
	private void bindClicks() {
		// Every field used here is set by findViews, which must run first; a view missing from the
		// layouts would make its line throw.
		leftMenuButton.setOnClickListener(this);
		rightMenuButton.setOnClickListener(this);
		flightBookLayout.setOnClickListener(this);
		myOrderLayout.setOnClickListener(this);
		checkInLayout.setOnClickListener(this);
		flightDynamicLayout.setOnClickListener(this);
		myBoardingLayout.setOnClickListener(this);
		infoBulletinLayout.setOnClickListener(this);
		weatherLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		airStrategyLayout.setOnClickListener(this);
		helpInfoLayout.setOnClickListener(this);
		aboutInfoLayout.setOnClickListener(this);
		moreLayout.setOnClickListener(this);
	}

	private void registerWx() {
		// Both share methods send through wxApi, so this must run before either is called.
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
		wxApi.registerApp("YOUR_WX_APP_ID");
	}

	private void setupSlidingMenu() {
		slidingMenu = getSlidingMenu();
		// The behind offset is read from the dimension resources and truncated to whole pixels.
		slidingMenu.setBehindOffset((int) getResources().getDimension(
				R.dimen.behindoffset));
		slidingMenu.setMode(0);
		slidingMenu.setTouchModeAbove(2);
		slidingMenu.setTouchModeBehind(0);
		slidingMenu.setSlidingEnabled(true);
		slidingMenu.setFadeEnabled(false);
		slidingMenu.setBehindScrollScale(0.25f);
		slidingMenu.setFadeDegree(0.25f);
		slidingMenu.setBackgroundColor(getResources().getColor(R.color.white));

		slidingMenu
				.setBehindCanvasTransformer(new SlidingMenu.CanvasTransformer() {
					@Override
					public void transformCanvas(Canvas canvas, float percentOpen) {
						// Scales the menu from 0.75 when closed to 1.0 when fully open (half open
						// gives 0.875). It pivots at x = -width/2, left of the canvas, and at
						// mid-height, so the menu grows in from the left.
						float scale = (float) (percentOpen * 0.25 + 0.75);
						canvas.scale(scale, scale, -canvas.getWidth() / 2,
								canvas.getHeight() / 2);
					}
				});
		slidingMenu
				.setAboveCanvasTransformer(new SlidingMenu.CanvasTransformer() {
					@Override
					public void transformCanvas(Canvas canvas, float percentOpen) {
						// Shrinks the content from 1.0 when closed to 0.85 when fully open,
						// pivoting on its left edge at mid-height.
						float scale = (float) (1 - percentOpen * 0.15);
						canvas.scale(scale, scale, 0, canvas.getHeight() / 2);
					}
				});
	}

	private void findViews() {
		// Runs after onCreate has set both the front layout and the behind menu layout. titleView
		// and contentLayout are what setTitleText and inflateLayout use later.
		titleView = (TextView) findViewById(R.id.main_title);
		leftMenuButton = (ImageView) findViewById(R.id.left_menu);
		rightMenuButton = (ImageView) findViewById(R.id.right_menu);
		saveClickView = (TextView) findViewById(R.id.save_click);
		contentLayout = (FrameLayout) findViewById(R.id.include_layout);
		flightBookLayout = (LinearLayout) findViewById(R.id.flight_book_layout);
		myOrderLayout = (LinearLayout) findViewById(R.id.my_order_layout);
		checkInLayout = (LinearLayout) findViewById(R.id.check_in_layout);
		flightDynamicLayout = (LinearLayout) findViewById(R.id.flight_dynamic_layout);
		myBoardingLayout = (LinearLayout) findViewById(R.id.my_boarding_layout);
		infoBulletinLayout = (LinearLayout) findViewById(R.id.info_bullting_layout);
		weatherLayout = (LinearLayout) findViewById(R.id.weather_layout);
		shareLayout = (LinearLayout) findViewById(R.id.share_layout);
		airStrategyLayout = (LinearLayout) findViewById(R.id.air_stragey_layout);
		helpInfoLayout = (LinearLayout) findViewById(R.id.help_info_layout);
		aboutInfoLayout = (LinearLayout) findViewById(R.id.about_info_layout);
		moreLayout = (LinearLayout) findViewById(R.id.more_layout);
	}

	public void shareToSession(String description, String title, String account) {

		// The account is appended as-is as the shareCode query value.
		String url = "http://share.example/share/index.jsp?shareCode="
				+ account;
		WXWebpageObject webpage = new WXWebpageObject();

		webpage.webpageUrl = url;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		// 放一张小图，必须小于32k
		msg.title = title;
		msg.description = description;

		Bitmap thumb = BitmapFactory.decodeResource(getResources(),
				R.drawable.ceaair_logo);
		// The logo is scaled to thumbSize square, 150 by 150, and the full-size bitmap is recycled
		// at once; toPngBytes then recycles the scaled one.
		Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, thumbSize,
				thumbSize, true);
		thumb.recycle();
		msg.thumbData = MyActivity.toPngBytes(thumbBmp, true);
		// Integer division makes the limit whole kilobytes. 33791 bytes gives 32 and passes, while
		// 33792 gives 33, which shows a toast and returns without sending anything.
		if (msg.thumbData.length / 1024 > 32) {
			Toast.makeText(this, "您分享的图片过大", Toast.LENGTH_SHORT).show();
			return;
		}

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = makeTransactionId("webpage");
		req.message = msg;
		// The session scene targets a chat; shareToTimeline builds the same kind of request with
		// the timeline scene.
		req.scene = SendMessageToWX.Req.WXSceneSession;
		wxApi.sendReq(req);
	}

	/**
	 * 在城市列表中查找名称匹配的一项，返回其代码；找不到时返回空串
	 * @param airPortName
	 * @return
	 */
	public String getAirCityName(String airPortName) {
		// Loads the whole list from FileStore on every call and returns the code of the first city
		// whose name equals airPortName exactly. With no match the result is the empty string.
		ArrayList<AirCityInfo> air_cities = FileStore
				.loadAirCities(this);
		String airCode = "";
		for (int i = 0; i < air_cities.size(); i++) {
			if(air_cities.get(i).getCityName().equals(airPortName)){
				airCode = air_cities.get(i).getCityCode();
				return airCode;
			}
		}
		return airCode;
	}
	
	public void shareToTimeline(String title, String textExt, String account) {
		String url = "http://share.example/share/index.jsp?shareCode="
				+ account;
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		// 放一张小图
		msg.title = title;
		// The title fills both title and description. Thumbnail, size check and transaction id
		// follow shareToSession.
		msg.description = title;

		// 得到代表图
		Bitmap thumb = BitmapFactory.decodeResource(getResources(),
				R.drawable.ceaair_logo);
		// 缩小图片
		Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, thumbSize,
				thumbSize, true);
		thumb.recycle();
		msg.thumbData = MyActivity.toPngBytes(thumbBmp, true);
		if (msg.thumbData.length / 1024 > 32) {
			Toast.makeText(this, "您分享的图片过大", Toast.LENGTH_SHORT).show();
			return;
		}

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = makeTransactionId("webpage");
		req.message = msg;
		req.scene = SendMessageToWX.Req.WXSceneTimeline;
		wxApi.sendReq(req);
	}
	
	public void inflateLayout(int layoutID) {
		// With a null parent, the root's layout_ attributes are not applied until addView. Each
		// call adds another child to the frame rather than replacing the previous one.
		View view = getLayoutInflater().inflate(layoutID, null);
		contentLayout.addView(view);
	}

	public int dpToPx(int dp) {
		// The result is truncated: 10 dp at density 1.5 gives 15, and 3 dp at density 1.5 gives 4
		// (4.5 cut down).
		return (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, dp, getResources()
						.getDisplayMetrics());
	}

	public void setTitleText(String titleText) {
		titleView.setText(titleText);
	}

	public void toggleMenu() {
		slidingMenu.toggle();
	}
	
	@Override
	public void onClick(View v) {
		if (v == leftMenuButton) {
			// getCurrentFocus returns null when nothing has focus. The empty catch lets the button
			// still act in that case.
			try {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus()
						.getApplicationWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			} catch (Exception e) {
			}
			// With an exit action set, the named screen is started with CLEAR_TOP before this one
			// finishes; otherwise the screen just closes.
			if (hasExitAction) {
				Intent it = new Intent(exitAction);
				it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(it);
				finish();
			} else {
				finish();
			}
		} else if (v == rightMenuButton) {
			try {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus()
						.getApplicationWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			} catch (Exception e) {
			}
			// Returns to the main screen through AppManager after hiding the keyboard in the same
			// way as the left button.
			AppManager.getInstance().backToMain(this);
		} else if (v == flightBookLayout) {
			// Menu items toggle the side menu and then start the target with CLEAR_TOP. If the
			// target is already in the task, the screens above it are closed instead of a new copy
			// being stacked.
			slidingMenu.toggle();
			Intent it = new Intent("telvirex.jx.intent.action.QUERY_FLIGHT_ACTIVITY");
			// setFlags replaces all flags, but on a new intent with none set this equals addFlags.
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(it);
		} else if (v == flightDynamicLayout) {
			slidingMenu.toggle();
			Intent it = new Intent("telvirex.jx.intent.action.QUERY_FLIGHT_DYNAMIC_ACTIVITY");
			it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(it);
		} else if (v == myBoardingLayout) {
			slidingMenu.toggle();
			Intent it = new Intent("telvirex.jx.intent.action.BOARDING_CARD");
			it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(it);
		} else if (v == myOrderLayout) {
			slidingMenu.toggle();
			// An empty member id means no login, which routes to the guest order query instead of
			// the member one.
			if (appData.getMemberInfo().getMemberId().equals("")) {
				Intent it = new Intent("telvirex.jx.intent.action.OUTSIDER_ORDER_QUERY_ACTIVITY");
				it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(it);
			} else {
				Intent it = new Intent("telvirex.jx.intent.action.ORDER_QUERY_ACTIVITY");
				it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(it);
			}
		} else if (v == moreLayout) {
			slidingMenu.toggle();
			Intent it = new Intent(MyActivity.this,MoreActivity.class);
			it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(it);
		} else if (v == checkInLayout) {
			slidingMenu.toggle();
			Intent it = new Intent("telvirex.jx.intent.action.QUERY_SEAT_TICKET");
			it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(it);
		} else if (v == infoBulletinLayout) {
			slidingMenu.toggle();
			Intent intent = new Intent("telvirex.jx.intent.action.BULLETIN_ACTIVITY");
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} else if (v == weatherLayout) {
			slidingMenu.toggle();
			Intent intent = new Intent("telvirex.jx.intent.action.CITY_WEATHER_ACTIVITY");
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} else if (v == shareLayout) {
			slidingMenu.toggle();
			if (TextUtils.isEmpty(appData.getMemberInfo().getMemberId())) {
				Intent intent = new Intent("telvirex.jx.intent.action.MEMBER_LOGIN_ACTIVITY");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			} else {
				Intent intent = new Intent(this,ShareActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		} else if (v == helpInfoLayout) {
			slidingMenu.toggle();
			Intent intent = new Intent("telvirex.jx.intent.action.BULLETIN_ACTIVITY");
			// The "type" value "2" matches the help entry in MoreActivity, so both open the same
			// bulletin list.
			intent.putExtra("type", "2");
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} else if (v == airStrategyLayout) {
			slidingMenu.toggle();
			Intent intent = new Intent("telvirex.jx.intent.action.AIRPORT_STRATEGY_ACTIVITY");
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} else if (v == aboutInfoLayout) {
			Intent intent = new Intent("telvirex.jx.intent.action.SYSTEM_HELP_ACTIVITY");
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Registration lets AppManager finish or return from this screen; onDestroy removes it
		// again.
		AppManager.getInstance().addActivity(this);
		appData = (ApplicationData) getApplicationContext();
		// After recreation the member and server settings come back from the bundle written by
		// onSaveInstanceState. All four are applied only when memberInfo was saved, so a bundle
		// without it leaves ApplicationData untouched.
		if (savedInstanceState != null) {
			MemberInfo memberInfo = (MemberInfo) savedInstanceState
					.getParcelable("memberInfo");
			String connURL = savedInstanceState.getString("connURL");
			String version = savedInstanceState.getString("version");
			String hotPhone = savedInstanceState.getString("hotPhone");
			if (memberInfo != null) {
				appData.setMemberInfo(memberInfo);
				appData.setCustomServerUrl(connURL);
				appData.setVersion(version);
				appData.setHotPhone(hotPhone);
			}
		}
		// Order matters: both layouts are set before findViews, and bindClicks dereferences the
		// fields findViews assigns, so reordering these calls would cause null pointer errors.
		setContentView(R.layout.common_layout);
		setBehindContentView(R.layout.left_more_menu);
		registerWx();
		findViews();
		bindClicks();
		setupSlidingMenu();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		// Logout confirmation. The positive button replaces the member with an empty one that has
		// empty phone book and address lists. It saves that member and an empty payment address
		// list, broadcasts an update for the left menu, and opens the login screen.
		case R.anim.init_anim_set:
			dialog = new AlertDialog.Builder(this)
					.setTitle(R.string.software_notice)
					.setMessage(R.string.are_you_sure_to_exit)
					.setPositiveButton(R.string.software_enter,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int id) {
									try {
										// removeDialog drops the cached dialog, so the next
										// request for this id builds a fresh one.
										removeDialog(R.anim.init_anim_set);
										MemberInfo info = new MemberInfo();
										info.setPhoneBooks(new ArrayList<PhoneBook>());
										info.setAddressInfos(new ArrayList<AddressInfoBean>());
										FileStore.saveMemberInfo(
												MyActivity.this, info);
										FileStore.saveAddresses(
												MyActivity.this,
												new ArrayList<PaymentAddress>());
										appData.setMemberInfo(info);
										Intent intentBroadcast = new Intent();
										intentBroadcast
												.setAction("mu.update.LEFT_MENU");
										sendBroadcast(intentBroadcast);
										Intent it = new Intent(
												"telvirex.jx.intent.action.MEMBER_LOGIN_ACTIVITY");
										it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										startActivity(it);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							})
					.setNegativeButton(R.string.software_cancel, null).create();
			break;
		// Exit confirmation: confirming finishes every activity AppManager tracks and then ends
		// the process; cancelling only dismisses.
		case 2130968593:
			dialog = new AlertDialog.Builder(this)
					.setTitle(R.string.software_notice)
					.setMessage(R.string.out_sys_info)
					.setPositiveButton(R.string.software_enter,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int id) {
									removeDialog(2130968593);
									AppManager.getInstance().finishAllActivities();
									Process
											.killProcess(Process
													.myPid());
									System.exit(0);
								}
							})
					.setNegativeButton(R.string.software_cancel, null).create();
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	@Override
	protected void onDestroy() {
		// Removed before super.onDestroy so AppManager stops tracking the screen as it is torn
		// down. System.gc only requests a collection.
		AppManager.getInstance().removeActivity(this);
		super.onDestroy();
		System.gc();
	}

	@Override
	protected void onPause() {
		super.onPause();
		isResumed = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		isResumed = true;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// These keys must match the ones read in onCreate. The URL is saved from getServerUrl but
		// restored through setCustomServerUrl.
		outState.putParcelable("memberInfo", appData.getMemberInfo());
		outState.putString("connURL", appData.getServerUrl());
		outState.putString("version", appData.getVersion());
		outState.putString("hotPhone", appData.getHotPhone());
		super.onSaveInstanceState(outState);
	}

	public void setMyContentView(View view) {
		// Same effect as inflateLayout for a view that is already built; repeated calls stack
		// children in the frame.
		contentLayout.addView(view);
	}

	public void setNotificationContentView(View view) {
		// Adds to the same frame as setMyContentView, so both kinds of view share the content
		// area.
		contentLayout.addView(view);
	}
}
