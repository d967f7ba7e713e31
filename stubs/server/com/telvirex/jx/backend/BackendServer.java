/*
 * Stand-in for the airline's back end, which can't be had here. A small HTTP server on loopback
 * that takes the app's binary POST requests (seven header strings, a command byte, the body, as
 * ResponseParser writes them), tells the request type from the header family and the command byte,
 * and answers in the layout the app's parser reads, from the request's values and a little
 * in-memory state (Store). GET requests serve the plain web pages the app's web views open.
 *
 * Run on its own (on the port of the setting telvirex.server, else 8080): mvn -q test-compile exec:java
 *   -Dexec.mainClass=com.telvirex.jx.backend.BackendServer -Dexec.classpathScope=test -Dtelvirex.server=http://127.0.0.1:8080
 */
package com.telvirex.jx.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {

	/** Answers one request type. */
	public interface Handler {
		void handle(Request request, Reply reply) throws IOException;
	}

	/** Answers a GET with a page (HTML); the argument is the path and query. */
	public interface Page {
		String html(String pathAndQuery, Map<String, String> query);
	}

	/** Answers a GET with a file's bytes (an image), or null when there is none. */
	public interface File {
		byte[] bytes(String pathAndQuery);
	}

	/** Header family by client and vendor literal (header strings 1 and 3). */
	private static final Map<String, String> FAMILIES = new HashMap<String, String>();
	/** "family:command byte" to request type. */
	private static final Map<String, Integer> TYPES = new HashMap<String, Integer>();

	static {
		FAMILIES.put("jxair/TELVIREX", "J");
		FAMILIES.put("demoair/DEMOSRV", "D6");
		FAMILIES.put("demoair/DEMOVENDOR", "D10");
		FAMILIES.put("carrierapp/VENDORCO", "C7");
		FAMILIES.put("carrier/EXAMPLESOFT", "C11");
		FAMILIES.put("sampleclient/SAMPLEVENDOR", "S8");
		FAMILIES.put("sampleclient/sdal", "S8x");
		FAMILIES.put("sampleclient/VENDOR", "S12");
		table("J", 6, 76, 7, 77, 17, 55, 20, 27, 29, 241, 30, 35, 31, 60, 33, 247, 37, 43, 41, 216, 62, 13, 66, 46,
				71, 47, 72, 51, 77, 221, 82, 40, 83, 203, 84, 204, 86, 207, 87, 73, 88, 201, 89, 74, 90, 108, 91, 233,
				92, 108, 94, 210, 98, 214, 99, 117, 100, 242, 104, 110, 106, 104, 107, 102, 108, 103, 122, 115, 123, 200,
				124, 224);
		table("D6", 0, 20, 3, 22, 9, 79, 10, 78, 13, 239, 18, 225, 21, 50, 22, 30, 27, 243, 36, 42, 42, 217, 54, 245,
				59, 41, 68, 244, 75, 219, 76, 220, 86, 71, 97, 213, 114, 111, 118, 113, 251, 252, 255, 246);
		table("D10", 5, 248, 43, 228, 55, 107, 69, 202, 87, 208, 89, 206, 95, 211, 126, 226, 254, 249);
		table("C7", 1, 21, 4, 34, 8, 75, 11, 0, 18, 12, 25, 11, 26, 240, 48, 98, 56, 25, 57, 32, 58, 28, 61, 45, 73, 49,
				74, 48, 99, 109, 103, 96, 109, 101, 113, 114, 118, 232, 120, 116);
		table("C11", 24, 238, 40, 215, 105, 231, 119, 251, 121, 230, 123, 227, 252, 250);
		table("S8", 23, 31, 32, 36, 39, 44, 75, 99, 80, 222, 81, 56, 85, 205, 96, 212, 125, 223);
		table("S8x", 88, 72);
		table("S12", 67, 237, 102, 229, 117, 236, 127, 235);
		TYPES.remove("C7:11");
	}

	private static void table(String family, int... pairs) {
		for (int k = 0; k < pairs.length; k += 2) {
			TYPES.put(family + ":" + pairs[k], pairs[k + 1]);
		}
	}

	/** The base-data types that share command byte 58 in a family, with the dataType each one carries. */
	private static final Map<String, Map<String, Integer>> BASE_DATA = new HashMap<String, Map<String, Integer>>();

	static {
		baseData("J", "3", 1, "5", 2);
		baseData("D10", "6", 3, "7", 4);
		baseData("C11", "8", 5, "RSA", 6, "COMMON", 7);
		baseData("S12", "PAY_CODE", 8, "PAY_CODE_METHOD_BANK_REL", 9, "AIRCRAFT_TYPE", 10);
		baseData("C7", "1", 28);
	}

	private static void baseData(String family, Object... pairs) {
		Map<String, Integer> byToken = new LinkedHashMap<String, Integer>();
		for (int k = 0; k < pairs.length; k += 2) {
			byToken.put((String) pairs[k], (Integer) pairs[k + 1]);
		}
		BASE_DATA.put(family, byToken);
	}

	public final Store store;
	/** Request types in the order they arrived, for a look from tests or the console. */
	public final List<Integer> received = Collections.synchronizedList(new ArrayList<Integer>());
	private final Map<Integer, Handler> handlers = new HashMap<Integer, Handler>();
	private final Map<String, Page> pages = new LinkedHashMap<String, Page>();
	private final Map<String, File> files = new LinkedHashMap<String, File>();
	/** Per device and family: how many cmd-58 base-data requests came since the last type 28. */
	private final Map<String, Integer> baseDataCount = new HashMap<String, Integer>();
	private HttpServer http;

	public BackendServer(Store store) {
		this.store = store;
	}

	/** A server with every type and page this stand-in answers. */
	public static BackendServer create() {
		BackendServer server = new BackendServer(Store.load());
		StartupTypes.register(server);
		SmsCodes.register(server);
		Members.register(server);
		MemberTypes.register(server);
		CheckInTypes.register(server);
		InfoPages.register(server);
		BookingTypes.register(server);
		Passengers.register(server);
		OrderTypes.register(server);
		StatusTypes.register(server);
		MemberListTypes.register(server);
		return server;
	}

	public BackendServer on(int type, Handler handler) {
		handlers.put(type, handler);
		return this;
	}

	/** A page for GET requests whose path (with its query) starts with the prefix. */
	public BackendServer page(String prefix, Page page) {
		pages.put(prefix, page);
		return this;
	}

	/** A file for GET requests whose path starts with the prefix. */
	public BackendServer file(String prefix, File file) {
		files.put(prefix, file);
		return this;
	}

	/** Starts on loopback; port 0 takes a free port. */
	public BackendServer start(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this::exchange);
		http.start();
		return this;
	}

	/** The address that the app's server setting points at: scheme, host and port. */
	public String base() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		if (http != null) {
			http.stop(0);
		}
	}

	private void exchange(HttpExchange exchange) throws IOException {
		byte[] answer;
		int status = 200;
		String contentType = "application/octet-stream";
		try {
			if ("GET".equals(exchange.getRequestMethod())) {
				contentType = "text/html; charset=utf-8";
				String target = exchange.getRequestURI().getRawPath()
						+ (exchange.getRequestURI().getRawQuery() == null ? "" : "?" + exchange.getRequestURI().getRawQuery());
				byte[] file = file(target);
				String html = file != null ? null : page(target, exchange.getRequestURI().getQuery());
				if (file != null) {
					contentType = "application/octet-stream";
				} else if (html == null) {
					status = 404;
					html = "<html><body>Not found: " + target + "</body></html>";
				}
				answer = file != null ? file : html.getBytes(StandardCharsets.UTF_8);
			} else {
				byte[] body = exchange.getRequestBody().readAllBytes();
				answer = answer(exchange.getRequestURI().getPath(), body);
			}
		} catch (Exception e) {
			e.printStackTrace();
			status = 500;
			answer = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(answer);
		}
	}

	private byte[] file(String target) {
		for (Map.Entry<String, File> entry : files.entrySet()) {
			if (target.startsWith(entry.getKey())) {
				return entry.getValue().bytes(target);
			}
		}
		return null;
	}

	private String page(String target, String rawQuery) {
		Map<String, String> query = new LinkedHashMap<String, String>();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				int eq = pair.indexOf('=');
				query.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
			}
		}
		for (Map.Entry<String, Page> entry : pages.entrySet()) {
			if (target.startsWith(entry.getKey()) || target.contains(entry.getKey())) {
				return entry.getValue().html(target, query);
			}
		}
		return null;
	}

	/** Reads one binary request and writes the reply of its type. */
	byte[] answer(String path, byte[] bytes) throws IOException {
		Request request = parse(path, bytes);
		received.add(request.type);
		Reply reply = new Reply();
		Handler handler = handlers.get(request.type);
		if (handler == null) {
			reply.error("request type " + request.type + " is not served by this stand-in");
		} else {
			synchronized (store) {
				handler.handle(request, reply);
			}
		}
		return reply.bytes();
	}

	private Request parse(String path, byte[] bytes) throws IOException {
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
		if (path.endsWith("/nav")) {
			int first = in.readUnsignedByte();
			byte[] rest = in.readAllBytes();
			Request request = new Request("NAV", first, "", "", "", "", rest);
			request.type = request.bodyStrings().size() == 8 ? 97 : 0;
			return request;
		}
		String client = in.readUTF();
		String appType = in.readUTF();
		String vendor = in.readUTF();
		String family = FAMILIES.get(client + "/" + vendor);
		if ("S8x".equals(family)) {
			in.readUTF();
			in.readUTF();
		}
		String token = in.readUTF();
		in.readUTF(); // client version
		String h6 = in.readUTF();
		String h7 = in.readUTF();
		int cmd = in.readUnsignedByte();
		Request request = new Request(family, cmd, appType, token, h6, h7, in.readAllBytes());
		request.type = typeOf(request);
		return request;
	}

	private int typeOf(Request request) {
		String family = request.family;
		int cmd = request.cmd;
		if (cmd == 58 && BASE_DATA.containsKey(family)) {
			return baseDataType(request);
		}
		if ("J".equals(family) && cmd == 76) {
			// 100 carries one string, 234 one string and three ints
			return request.body.length == 2 + utfLength(request) ? 100 : 234;
		}
		Integer type = TYPES.get(family + ":" + cmd);
		if (type != null) {
			return type;
		}
		if ("C7".equals(family)) {
			// the command byte is the caller's own: feedback (23) carries seven strings, 24 one
			return request.bodyStrings().size() == 1 ? 24 : 23;
		}
		return -1;
	}

	private static int utfLength(Request request) {
		return ((request.body[0] & 0xff) << 8) | (request.body[1] & 0xff);
	}

	/** The cmd-58 types: by the dataType token the request carries, else by their order in the start-up chain. */
	private int baseDataType(Request request) {
		Map<String, Integer> byToken = BASE_DATA.get(request.family);
		List<String> strings = new ArrayList<String>(request.bodyStrings());
		strings.add(request.h6);
		strings.add(request.h7);
		Integer type = null;
		for (String value : strings) {
			if (type == null && byToken.containsKey(value)) {
				type = byToken.get(value);
			}
		}
		if (type == null) {
			List<Integer> types = new ArrayList<Integer>(byToken.values());
			int seen = baseDataCount.getOrDefault(request.token + "/" + request.family, 0);
			type = types.get(Math.min(seen, types.size() - 1));
		}
		countBaseData(request, type);
		return type;
	}

	private void countBaseData(Request request, int type) {
		if (type == 28) {
			baseDataCount.keySet().removeIf(k -> k.startsWith(request.token + "/"));
			return;
		}
		String key = request.token + "/" + request.family;
		baseDataCount.put(key, baseDataCount.getOrDefault(key, 0) + 1);
	}

	public static void main(String[] args) throws IOException {
		String setting = System.getProperty("telvirex.server");
		int port = setting == null ? 8080 : java.net.URI.create(setting).getPort();
		BackendServer server = create().start(port);
		System.out.println("Stand-in back end on " + server.base()
				+ " (start the app with -Dtelvirex.server=" + server.base() + ")");
	}
}
