package com.telvirex.jx;

import android.widget.TextView;

import com.telvirex.jx.ui.WelcomeMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part for a run by hand (see README): starts the app from its launcher against the
 * back end that the setting telvirex.server names, lets the start chain run and prints the screen
 * it reached. Not one of the tests: surefire runs it only when asked with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		WelcomeMain home = JobSupport.reachHome();
		JobSupport.await(() -> ((TextView) home.findViewById(R.id.weather_str)).getText().length() > 0);
		System.out.println("Reached " + home.getClass().getSimpleName() + " against " + System.getProperty("telvirex.server")
				+ "; weather: " + ((TextView) home.findViewById(R.id.weather_str)).getText() + " "
				+ ((TextView) home.findViewById(R.id.temp_str)).getText());
	}
}
