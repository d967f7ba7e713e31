/*
 * Stand-in for the airline's back end (see BackendServer): flight search (27) and the price and
 * tax of a chosen cabin (36). Flights fly only the routes of refdata.txt [route], three a day;
 * their numbers come from the route, their times from the route and the date, and the cabins and
 * fares from the route and the cabin (rules below), so both types answer alike.
 */
package com.telvirex.jx.backend;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class BookingTypes {

	private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
	/** Cabin code, name, fare in percent of the route's base fare; "J" is business, the others economy ("E"). */
	private static final String[][] CABINS = { { "J", "商务舱", "180" }, { "Y", "经济舱", "100" }, { "K", "经济舱", "70" } };
	private static final int FLIGHTS_A_DAY = 3;
	static final String AIRPORT_TAX = "50";

	private BookingTypes() {
	}

	static void register(BackendServer server) {
		final Store store = server.store;

		// body: trip type (0 one-way, 1 round trip), from and to city, the day (yyyyMMdd), ...,
		// the return day (16th string), the cabin asked ("" any, "E" economy, "J" business; 19th)
		server.on(27, (req, out) -> {
			int tripType = req.i();
			String[] v = req.s(18);
			String[] from = city(store, v[0]), to = city(store, v[1]);
			String day = v[2], back = v[14], cabin = v[17];
			List<String[]> outbound = flights(store, from, to, day);
			List<String[]> inbound = tripType == 1 ? flights(store, to, from, back) : new ArrayList<String[]>();
			out.ok().s("Q" + System.nanoTime(), String.valueOf(tripType), LocalDateTime.now().toString(), from[1], to[1],
					day, tripType == 1 ? back : "", "");
			out.i(outbound.size() + inbound.size(), outbound.size(), inbound.size());
			for (String[] flight : outbound) {
				write(out, flight, cabin, true);
			}
			for (String[] flight : inbound) {
				write(out, flight, cabin, false);
			}
		});

		// body: six strings, the cabin type and child count, the outbound leg (39 strings: flight
		// number 2nd, cabin code 19th, from and to city code 32nd and 33rd), the return leg in the
		// same form if any, the passenger (14 strings), an int
		server.on(36, (req, out) -> {
			req.s(6);
			req.i();
			req.i();
			List<String[]> legs = new ArrayList<String[]>();
			legs.add(req.s(39));
			List<String> rest = new ArrayList<String>();
			while (req.in.available() > 4) {
				rest.add(req.s());
			}
			if (rest.size() > 14) {
				legs.add(rest.subList(0, 39).toArray(new String[0]));
			}
			List<String[]> answers = new ArrayList<String[]>();
			for (String[] leg : legs) {
				String[] from = city(store, leg[31]), to = city(store, leg[32]);
				String[] cabin = cabin(leg[18]);
				int base = baseFare(store, from, to);
				if (base < 0 || cabin == null || !flightNumbers(store, from, to).contains(leg[1])) {
					out.error("没有找到所选航班或舱位，请重新查询");
					return;
				}
				int fare = fare(base, cabin);
				answers.add(new String[] { AIRPORT_TAX, fuel(base), "正餐", AIRPORT_TAX, String.valueOf(fare), "" });
			}
			out.ok().i(answers.size() - 1);
			for (String[] answer : answers) {
				out.s(answer);
			}
		});
	}

	/** The [city] row (code, name, ...) whose code or name is given, or the value alone. */
	static String[] city(Store store, String nameOrCode) {
		for (String[] city : store.rows("city")) {
			if (city[0].equals(nameOrCode) || city[1].equals(nameOrCode)) {
				return city;
			}
		}
		return new String[] { nameOrCode, nameOrCode, "", "", "", "", nameOrCode, "" };
	}

	/** The route's position in [route], or -1 if it is not flown. */
	private static int route(Store store, String[] from, String[] to) {
		List<String[]> routes = store.rows("route");
		for (int r = 0; r < routes.size(); r++) {
			if (routes.get(r)[0].equals(from[0]) && routes.get(r)[1].equals(to[0])) {
				return r;
			}
		}
		return -1;
	}

	/** The base fare of a route, the same both ways; -1 if it is not flown. */
	static int baseFare(Store store, String[] from, String[] to) {
		if (route(store, from, to) < 0) {
			return -1;
		}
		String pair = from[1].compareTo(to[1]) < 0 ? from[1] + to[1] : to[1] + from[1];
		return 500 + Math.floorMod(pair.hashCode(), 8) * 100;
	}

	static int fare(int base, String[] cabin) {
		return base * Integer.parseInt(cabin[2]) / 100;
	}

	static String fuel(int base) {
		return String.valueOf(base >= 900 ? 30 : 20);
	}

	static String[] cabin(String code) {
		for (String[] cabin : CABINS) {
			if (cabin[0].equals(code)) {
				return cabin;
			}
		}
		return null;
	}

	static List<String> flightNumbers(Store store, String[] from, String[] to) {
		List<String> numbers = new ArrayList<String>();
		int r = route(store, from, to);
		for (int k = 0; r >= 0 && k < FLIGHTS_A_DAY; k++) {
			numbers.add("RY" + (8100 + r * 10 + k));
		}
		return numbers;
	}

	/** The day's flights of a route: from and to city codes, number, date, departure, arrival, base fare. */
	private static List<String[]> flights(Store store, String[] from, String[] to, String day) {
		List<String[]> flights = new ArrayList<String[]>();
		int r = route(store, from, to);
		if (r < 0 || day.length() != 8) {
			return flights;
		}
		LocalDate date = LocalDate.parse(day, DAY);
		List<String> numbers = flightNumbers(store, from, to);
		for (int k = 0; k < numbers.size(); k++) {
			LocalTime departs = LocalTime.of(7 + 5 * k + date.getDayOfMonth() % 2, (r * 5 + date.getDayOfMonth()) % 6 * 10);
			LocalTime arrives = departs.plusMinutes(80 + r % 5 * 25);
			flights.add(new String[] { from[0], to[0], numbers.get(k), date.toString(), departs.toString(),
					arrives.toString(), String.valueOf(baseFare(store, from, to)), from[6], to[6] });
		}
		return flights;
	}

	/**
	 * One flight in the layout of the app's parser, each value in the slot its screens read it
	 * from: the list and passenger screens take the departure time from the third string, the
	 * arrival time from the sixth, the aircraft from the fifth, the airport tax and fuel from the
	 * eleventh and tenth, the city codes from the sixteenth and seventeenth, "0" in the twelfth as
	 * non-stop, and "0" in the 21st as a fare still to be asked (36). A cabin: the name in the
	 * second and fourth string, the seats left in the third, the code in the first and fifth, the
	 * fare in the sixth and as the shown price in the 16th and 17th, the rules in the eighth.
	 */
	private static void write(Reply out, String[] f, String cabinAsked, boolean outbound) throws IOException {
		int base = Integer.parseInt(f[6]);
		List<String[]> cabins = new ArrayList<String[]>();
		for (String[] cabin : CABINS) {
			if (cabinAsked.isEmpty() || cabinAsked.equals(cabin[0]) || "E".equals(cabinAsked) && !"J".equals(cabin[0])) {
				cabins.add(cabin);
			}
		}
		out.s("RY", f[2], f[4], f[1], "320", f[5], f[4], f[5], f[7], fuel(base), AIRPORT_TAX, "0", "0", "320", "正餐",
				f[0], f[1], "", "20KG", "", "0", "");
		out.i(cabins.size());
		for (String[] cabin : cabins) {
			String fare = String.valueOf(fare(base, cabin));
			String seatsLeft = String.valueOf(3 + Math.floorMod((f[2] + f[3] + cabin[0]).hashCode(), 10));
			out.s(cabin[0], cabin[1], seatsLeft, cabin[1], cabin[0], fare, AIRPORT_TAX,
					"改期:起飞前免费改期一次。退票:起飞前收取票价10%的手续费。", "0", "CNY", "1", "", "RY", f[7], f[8], fare, fare,
					"", "", "", "", "起飞前收取票价10%的手续费", "起飞前免费改期一次", "", "");
			if (outbound) {
				out.s(f[3]);
			}
		}
	}
}
