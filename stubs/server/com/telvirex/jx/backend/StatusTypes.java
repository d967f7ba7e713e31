/*
 * Stand-in for the airline's back end (see BackendServer): flight status. The flights of each
 * route in refdata.txt and their times and states follow a rule from the route, the flight number
 * and the date; the state comes from the clock. Status by route or flight number (35), follow and
 * unfollow (108, kept per device in table "follow"; the device must have sent its push id, 117)
 * and the status of the followed flights the app lists (233).
 */
package com.telvirex.jx.backend;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StatusTypes {

	/** Flights a route has each day; numbers count up from FIRST along the routes' order. */
	private static final int PER_ROUTE = 2, FIRST = 8001;
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

	private StatusTypes() {
	}

	static void register(BackendServer server) {
		final Store store = server.store;

		// body: query date slot, date (yyyyMMdd), flight number, departure, arrival, push id
		server.on(35, (req, out) -> {
			String[] asked = req.s(5);
			LocalDate date = LocalDate.parse(asked[1], DateTimeFormatter.BASIC_ISO_DATE);
			List<String[]> flights = new ArrayList<String[]>();
			String number = asked[2].trim().toUpperCase();
			if (!number.isEmpty()) {
				String[] flight = flight(store, number, date);
				if (flight != null) {
					flights.add(flight);
				}
			} else {
				String from = cityName(store, asked[3]), to = cityName(store, asked[4]);
				List<String[]> routes = store.rows("route");
				for (int r = 0; r < routes.size(); r++) {
					if (routes.get(r)[0].equals(from) && routes.get(r)[1].equals(to)) {
						for (int k = 0; k < PER_ROUTE; k++) {
							flights.add(flight(store, number(store, r * PER_ROUTE + k), date));
						}
					}
				}
			}
			out.ok().i(flights.size(), 0);
			for (String[] flight : flights) {
				out.s(flight);
			}
		});

		// follow (command 90) or unfollow (92): "0", flight number, "", date, departure, arrival,
		// passenger or pick-up, push id
		server.on(108, (req, out) -> {
			String[] asked = req.s(8);
			Map<String, String> device = store.table("push").get(req.token);
			if (device == null || !asked[7].equals(device.get("pushId"))) {
				out.error("用户设备未登记推送标识，请稍后重试");
				return;
			}
			String key = req.token + "|" + asked[1] + "|" + asked[3];
			if (req.cmd == 92) {
				store.table("follow").remove(key);
				out.ok().s("0", "取消成功");
				return;
			}
			Map<String, String> follow = new LinkedHashMap<String, String>();
			follow.put("flightNo", asked[1]);
			follow.put("date", asked[3]);
			follow.put("type", asked[6]);
			store.table("follow").put(key, follow);
			out.ok().s("0", "关注成功，航班动态将推送到您的手机");
		});

		// body: "0", push id, count, count x {flight number, date, departure, arrival, "MF"}
		server.on(233, (req, out) -> {
			req.s(2);
			int count = req.i();
			List<String[]> flights = new ArrayList<String[]>();
			for (int n = 0; n < count; n++) {
				String[] listed = req.s(5);
				String[] flight = flight(store, listed[0], LocalDate.parse(listed[1]));
				if (flight != null) {
					boolean followed = store.table("follow").containsKey(req.token + "|" + listed[0] + "|" + listed[1]);
					String[] withState = Arrays.copyOf(flight, 13);
					withState[12] = followed ? "1" : "0";
					flights.add(withState);
				}
			}
			out.ok().i(flights.size(), 0);
			for (String[] flight : flights) {
				out.s(flight);
			}
		});
	}

	private static String number(Store store, int index) {
		return store.rows("airway").get(0)[0] + (FIRST + index);
	}

	/**
	 * The flight of that number on that date, or null for a number no route has: number,
	 * departure, arrival, scheduled, estimated and actual departure and arrival, state, date,
	 * aircraft type.
	 */
	static String[] flight(Store store, String number, LocalDate date) {
		String airline = store.rows("airway").get(0)[0];
		List<String[]> routes = store.rows("route");
		int index;
		try {
			index = Integer.parseInt(number.substring(airline.length())) - FIRST;
		} catch (RuntimeException e) {
			return null;
		}
		if (!number.startsWith(airline) || index < 0 || index >= routes.size() * PER_ROUTE) {
			return null;
		}
		int r = index / PER_ROUTE, k = index % PER_ROUTE;
		LocalDateTime departs = date.atTime(7 + (r + 7 * k) % 14, (r % 4) * 15);
		LocalDateTime arrives = departs.plusMinutes(110 + (r % 3) * 25);
		int luck = Math.floorMod((number + date).hashCode(), 10);
		int delay = luck == 1 ? 50 : 0;
		LocalDateTime now = LocalDateTime.now();
		String state, actualDeparture = "", actualArrival = "";
		if (luck == 0) {
			state = "取消";
		} else if (now.isBefore(departs.plusMinutes(delay))) {
			state = delay > 0 ? "延误" : "计划";
		} else {
			actualDeparture = TIME.format(departs.plusMinutes(delay));
			if (luck == 2) {
				state = "备降";
			} else if (now.isBefore(arrives.plusMinutes(delay))) {
				state = "起飞";
			} else {
				state = "到达";
				actualArrival = TIME.format(arrives.plusMinutes(delay));
			}
		}
		List<String[]> aircraft = store.rows("aircraft");
		return new String[] { number, cityName(store, routes.get(r)[0]), cityName(store, routes.get(r)[1]),
				TIME.format(departs), TIME.format(arrives), TIME.format(departs.plusMinutes(delay)),
				TIME.format(arrives.plusMinutes(delay)), actualDeparture, actualArrival, state, date.toString(),
				aircraft.get(index % aircraft.size())[0] };
	}

	/** A city, given by name or code, as the app names it in its requests (the first column of [city]). */
	private static String cityName(Store store, String nameOrCode) {
		String[] city = StartupTypes.city(store, nameOrCode);
		return city == null ? nameOrCode : city[0];
	}
}
