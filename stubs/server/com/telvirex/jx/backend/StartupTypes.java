/*
 * Stand-in for the airline's back end (see BackendServer): the requests the app sends as it
 * starts and on its home screen. Server address (0), update check (230), handshake (237), splash
 * (235), the reference data sets (28, 1-10) from refdata.txt, device registration (109), data sync
 * (45), push id (117), weather (25) and notices by category (32).
 */
package com.telvirex.jx.backend;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class StartupTypes {

	private StartupTypes() {
	}

	static void register(BackendServer server) {
		final Store store = server.store;
		final String version = store.rows("dataversion").get(0)[0];

		// the server address: an empty value leaves the app on the address its setting gives
		server.on(0, (req, out) -> out.ok().i(0));
		server.on(230, (req, out) -> {
			String[] app = store.rows("app").get(0);
			boolean newer = !app[0].equals(req.s());
			out.ok().s(newer ? "1" : "0", "0", newer ? app[1] : "", newer ? app[2] : "");
		});
		server.on(237, (req, out) -> out.ok().s(req.token, store.rows("config").get(0)[0]));
		server.on(235, (req, out) -> out.ok().s(store.rows("config").get(0)[1]));
		server.on(109, (req, out) -> {
			store.table("device").put(req.s(), new LinkedHashMap<String, String>());
			out.ok();
		});
		server.on(117, (req, out) -> {
			Map<String, String> device = new LinkedHashMap<String, String>();
			device.put("pushId", req.s());
			store.table("push").put(req.token, device);
			out.ok();
		});

		// reference data: three strings (session, token, the set's version), a count, an unused int, the rows
		server.on(28, (req, out) -> list(out, version, store.rows("airway")));
		server.on(1, (req, out) -> list(out, version, store.rows("city")));
		server.on(2, (req, out) -> list(out, version, store.rows("route")));
		server.on(3, (req, out) -> list(out, version, store.rows("bank")));
		server.on(4, (req, out) -> list(out, version, store.rows("payproduct")));
		server.on(5, (req, out) -> {
			Map<String, List<String[]>> tables = new LinkedHashMap<String, List<String[]>>();
			for (String[] row : store.rows("form")) {
				tables.computeIfAbsent(row[0], k -> new ArrayList<String[]>()).add(row);
			}
			out.ok().s("", "", version).i(tables.size(), 0);
			for (Map.Entry<String, List<String[]>> table : tables.entrySet()) {
				out.s(table.getKey()).i(table.getValue().size(), 0);
				for (String[] field : table.getValue()) {
					out.s(field[1], field[2], field[3], field[4], field[5], field[6]);
				}
			}
		});
		server.on(6, (req, out) -> list(out, version, store.rows("rsa")));
		server.on(7, (req, out) -> {
			String[] hotline = store.rows("hotline").get(0);
			String[] insurance = store.rows("insurance").get(0);
			out.ok().s("", "", version).i(0).s("", hotline[0]).s(insurance).s("", "", hotline[1]);
		});
		server.on(8, (req, out) -> list(out, version, store.rows("paychannel")));
		server.on(9, (req, out) -> list(out, version, store.rows("paylink")));
		server.on(10, (req, out) -> list(out, version, store.rows("aircraft")));

		// data sync: the client sends the version of each set it holds; only a set it holds in
		// another version comes back (the cities, the set its screens all read)
		server.on(45, (req, out) -> {
			boolean current = true;
			for (String held : req.bodyStrings()) {
				String value = held.replace(";RY", "");
				if (value.matches("\\d+") && !value.equals(version)) {
					current = false;
				}
			}
			out.s("", "").ok();
			if (current) {
				out.i(0, 0);
				return;
			}
			List<String[]> cities = store.rows("city");
			out.i(1, 0).s("3", version).i(cities.size(), 0);
			for (String[] city : cities) {
				out.s(city);
			}
		});

		// weather of each city named (by name or code; the reply names it), today and the next days
		// (dated as "5月12日"), made by a rule from city and date
		server.on(25, (req, out) -> {
			List<String> cities = new ArrayList<String>();
			for (String name : req.s().split(",")) {
				if (!name.trim().isEmpty()) {
					cities.add(name.trim());
				}
			}
			LocalDate today = LocalDate.now();
			out.ok().i(cities.size());
			for (String city : cities) {
				String[] row = city(store, city);
				String code = row == null ? "" : row[0];
				city = row == null ? city : row[1];
				out.i(0).s(city, today.toString(), weekday(today), temperature(city, today), code, weather(city, today),
						"北风3级", "45%", "中等", "舒适", "适宜", "适宜", "适宜", "06:30", "18:10", "良", "舒适", "少发",
						today + " 08:00");
				out.i(4, 0);
				for (int day = 0; day < 4; day++) {
					LocalDate date = today.plusDays(day);
					out.s(date.getMonthValue() + "月" + date.getDayOfMonth() + "日", weekday(date), weather(city, date),
							temperature(city, date), "北风", "3级", weather(city, date));
				}
			}
		});

		// notices of the category code asked (body: image url slot, then the code)
		server.on(32, (req, out) -> {
			req.s();
			String category = req.s();
			List<String[]> entries = new ArrayList<String[]>();
			for (String[] row : store.rows("bulletin")) {
				if (row[0].equals(category)) {
					entries.add(row);
				}
			}
			out.ok().i(entries.size());
			for (String[] entry : entries) {
				out.s(entry[1], entry[2], entry[3], entry[4]);
			}
		});
	}

	private static void list(Reply out, String version, List<String[]> rows) throws IOException {
		out.ok().s("", "", version).i(rows.size(), 0);
		for (String[] row : rows) {
			out.s(row);
		}
	}

	/** The city row of a name or a code, or null. */
	static String[] city(Store store, String nameOrCode) {
		for (String[] city : store.rows("city")) {
			if (city[0].equals(nameOrCode) || city[1].equals(nameOrCode)) {
				return city;
			}
		}
		return null;
	}

	private static final String[] WEATHER = { "晴", "多云", "阴", "小雨", "晴转多云", "多云转晴", "阵雨" };

	private static String weather(String city, LocalDate date) {
		return WEATHER[Math.floorMod((city + date).hashCode(), WEATHER.length)];
	}

	private static String temperature(String city, LocalDate date) {
		int high = 12 + Math.floorMod((city + date).hashCode() >> 3, 18);
		return (high - 8) + "℃~" + high + "℃";
	}

	private static String weekday(LocalDate date) {
		return date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.CHINA);
	}
}
