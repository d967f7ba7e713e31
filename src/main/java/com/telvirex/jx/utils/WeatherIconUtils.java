package com.telvirex.jx.utils;

import com.telvirex.jx.R;

/**
 * 天气文字对应的图标：如"多云转晴"分为两段，每段一个图标。白天和夜间用同一套图标。
 */
public class WeatherIconUtils {

	public static int[] getWeatherIcons(String weather, boolean daytime) {
		String[] parts = (weather == null ? "" : weather).split("转");
		int[] icons = new int[parts.length];
		for (int i = 0; i < parts.length; i++) {
			icons[i] = getWeatherIcon(parts[i]);
		}
		return icons;
	}

	private static int getWeatherIcon(String weather) {
		if (weather.contains("雪")) {
			return R.drawable.weather_snow;
		} else if (weather.contains("雨")) {
			return R.drawable.weather_rain;
		} else if (weather.contains("雾") || weather.contains("霾") || weather.contains("沙") || weather.contains("尘")) {
			return R.drawable.weather_fog;
		} else if (weather.contains("阴")) {
			return R.drawable.weather_overcast;
		} else if (weather.contains("晴")) {
			return R.drawable.weather_sunny;
		}
		return R.drawable.weather_cloudy;
	}
}
