/*
 * Stand-in for the airline's back end (see BackendServer): orders and their payment. Create the
 * order (50), pay init (44, 106: the channel's payment data for the order, or a card payment),
 * payment failed (46), card BIN check (232), the itinerary delivery texts (251), the order query
 * (60: a member's orders, or a guest's by order or ticket number and mobile) and refund (43).
 *
 * Table "order", keyed by order number (16 digits: the day and a sequence), one record an order:
 *   orderNo, memberNo ("" for a guest), contactName, contactPhone, tripType ("0" one way, "1" round
 *   trip), passengers (their count), amount (yuan, all tickets), created (yyyyMMddHHmmss),
 *   deadline (yyyy-MM-dd HH:mm, when an unpaid order lapses), receiver, receiverPhone, postcode,
 *   address (itinerary delivery; empty for pick-up), payState ("0" unpaid, "1" paying: a card
 *   payment sent on to the bank, "2" paid, "3" failed), payChannel (pay product code), card (its
 *   last four digits).
 * Table "ticket" (the e-tickets that check-in also serves, see CheckInTypes), keyed by ticket
 *   number: name, idType, idNumber, mobile, flight, from, to (city codes), departs, arrives (HHmm),
 *   cabin, aircraft, gate, date (yyyyMMdd), status, and for a booked ticket orderNo, leg ("0"
 *   outbound, "1" return), fare, tax, fuel, and once a refund is asked for, refund "1" (of the
 *   refund states the order screens read: "0" not used, "1" refund asked, "4" refunded, "5" used).
 * Payment stays unpaid: the billing SDKs answer unpaid unless a test sets them, and no bank is
 * reached for a card payment.
 */
package com.telvirex.jx.backend;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OrderTypes {

	private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
	private static final DateTimeFormatter DEADLINE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
	private static final String[] PAY_STATES = { "待支付", "支付中", "已支付", "支付失败" };

	private OrderTypes() {
	}

	static void register(final BackendServer server) {
		final Store store = server.store;

		// body: seven strings (the member number 4th, empty for a guest, the casual and delay
		// insurance units a passenger takes on each leg 6th and 7th), adult count (0 one way,
		// else a return leg follows), child count, the outbound leg (47 strings: flight number 2nd,
		// departure and arrival time 3rd and 6th, cabin 4th, day 31st, from and to city 32nd and
		// 33rd), the return leg alike, the query (14), the delivery address (4), the passengers
		// (count; name, phone, id type, id number), the contact's name and mobile, then the coupon
		// (a string, an int, the flag, and if it is 1 the coupon number and code): a usable coupon of
		// the member takes its amount off a one-passenger order, as the passenger screen shows it
		server.on(50, (req, out) -> {
			String[] head = req.s(7);
			String member = head[3];
			int insurance = 20 * (units(head[5]) + units(head[6]));
			int roundTrip = req.i();
			req.i();
			String[] outbound = req.s(47);
			String[] inbound = roundTrip != 0 ? req.s(47) : null;
			req.s(14);
			String[] address = req.s(4);
			List<String[]> passengers = new ArrayList<String[]>();
			for (int n = req.i(); n > 0; n--) {
				passengers.add(req.s(4));
			}
			String[] contact = req.s(2);
			req.s();
			req.i();
			Map<String, String> coupon = req.i() == 1 ? store.table("coupon").get(req.s(2)[0]) : null;
			if (passengers.isEmpty() || contact[0].isEmpty() || !contact[1].matches("1\\d{10}")) {
				out.error("请填写乘机人和联系人信息");
				return;
			}
			LocalDateTime now = LocalDateTime.now();
			String orderNo = now.toLocalDate().format(DateTimeFormatter.BASIC_ISO_DATE)
					+ String.format("%08d", store.table("order").size() + 1);
			List<Map<String, String>> tickets = new ArrayList<Map<String, String>>();
			int amount = 0;
			for (int leg = 0; leg < (inbound == null ? 1 : 2); leg++) {
				String[] f = leg == 0 ? outbound : inbound;
				String[] from = BookingTypes.city(store, f[31]), to = BookingTypes.city(store, f[32]);
				String[] cabin = BookingTypes.cabin(f[3]);
				int base = BookingTypes.baseFare(store, from, to);
				if (base < 0 || cabin == null || !BookingTypes.flightNumbers(store, from, to).contains(f[1])) {
					out.error("没有找到所选航班或舱位，请重新查询");
					return;
				}
				for (int p = 0; p < passengers.size(); p++) {
					String[] pax = passengers.get(p);
					Map<String, String> t = new LinkedHashMap<String, String>();
					t.put("ticketNo", String.format("8809%09d", store.table("ticket").size() + tickets.size() + 1));
					t.put("name", pax[0]);
					t.put("idType", pax[2]);
					t.put("idNumber", pax[3]);
					t.put("mobile", pax[1]);
					t.put("flight", f[1]);
					t.put("from", from[0]);
					t.put("to", to[0]);
					t.put("departs", f[2].replace(":", ""));
					t.put("arrives", f[5].replace(":", ""));
					t.put("cabin", cabin[0]);
					t.put("aircraft", f[4]);
					t.put("gate", "");
					t.put("date", f[30]);
					t.put("status", CheckInTypes.OPEN);
					t.put("orderNo", orderNo);
					t.put("leg", String.valueOf(leg));
					t.put("fare", String.valueOf(BookingTypes.fare(base, cabin)));
					t.put("tax", BookingTypes.AIRPORT_TAX);
					t.put("fuel", BookingTypes.fuel(base));
					amount += Integer.parseInt(t.get("fare")) + Integer.parseInt(t.get("tax")) + Integer.parseInt(t.get("fuel")) + insurance;
					tickets.add(t);
				}
			}
			if (coupon != null && passengers.size() == 1 && "1".equals(coupon.get("status"))
					&& member.equals(coupon.get("memberNo"))) {
				amount -= Integer.parseInt(coupon.get("amount"));
			}
			Map<String, String> order = new LinkedHashMap<String, String>();
			order.put("orderNo", orderNo);
			order.put("memberNo", store.table("member").containsKey(member) ? member : "");
			order.put("contactName", contact[0]);
			order.put("contactPhone", contact[1]);
			order.put("tripType", inbound == null ? "0" : "1");
			order.put("passengers", String.valueOf(passengers.size()));
			order.put("amount", String.valueOf(amount));
			order.put("created", now.format(STAMP));
			order.put("deadline", now.plusMinutes(30).format(DEADLINE));
			order.put("receiver", address[0]);
			order.put("receiverPhone", address[1]);
			order.put("postcode", address[2]);
			order.put("address", address[3]);
			order.put("payState", "0");
			order.put("payChannel", "");
			order.put("card", "");
			store.table("order").put(orderNo, order);
			for (Map<String, String> t : tickets) {
				store.table("ticket").put(t.get("ticketNo"), t);
			}
			out.ok().s("").i(0);
			order(store, order, out, true);
			out.i(0, 0, 0, 0);
		});

		// header slots: the order number and the pay product; body: account, order number, pay
		// product, card number, card holder, bank, ...
		BackendServer.Handler payInit = (req, out) -> {
			String[] v = req.s(6);
			Map<String, String> order = store.table("order").get(v[1]);
			if (order == null) {
				out.error("订单不存在");
				return;
			}
			if ("2".equals(order.get("payState"))) {
				out.error("订单已支付");
				return;
			}
			String payData;
			if (!v[3].isEmpty()) {
				String[] bin = bin(store, v[3]);
				if (bin == null) {
					out.error("卡号无效或暂不支持该银行卡");
					return;
				}
				order.put("payState", "1");
				order.put("card", v[3].substring(v[3].length() - 4));
				payData = "";
			} else {
				payData = payData(server, order, v[2]);
				if (payData == null) {
					out.error("暂不支持该支付方式");
					return;
				}
			}
			order.put("payChannel", v[2]);
			out.ok().s("").i(0);
			order(store, order, out, false);
			List<Map<String, String>> tickets = tickets(store, order.get("orderNo"));
			out.i(tickets.size(), 0);
			for (Map<String, String> t : tickets) {
				out.s(t.get("ticketNo"), t.get("name"), t.get("idType"), t.get("idNumber"), "", t.get("status"),
						t.get("flight"), t.get("date"), t.get("from"), t.get("to"), t.get("departs"), t.get("arrives"),
						t.get("cabin"), t.get("cabin"), t.get("fare"), t.get("tax"), t.get("fuel"), t.get("tax"), "0",
						t.get("cabin"), "0", "", t.get("orderNo"), "0", "", "", t.get("mobile"), payData);
				for (int k = 28; k < 50; k++) {
					out.s("");
				}
			}
		};
		server.on(44, payInit);
		server.on(106, payInit);

		// header slots: the order number and the pay product
		server.on(46, (req, out) -> {
			Map<String, String> order = store.table("order").get(req.h6);
			if (order == null) {
				out.error("订单不存在");
				return;
			}
			if (!"2".equals(order.get("payState"))) {
				order.put("payState", "3");
			}
			out.ok();
		});

		// body: the card number, the pay product
		server.on(232, (req, out) -> {
			String card = req.s(), product = req.s();
			String[] bin = bin(store, card);
			if (bin == null) {
				out.error("卡号无效或暂不支持该银行卡");
				return;
			}
			String[] bank = bank(store, bin[1]);
			List<String[]> banks = new ArrayList<String[]>();
			for (String[] b : store.rows("bank")) {
				if (b[2].startsWith(product + "-")) {
					banks.add(b);
				}
			}
			out.ok().s(bank[1], bin[2], bin[3], bank[0], card).i(banks.size());
			for (String[] b : banks) {
				out.s(b[0], b[1], b[2].substring(product.length() + 1), product + "-" + b[0], b[3], "");
			}
		});

		server.on(251, (req, out) -> out.ok().s(store.rows("delivery").get(0)));

		// header slots: the member id and session; body: member id, session, the order asked for
		// (its number, or "number&ticket number&mobile"), passenger, id number, first and last day
		// the orders were made (yyyyMMdd), the status ("&&" and the state's text), flight number,
		// mobile, then page number, page size, order type and sort
		server.on(60, (req, out) -> {
			String[] v = req.s(10);
			int page = Math.max(1, req.i()), size = req.i();
			String[] asked = (v[2] + "&&").split("&", -1);
			String state = v[7].substring(v[7].lastIndexOf('&') + 1);
			List<Map<String, String>> found = new ArrayList<Map<String, String>>();
			for (Map<String, String> o : store.table("order").values()) {
				String no = o.get("orderNo"), day = o.get("created").substring(0, 8);
				Map<String, String> ticket = store.table("ticket").getOrDefault(asked[1], Collections.emptyMap());
				boolean match = !asked[0].isEmpty() || !asked[1].isEmpty()
						? (asked[0].isEmpty() || asked[0].equals(no)) && (asked[1].isEmpty() || no.equals(ticket.get("orderNo")))
								&& (asked[2].isEmpty() ? v[0].equals(o.get("memberNo")) : asked[2].equals(o.get("contactPhone")))
						: !v[0].isEmpty() && v[0].equals(o.get("memberNo"));
				if (match && (v[5].isEmpty() || day.compareTo(v[5]) >= 0) && (v[6].isEmpty() || day.compareTo(v[6]) <= 0)
						&& (state.isEmpty() || state.equals(PAY_STATES[Integer.parseInt(o.get("payState"))]))) {
					found.add(o);
				}
			}
			found.sort((a, b) -> b.get("created").compareTo(a.get("created")));
			size = size > 0 ? size : Math.max(1, found.size());
			List<Map<String, String>> shown = found.subList(Math.min((page - 1) * size, found.size()),
					Math.min(page * size, found.size()));
			out.ok().i((found.size() + size - 1) / size, found.size(), found.size(), page, shown.size());
			if (!shown.isEmpty()) {
				out.i(shown.size());
			}
			for (Map<String, String> o : shown) {
				queried(store, o, out);
			}
		});

		// header slots: the member id and account; body: member id, account, its token (the encoded
		// password), apply type, refund nature, reason, then the count and the ticket numbers
		server.on(43, (req, out) -> {
			String[] v = req.s(6);
			List<String> ids = new ArrayList<String>();
			for (int n = req.i(); n > 0; n--) {
				ids.add(req.s());
			}
			Map<String, String> member = store.table("member").get(v[0]);
			if (member == null || !member.get("password").equals(v[2])) {
				out.error("请重新登录后再申请退票");
				return;
			}
			String today = LocalDateTime.now().format(DateTimeFormatter.BASIC_ISO_DATE);
			for (String id : ids) {
				Map<String, String> t = store.table("ticket").get(id);
				Map<String, String> o = t == null ? null : store.table("order").get(t.get("orderNo"));
				if (o == null || !v[0].equals(o.get("memberNo")) || !"2".equals(o.get("payState"))
						|| !"0".equals(refundState(t)) || t.get("date").compareTo(today) < 0) {
					out.error("客票 " + id + " 不能退票");
					return;
				}
			}
			out.ok().i(ids.size());
			for (String id : ids) {
				store.table("ticket").get(id).put("refund", "1");
				out.s(id, "1", "");
			}
		});

		server.page("/pay/cmb", (target, query) -> "<html><body><h3>招商银行网上支付</h3><p>订单 " + query.get("order")
				+ "，金额 " + query.get("amount") + " 元</p><p>支付未完成</p></body></html>");
	}

	/**
	 * The order's strings in the layout of the order replies (50 with the refund fee, 44 without),
	 * each in the slot the pay screens read: the order number first, as the one the pay requests
	 * send, and last, as the one they show; the creation time second and its clock time 16th; the
	 * state's text fifth; the pay deadline 11th; the amount 18th.
	 */
	private static void order(Store store, Map<String, String> o, Reply out, boolean refundFee) throws IOException {
		Map<String, String> t = tickets(store, o.get("orderNo")).get(0);
		String created = o.get("created");
		out.s(o.get("orderNo"), created, o.get("contactPhone"), t.get("flight"),
				PAY_STATES[Integer.parseInt(o.get("payState"))], t.get("to"), t.get("date") + " " + t.get("departs"),
				t.get("date") + " " + t.get("arrives"), o.get("payState"), o.get("amount"), o.get("deadline"),
				t.get("cabin"), t.get("cabin"), "", "", created.substring(8, 10) + ":" + created.substring(10, 12) + ":"
						+ created.substring(12),
				"", o.get("amount"), o.get("contactName"), o.get("orderNo"), "", o.get("amount"));
		if (refundFee) {
			out.s("0");
		}
		out.s(o.get("orderNo"));
	}

	/**
	 * The order in the layout of the order query (60), each value in the slot the order screens
	 * read (see FlightOrderInfo): the order number first (the one paid) and 23rd (the one shown),
	 * the creation time, the state (paid "2", else "1") and the pay state, the state's text, the
	 * flight day and time, the contact, the legs ("from-to,flight,yyyy-MM-dd;..."), the passengers
	 * ("name,id number;..."), the pay deadline, the trip type, the clock time made, the contact's
	 * mobile, the amount 18th; the promotions (none) when unpaid or failed; then the tickets.
	 */
	private static void queried(Store store, Map<String, String> o, Reply out) throws IOException {
		List<Map<String, String>> tickets = tickets(store, o.get("orderNo"));
		Map<String, String> first = tickets.get(0);
		String pay = o.get("payState"), created = o.get("created");
		StringBuilder legs = new StringBuilder(), people = new StringBuilder();
		for (Map<String, String> t : tickets) {
			if (t.get("idNumber").equals(first.get("idNumber"))) {
				legs.append(legs.length() == 0 ? "" : ";").append(BookingTypes.city(store, t.get("from"))[1]).append('-')
						.append(BookingTypes.city(store, t.get("to"))[1]).append(',').append(t.get("flight")).append(',')
						.append(LocalDate.parse(t.get("date"), DateTimeFormatter.BASIC_ISO_DATE));
			}
			if ("0".equals(t.get("leg"))) {
				people.append(people.length() == 0 ? "" : ";").append(t.get("name")).append(',').append(t.get("idNumber"));
			}
		}
		out.s(o.get("orderNo"), created, "2".equals(pay) ? "2" : "1", pay, PAY_STATES[Integer.parseInt(pay)],
				first.get("date"), clock(first.get("departs")), o.get("contactName"), legs.toString(), people.toString(),
				o.get("deadline"), o.get("tripType"), first.get("cabin"), "", "", clock(created.substring(8, 12)) + ":"
						+ created.substring(12),
				o.get("contactPhone"), o.get("amount"), "", o.get("orderNo"), "", o.get("amount"), o.get("orderNo"), "0", "0");
		if ("0".equals(pay) || "3".equals(pay)) {
			out.i(0, 0, 0);
		}
		out.i(tickets.size(), tickets.size());
		for (Map<String, String> t : tickets) {
			String[] from = BookingTypes.city(store, t.get("from")), to = BookingTypes.city(store, t.get("to"));
			String[] cabin = BookingTypes.cabin(t.get("cabin"));
			String refund = refundState(t), total = String.valueOf(Integer.parseInt(t.get("fare"))
					+ Integer.parseInt(t.get("tax")) + Integer.parseInt(t.get("fuel")));
			out.s(t.get("ticketNo"), t.get("name"), t.get("idNumber"), t.get("mobile"), "0", cabin[1], from[6], "",
					t.get("date"), clock(t.get("departs")), to[6], "", t.get("date"), clock(t.get("arrives")), to[0], from[0],
					"", "", t.get("gate"), from[1], to[1], "", "", "", "", t.get("flight"), "", "", "", "", t.get("cabin"),
					cabin[1], "", t.get("aircraft"), "", t.get("fuel"), t.get("fare"), "", "", refund, t.get("tax"), "-1",
					"0", total, "", "", refund, t.get("fare"), "CNY");
			for (int k = 49; k < 62; k++) {
				out.s("");
			}
		}
	}

	/** A ticket's refund state: as asked for, else "0" while it is open for use and "5" once used. */
	private static String refundState(Map<String, String> t) {
		return t.containsKey("refund") ? t.get("refund") : CheckInTypes.OPEN.equals(t.get("status")) ? "0" : "5";
	}

	/** Insurance units as the request gives them, none when empty. */
	private static int units(String count) {
		return count.isEmpty() ? 0 : Integer.parseInt(count);
	}

	/** "HHmm" as "HH:mm". */
	private static String clock(String hhmm) {
		return hhmm.substring(0, 2) + ":" + hhmm.substring(2);
	}

	private static List<Map<String, String>> tickets(Store store, String orderNo) {
		List<Map<String, String>> tickets = new ArrayList<Map<String, String>>();
		for (Map<String, String> t : store.table("ticket").values()) {
			if (orderNo.equals(t.get("orderNo"))) {
				tickets.add(t);
			}
		}
		return tickets;
	}

	/** The payment data a channel's app takes for the order; null for a channel not served. */
	private static String payData(BackendServer server, Map<String, String> o, String channel) {
		String no = o.get("orderNo"), amount = o.get("amount");
		switch (channel) {
		case "P7":
			return "out_trade_no=" + no + "&subject=机票订单&total_fee=" + amount;
		case "P10":
			return server.base() + "/pay/cmb?order=" + no + "&amount=" + amount;
		case "P11":
			String fields = "appid=YOUR_WECHAT_APP_ID&noncestr=" + Long.toHexString(System.nanoTime())
					+ "&package=WXPay&partnerid=1900000109&prepayid=wx" + no + "&timestamp="
					+ System.currentTimeMillis() / 1000;
			return fields + "&sign=" + md5(fields);
		case "P13":
			return no + o.get("created").substring(8);
		default:
			return null;
		}
	}

	/** The [cardbin] row (prefix, bank code, kind, length) of a card number of the right length, or null. */
	private static String[] bin(Store store, String card) {
		for (String[] bin : store.rows("cardbin")) {
			if (card.startsWith(bin[0]) && card.length() == Integer.parseInt(bin[3]) && card.matches("\\d+")) {
				return bin;
			}
		}
		return null;
	}

	private static String[] bank(Store store, String code) {
		for (String[] bank : store.rows("bank")) {
			if (bank[0].equals(code)) {
				return bank;
			}
		}
		return new String[] { code, code, "", "" };
	}

	private static String md5(String text) {
		try {
			byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, hash)).toUpperCase();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
