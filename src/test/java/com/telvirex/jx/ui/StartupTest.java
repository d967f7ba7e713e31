package com.telvirex.jx.ui;

import static com.telvirex.jx.JobSupport.await;
import static com.telvirex.jx.JobSupport.backend;
import static com.telvirex.jx.JobSupport.device;
import static com.telvirex.jx.JobSupport.follow;
import static com.telvirex.jx.JobSupport.open;
import static com.telvirex.jx.JobSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.telvirex.jx.R;
import com.telvirex.jx.entity.AirCityInfo;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.utils.PrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Start from the launcher against the stand-in back end, the home screen and its menu. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

	private static Intent launcher() {
		return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.telvirex.jx");
	}

	@Test
	public void firstStartStoresReferenceDataThenShowsTheTourAndHome() {
		backend().received.clear();
		device();
		Activity splash = open(launcher());
		assertTrue(splash instanceof SystemInit);
		Activity tour = follow(splash);
		assertTrue(tour instanceof NewFeature);
		tour.findViewById(R.id.start_button).performClick();
		assertTrue(follow(tour) instanceof WelcomeMain);

		assertEquals(Arrays.asList(0, 230, 237, 235, 28, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 109),
				new ArrayList<Integer>(backend().received).subList(0, 16));
		List<String> cities = new ArrayList<String>();
		for (AirCityInfo city : FileStore.loadAirCities(splash)) {
			cities.add(city.getCityCode() + " " + city.getCityName() + " " + city.getAirportName());
		}
		assertTrue(cities.toString(), cities.contains("南昌 KHN 昌北国际机场"));
		assertEquals(3, FileStore.loadAirCrafts(splash).size());
		assertTrue(PrefUtil.isConfigured(splash));
		assertEquals("1", PrefUtil.getDataVersion(splash).split("\\|")[1]);
	}

	@Test
	public void secondStartGoesStraightHome() {
		startApp();
		backend().received.clear();
		Activity splash = open(launcher());
		assertTrue(follow(splash) instanceof WelcomeMain);
		assertEquals(Arrays.asList(230, 237, 235), new ArrayList<Integer>(backend().received).subList(0, 3));
		assertFalse(backend().received.contains(28));
	}

	@Test
	public void homeShowsTheWeatherOfTheLocatedCityAndTheNoticeTicker() {
		WelcomeMain home = startApp();
		TextView weather = home.findViewById(R.id.weather_str);
		TextView ticker = home.findViewById(R.id.notice_info).findViewById(R.id.tv_video_name);
		await(() -> weather.getText().length() > 0 && ticker.getText().length() > 0);
		assertEquals("北京", home.getSharedPreferences("weather", 0).getString("loc_city", ""));
		assertTrue(((TextView) home.findViewById(R.id.temp_str)).getText().toString().contains("℃"));
		assertEquals("南昌至北京航线每日三班\t\t\t\t会员注册即送优惠券\t\t\t\t", ticker.getText().toString());
	}

	@Test
	public void menuOpensFromHomeAndEachItemStartsItsScreen() {
		WelcomeMain home = startApp();
		int[] items = { R.id.flight_book_layout, R.id.flight_dynamic_layout, R.id.my_boarding_layout, R.id.my_order_layout,
				R.id.check_in_layout, R.id.info_bullting_layout, R.id.weather_layout, R.id.share_layout,
				R.id.help_info_layout, R.id.air_stragey_layout };
		String[] actions = { "QUERY_FLIGHT_ACTIVITY", "QUERY_FLIGHT_DYNAMIC_ACTIVITY", "BOARDING_CARD",
				"OUTSIDER_ORDER_QUERY_ACTIVITY", "QUERY_SEAT_TICKET", "BULLETIN_ACTIVITY", "CITY_WEATHER_ACTIVITY",
				"MEMBER_LOGIN_ACTIVITY", "BULLETIN_ACTIVITY", "AIRPORT_STRATEGY_ACTIVITY" };
		for (int i = 0; i < items.length; i++) {
			home.findViewById(R.id.left_menu).performClick();
			assertTrue(home.slidingMenu.isMenuShowing());
			home.findViewById(items[i]).performClick();
			assertFalse(home.slidingMenu.isMenuShowing());
			assertEquals("telvirex.jx.intent.action." + actions[i], shadowOf(home).getNextStartedActivity().getAction());
		}
		home.findViewById(R.id.more_layout).performClick();
		assertEquals(MoreActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void startWithTheBackEndDownShowsTheConnectionError() throws Exception {
		int port = URI.create(System.getProperty("telvirex.server")).getPort();
		backend().stop();
		try {
			device();
			Activity splash = open(launcher());
			await(() -> ShadowDialog.getLatestDialog() != null);
			assertTrue(ShadowDialog.getLatestDialog().isShowing());
			assertTrue(shadowOf(splash).peekNextStartedActivity() == null);
		} finally {
			backend().start(port);
		}
	}
}
