package com.telvirex.jx.ui;

import static com.telvirex.jx.JobSupport.await;
import static com.telvirex.jx.JobSupport.backend;
import static com.telvirex.jx.JobSupport.follow;
import static com.telvirex.jx.JobSupport.forResult;
import static com.telvirex.jx.JobSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.telvirex.jx.R;
import com.telvirex.jx.adapter.CalendarAdapter;
import com.telvirex.jx.backend.Members;
import com.telvirex.jx.backend.Store;
import com.telvirex.jx.utils.PasswordEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Orders: a member's orders by date, a guest's order by number and mobile, a refund. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

	private WelcomeMain home;

	/**
	 * An order of one ticket, Nanchang to Beijing next month, made the given days ago, in the
	 * stand-in's order store as the back end keeps it (see OrderTypes): its number.
	 */
	private static String order(String memberNo, String mobile, int daysAgo, String payState) {
		Store store = backend().store;
		String orderNo = LocalDate.now().minusDays(daysAgo).format(DateTimeFormatter.BASIC_ISO_DATE)
				+ String.format("%08d", 90000000 + store.table("order").size());
		store.table("order").put(orderNo, record("orderNo", orderNo, "memberNo", memberNo, "contactName", "王五",
				"contactPhone", mobile, "tripType", "0", "passengers", "1", "amount", "870", "created",
				orderNo.substring(0, 8) + "103000", "deadline", "", "payState", payState));
		String ticketNo = String.format("8809%09d", 900000000 + store.table("ticket").size());
		store.table("ticket").put(ticketNo, record("ticketNo", ticketNo, "name", "王五", "idType", "NI", "idNumber",
				"360102198001010011", "mobile", mobile, "flight", "JX1001", "from", "KHN", "to", "PEK", "departs", "0830",
				"arrives", "1045", "cabin", "Y", "aircraft", "320", "gate", "", "date",
				LocalDate.now().plusMonths(1).format(DateTimeFormatter.BASIC_ISO_DATE), "status", "OPEN FOR USE",
				"orderNo", orderNo, "leg", "0", "fare", "800", "tax", "50", "fuel", "20"));
		return orderNo;
	}

	private static Map<String, String> record(String... fields) {
		Map<String, String> record = new LinkedHashMap<String, String>();
		for (int k = 0; k < fields.length; k += 2) {
			record.put(fields[k], fields[k + 1]);
		}
		return record;
	}

	/** Starts the app with a member the stand-in keeps: the member's number. */
	private String startWithMember(String mobile, String password) {
		home = startApp();
		return Members.add(backend().store, mobile, PasswordEncoder.encode(password)).get("memberNo");
	}

	/** Logs in from the home screen's account button and opens My orders from the account screen. */
	private Activity myOrders(String mobile, String password) {
		home.findViewById(R.id.right_menu).performClick();
		Activity account = follow(home);
		account.findViewById(R.id.person_name).performClick();
		Activity login = follow(account);
		type(login, R.id.phone_login, mobile);
		type(login, R.id.password_login, password);
		login.findViewById(R.id.login_btn).performClick();
		account = follow(login);
		account.findViewById(R.id.order_btn).performClick();
		Activity query = follow(account);
		await(() -> query.findViewById(R.id.recent_order_layout).getVisibility() == View.VISIBLE);
		return query;
	}

	/** The order numbers in the list's tab. */
	private static List<String> rows(Activity list, int tab) {
		list.findViewById(tab).performClick();
		ListView rows = list.findViewById(R.id.flight_order_list_listview);
		shadowOf(rows).populateItems();
		List<String> numbers = new ArrayList<String>();
		for (int r = 0; r < rows.getChildCount(); r++) {
			numbers.add(text(rows.getChildAt(r).findViewById(R.id.flight_refund_list_row_number)) + " "
					+ text(rows.getChildAt(r).findViewById(R.id.pay_btn)));
		}
		return numbers;
	}

	/** Opens the first order of the list's tab: its details. */
	private static Activity details(Activity list, int tab) {
		list.findViewById(tab).performClick();
		((ListView) list.findViewById(R.id.flight_order_list_listview)).performItemClick(null, 0, 0);
		return follow(list);
	}

	private static void type(Activity screen, int id, String value) {
		((TextView) screen.findViewById(id)).setText(value);
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	@Test
	public void memberPicksADateRangeSeesItsOrdersAndGoesFromAnUnpaidOneToThePayScreen() {
		String member = startWithMember("13755550901", "pass901");
		String unpaid = order(member, "13755550901", 3, "0"), paid = order(member, "13755550901", 50, "2");
		order(member, "13755550901", 130, "2");
		order("", "13755550901", 3, "0");
		Activity query = myOrders("13755550901", "pass901");
		assertTrue(text(query.findViewById(R.id.recent_order_info)).startsWith("南昌-北京"));
		forResult(query, () -> query.findViewById(R.id.from_date_layout).performClick(), calendar -> {
			calendar.findViewById(R.id.last_month_layout).performClick();
			calendar.findViewById(R.id.last_month_layout).performClick();
			GridView grid = (GridView) ((ViewFlipper) calendar.findViewById(R.id.flipper)).getChildAt(0);
			grid.performItemClick(null, ((CalendarAdapter) grid.getAdapter()).getFirstDayPosition(), 0);
		});
		assertTrue(text(query.findViewById(R.id.flight_order_query_order_begin_date_button)).endsWith("-01"));
		query.findViewById(R.id.flight_order_query_button).performClick();
		Activity list = follow(query);
		assertEquals(Arrays.asList(paid + " 已出票"), rows(list, R.id.have_payed));
		assertEquals(Arrays.asList(unpaid + " 未支付"), rows(list, R.id.not_pay));
		Activity info = details(list, R.id.not_pay);
		assertEquals("JX1001", text(info.findViewById(R.id.go_way)));
		assertEquals("王五", text(info.findViewById(R.id.psgn_name)));
		assertEquals("订单总价：￥870", text(info.findViewById(R.id.flight_info)));
		assertEquals("待支付", text(info.findViewById(R.id.order_state)));
		info.findViewById(R.id.confirm_btn).performClick();
		assertTrue(follow(info) instanceof PayForTicket);
	}

	@Test
	public void guestFindsAnOrderByNumberAndMobileWhereAWrongMobileFindsNothing() {
		home = startApp();
		String orderNo = order("", "13755550902", 5, "2");
		home.findViewById(R.id.main_order_layout).performClick();
		Activity query = follow(home);
		type(query, R.id.order_number, orderNo);
		type(query, R.id.order_contact_mobile, "13755550903");
		query.findViewById(R.id.flight_order_query_button).performClick();
		await(() -> {
			Dialog dialog = ShadowDialog.getLatestDialog();
			return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.body) != null;
		});
		assertEquals("没有查询到订单信息", text(ShadowDialog.getLatestDialog().findViewById(R.id.body)));
		type(query, R.id.order_contact_mobile, "13755550902");
		query.findViewById(R.id.flight_order_query_button).performClick();
		Activity info = details(follow(query), R.id.have_payed);
		assertEquals(orderNo, text(info.findViewById(R.id.order_id)));
	}

	@Test
	public void memberRefundsAPaidTicketAndTheOrderShowsItThenOpensTheRules() {
		String member = startWithMember("13755550904", "pass904");
		String paid = order(member, "13755550904", 2, "2");
		Activity query = myOrders("13755550904", "pass904");
		query.findViewById(R.id.recent_order_layout).performClick();
		Activity info = details(follow(query), R.id.have_payed);
		forResult(info, () -> info.findViewById(R.id.confirm_btn).performClick(), refund -> {
			assertEquals("已支付", text(refund.findViewById(R.id.order_state)));
			refund.findViewById(R.id.flight_list_row_go).performClick();
			ShadowDialog.getLatestDialog().findViewById(R.id.commit_btn).performClick();
			refund.findViewById(R.id.pay_for_ticket_refund).performClick();
			Dialog asked = ShadowDialog.getLatestDialog();
			((TextView) asked.findViewById(R.id.refund_password_edit)).setText("pass905");
			asked.findViewById(R.id.commit_btn).performClick();
			assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
			((TextView) asked.findViewById(R.id.refund_password_edit)).setText("pass904");
			asked.findViewById(R.id.commit_btn).performClick();
		});
		assertEquals("退票中", text(info.findViewById(R.id.order_state)));
		query.findViewById(R.id.flight_order_query_button).performClick();
		assertEquals(Arrays.asList(paid + " 退票中"), rows(follow(query), R.id.have_payed));
		info.findViewById(R.id.change_btn).performClick();
		assertTrue(follow(info) instanceof FlightOrderRefundQA);
	}
}
