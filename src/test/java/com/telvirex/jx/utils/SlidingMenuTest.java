package com.telvirex.jx.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.telvirex.jx.R;
import com.telvirex.jx.ui.MyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The menu behind every screen: it opens, and an item closes it and starts its screen. */
@RunWith(RobolectricTestRunner.class)
public class SlidingMenuTest {

	@Test
	public void menuItemClosesTheMenuAndStartsItsScreen() {
		MyActivity activity = Robolectric.buildActivity(MyActivity.class).setup().get();
		activity.toggleMenu();
		assertTrue(activity.slidingMenu.isMenuShowing());
		activity.findViewById(R.id.weather_layout).performClick();
		assertFalse(activity.slidingMenu.isMenuShowing());
		assertEquals("telvirex.jx.intent.action.CITY_WEATHER_ACTIVITY",
				shadowOf(activity).getNextStartedActivity().getAction());
	}
}
