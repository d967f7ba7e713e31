/*
 * Stand-in for the airline's back end (see BackendServer): the member account's requests besides
 * password login (Members): register (21), SMS login (250), third-party login and binding (47),
 * member card login (248, the cards in refdata.txt [elucard]), password reset (11) and change (34),
 * profile changes and delivery addresses (22, table "address"), mobile binding (239), avatar upload
 * (252, the image served back at /avatar/<member number>) and the account's coupons (243, table
 * "coupon"). A step that carries an SMS code is checked against the code SmsCodes sent to that
 * mobile. A member registered with a share code (another member's number) is that member's invite.
 */
package com.telvirex.jx.backend;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

final class MemberTypes {

	private MemberTypes() {
	}

	static void register(final BackendServer server) {
		final Store store = server.store;
		// body: code, mobile, share code, (encoded) password, five texts, a count
		server.on(21, (req, out) -> {
			String code = req.s();
			String mobile = req.s();
			String inviter = req.s();
			String password = req.s();
			if (Members.find(store, mobile) != null) {
				out.error("该手机号已注册");
			} else if (!SmsCodes.check(store, mobile, code)) {
				out.error("验证码错误");
			} else {
				Map<String, String> member = Members.add(store, mobile, password);
				member.put("inviter", inviter);
				Members.signIn(store, req, member);
				Members.registered(member, out.ok());
			}
		});
		// body: mobile, SMS code
		server.on(250, (req, out) -> {
			String mobile = req.s();
			String code = req.s();
			Map<String, String> member = Members.find(store, mobile);
			if (!SmsCodes.check(store, mobile, code)) {
				out.error("验证码错误");
			} else if (member == null) {
				out.error("该手机号尚未注册");
			} else {
				Members.signIn(store, req, member);
				Members.record(member, out.ok());
			}
		});
		// header: member, session; body: third-party account, token or password, kind. An account
		// bound before signs its member in; else it is bound to the member this device signed in as
		// when the request names that member or carries that member's password.
		server.on(47, (req, out) -> {
			String account = req.s();
			String password = req.s();
			String kind = req.s();
			Map<String, String> binding = store.table("binding").get(kind + ":" + account);
			Map<String, String> member = binding == null ? null : store.table("member").get(binding.get("memberNo"));
			Map<String, String> self = Members.signedIn(store, req);
			if (member == null && self != null && !account.isEmpty()
					&& (req.h6.equals(self.get("memberNo")) || password.equals(self.get("password")))) {
				member = self;
				binding = new LinkedHashMap<String, String>();
				binding.put("memberNo", member.get("memberNo"));
				store.table("binding").put(kind + ":" + account, binding);
			}
			if (member == null) {
				out.error("该三方帐号暂未绑定会员帐号");
				return;
			}
			Members.signIn(store, req, member);
			Members.record(member, out.ok());
		});
		// header: session, user; body: card number, (encoded) password
		server.on(248, (req, out) -> {
			String cardNo = req.s();
			String password = req.s();
			for (String[] card : store.rows("elucard")) {
				if (card[0].equals(cardNo) && md5(card[1]).equals(password)) {
					out.ok().s(card[0], card[3], card[2]);
					return;
				}
			}
			out.error("卡号或密码错误");
		});
		// header: login name, member; body: a count, mobile, SMS code, new (encoded) password
		server.on(11, (req, out) -> {
			req.i();
			String mobile = req.s();
			String code = req.s();
			String password = req.s();
			Map<String, String> member = Members.find(store, mobile);
			if (!SmsCodes.check(store, mobile, code)) {
				out.error("验证码错误");
			} else if (member == null) {
				out.error("该手机号尚未注册");
			} else {
				member.put("password", password);
				out.ok().s(member.get("memberNo"));
			}
		});
		// header: member, name; body: old and new (encoded) password
		server.on(34, (req, out) -> {
			String old = req.s();
			String password = req.s();
			Map<String, String> member = Members.find(store, req.h6);
			if (member == null || !member.get("password").equals(old)) {
				out.error("原密码错误");
				return;
			}
			member.put("password", password);
			out.ok().s(member.get("memberNo"));
		});
		// header: account, member; body: kind of change, number, the kind's fields
		server.on(22, (req, out) -> {
			Map<String, String> member = Members.find(store, req.h7);
			String kind = req.s();
			req.s();
			if (member == null) {
				out.error("会员不存在");
				return;
			}
			if ("2".equals(kind)) {
				member.put("email", req.s());
			} else if ("3".equals(kind)) {
				member.put("nickname", req.s());
			} else if ("4".equals(kind)) {
				Members.name(member, req.s());
				member.put("gender", req.s());
			} else if ("6".equals(kind)) {
				member.put("idType", req.s());
				member.put("idNumber", req.s());
			} else if ("5".equals(kind)) {
				if (!address(store, member, req.s(10))) {
					out.error("地址不存在");
					return;
				}
			} else {
				out.error("不支持的修改类型");
				return;
			}
			Members.detail(store, member, out.ok());
		});
		// header: member; body: bind type, mobile, name, SMS code, id type, id number
		server.on(239, (req, out) -> {
			Map<String, String> member = Members.find(store, req.h7);
			int type = req.i();
			String mobile = req.s();
			String name = req.s();
			String code = req.s();
			req.s();
			String idNumber = req.s();
			Map<String, String> holder = Members.find(store, mobile);
			if (member == null || type != 0) {
				out.error("不支持的绑定");
			} else if (holder != null && holder != member) {
				out.error("该手机号已被其他会员使用");
			} else if (!SmsCodes.check(store, mobile, code)) {
				out.error("验证码错误");
			} else {
				member.put("mobile", mobile);
				Members.name(member, name);
				member.put("idType", "0");
				member.put("idNumber", idNumber);
				member.put("mobileVerified", "2");
				out.ok();
			}
		});
		// header: member, token; body: the byte count, then the image bytes
		server.on(252, (req, out) -> {
			Map<String, String> member = Members.find(store, req.h6);
			int length = req.i();
			byte[] image = req.rest();
			if (member == null || !req.h7.equals(member.get("password"))) {
				out.error("请重新登录");
			} else if (image.length == 0 || image.length != length) {
				out.error("图片不完整，请重新上传");
			} else {
				member.put("avatar", Base64.getEncoder().encodeToString(image));
				out.ok().s(server.base() + "/avatar/" + member.get("memberNo") + "?v=" + image.length);
			}
		});
		server.file("/avatar/", path -> {
			Map<String, String> member = store.table("member").get(path.replaceAll("^/avatar/|\\?.*$", ""));
			return member == null || member.get("avatar") == null ? null : Base64.getDecoder().decode(member.get("avatar"));
		});
		// header: account, member; body: coupon number, start date, status, end date, page, size. A
		// coupon matches the dates given when it is valid on some day between them.
		server.on(243, (req, out) -> {
			String couponNo = req.s();
			String start = req.s();
			String status = req.s();
			String end = req.s();
			int count = 0;
			Reply list = new Reply();
			for (Map.Entry<String, Map<String, String>> entry : store.table("coupon").entrySet()) {
				Map<String, String> c = entry.getValue();
				if (req.h7.equals(c.get("memberNo")) && (couponNo.isEmpty() || couponNo.equals(entry.getKey()))
						&& (status.isEmpty() || status.equals(c.get("status")))
						&& Members.v(c, "endDate").compareTo(start) >= 0
						&& (end.isEmpty() || Members.v(c, "startDate").compareTo(end) <= 0)) {
					count++;
					list.s(entry.getKey(), Members.v(c, "name"), Members.v(c, "type"), Members.v(c, "amount"),
							Members.v(c, "startDate"), Members.v(c, "endDate"), Members.v(c, "status"),
							Members.v(c, "rule"), Members.v(c, "issueDate"), Members.v(c, "remark"));
				}
			}
			out.ok().i(count).write(list.bytes());
		});
	}

	/**
	 * Adds ("0"), changes ("1") or deletes ("2") one of the member's addresses, from the fields of
	 * change kind 5: action, address id, name, phone, province, city, district, street, postcode,
	 * default flag. False when the address to change or delete is not the member's.
	 */
	private static boolean address(Store store, Map<String, String> member, String[] v) {
		Map<String, Map<String, String>> addresses = store.table("address");
		String id = v[1];
		if ("0".equals(v[0])) {
			int n = addresses.size();
			do {
				id = "AD" + (++n);
			} while (addresses.containsKey(id));
		} else if (addresses.get(id) == null || !member.get("memberNo").equals(addresses.get(id).get("memberNo"))) {
			return false;
		}
		if ("2".equals(v[0])) {
			addresses.remove(id);
			return true;
		}
		Map<String, String> a = new LinkedHashMap<String, String>();
		a.put("memberNo", member.get("memberNo"));
		String[] fields = { "receiverName", "receiverPhone", "province", "city", "district", "street", "postcode", "defaultFlag" };
		for (int k = 0; k < fields.length; k++) {
			a.put(fields[k], v[k + 2]);
		}
		addresses.put(id, a);
		return true;
	}

	/** The app's password encoding: MD5 of the UTF-8 text in lower-case hex. */
	static String md5(String text) {
		try {
			byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, hash));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
