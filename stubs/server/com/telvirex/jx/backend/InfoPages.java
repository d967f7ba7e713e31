/*
 * Stand-in for the airline's back end (see BackendServer): the web pages its information screens
 * open. A bulletin, promotion or help entry by its code (GET on the server URL with ?m=55&code=...),
 * the aircraft types (webview/aircrafttype/<code or common>.html) and the airport transport page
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
