package com.telvirex.jx.ui;

import static com.telvirex.jx.JobSupport.await;
import static com.telvirex.jx.JobSupport.backend;
import static com.telvirex.jx.JobSupport.follow;
import static com.telvirex.jx.JobSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.telvirex.jx.JobSupport;
import com.telvirex.jx.R;
import com.telvirex.jx.backend.Members;
import com.telvirex.jx.backend.SmsCodes;
import com.telvirex.jx.backend.Store;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.utils.PasswordEncoder;
import com.telvirex.jx.widgets.wheelWidgets.WheelView;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/** The member's lists from the account screen, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MemberListsTest {

	private static Store store() {
		return backend().store;
	}

	/** Starts the app, logs in a member the stand-in keeps with the mobile: the account screen. */
	private static Activity account(String mobile) {
		WelcomeMain home = startApp();
		Members.add(store(), mobile, PasswordEncoder.encode("secret"));
		return logIn(home, mobile);
	}

	/** From the home screen's account button, logs in with the mobile: the account screen. */
	private static Activity logIn(WelcomeMain home, String mobile) {
		home.findViewById(R.id.right_menu).performClick();
		Activity account = follow(home);
		account.findViewById(R.id.person_name).performClick();
		Activity login = follow(account);
		type(login, R.id.phone_login, mobile);
		type(login, R.id.password_login, "secret");
		login.findViewById(R.id.login_btn).performClick();
		return follow(login);
	}

	private static Activity open(Activity from, int button) {
		from.findViewById(button).performClick();
		return follow(from);
	}

	private static Intent request;

	/** Opens the screen that the button starts for a result. */
	private static Activity openForResult(Activity from, int button) {
		from.findViewById(button).performClick();
		await(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
		request = shadowOf(from).getNextStartedActivityForResult().intent;
		shadowOf(from).getNextStartedActivity();
		return JobSupport.open(new Intent(request));
	}

	/** Hands the finished screen's result back to the screen that started it. */
	private static void returnResult(Activity from, Activity finished) {
		shadowOf(from).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
	}

	/** Swipes the list's row to the left and taps 删除 in its menu. */
	private static void swipeDelete(ListView list, int position) {
		shadowOf(list).populateItems();
		View row = list.getChildAt(position);
		int x = row.getRight() - 1;
		int y = row.getTop() + row.getHeight() / 2;
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		list.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x - 100, y, 0));
		click((ViewGroup) list.getChildAt(position), "删除");
	}

	private static void click(ViewGroup group, String text) {
		for (int k = 0; k < group.getChildCount(); k++) {
			View child = group.getChildAt(k);
			if (child instanceof TextView && ((TextView) child).getText().toString().equals(text) && child.isShown()) {
				child.performClick();
			} else if (child instanceof ViewGroup) {
				click((ViewGroup) child, text);
			}
		}
	}

	private static String row(ListView list, int position, int id) {
		shadowOf(list).populateItems();
		return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
	}

	private static void type(Activity screen, int id, String value) {
		((TextView) screen.findViewById(id)).setText(value);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The text of the QR code the image view shows. */
	private static String qr(Activity screen, int id) throws Exception {
		Bitmap bitmap = ((BitmapDrawable) ((ImageView) screen.findViewById(id)).getDrawable()).getBitmap();
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
		return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
	}

	@Test
	public void addAnAddressFromTheWheelsSeeItListedAndDeleteItWithTheSwipeMenu() {
		Activity account = account("13700001401");
		String memberNo = Members.find(store(), "13700001401").get("memberNo");
		Activity manage = open(open(account, R.id.person_head), R.id.address_manage);
		assertEquals(View.VISIBLE, manage.findViewById(R.id.addr_notice).getVisibility());

		Activity insert = openForResult(manage, R.id.right_menu);
		type(insert, R.id.new_name, "李雷");
		type(insert, R.id.new_mobile, "137-0000-1401");
		insert.findViewById(R.id.province_city).performClick();
		Dialog picker = ShadowDialog.getLatestDialog();
		((WheelView) picker.findViewById(R.id.id_province)).setCurrentItem(2);
		((WheelView) picker.findViewById(R.id.id_city)).setCurrentItem(1);
		picker.findViewById(R.id.confirm_btn).performClick();
		assertEquals("江西省-九江市- 浔阳区", text(insert, R.id.province_city));
		insert.findViewById(R.id.province_city).performClick();
		((WheelView) picker.findViewById(R.id.id_district)).setCurrentItem(1);
		picker.findViewById(R.id.confirm_btn).performClick();
		assertEquals("江西省-九江市- 濂溪区", text(insert, R.id.province_city));
		insert.findViewById(R.id.save_btn).performClick();
		assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
		type(insert, R.id.new_address, "滨江路1号");
		insert.findViewById(R.id.save_btn).performClick();
		await(insert::isFinishing);
		Map<String, String> saved = store().table("address").values().stream()
				.filter(a -> memberNo.equals(a.get("memberNo"))).findFirst().get();
		assertEquals("李雷 13700001401 江西省 九江市 濂溪区 滨江路1号 332005", String.join(" ", saved.get("receiverName"),
				saved.get("receiverPhone"), saved.get("province"), saved.get("city"), saved.get("district"),
				saved.get("street"), saved.get("postcode")));

		returnResult(manage, insert);
		ListView list = manage.findViewById(R.id.address_list);
		assertEquals("李雷 13700001401 江西省-九江市-濂溪区-滨江路1号", row(list, 0, R.id.name) + " "
				+ row(list, 0, R.id.mobile) + " " + row(list, 0, R.id.address));
		swipeDelete(list, 0);
		await(() -> manage.findViewById(R.id.addr_notice).getVisibility() == View.VISIBLE);
		assertFalse(store().table("address").containsValue(saved));
	}

	@Test
	public void addAFrequentPassengerWithTheIdNumberCheckSeeItAndDeleteIt() {
		WelcomeMain home = startApp();
		String memberNo = Members.add(store(), "13700001402", PasswordEncoder.encode("secret")).get("memberNo");
		Map<String, String> saved = new LinkedHashMap<String, String>();
		saved.put("memberNo", memberNo);
		saved.put("name", "张三");
		saved.put("idType", "4");
		saved.put("idNumber", "E1402");
		saved.put("mobile", "13700001422");
		store().table("passenger").put(memberNo + "/4/E1402", saved);
		Activity passengers = open(logIn(home, "13700001402"), R.id.friend_manage_btn);
		assertTrue(passengers instanceof CommonFriendActivity);
		await(() -> ((ListView) passengers.findViewById(R.id.bookListView)).getAdapter().getCount() == 1);

		Activity form = openForResult(passengers, R.id.right_menu);
		type(form, R.id.friend_realName, "韩梅梅");
		type(form, R.id.friend_idnumber, "110105194912310021");
		type(form, R.id.friendMobile, "13700001412");
		backend().received.clear();
		form.findViewById(R.id.friend_addBut).performClick();
		assertEquals("身份证号码校验位错误", ShadowToast.getTextOfLatestToast());
		assertTrue(backend().received.isEmpty());
		type(form, R.id.friend_idnumber, "11010519491231002X");
		form.findViewById(R.id.friend_addBut).performClick();
		await(form::isFinishing);

		returnResult(passengers, form);
		ListView shown = passengers.findViewById(R.id.bookListView);
		assertEquals("张三 有效护照 韩梅梅 13700001412 居民身份证 11010519491231002X", row(shown, 0, R.id.friendName) + " "
				+ row(shown, 0, R.id.idtype) + " " + row(shown, 1, R.id.friendName) + " " + row(shown, 1, R.id.friendMobile)
				+ " " + row(shown, 1, R.id.idtype) + " " + row(shown, 1, R.id.idNum));
		swipeDelete(shown, 1);
		await(() -> ((ListView) passengers.findViewById(R.id.bookListView)).getAdapter().getCount() == 1);
		assertEquals("张三", row((ListView) passengers.findViewById(R.id.bookListView), 0, R.id.friendName));
		assertEquals(memberNo + "/4/E1402", String.join(",", store().table("passenger").keySet().stream()
				.filter(k -> k.startsWith(memberNo)).toArray(String[]::new)));
	}

	@Test
	public void couponsOfAVerifiedMemberAreListedByStateAndOneShowsItsDetail() {
		Activity account = account("13700001403");
		String memberNo = Members.find(store(), "13700001403").get("memberNo");
		String[][] coupons = { { "CP1403A", "1", "立减券", "50" }, { "CP1403B", "0", "过期券", "30" } };
		for (String[] c : coupons) {
			Map<String, String> coupon = new LinkedHashMap<String, String>();
			coupon.put("memberNo", memberNo);
			coupon.put("status", c[1]);
			coupon.put("name", c[2]);
			coupon.put("amount", c[3]);
			coupon.put("endDate", "2030-12-31");
			coupon.put("from", "KHN");
			coupon.put("to", "PEK");
			coupon.put("minPrice", "300");
			store().table("coupon").put(c[0], coupon);
		}
		Activity index = open(account, R.id.coupon_btn);
		assertEquals(View.GONE, index.findViewById(R.id.my_coupon).getVisibility());
		index.findViewById(R.id.mobile_bind).performClick();
		assertEquals(MobileBindActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());

		Activity bind = open(open(account, R.id.person_head), R.id.phone_number);
		type(bind, R.id.mobile, "13700001403");
		type(bind, R.id.name, "王五");
		type(bind, R.id.id_num, "11010519491231002X");
		ShadowToast.reset();
		bind.findViewById(R.id.get_check_code).performClick();
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		type(bind, R.id.check_code, SmsCodes.last(store(), "13700001403"));
		bind.findViewById(R.id.save_click).performClick();
		await(bind::isFinishing);

		index = open(account, R.id.coupon_btn);
		Activity list = open(index, R.id.my_coupon);
		ListView shown = list.findViewById(R.id.ticket_coupon_list);
		assertEquals(1, shown.getAdapter().getCount());
		assertEquals("立减券 50 有效期至 2030-12-31", row(shown, 0, R.id.coupon_name) + " " + row(shown, 0, R.id.coupon_price)
				+ " " + row(shown, 0, R.id.coupon_time));
		list.findViewById(R.id.coupon_overdue).performClick();
		assertEquals("过期券", row(shown, 0, R.id.coupon_name));
		list.findViewById(R.id.coupon_use).performClick();

		shadowOf(shown).performItemClick(0);
		Activity detail = follow(list);
		assertEquals("立减券 50元 南昌 - 北京 300元以上 不限", text(detail, R.id.coupon_name) + " " + text(detail, R.id.coupon_value)
				+ " " + text(detail, R.id.fit_flyway) + " " + text(detail, R.id.fit_ticketprice) + " "
				+ text(detail, R.id.fit_flynumber));
	}

	@Test
	public void aPushNoticeShowsInTheMessageListAndIsMarkedReadWhenOpened() {
		Activity account = account("13700001404");
		Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).addCategory(account.getPackageName())
				.setPackage(account.getPackageName()).putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7)
				.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "航班提醒")
				.putExtra(JPushInterface.EXTRA_ALERT, "您的航班JX1234明日08:30起飞")
				.putExtra(JPushInterface.EXTRA_EXTRA, "{\"time\":\"2026-05-01 08:30\",\"type\":\"1\"}");
		account.sendBroadcast(push);
		await(() -> !FileStore.loadNotices(account).isEmpty());
		assertEquals("0", FileStore.loadNotices(account).get(0).getEndTime());

		Instrumentation host = ActivityThread.currentActivityThread().getInstrumentation();
		host.callActivityOnPause(account);
		host.callActivityOnResume(account);
		Activity messages = open(account, R.id.my_message);
		ListView list = messages.findViewById(R.id.message_list);
		assertEquals("2026\n05-01 您的航班JX1234明日08:30起飞", row(list, 0, R.id.date) + " " + row(list, 0, R.id.body));
		assertEquals("1", FileStore.loadNotices(account).get(0).getEndTime());
	}

	@Test
	public void inviteListAndTheShareLinksQrCodeThenMyQrPass() throws Exception {
		Activity account = account("13700001405");
		String memberNo = Members.find(store(), "13700001405").get("memberNo");
		Members.add(store(), "13700001415", "x").put("inviter", memberNo);

		Activity share = open(account, R.id.share_btn);
		await(() -> "1".equals(text(share, R.id.share_count)));
		assertEquals(memberNo, text(share, R.id.your_code));
		assertEquals("http://share.example/html5/jsp/share/index.jsp?shareCode=" + memberNo, qr(share, R.id.qr_img));
		Activity invited = open(share, R.id.invite_count);
		assertEquals("13700001415", row((ListView) invited.findViewById(R.id.mob_list), 0, R.id.mobile_list));

		Activity pass = open(open(account, R.id.person_head), R.id.my_qrcode);
		assertEquals("http://wx.airline.example/html5_jx/jsp/share/index.jsp?shareCode=" + memberNo, qr(pass, R.id.qr_img));
	}

	@Test
	public void feedbackIsSentAndAnEmptyTextShowsTheFormsMessage() {
		WelcomeMain home = startApp();
		home.findViewById(R.id.right_menu).performClick();
		Activity form = open(follow(home), R.id.recommand_btn);
		type(form, R.id.title_et, "值机");
		type(form, R.id.contact_et, "13700001406");
		backend().received.clear();
		form.findViewById(R.id.save_click).performClick();
		assertEquals("请您输入反馈内容", ShadowToast.getTextOfLatestToast());
		assertTrue(backend().received.isEmpty());

		type(form, R.id.info_et, "选座页面很清楚");
		form.findViewById(R.id.save_click).performClick();
		await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.body) != null);
		assertEquals(form.getString(R.string.complaints_sess),
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.body)).getText().toString());
		assertTrue(store().table("feedback").values().stream()
				.anyMatch(f -> "选座页面很清楚".equals(f.get("content")) && "13700001406".equals(f.get("contact"))));
	}
}
