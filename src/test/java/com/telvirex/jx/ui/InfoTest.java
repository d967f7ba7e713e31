package com.telvirex.jx.ui;

import static com.telvirex.jx.JobSupport.await;
import static com.telvirex.jx.JobSupport.follow;
import static com.telvirex.jx.JobSupport.open;
import static com.telvirex.jx.JobSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.telvirex.jx.R;
import com.telvirex.jx.entity.AirCityInfo;
import com.telvirex.jx.utils.ApplicationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

/** Information from the home screen and its menu: weather, bulletins, promotions, about and hotline, airport guide. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {

	private static Activity fromMenu(WelcomeMain home, int item) {
		home.findViewById(R.id.left_menu).performClick();
		home.findViewById(item).performClick();
		return follow(home);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Waits for the list to fill, clicks its row and builds the screen that the row starts. */
	private static Activity clickRow(Activity screen, int list, int row) {
		ListView listView = screen.findViewById(list);
		await(() -> listView.getAdapter() != null && listView.getAdapter().getCount() > row);
		shadowOf(listView).performItemClick(row);
		return follow(screen);
	}

	/** The URL that the web view of the screen was told to load; the stand-in answers it with a page. */
	static String loaded(Activity screen) {
		return shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl();
	}

	static String get(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void weatherOfTheCityPickedShowsItsForecast() {
		WelcomeMain home = startApp();
		Activity query = fromMenu(home, R.id.weather_layout);
		query.findViewById(R.id.citySelect_Textview).performClick();
		Intent pick = shadowOf(query).getNextStartedActivityForResult().intent;
		Activity picker = open(new Intent(pick));
		((ExpandableListView) picker.findViewById(R.id.city_list)).performItemClick(null, 2, 0);
		AirCityInfo city = shadowOf(picker).getResultIntent().getParcelableExtra("city_info");
		shadowOf(query).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		assertEquals(city.getCityCode(), text(query, R.id.citySelect_Textview));

		query.findViewById(R.id.weather_sel_btn).performClick();
		Activity result = follow(query);
		assertEquals(city.getCityCode(), text(result, R.id.city));
		assertEquals(String.valueOf(LocalDate.now().plusDays(1).getDayOfMonth()), text(result, R.id.next_day));
		assertTrue(text(result, R.id.three_day_hight_temp).contains("℃~"));
	}

	@Test
	public void bulletinOfTheMenuOpensOnItsPage() throws Exception {
		Activity list = fromMenu(startApp(), R.id.info_bullting_layout);
		Activity page = clickRow(list, R.id.bulletin_listview, 0);
		assertEquals("行李规定", text(page, R.id.main_title));
		String url = loaded(page);
		assertEquals(ApplicationData.serverUrl + "?m=55&type=2&code=N2002&sourceId=jxair", url);
		assertTrue(get(url).contains("<h1>行李规定</h1>"));
	}

	@Test
	public void promotionsFromTheTickerAndAboutWithItsHotline() throws Exception {
		WelcomeMain home = startApp();
		View ticker = home.findViewById(R.id.notice_info);
		long now = SystemClock.uptimeMillis();
		ticker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
		Activity promotions = follow(home);
		Activity page = clickRow(promotions, R.id.bulletin_listview, 1);
		assertTrue(get(loaded(page)).contains("<h1>会员注册即送优惠券</h1>"));

		Activity help = fromMenu(home, R.id.about_info_layout);
		Activity about = clickRow(help, R.id.system_listView, 0);
		String shown = text(about, R.id.hotline_btn);
		about.findViewById(R.id.hotline_btn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
		Intent call = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertTrue(shown.endsWith(call.getData().getSchemeSpecificPart()));
	}

	@Test
	public void airportGuideListsTheStoredAircraftAndOpensTheirPages() throws Exception {
		Activity guide = fromMenu(startApp(), R.id.air_stragey_layout);
		ListView crafts = guide.findViewById(R.id.airPlane_ListView);
		shadowOf(crafts).populateItems();
		assertEquals(3, crafts.getAdapter().getCount());
		TextView first = crafts.getChildAt(0).findViewById(R.id.planetypeText);
		assertEquals("空客A320", first.getText().toString());
		first.performClick();
		String craftPage = loaded(follow(guide));
		assertTrue(craftPage, craftPage.endsWith("/webview/aircrafttype/common.html"));
		assertTrue(get(craftPage).contains("空客A320"));

		guide.findViewById(R.id.trafficText).performClick();
		String traffic = loaded(follow(guide));
		assertTrue(traffic, traffic.endsWith("/webview/airporttransportation/list.jsp"));
		assertTrue(get(traffic).contains("南昌机场（KHN）交通"));
	}
}
