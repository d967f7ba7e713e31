/*
 * Stand-in for the airline's back end (see BackendServer): the members it keeps (table "member",
 * by member number; their delivery addresses in table "address") and password login (20).
 */
package com.telvirex.jx.backend;

import java.io.IOException;
import java.util.Map;

final class Members {

	private Members() {
	}

	static void register(BackendServer server) {
		final Store store = server.store;
		server.on(20, (req, out) -> {
			req.s(); // login type
			String account = req.s();
			String password = req.s();
			Map<String, String> member = find(store, account);
			if (member == null || !member.get("password").equals(password)) {
				out.error("用户名或密码错误");
				return;
			}
			detail(store, member, out.ok());
		});
	}

	/** The member whose number, mobile or e-mail is the account given, or null. */
	static Map<String, String> find(Store store, String account) {
		for (Map<String, String> member : store.table("member").values()) {
			if (account.equals(member.get("memberNo")) || account.equals(member.get("mobile"))
					|| account.equals(member.get("email"))) {
				return member;
			}
		}
		return null;
	}

	/** The member's profile in the layout of the login (20) and profile change (22) replies. */
	static void detail(Store store, Map<String, String> m, Reply out) throws IOException {
		out.s(v(m, "memberNo"), v(m, "name"), v(m, "surname"), v(m, "givenName"), v(m, "gender"), v(m, "birthday"),
				v(m, "idType"), v(m, "idNumber"), v(m, "mobile"), v(m, "email"), v(m, "address"), v(m, "postcode"),
				v(m, "level"));
		out.i(n(m, "mileage"), n(m, "mileage"));
		out.s(v(m, "nationality"), v(m, "company"), v(m, "jobTitle"), v(m, "telephone"), v(m, "fax"), v(m, "expireDate"));
		out.i(0, 0, 0);
		out.s(v(m, "registerDate"), v(m, "city"), v(m, "province"), v(m, "country"), v(m, "language"), "", "", "",
				v(m, "status"));
		out.i(n(m, "points"));
		out.s(v(m, "remark"));
		int count = 0;
		for (Map<String, String> address : store.table("address").values()) {
			if (m.get("memberNo").equals(address.get("memberNo"))) {
				count++;
			}
		}
		out.i(count);
		for (Map.Entry<String, Map<String, String>> entry : store.table("address").entrySet()) {
			Map<String, String> a = entry.getValue();
			if (m.get("memberNo").equals(a.get("memberNo"))) {
				out.s(entry.getKey(), v(a, "receiverName"), v(a, "receiverPhone"), v(a, "province"), v(a, "city"),
						v(a, "district"), v(a, "street"), v(a, "postcode"), v(a, "defaultFlag"));
			}
		}
		out.s(v(m, "token"));
	}

	static String v(Map<String, String> record, String field) {
		String value = record.get(field);
		return value == null ? "" : value;
	}

	private static int n(Map<String, String> record, String field) {
		String value = record.get(field);
		return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
	}
}
