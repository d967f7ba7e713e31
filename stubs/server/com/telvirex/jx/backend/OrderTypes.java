/*
 * Stand-in for the airline's back end (see BackendServer): orders and their payment. Create the
 * order (50), pay init (44, 106: the channel's payment data for the order, or a card payment),
 * payment failed (46), card BIN check (232) and the itinerary delivery texts (251).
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
 *   outbound, "1" return), fare, tax, fuel.
 * Payment stays unpaid: the billing SDKs answer unpaid unless a test sets them, and no bank is
 * reached for a card payment.
 */
package com.telvirex.jx.backend;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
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

		// body: seven strings (the member number 4th, empty for a guest), adult count (0 one way,
		// else a return leg follows), child count, the outbound leg (47 strings: flight number 2nd,
		// departure and arrival time 3rd and 6th, cabin 4th, day 31st, from and to city 32nd and
		// 33rd), the return leg alike, the query (14), the delivery address (4), the passengers
		// (count; name, phone, id type, id number), the contact's name and mobile, then the coupon
		server.on(50, (req, out) -> {
			String member = req.s(7)[3];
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
					amount += Integer.parseInt(t.get("fare")) + Integer.parseInt(t.get("tax")) + Integer.parseInt(t.get("fuel"));
					tickets.add(t);
				}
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
