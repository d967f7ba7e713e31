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
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telvirex.jx.R;
import com.telvirex.jx.entity.AirCityInfo;
import com.telvirex.jx.entity.FlightDynamicInfo;
import com.telvirex.jx.entity.FlightNewsInfo;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Flight status from the home screen against the stand-in back end. */
@RunWith(RobolectricTestRunner.class)
public class FlightStatusTest {

	private static final List<String> STATES = Arrays.asList("计划", "起飞", "到达", "延误", "取消", "备降");

	private static Activity queryScreen() {
		WelcomeMain home = startApp();
		home.findViewById(R.id.main_dynamic_layout).performClick();
		return follow(home);
	}

	private static ListView listOf(Activity screen) {
		ListView list = screen.findViewById(R.id.airway_list);
		shadowOf(list).populateItems();
		return list;
	}

	private static String text(Activity screen, int id) {
		return text(screen.getWindow().getDecorView(), id);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** The result list of a search by flight number. */
	private static Activity searchNumber(String number) {
		Activity query = queryScreen();
		((TextView) query.findViewById(R.id.flight)).setText(number);
		query.findViewById(R.id.search).performClick();
		return follow(query);
	}

	private static Activity detailOf(String number) {
		Activity list = searchNumber(number);
		shadowOf(listOf(list)).performItemClick(0);
		return follow(list);
	}

	private static void pickCity(Activity query, int view, String name) {
		query.findViewById(view).performClick();
		for (AirCityInfo city : FileStore.loadAirCities(query)) {
			if (city.getCityCode().equals(name)) {
				shadowOf(query).receiveResult(shadowOf(query).getNextStartedActivity(), Activity.RESULT_OK,
						new Intent().putExtra("city_info", city));
			}
		}
	}

	@Test
	public void statusByRouteListsTheRouteFlightsAndOneOpensInDetail() {
		Activity query = queryScreen();
		query.findViewById(R.id.round_way).performClick();
		pickCity(query, R.id.from_city, "南昌");
		pickCity(query, R.id.to_city, "北京");
		query.findViewById(R.id.search).performClick();
		Activity list = follow(query);

		ListView flights = listOf(list);
		assertEquals(2, flights.getCount());
		FlightDynamicInfo second = (FlightDynamicInfo) flights.getItemAtPosition(1);
		assertEquals("南昌 北京", text(flights.getChildAt(1), R.id.fromCity) + " " + text(flights.getChildAt(1), R.id.toCity));
		assertTrue(STATES.contains(((TextView) flights.getChildAt(1).findViewById(R.id.state_icon)).getText().toString()));
		shadowOf(flights).performItemClick(1);
		Activity detail = follow(list);
		assertTrue(detail instanceof DynamicDetailActivity);
		assertEquals(second.getFlightNo(), text(detail, R.id.fnumber));
		assertEquals("南昌", text(detail, R.id.fromCity));
	}

	@Test
	public void statusByFlightNumberListsThatFlight() {
		Activity list = searchNumber("ry8003");
		ListView flights = listOf(list);
		assertEquals(1, flights.getCount());
		View row = flights.getChildAt(0);
		assertEquals("RY8003 北京 南昌", text(row, R.id.flight_num) + " " + text(row, R.id.fromCity) + " " + text(row, R.id.toCity));
		assertTrue(STATES.contains(((TextView) flights.getChildAt(0).findViewById(R.id.state_icon)).getText().toString()));
	}

	@Test
	public void followAFlightSeeItInMyFollowedFlightsAndUnfollowIt() {
		Activity detail = detailOf("RY8001");
		// five flights followed before: the app keeps five, dropping the oldest
		ArrayList<FlightNewsInfo> before = new ArrayList<FlightNewsInfo>();
		for (int n = 0; n < 5; n++) {
			FlightNewsInfo old = new FlightNewsInfo();
			old.setFlightNo("RY801" + n);
			old.setFlightDate(detail.getIntent().getStringExtra("mTime"));
			old.setFromCityCode("南昌");
			old.setToCityCode("北京");
			old.setSaveTime("" + (1000 + n));
			before.add(old);
		}
		FileStore.saveFlightNews(detail, before);
		backend().store.table("push").clear();
		backend().received.clear();

		// the device's push id is unknown to the back end at first: the screen sends it (117)
		TextView attend = detail.findViewById(R.id.attend_plan);
		attend.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.seat_1).performClick();
		await(() -> backend().received.contains(117));
		attend.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.seat_1).performClick();
		await(() -> attend.getText().toString().equals("取消关注"));
		assertEquals(Arrays.asList(108, 117, 108), new ArrayList<Integer>(backend().received));
		List<FlightNewsInfo> kept = FileStore.loadFlightNews(detail);
		assertEquals(5, kept.size());
		assertEquals("RY8001", kept.get(0).getFlightNo());
		assertFalse(kept.toString(), kept.stream().anyMatch(f -> f.getFlightNo().equals("RY8010")));

		Activity query = queryScreen();
		query.findViewById(R.id.mycare).performClick();
		await(() -> shadowOf(query).peekNextStartedActivity() != null);
		ActivityController<DynamicCareListActivity> care = Robolectric
				.buildActivity(DynamicCareListActivity.class, shadowOf(query).getNextStartedActivity()).setup();
		ListView followed = listOf(care.get());
		assertEquals(5, followed.getCount());
		FlightDynamicInfo mine = (FlightDynamicInfo) followed.getItemAtPosition(0);
		assertEquals("RY8001 1", mine.getFlightNo() + " " + mine.getAttendState());

		shadowOf(followed).performItemClick(0);
		Activity again = follow(care.get());
		TextView unfollow = again.findViewById(R.id.attend_plan);
		assertEquals("取消关注", unfollow.getText().toString());
		unfollow.performClick();
		await(() -> unfollow.getText().toString().equals("关注航班"));
		again.finish();
		care.pause().stop().restart().start().resume();
		await(() -> listOf(care.get()).getCount() == 4);
		for (int n = 0; n < 4; n++) {
			assertFalse(((FlightDynamicInfo) listOf(care.get()).getItemAtPosition(n)).getFlightNo().equals("RY8001"));
		}
	}

	@Test
	public void shareAFlightToWeiboWeChatSmsAndMail() throws Exception {
		Activity detail = detailOf("RY8002");
		detail.findViewById(R.id.share_btn).performClick();
		Dialog share = ShadowDialog.getLatestDialog();
		share.findViewById(R.id.share_1).performClick();
		Intent toWeibo = shadowOf(detail).getNextStartedActivity();
		assertTrue(toWeibo.getStringExtra("shareTxt").contains("#RY8002#航班"));
		ActivityController<WeiboShareActivity> weibo = Robolectric.buildActivity(WeiboShareActivity.class, toWeibo).setup();
		weibo.newIntent(shadowOf(weibo.get()).getNextStartedActivity());
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		assertTrue(weibo.get().isFinishing());

		// the host writes PNGs uncompressed at quality 100 (a phone ignores quality for PNG): a
		// smaller thumbnail keeps within WeChat's 32 KB
		Field thumbSize = MyActivity.class.getDeclaredField("thumbSize");
		thumbSize.setAccessible(true);
		thumbSize.setInt(null, 80);
		detail.findViewById(R.id.share_btn).performClick();
		share.findViewById(R.id.share_2).performClick();
		thumbSize.setInt(null, 150);
		assertTrue(follow(detail) instanceof WXEntryActivity);

		detail.findViewById(R.id.share_btn).performClick();
		share.findViewById(R.id.share_4).performClick();
		Intent sms = shadowOf(detail).getNextStartedActivity();
		assertEquals(Uri.parse("smsto:"), sms.getData());
		String text = sms.getStringExtra("sms_body");
		assertTrue(text, text.contains("#RY8002#航班") && text.contains("南昌"));

		detail.findViewById(R.id.share_btn).performClick();
		share.findViewById(R.id.share_5).performClick();
		Intent mail = shadowOf(detail).getNextStartedActivity();
		assertEquals("mailto:", mail.getDataString());
		assertEquals(text, mail.getStringExtra(Intent.EXTRA_TEXT));
	}
}
