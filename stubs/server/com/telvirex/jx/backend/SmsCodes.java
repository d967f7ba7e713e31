/*
 * Stand-in for the airline's back end (see BackendServer): the SMS verification codes it "sends"
 * (12). No SMS leaves this machine: the code is kept per mobile (table "sms"), where a test reads
 * it as the user would read the message, and the next step of the job checks it.
 */
package com.telvirex.jx.backend;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SmsCodes {

	private static final SecureRandom RANDOM = new SecureRandom();

	private SmsCodes() {
	}

	static void register(BackendServer server) {
		final Store store = server.store;
		// body: two counts, the second telling what the code is for, then the mobile (the screens'
		// travelDate) and two texts
		server.on(12, (req, out) -> {
			req.i();
			int purpose = req.i();
			String mobile = req.s();
			if (!mobile.matches("1\\d{10}")) {
				out.error("手机号码格式不正确");
				return;
			}
			Map<String, String> sms = new LinkedHashMap<String, String>();
			sms.put("code", String.format("%06d", RANDOM.nextInt(1000000)));
			sms.put("purpose", String.valueOf(purpose));
			store.table("sms").put(mobile, sms);
			out.ok();
		});
	}

	/** The last code sent to the mobile, or null. */
	public static String last(Store store, String mobile) {
		Map<String, String> sms = store.table("sms").get(mobile);
		return sms == null ? null : sms.get("code");
	}

	/** Whether the code is the one last sent to the mobile; a code is good for one check. */
	public static boolean check(Store store, String mobile, String code) {
		String sent = last(store, mobile);
		if (sent != null && sent.equals(code)) {
			store.table("sms").remove(mobile);
			return true;
		}
		return false;
	}
}
