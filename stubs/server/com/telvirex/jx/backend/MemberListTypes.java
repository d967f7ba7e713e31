/*
 * Stand-in for the airline's back end (see BackendServer): one coupon's detail (242, from table
 * "coupon", keyed by coupon number), the mobiles of the members a member invited (249: those
 * registered with the member's number as their share code) and feedback, kept in table "feedback"
 * (23).
 */
package com.telvirex.jx.backend;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MemberListTypes {

	private MemberListTypes() {
	}

	static void register(BackendServer server) {
		final Store store = server.store;
		// header: card number, member; body: coupon number
		server.on(242, (req, out) -> {
			String couponNo = req.s();
			Map<String, String> c = store.table("coupon").get(couponNo);
			if (c == null || !req.h7.equals(c.get("memberNo"))) {
				out.error("该优惠劵没有详细信息");
				return;
			}
			out.ok().s(couponNo, Members.v(c, "issueDate"), Members.v(c, "name"), Members.v(c, "carrier"),
					Members.v(c, "flightNo"), Members.v(c, "from"), Members.v(c, "to"), Members.v(c, "cabin"),
					Members.v(c, "amount"), Members.v(c, "endDate"), Members.v(c, "type"), Members.v(c, "days"),
					Members.v(c, "minPrice"));
		});
		// header: session, member; body: (encoded) password
		server.on(249, (req, out) -> {
			String password = req.s();
			Map<String, String> member = store.table("member").get(req.h7);
			if (member == null || !member.get("password").equals(password)) {
				out.error("请重新登录");
				return;
			}
			List<String> mobiles = new ArrayList<String>();
			for (Map<String, String> m : store.table("member").values()) {
				if (req.h7.equals(m.get("inviter"))) {
					mobiles.add(m.get("mobile"));
				}
			}
			out.ok().i(mobiles.size()).s(mobiles.toArray(new String[0]));
		});
		// header: name, code; body: name, code, type, contact, unit, title, content
		server.on(23, (req, out) -> {
			String[] v = req.s(7);
			Map<String, String> feedback = new LinkedHashMap<String, String>();
			feedback.put("name", v[0]);
			feedback.put("contact", v[3]);
			feedback.put("title", v[5]);
			feedback.put("content", v[6]);
			feedback.put("received", LocalDateTime.now().toString());
			store.table("feedback").put(String.valueOf(store.table("feedback").size() + 1), feedback);
			out.ok();
		});
	}
}
