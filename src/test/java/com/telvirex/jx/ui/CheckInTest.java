package com.telvirex.jx.ui;

import static com.telvirex.jx.JobSupport.await;
import static com.telvirex.jx.JobSupport.backend;
import static com.telvirex.jx.JobSupport.follow;
import static com.telvirex.jx.JobSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.telvirex.jx.R;
import com.telvirex.jx.backend.SmsCodes;
import com.telvirex.jx.utils.FileStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Check in on a seat, cancel it, the boarding passes, the query screen's checks, against the stand-in's tickets. */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {

	private WelcomeMain home;

	/** From home, the query with the passenger's id number, mobile and the SMS code sent, to the list of tickets. */
	private Activity tickets(String idNumber, String mobile) {
		Activity query = query();
		text(query, R.id.edt, idNumber);
		text(query, R.id.phone, mobile);
		ShadowToast.reset();
		query.findViewById(R.id.get_check_code).performClick();
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		text(query, R.id.valid, SmsCodes.last(backend().store, mobile));
		((CheckBox) query.findViewById(R.id.check_box)).setChecked(true);
		query.findViewById(R.id.query_next_btn).performClick();
		return follow(query);
	}

	private Activity query() {
		home = startApp();
		home.findViewById(R.id.main_checkin_layout).performClick();
		return follow(home);
	}

	/** Taps the (only) ticket: the passenger's check-in state. */
	private static Activity pick(Activity tickets) {
		ListView list = tickets.findViewById(R.id.airway);
		shadowOf(list).populateItems();
		shadowOf(list).performItemClick(0);
		return follow(tickets);
	}

	/** The passenger's "next" button: the seat map. */
	private static Activity seatMap(Activity passenger) {
		assertEquals("下一步", ((TextView) passenger.findViewById(R.id.del_checkin)).getText().toString());
		passenger.findViewById(R.id.del_checkin).performClick();
		Activity chart = follow(passenger);
		await(() -> ((ViewGroup) chart.findViewById(R.id.content_layout)).getChildCount() > 0);
		return chart;
	}

	private static View seat(Activity chart, int row, int slot) {
		return ((ViewGroup) chart.findViewById(R.id.content_layout)).getChildAt(row).findViewById(slot);
	}

	/** Chooses the seat and confirms: the result screen. */
	private static Activity checkIn(Activity chart, int row, int slot) {
		seat(chart, row, slot).performClick();
		chart.findViewById(R.id.next_way_btn).performClick();
		return follow(chart);
	}

	private static void text(Activity screen, int id, String value) {
		((TextView) screen.findViewById(id)).setText(value);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void checkInOnAFreeSeatShowsItAndTheNextPassengerSeesItTaken() {
		Activity result = checkIn(seatMap(pick(tickets("360102199001010011", "13900000011"))), 0, R.id.chart_one);
		assertEquals("11A", text(result.getWindow().getDecorView(), R.id.psr_result_seat));
		assertEquals("RY8101", text(result.getWindow().getDecorView(), R.id.psr_result_num));

		Activity other = seatMap(pick(tickets("360102199001010012", "13900000012")));
		assertFalse(seat(other, 0, R.id.chart_one).hasOnClickListeners());
		assertTrue(seat(other, 0, R.id.chart_second).hasOnClickListeners());
	}

	@Test
	public void cancelCheckInWithTheSmsCodeFreesTheSeat() {
		Activity tickets = tickets("360102199001010013", "13900000013");
		String code = SmsCodes.last(backend().store, "13900000013");
		Activity passenger = pick(tickets);
		TextView button = passenger.findViewById(R.id.del_checkin);
		assertEquals("取消值机", button.getText().toString());

		for (String typed : new String[] { code.equals("000000") ? "111111" : "000000", code }) {
			button.performClick();
			Dialog dialog = ShadowDialog.getLatestDialog();
			((TextView) dialog.findViewById(R.id.valid_code)).setText(typed);
			dialog.findViewById(R.id.dialog_ok).performClick();
			await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("值机取消"));
			assertEquals(typed.equals(code) ? "值机取消成功" : "值机取消失败", ShadowToast.getTextOfLatestToast());
			ShadowToast.reset();
		}
		assertTrue(passenger.isFinishing());
		assertTrue(seat(seatMap(pick(tickets)), 9, R.id.chart_third).hasOnClickListeners());
	}

	@Test
	public void boardingPassSavedFromTheResultIsListedAndCanBeDeleted() {
		Activity result = checkIn(seatMap(pick(tickets("360102199001010014", "13900000014"))), 1, R.id.chart_five);
		result.findViewById(R.id.add_checkin).performClick();
		assertTrue(new File(FileStore.getExternalStoragePath() + "/DCIM/8808100000014RY8101.jpg").length() > 0);
		assertEquals(View.VISIBLE, pick(tickets("360102199001010014", "13900000014")).findViewById(R.id.add_capture_layout).getVisibility());

		home.findViewById(R.id.left_menu).performClick();
		home.findViewById(R.id.my_boarding_layout).performClick();
		Activity cards = follow(home);
		ViewPager pager = cards.findViewById(R.id.cabin_Pager);
		assertEquals(1, pager.getAdapter().getCount());
		assertEquals("陈静", text(pager, R.id.name));
		assertEquals("12J", text(pager, R.id.cabin_code));
		assertEquals("南昌 北京", text(pager, R.id.go_city) + " " + text(pager, R.id.to_city));

		pager.findViewById(R.id.card).performLongClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
		assertEquals(0, pager.getAdapter().getCount());
		assertTrue(FileStore.loadCheckResults(cards).isEmpty());
	}

	@Test
	public void queryScreenChecksShowItsMessageAndSendNothing() {
		Activity query = query();
		int sent = backend().received.size();
		View next = query.findViewById(R.id.query_next_btn);
		next.performClick();
		assertEquals("请确认旅客须知", ShadowToast.getTextOfLatestToast());
		((CheckBox) query.findViewById(R.id.check_box)).setChecked(true);
		next.performClick();
		assertEquals("请输入证件号码", ShadowToast.getTextOfLatestToast());
		text(query, R.id.edt, "360102199001019999");
		text(query, R.id.phone, "12345678901");
		query.findViewById(R.id.get_check_code).performClick();
		assertEquals("对不起，您输入的手机号格式有误，请检查！", ShadowToast.getTextOfLatestToast());
		assertEquals(sent, backend().received.size());

		// a well-formed query that finds no ticket: the back end's message, and no next screen
		text(query, R.id.phone, "13900009999");
		next.performClick();
		await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("未查询到"));
		assertNull(shadowOf(query).getNextStartedActivity());
	}
}
