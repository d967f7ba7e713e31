/*
 * Stand-in for the airline's back end (see BackendServer): the members it keeps (table "member",
 * by member number; their delivery addresses in table "address"; the third-party accounts bound to
 * them in table "binding", by kind and account), the member each device last signed in as (table
 * "session", by device token), password login (20), and the member layouts of the replies. A
 * member's login token is its (encoded) password: the app keeps it and signs in again with it.
 */
package com.telvirex.jx.backend;

import java.io.IOException;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Members {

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
			signIn(store, req, member);
			detail(store, member, out.ok());
		});
	}

	/** The member whose number, mobile or e-mail is the account given, or null. */
	public static Map<String, String> find(Store store, String account) {
		if (account.isEmpty()) {
			return null;
		}
		for (Map<String, String> member : store.table("member").values()) {
			if (account.equals(member.get("memberNo")) || account.equals(member.get("mobile"))
					|| account.equals(member.get("email"))) {
				return member;
			}
		}
		return null;
	}

	/** A new member with the mobile and (encoded) password; level 2 is a registered member. */
	public static Map<String, String> add(Store store, String mobile, String password) {
		Map<String, String> member = new LinkedHashMap<String, String>();
		String memberNo = String.valueOf(610000001 + store.table("member").size());
		member.put("memberNo", memberNo);
		member.put("mobile", mobile);
		member.put("password", password);
		member.put("level", "2");
		member.put("registerDate", LocalDate.now().toString());
		store.table("member").put(memberNo, member);
		return member;
	}

	/** Sets the member's name, its first character the surname the title goes with. */
	static void name(Map<String, String> member, String name) {
		member.put("name", name);
		member.put("surname", name.isEmpty() ? "" : name.substring(0, 1));
		member.put("givenName", name.isEmpty() ? "" : name.substring(1));
	}

	/** Records that the request's device is now signed in as the member. */
	static void signIn(Store store, Request req, Map<String, String> member) {
		Map<String, String> session = new LinkedHashMap<String, String>();
		session.put("memberNo", member.get("memberNo"));
		store.table("session").put(req.token, session);
	}

	/** The member the request's device last signed in as, or null. */
	static Map<String, String> signedIn(Store store, Request req) {
		Map<String, String> session = store.table("session").get(req.token);
		return session == null ? null : store.table("member").get(session.get("memberNo"));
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
		out.s(v(m, "password"));
	}

	/** The member in the layout of the SMS login (250) and third-party login (47) replies, token last. */
	static void record(Map<String, String> m, Reply out) throws IOException {
		out.s(v(m, "memberNo"), "", v(m, "name"), v(m, "surname"), v(m, "givenName"), v(m, "gender"), v(m, "birthday"),
				v(m, "idType"), v(m, "idNumber"), v(m, "nationality"), v(m, "mobile"), v(m, "email"), v(m, "telephone"));
		out.i(n(m, "mileage"), n(m, "mileage"));
		out.s(v(m, "level"), "", v(m, "registerDate"), v(m, "expireDate"), v(m, "company"), v(m, "jobTitle"));
		out.i(0, 0, 0);
		out.s(v(m, "language"), "", "", v(m, "remark"), v(m, "province"), v(m, "city"), v(m, "address"),
				v(m, "postcode"), "");
		out.i(n(m, "points"));
		out.s("");
		out.i(0);
		out.s(v(m, "password"));
	}

	/** The member in the layout of the register reply (21), its password third. */
	static void registered(Map<String, String> m, Reply out) throws IOException {
		out.s(v(m, "memberNo"), "", v(m, "password"), v(m, "name"), v(m, "surname"), v(m, "givenName"), v(m, "idType"),
				v(m, "idNumber"), v(m, "birthday"), v(m, "mobile"), v(m, "email"), v(m, "nationality"), v(m, "address"));
		out.i(n(m, "gender"), 0);
		out.s(v(m, "postcode"), v(m, "company"), v(m, "jobTitle"), v(m, "telephone"), "", v(m, "fax"));
		out.i(n(m, "points"), n(m, "points"), n(m, "level"));
		out.s("", v(m, "registerDate"), v(m, "expireDate"), "", v(m, "province"), v(m, "city"), v(m, "mobile"), "", "");
		out.i(0);
		out.s(v(m, "remark"));
		out.i(0);
		out.s("");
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
