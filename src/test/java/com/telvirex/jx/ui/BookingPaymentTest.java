package com.telvirex.jx.ui;

import static com.telvirex.jx.JobSupport.await;
import static com.telvirex.jx.JobSupport.backend;
import static com.telvirex.jx.JobSupport.follow;
import static com.telvirex.jx.JobSupport.forResult;
import static com.telvirex.jx.JobSupport.open;
import static com.telvirex.jx.JobSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.telvirex.jx.R;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.entity.PayProduct;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.utils.PasswordEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/** Booking, part 2: log in or book as a guest, passengers, the order, payment; saved bank cards. */
@RunWith(RobolectricTestRunner.class)
public class BookingPaymentTest {

	private static final String DAY = LocalDate.now().plusMonths(1).withDayOfMonth(12).toString();

	/** From the home screen through search and flight list to the cabin screen; books its economy cabin and hands back the screen it starts next. */
	private static Intent bookEconomy() {
		WelcomeMain home = startApp();
		home.findViewById(R.id.main_flight_layout).performClick();
		Activity query = follow(home);
		BookingTest.answer(query, R.id.from_city, BookingTest.city(query, "南昌"));
		BookingTest.answer(query, R.id.to_city, BookingTest.city(query, "北京"));
		BookingTest.answer(query, R.id.from_date_layout, new Intent().putExtra("date", DAY));
		query.findViewById(R.id.query).performClick();
		Activity list = follow(query);
		ExpandableListView flights = list.findViewById(R.id.airway_list);
		flights.performItemClick(null, flights.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(0)), 0);
		Activity cabins = follow(list);
		ListView rows = cabins.findViewById(R.id.cabin_list);
		shadowOf(rows).populateItems();
		rows.getChildAt(1).findViewById(R.id.book_ticket).performClick();
		await(() -> shadowOf(cabins).peekNextStartedActivity() != null);
		return shadowOf(cabins).getNextStartedActivity();
	}

	/** The passenger source that the add button's dialog offers in the given row. */
	private static Runnable source(Activity form, int row) {
		return () -> {
			form.findViewById(R.id.add_btn).performClick();
			Dialog sources = ShadowDialog.getLatestDialog();
			sources.findViewById(row).performClick();
		};
	}

	private static Consumer<Activity> passenger(String name, String idNumber, String mobile) {
		return screen -> {
			if (name != null) {
				text(screen, R.id.friend_realName, name);
				text(screen, R.id.friendMobile, mobile);
			}
			text(screen, R.id.friend_idnumber, idNumber);
			screen.findViewById(R.id.friend_addBut).performClick();
		};
	}

	private static void text(Activity screen, int id, String value) {
		((TextView) screen.findViewById(id)).setText(value);
	}

	private static String shown(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** One contact on the phone, served by the Contacts provider. */
	private static void contact(String name, String mobile) {
		ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
			@Override
			public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
				boolean people = uri.equals(ContactsContract.Contacts.CONTENT_URI);
				MatrixCursor rows = new MatrixCursor(people ? new String[] { ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME }
						: new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER });
				rows.addRow(people ? new Object[] { 1, name } : new Object[] { "+86 " + mobile });
				return rows;
			}

			@Override
			public boolean onCreate() {
				return true;
			}

			@Override
			public String getType(Uri uri) {
				return null;
			}

			@Override
			public Uri insert(Uri uri, ContentValues values) {
				return null;
			}

			@Override
			public int delete(Uri uri, String selection, String[] args) {
				return 0;
			}

			@Override
			public int update(Uri uri, ContentValues values, String selection, String[] args) {
				return 0;
			}
		});
	}

	/** A guest books the economy cabin for the passengers that the given steps add on the passenger screen, and reaches the pay screen. */
	private static Activity guestOrder(Consumer<Activity> passengers) {
		Activity login = open(bookEconomy());
		assertTrue(login instanceof MemberDirectLoginActivity);
		login.findViewById(R.id.directly_ticket_button).performClick();
		Activity form = follow(login);
		passengers.accept(form);
		text(form, R.id.name_edt, "张三");
		text(form, R.id.phone_edt, "13800138000");
		form.findViewById(R.id.okText).performClick();
		Activity pay = follow(form);
		assertTrue(pay instanceof PayForTicket);
		return pay;
	}

	private static Consumer<Activity> onePassenger() {
		return form -> forResult(form, source(form, R.id.seat_1), passenger("张三", "360102198506120015", "13800138000"));
	}

	@Test
	public void guestBooksTwoPassengersOneFromTheContactsAndTheOrderNumberReachesThePayScreen() {
		contact("李四", "13912345678");
		String[] priced = new String[1];
		Activity pay = guestOrder(form -> {
			onePassenger().accept(form);
			forResult(form, source(form, R.id.seat_3), directory -> {
				ListView list = directory.findViewById(R.id.mobile);
				await(() -> list.getAdapter() != null);
				shadowOf(list).performItemClick(0);
				forResult(directory, () -> { }, passenger(null, "36010219900301002X", null));
			});
			forResult(form, () -> form.findViewById(R.id.payment_text).performClick(), delivery -> {
				await(() -> !shown(delivery, R.id.delivery_txt).startsWith("1、"));
				delivery.findViewById(R.id.flight_order_delivery_button).performClick();
			});
			assertEquals("不投递或机场自取", shown(form, R.id.payment_text));
			form.findViewById(R.id.add).performClick();
			form.findViewById(R.id.delay_add).performClick();
			priced[0] = shown(form, R.id.priceCount);
		});
		assertTrue(priced[0], priced[0].endsWith(shown(pay, R.id.flight_order_pay_time).substring(1)));
		Map<String, String> order = lastOrder();
		String no = order.get("orderNo");
		assertEquals(no.substring(0, 7) + "-" + no.substring(7, 13) + "-" + no.substring(13, 16), shown(pay, R.id.flight_order_id));
		assertEquals("13800138000 [张三 360102198506120015, 李四 36010219900301002X]",
				order.get("contactPhone") + " " + travellers(no));
	}

	private static Map<String, String> record(String... fields) {
		Map<String, String> record = new HashMap<String, String>();
		for (int k = 0; k < fields.length; k += 2) {
			record.put(fields[k], fields[k + 1]);
		}
		return record;
	}

	/** The newest order in the stand-in's store. */
	private static Map<String, String> lastOrder() {
		Map<String, String> order = null;
		for (Map<String, String> o : backend().store.table("order").values()) {
			order = o;
		}
		return order;
	}

	/** The names on the order's tickets. */
	private static List<String> travellers(String orderNo) {
		List<String> names = new ArrayList<String>();
		for (Map<String, String> t : backend().store.table("ticket").values()) {
			if (orderNo.equals(t.get("orderNo"))) {
				names.add(t.get("name") + " " + t.get("idNumber"));
			}
		}
		return names;
	}

	@Test
	public void memberLogsInMidBookingAndBooksTheirSavedPassengers() {
		Map<String, Map<String, String>> store = backend().store.table("member");
		store.put("M8001", record("memberNo", "M8001", "name", "王五", "mobile", "13788880801", "password", PasswordEncoder.encode("abc123"),
				"idType", "0", "idNumber", "360102198808080039"));
		backend().store.table("passenger").put("M8001/0/360102198808080039",
				record("memberNo", "M8001", "name", "王五", "idType", "0", "idNumber", "360102198808080039", "mobile", "13788880801", "type", "0"));
		backend().store.table("passenger").put("M8001/4/E12345678",
				record("memberNo", "M8001", "name", "赵六", "idType", "4", "idNumber", "E12345678", "mobile", "13788880802", "type", "0"));

		Activity login = open(bookEconomy());
		text(login, R.id.password_login, "abc123");
		text(login, R.id.phone_login, "13788880801");
		assertTrue(login.findViewById(R.id.login_btn).isEnabled());
		login.findViewById(R.id.login_btn).performClick();
		Activity form = follow(login);
		assertTrue(form instanceof AddPassengerActivity);
		assertEquals("南昌 北京", shown(form, R.id.pay_go_city) + " " + shown(form, R.id.pay_to_city));
		// Back asks before the unfinished order is left, and cancel stays on the form
		form.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		form.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
		assertFalse(form.isFinishing());

		for (int row = 0; row < 2; row++) {
			final int pick = row;
			forResult(form, source(form, R.id.seat_2), saved -> {
				ListView list = saved.findViewById(R.id.bookListView);
				await(() -> list.getAdapter().getCount() == 2);
				shadowOf(list).performItemClick(pick);
			});
		}
		text(form, R.id.name_edt, "王五");
		text(form, R.id.phone_edt, "13788880801");
		form.findViewById(R.id.okText).performClick();

		assertTrue(follow(form) instanceof PayForTicket);
		Map<String, String> order = lastOrder();
		assertEquals("M8001", order.get("memberNo"));
		assertEquals("[王五 360102198808080039, 赵六 E12345678]", travellers(order.get("orderNo")).toString());
	}

	@Test
	public void aMobileVerifiedMemberTakesACouponOffTheOrder() {
		WelcomeMain home = startApp();
		backend().store.table("member").put("M8201", record("memberNo", "M8201"));
		backend().store.table("coupon").put("CP8201", record("memberNo", "M8201", "status", "1", "name", "立减券", "amount", "50",
				"endDate", "2030-12-31"));
		MemberInfo member = new MemberInfo();
		member.setMemberId("M8201");
		member.setBindState(2);
		member.setName("张三");
		member.setIdNumber("360102198506120015");
		((ApplicationData) home.getApplication()).setMemberInfo(member);
		Activity form = open(bookEconomy());
		onePassenger().accept(form);
		forResult(form, () -> form.findViewById(R.id.coupon_rllayout).performClick(),
				coupons -> shadowOf((ListView) coupons.findViewById(R.id.ticket_coupon_list)).performItemClick(0));
		text(form, R.id.name_edt, "张三");
		text(form, R.id.phone_edt, "13800138000");
		form.findViewById(R.id.okText).performClick();
		Activity pay = follow(form);
		assertEquals("\t订单总价：720 ￥720 720", shown(form, R.id.priceCount) + " " + shown(pay, R.id.flight_order_pay_time) + " "
				+ lastOrder().get("amount"));
	}

	/** Picks the pay product of the code on the pay screen and presses pay. */
	private static void payWith(Activity pay, String code) {
		ListView types = pay.findViewById(R.id.pay_type_list);
		for (int k = 0; k < types.getAdapter().getCount(); k++) {
			if (((PayProduct) types.getAdapter().getItem(k)).getPayCode().equals(code)) {
				shadowOf(types).performItemClick(k);
			}
		}
		pay.findViewById(R.id.okText).performClick();
	}

	/** Waits for the payment failure the pay screen reports (46) and checks the order stays unpaid. */
	private static void reportedUnpaid(String toast) {
		await(() -> {
			synchronized (backend().store) {
				return backend().received.contains(46) && "3".equals(lastOrder().get("payState"));
			}
		});
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		assertEquals("3", lastOrder().get("payState"));
		backend().received.clear();
	}

	@Test
	public void alipayUnionPayAndWeChatPayAnswerUnpaidAndThePayScreenReportsTheFailure() {
		Activity pay = guestOrder(onePassenger());
		backend().received.clear();

		payWith(pay, "P7");
		reportedUnpaid("支付失败");

		forResult(pay, () -> payWith(pay, "P13"), unionPay -> { });
		reportedUnpaid("用户取消了支付！");

		payWith(pay, "P11");
		follow(pay);
		reportedUnpaid("支付取消");
		assertEquals(0, backend().received.size());
	}

	@Test
	public void cardPaymentChecksTheBinAndTheFormThenShowsTheServersAnswer() {
		Activity pay = guestOrder(onePassenger());
		payWith(pay, "P1");
		Activity card = follow(pay);
		assertTrue(card instanceof PayForTicketByBank);
		text(card, R.id.card_number, "622202000011112");
		card.findViewById(R.id.okText).performClick();
		assertEquals(card.getString(R.string.card_info_error), ShadowToast.getTextOfLatestToast());

		text(card, R.id.card_number, "6222020000111122");
		await(() -> card.findViewById(R.id.form_view).getVisibility() == View.VISIBLE);
		assertEquals("中国工商银行", shown(card, R.id.pay_bank));
		text(card, R.id.validEdt, "12/28");
		text(card, R.id.threeNumber, "123");
		text(card, R.id.card_name, "张三");
		text(card, R.id.id_number, "360102198506120016");
		text(card, R.id.name_phone, "13800138000");
		backend().received.clear();
		card.findViewById(R.id.okText).performClick();
		assertEquals("身份证号码校验位错误", ShadowToast.getTextOfLatestToast());
		assertTrue(backend().received.isEmpty());

		text(card, R.id.id_number, "360102198506120015");
		card.findViewById(R.id.okText).performClick();
		Activity result = follow(card);
		assertTrue(result instanceof PayForTicketResult);
		Map<String, String> order = lastOrder();
		String no = order.get("orderNo");
		assertEquals(no.substring(0, 7) + "-" + no.substring(7, 13) + "-" + no.substring(13, 16), shown(result, R.id.orderid));
		assertEquals("1 1122", order.get("payState") + " " + order.get("card"));
	}

	@Test
	public void savedCardsAreAddedWithTheFormsChecksListedAndDeletedWithTheSwipeMenu() {
		WelcomeMain home = startApp();
		MemberInfo member = new MemberInfo();
		member.setMemberId("M8101");
		((ApplicationData) home.getApplication()).setMemberInfo(member);
		home.findViewById(R.id.right_menu).performClick();
		Activity account = follow(home);
		account.findViewById(R.id.pay_card_btn).performClick();
		Activity cards = follow(account);
		assertTrue(cards instanceof CardManagement);
		ListView list = cards.findViewById(R.id.card_list);
		assertEquals(0, list.getAdapter().getCount());

		cards.findViewById(R.id.right_menu).performClick();
		Activity add = follow(cards);
		assertTrue(add instanceof AddCardActivity);
		text(add, R.id.card_number, "4367420000111122");
		await(() -> add.findViewById(R.id.form_view).getVisibility() == View.VISIBLE);
		text(add, R.id.validEdt, "13/28");
		text(add, R.id.threeNumber, "123");
		text(add, R.id.card_name, "王五");
		text(add, R.id.id_number, "360102198808080039");
		text(add, R.id.name_phone, "13788880801");
		add.findViewById(R.id.save_click).performClick();
		assertEquals("月份不能大于12", ShadowToast.getTextOfLatestToast());
		text(add, R.id.validEdt, "12");
		add.findViewById(R.id.save_click).performClick();
		assertEquals(add.getString(R.string.card_info_error), ShadowToast.getTextOfLatestToast());
		text(add, R.id.validEdt, "12/28");
		add.findViewById(R.id.save_click).performClick();
		assertTrue(add.isFinishing());

		Instrumentation host = ActivityThread.currentActivityThread().getInstrumentation();
		host.callActivityOnPause(cards);
		host.callActivityOnResume(cards);
		list = cards.findViewById(R.id.card_list);
		shadowOf(list).populateItems();
		assertEquals("中国建设银行 ****\t\t****\t\t****\t\t1122", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText() + " "
				+ ((TextView) list.getChildAt(0).findViewById(R.id.card_num)).getText());

		View row = list.getChildAt(0);
		int y = row.getTop() + row.getHeight() / 2;
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, y, 0));
		list.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 20, y, 0));
		clickText((ViewGroup) list.getChildAt(0), "删除");
		assertEquals(0, ((ListView) cards.findViewById(R.id.card_list)).getAdapter().getCount());
		assertTrue(FileStore.loadSaveCards(cards, "M8101").isEmpty());
	}

	/** Clicks the shown view with the text among the group's descendants. */
	private static void clickText(ViewGroup group, String text) {
		for (int k = 0; k < group.getChildCount(); k++) {
			View child = group.getChildAt(k);
			if (child instanceof TextView && ((TextView) child).getText().toString().equals(text) && child.isShown()) {
				child.performClick();
			} else if (child instanceof ViewGroup) {
				clickText((ViewGroup) child, text);
			}
		}
	}
}
