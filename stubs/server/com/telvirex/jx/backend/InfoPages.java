/*
 * Stand-in for the airline's back end (see BackendServer): the web pages its information screens
 * open. A bulletin, promotion or help entry by its code (GET on the server URL with ?m=55&code=...),
 * the aircraft types (webview/aircrafttype/<code or common>.html), the registration terms
 * (webview/aircrafttype/notice.html) and the airport transport page
 * (webview/airporttransportation/list.jsp), each plain HTML made from refdata.txt.
 */
package com.telvirex.jx.backend;

final class InfoPages {

	private InfoPages() {
	}

	static void register(BackendServer server) {
		final Store store = server.store;
		server.page("?m=55", (target, query) -> {
			for (String[] entry : store.rows("bulletin")) {
				if (entry[1].equals(query.get("code"))) {
					return page(entry[2], "<p>" + entry[3] + "</p>");
				}
			}
			return null;
		});
		server.page("webview/aircrafttype/", (target, query) -> {
			String asked = target.substring(target.lastIndexOf('/') + 1).replaceAll("\\..*", "");
			if (asked.equals("notice")) {
				return page("会员注册条款", "<p>注册即表示您同意：会员资料须真实有效；账户与密码由会员本人保管；"
						+ "积分与优惠券按航空公司当时的规则使用；会员资料仅用于订票、值机与会员服务。</p>");
			}
			StringBuilder body = new StringBuilder();
			for (String[] craft : store.rows("aircraft")) {
				if (asked.equals("common") || asked.equals(craft[0])) {
					body.append("<h2>").append(craft[1]).append("</h2><p>").append(craft[3]).append(' ').append(craft[2])
							.append("，").append(craft[4]).append("座，航程").append(craft[6]).append("公里，")
							.append(craft[7]).append("</p>");
				}
			}
			return body.length() == 0 ? null : page("机型介绍", body.toString());
		});
		server.page("webview/airporttransportation/list.jsp", (target, query) -> {
			StringBuilder body = new StringBuilder("<ul>");
			for (String[] city : store.rows("city")) {
				body.append("<li>").append(city[1]).append("机场（").append(city[0]).append("）交通</li>");
			}
			return page("机场交通", body.append("</ul>").toString());
		});
	}

	private static String page(String title, String body) {
		return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>"
				+ body + "</body></html>";
	}
}
