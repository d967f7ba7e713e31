/*
 * Stand-in for the airline's back end (see BackendServer): a member's saved passengers, loaded
 * (30), saved and deleted (31). Table "passenger", keyed "memberNo/idType/idNumber", one record a
 * passenger: memberNo, name, idType ("0" ID card, "4" passport, "5" other), idNumber, mobile, type.
 */
package com.telvirex.jx.backend;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

final class Passengers {

	private Passengers() {
	}

	static void register(BackendServer server) {
		final Store store = server.store;
		// body: account, member number, passenger id (unused: a member's whole list comes back)
		server.on(30, (req, out) -> {
			req.s();
			list(store, member(store, req.s()), out);
		});
		// body: member number, account, name, mobile, id type, ip (the operation: "-4" deletes), id number
		server.on(31, (req, out) -> {
			String[] v = req.s(7);
			Map<String, String> member = member(store, v[0]);
			if (member != null && "-4".equals(v[5])) {
				store.table("passenger").remove(v[0] + "/" + v[4] + "/" + v[6]);
			} else if (member != null && (v[2].isEmpty() || v[6].isEmpty())) {
				out.error("请填写乘机人姓名和证件号");
				return;
			} else if (member != null) {
				Map<String, String> passenger = new LinkedHashMap<String, String>();
				passenger.put("memberNo", v[0]);
				passenger.put("name", v[2]);
				passenger.put("idType", v[4]);
				passenger.put("idNumber", v[6]);
				passenger.put("mobile", v[3]);
				passenger.put("type", "0");
				store.table("passenger").put(v[0] + "/" + v[4] + "/" + v[6], passenger);
			}
			list(store, member, out);
		});
	}

	private static Map<String, String> member(Store store, String memberNo) {
		return store.table("member").get(memberNo);
	}

	/** The member's passengers in the layout of the 30 and 31 replies. */
	private static void list(Store store, Map<String, String> member, Reply out) throws IOException {
		if (member == null) {
			out.error("请先登录会员");
			return;
		}
		int count = 0;
		for (Map<String, String> p : store.table("passenger").values()) {
			count += member.get("memberNo").equals(p.get("memberNo")) ? 1 : 0;
		}
		out.ok().i(count);
		for (Map<String, String> p : store.table("passenger").values()) {
			if (member.get("memberNo").equals(p.get("memberNo"))) {
				out.s(p.get("name"), p.get("idType"), p.get("idNumber"), p.get("mobile"), p.get("type"));
			}
		}
	}
}
