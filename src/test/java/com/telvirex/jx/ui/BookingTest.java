package com.telvirex.jx.ui;

import static com.telvirex.jx.JobSupport.await;
import static com.telvirex.jx.JobSupport.backend;
import static com.telvirex.jx.JobSupport.follow;
import static com.telvirex.jx.JobSupport.open;
import static com.telvirex.jx.JobSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.telvirex.jx.R;
import com.telvirex.jx.adapter.CalendarAdapter;
import com.telvirex.jx.entity.AirCityInfo;
import com.telvirex.jx.entity.FlightInfo;
import com.telvirex.jx.entity.FlightTicketQueryBean;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.entity.RouteInfo;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.FileStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/** Booking, part 1: search flights, pick the cities and dates, choose a flight and a cabin. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

	private static final LocalDate DAY = LocalDate.now().plusMonths(1).withDayOfMonth(10);

	private static Activity searchScreen() {
		WelcomeMain home = startApp();
		home.findViewById(R.id.main_flight_layout).performClick();
		Activity query = follow(home);
		assertTrue(query instanceof FlightQueryActivity);
		return query;
	}

	/** Opens the picker that the view starts for a result, makes the choice on it and hands its answer back. */
	private static void pick(Activity from, int viewId, Consumer<Activity> choice) {
		from.findViewById(viewId).performClick();
		ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
		shadowOf(from).getNextStartedActivity();
		Activity picker = open(new Intent(request.intent));
		choice.accept(picker);
		assertTrue(picker.isFinishing());
		shadowOf(from).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	private static Consumer<Activity> city(String code) {
		return picker -> {
			ExpandableListView list = picker.findViewById(R.id.city_list);
			ExpandableListAdapter cities = list.getExpandableListAdapter();
			for (int c = 0; c < cities.getChildrenCount(0); c++) {
				if (((AirCityInfo) cities.getChild(0, c)).getCityCode().equals(code)) {
					list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, c)), 0);
				}
			}
		};
	}

	/** A day in the calendar, the given number of months on from the month it opens at. */
	private static Consumer<Activity> day(int monthsOn, int day) {
		return calendar -> {
			for (int m = 0; m < monthsOn; m++) {
				calendar.findViewById(R.id.next_month_layout).performClick();
			}
			GridView grid = (GridView) ((ViewFlipper) calendar.findViewById(R.id.flipper)).getChildAt(0);
			assertEquals(View.VISIBLE, grid.getVisibility());
			grid.performItemClick(null, ((CalendarAdapter) grid.getAdapter()).getFirstDayPosition() + day - 1, 0);
		};
	}

	/** Hands back the picker's answer without the picker, for the checks that its own lists don't let a user reach. */
	static void answer(Activity query, int viewId, Intent data) {
		query.findViewById(viewId).performClick();
		ShadowActivity.IntentForResult request = shadowOf(query).getNextStartedActivityForResult();
		shadowOf(query).getNextStartedActivity();
		shadowOf(query).receiveResult(request.intent, Activity.RESULT_OK, data);
	}

	static Intent city(Activity query, String code) {
		Intent data = new Intent();
		for (AirCityInfo city : FileStore.loadAirCities(query)) {
			if (city.getCityCode().equals(code)) {
				data.putExtra("city_info", city);
			}
		}
		return data;
	}

	/** The flights the list screen shows, and the day in its title. */
	private static String flights(Activity list) {
		ExpandableListAdapter adapter = ((ExpandableListView) list.findViewById(R.id.airway_list)).getExpandableListAdapter();
		List<String> flights = new ArrayList<String>();
		for (int g = 0; g < adapter.getGroupCount(); g++) {
			flights.add(((FlightInfo) adapter.getGroup(g)).getFlightNo());
		}
		String date = ((TextView) list.findViewById(R.id.date)).getText().toString();
		return flights + " " + date.substring(date.length() - 10);
	}

	private static Activity chooseFlight(Activity list, int index) {
		ExpandableListView view = list.findViewById(R.id.airway_list);
		view.performItemClick(null, view.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(index)), index);
		Activity cabins = follow(list);
		assertTrue(cabins instanceof FlightSelectCabinActivity);
		return cabins;
	}

	/** Books the cabin in the given row and returns the screen the app starts next (not opened). */
	private static Intent bookCabin(Activity cabins, int row) {
		ListView list = cabins.findViewById(R.id.cabin_list);
		shadowOf(list).populateItems();
		list.getChildAt(row).findViewById(R.id.book_ticket).performClick();
		await(() -> shadowOf(cabins).peekNextStartedActivity() != null);
		return shadowOf(cabins).getNextStartedActivity();
	}

	@Test
	public void oneWaySearchListsTheDaysFlightsAndACabinLeadsGuestsToLoginAndMembersToPassengers() {
		Activity query = searchScreen();
		pick(query, R.id.from_city, city("南昌"));
		pick(query, R.id.to_city, city("北京"));
		pick(query, R.id.from_date_layout, day(1, 10));
		query.findViewById(R.id.query).performClick();

		Activity list = follow(query);
		assertTrue(list instanceof FlightOneWayListActivity);
		assertEquals("南昌 北京", ((TextView) list.findViewById(R.id.from_city_txt)).getText() + " "
				+ ((TextView) list.findViewById(R.id.to_city_txt)).getText());
		assertEquals("[RY8100, RY8101, RY8102] " + DAY, flights(list));

		Activity cabins = chooseFlight(list, 1);
		assertEquals("南昌 北京", ((TextView) cabins.findViewById(R.id.pay_go_city)).getText() + " "
				+ ((TextView) cabins.findViewById(R.id.pay_to_city)).getText());
		Intent guest = bookCabin(cabins, 1);
		assertEquals("telvirex.jx.intent.action.NON_MEMBER_LOGIN_ACTIVITY", guest.getAction());
		FlightTicketQueryBean booking = guest.getBundleExtra("bundle").getParcelable("flightTaxQueryBean");
		assertEquals("RY8101 Y", booking.getDepartFlight().getFlightNo() + " " + booking.getSeatInfo().getCabinCode());
		assertEquals(booking.getSeatInfo().getPrice(), booking.getSeatInfo().getTicketFare());

		Map<String, String> member = new HashMap<String, String>();
		member.put("memberNo", "M7001");
		backend().store.table("member").put("M7001", member);
		MemberInfo info = new MemberInfo();
		info.setMemberId("M7001");
		((ApplicationData) cabins.getApplication()).setMemberInfo(info);
		Intent passengers = bookCabin(cabins, 1);
		assertEquals("telvirex.jx.intent.action.ADD_PASSENGER_ACTIVITY", passengers.getAction());
		assertEquals("RY8101", ((FlightTicketQueryBean) passengers.getParcelableExtra("flightTaxQueryBean")).getDepartFlight().getFlightNo());
	}

	@Test
	public void roundTripCarriesTheOutboundAndReturnFlightAndCabinOn() {
		Activity query = searchScreen();
		query.findViewById(R.id.round_way).performClick();
		pick(query, R.id.from_city, city("南昌"));
		pick(query, R.id.to_city, city("北京"));
		pick(query, R.id.from_date_layout, day(1, 10));
		pick(query, R.id.to_date_layout, day(0, 12));
		query.findViewById(R.id.query).performClick();

		Activity outbound = follow(query);
		Intent next = bookCabin(chooseFlight(outbound, 0), 1);
		Activity inbound = open(next);
		assertTrue(inbound instanceof FlightOneWayListActivity);
		assertEquals("[RY8110, RY8111, RY8112] " + DAY.plusDays(2), flights(inbound));

		Intent guest = bookCabin(chooseFlight(inbound, 2), 2);
		FlightTicketQueryBean booking = guest.getBundleExtra("bundle").getParcelable("flightTaxQueryBean");
		assertEquals(1, booking.getQueryBean().getTripType());
		assertEquals("RY8100 Y RY8112 K", booking.getDepartFlight().getFlightNo() + " " + booking.getSeatInfo().getCabinCode()
				+ " " + booking.getReturnFlight().getFlightNo() + " " + booking.getReturnSeatInfo().getCabinCode());
		assertEquals(booking.getReturnSeatInfo().getPrice(), booking.getReturnSeatInfo().getTicketFare());
	}

	@Test
	public void searchChecksItsFieldsAndShowsTheEmptyResultMessage() {
		Activity query = searchScreen();
		backend().received.clear();
		query.findViewById(R.id.query).performClick();
		assertEquals(query.getString(R.string.please_select_from_city), ShadowToast.getTextOfLatestToast());

		answer(query, R.id.from_city, city(query, "南昌"));
		answer(query, R.id.to_city, city(query, "南昌"));
		query.findViewById(R.id.query).performClick();
		assertEquals(query.getString(R.string.from_city_the_same_as_to_city), ShadowToast.getTextOfLatestToast());

		answer(query, R.id.to_city, city(query, "北京"));
		query.findViewById(R.id.round_way).performClick();
		answer(query, R.id.from_date_layout, new Intent().putExtra("date", DAY.toString()));
		answer(query, R.id.to_date_layout, new Intent().putExtra("date", DAY.minusDays(1).toString()));
		query.findViewById(R.id.query).performClick();
		assertEquals("返程日期不能早于出发日期", ShadowToast.getTextOfLatestToast());
		assertFalse(backend().received.contains(27));

		query.findViewById(R.id.one_way).performClick();
		answer(query, R.id.from_city, city(query, "上海"));
		answer(query, R.id.to_city, city(query, "广州"));
		query.findViewById(R.id.query).performClick();
		await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.body) != null);
		assertEquals(query.getString(R.string.no_flight_info),
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.body)).getText().toString());
		assertTrue(backend().received.contains(27));

		// a departure city with no routes: the destination picker lists none, and its letter index takes a touch
		ArrayList<RouteInfo> routes = FileStore.loadAirlines(query);
		routes.removeIf(route -> route.getFromCity().equals("CTU"));
		FileStore.saveAirlines(query, routes);
		answer(query, R.id.from_city, city(query, "成都"));
		query.findViewById(R.id.to_city).performClick();
		Activity picker = open(new Intent(shadowOf(query).getNextStartedActivityForResult().intent));
		assertEquals(0, ((ExpandableListView) picker.findViewById(R.id.city_list)).getExpandableListAdapter().getGroupCount());
		picker.findViewById(R.id.wordLayout).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertFalse(picker.isFinishing());
	}
}
