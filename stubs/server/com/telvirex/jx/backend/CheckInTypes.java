/*
 * Stand-in for the airline's back end (see BackendServer): online check-in. It keeps the airline's
 * e-tickets (table "ticket", by ticket number: passenger, id, mobile and the flight segment, with
 * its check-in status and seat; filled from refdata.txt [ticket], where a booking adds its own) and
 * the seats taken per flight and date (table "seat", key flight|date|seat: the ticket holding it).
 * Types: 75 the tickets of an id (or ticket) number and mobile, 78 the check-in state of a segment,
 * 76 the seat map of its flight, 77 check in on a seat (the boarding pass comes back), 79 cancel the
 * check-in, confirmed by the SMS code (12) last sent to the ticket's mobile.
 */
package com.telvirex.jx.backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class CheckInTypes {

	static final String OPEN = "OPEN FOR USE", CHECKED_IN = "CHECKED IN", CLOSED = "CLOSE";
	/** The seat letters of a row, as the app's seat chart places them. */
	private static final String COLUMNS = "ABCJKL";
	private static final DateTimeFormatter DATE = DateTimeFormatter.BASIC_ISO_DATE, TIME = DateTimeFormatter.ofPattern("HHmm");

	private CheckInTypes() {
	}

	static void register(BackendServer server) {
		final Store store = server.store;
		for (String[] r : store.rows("ticket")) {
			Map<String, String> t = new LinkedHashMap<String, String>();
			String[] fields = { "ticketNo", "name", "idType", "idNumber", "mobile", "flight", "from", "to", "departs",
					"arrives", "cabin", "aircraft", "gate" };
			for (int k = 0; k < fields.length; k++) {
				t.put(fields[k], r[k]);
			}
			t.put("date", LocalDate.now().plusDays(Integer.parseInt(r[13])).format(DATE));
			t.put("status", OPEN);
			store.table("ticket").put(t.get("ticketNo"), t);
			if (!r[14].isEmpty()) {
				take(store, t, r[14]);
			}
		}

		// id type, id number (or ticket number for type "2"), mobile
		server.on(75, (req, out) -> {
			String idType = req.s(), number = req.s(), mobile = req.s();
			List<Map<String, String>> found = new ArrayList<Map<String, String>>();
			for (Map<String, String> t : store.table("ticket").values()) {
				boolean holder = number.equalsIgnoreCase(t.get("idNumber")) || "2".equals(idType) && number.equals(t.get("ticketNo"));
				if (holder && mobile.equals(t.get("mobile"))) {
					found.add(t);
				}
			}
			out.ok();
			if (found.isEmpty()) {
				out.s("1", "未查询到您的客票，请核对证件号码和手机号码");
				return;
			}
			out.s("0", "").i(found.size());
			for (Map<String, String> t : found) {
				String flight = t.get("flight");
				out.s(t.get("ticketNo"), t.get("date"), t.get("name")).i(1);
				out.s(flight.substring(2), flight.substring(0, 2), t.get("from"), t.get("to"),
						t.get("departs"), t.get("arrives"), t.get("cabin"), "", "", t.get("aircraft"), Members.v(t, "seat"), status(t));
			}
		});

		// ticket number, date and time, flight number, seat, status
		server.on(78, (req, out) -> {
			Map<String, String> t = store.table("ticket").get(req.s());
			req.s();
			if (t == null || !t.get("flight").endsWith(req.s())) {
				out.error("未找到该航段的客票");
				return;
			}
			if (CLOSED.equals(status(t))) {
				out.ok().s("1", "该航班已停止办理值机");
				return;
			}
			boolean in = CHECKED_IN.equals(t.get("status"));
			String boarding = LocalTime.parse(t.get("departs"), TIME).minusMinutes(30).format(TIME);
			out.ok().s("0", "", Members.v(t, "orderNo"), t.get("flight"), t.get("date"), cityName(store, t.get("from")), cityName(store, t.get("to")),
					t.get("departs"), t.get("arrives"), t.get("name"), t.get("cabin"), t.get("idType"), t.get("idNumber"),
					t.get("mobile"), Members.v(t, "seat"), boarding, t.get("gate"), in ? "AC" : "NA", "");
		});

		// ticket number, flight number, date, departure, passenger
		server.on(76, (req, out) -> {
			Map<String, String> t = store.table("ticket").get(req.s());
			if (t == null) {
				out.error("未找到该客票");
				return;
			}
			List<String> seats = seats(store, t);
			out.ok().i(seats.size() / COLUMNS.length());
			for (int k = 0; k < seats.size(); k++) {
				String seat = seats.get(k), row = seat.substring(0, seat.length() - 1);
				if (k % COLUMNS.length() == 0) {
					out.i(COLUMNS.length());
				}
				out.s(row, seat.substring(row.length()), seat, store.table("seat").containsKey(seatKey(t, seat)) ? "." : "*");
			}
		});

		// 18 fields: the ticket number is the 13th, the seat chosen the 9th
		server.on(77, (req, out) -> {
			String[] f = req.s(18);
			Map<String, String> t = store.table("ticket").get(f[12]);
			String seat = f[8];
			if (t == null || !OPEN.equals(status(t))) {
				out.error("该客票不能办理值机");
				return;
			}
			if (!seats(store, t).contains(seat) || store.table("seat").containsKey(seatKey(t, seat))) {
				out.error("座位" + seat + "已被占用，请重新选择");
				return;
			}
			take(store, t, seat);
			byte[] pass = boardingPass(t.get("ticketNo") + "|" + t.get("flight") + "|" + t.get("date") + "|" + seat);
			out.ok().s("0", "值机成功", t.get("flight"), t.get("date"), t.get("name"), t.get("mobile"), t.get("cabin") + "舱", seat, "");
			out.i(pass.length).write(pass);
		});

		// insurance, fuel, ticket number, "2", fare basis, refund flag, the SMS code
		server.on(79, (req, out) -> {
			String[] f = req.s(7);
			Map<String, String> t = store.table("ticket").get(f[2]);
			if (t == null || !CHECKED_IN.equals(t.get("status"))) {
				out.error("该客票未办理值机");
				return;
			}
			if (!SmsCodes.check(store, t.get("mobile"), f[6])) {
				out.ok().s("1");
				return;
			}
			store.table("seat").remove(seatKey(t, t.remove("seat")));
			t.put("status", OPEN);
			out.ok().s("0");
			out.writeLong(System.currentTimeMillis());
			out.s("值机已取消");
		});
	}

	/** The ticket takes the seat on its flight. */
	private static void take(Store store, Map<String, String> t, String seat) {
		Map<String, String> holder = new LinkedHashMap<String, String>();
		holder.put("ticketNo", t.get("ticketNo"));
		store.table("seat").put(seatKey(t, seat), holder);
		t.put("seat", seat);
		t.put("status", CHECKED_IN);
	}

	private static String seatKey(Map<String, String> t, String seat) {
		return t.get("flight") + "|" + t.get("date") + "|" + seat;
	}

	/** The segment's status: a flight of a past day is closed to check-in. */
	private static String status(Map<String, String> t) {
		return t.get("date").compareTo(LocalDate.now().format(DATE)) < 0 ? CLOSED : t.get("status");
	}

	/** The seats of the flight's aircraft (refdata [aircraft]): rows of six from row 11, as many as its seat count fills. */
	private static List<String> seats(Store store, Map<String, String> t) {
		List<String> seats = new ArrayList<String>();
		for (String[] a : store.rows("aircraft")) {
			if (a[0].equals(t.get("aircraft"))) {
				for (int k = 0; k < Integer.parseInt(a[4]); k += COLUMNS.length()) {
					for (char c : COLUMNS.toCharArray()) {
						seats.add((11 + k / COLUMNS.length()) + String.valueOf(c));
					}
				}
			}
		}
		return seats;
	}

	private static String cityName(Store store, String code) {
		for (String[] city : store.rows("city")) {
			if (city[0].equals(code)) {
				return city[1];
			}
		}
		return code;
	}

	/** The boarding pass's QR code as a JPEG image. */
	private static byte[] boardingPass(String text) throws IOException {
		try {
			BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
			BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
			for (int x = 0; x < matrix.getWidth(); x++) {
				for (int y = 0; y < matrix.getHeight(); y++) {
					image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
				}
			}
			ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
			ImageIO.write(image, "jpg", jpeg);
			return jpeg.toByteArray();
		} catch (WriterException e) {
			throw new IOException(e);
		}
	}
}
