/*
 * Stand-in for the airline's back end (see BackendServer): one binary request as the app's
 * ResponseParser writes it, the common header already read, the body left to the type's handler.
 */
package com.telvirex.jx.backend;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Request {

	/** Header family (protocol: client and vendor literals), e.g. "J", "D6", "C7"; "NAV" for the header-less types. */
	public final String family;
	public final int cmd;
	/** Header strings 2 (app type), 4 (device token), 6 and 7 (per-request slots). */
	public final String appType, token, h6, h7;
	public final byte[] body;
	public final DataInputStream in;
	int type;

	Request(String family, int cmd, String appType, String token, String h6, String h7, byte[] body) {
		this.family = family;
		this.cmd = cmd;
		this.appType = appType;
		this.token = token;
		this.h6 = h6;
		this.h7 = h7;
		this.body = body;
		this.in = new DataInputStream(new ByteArrayInputStream(body));
	}

	public int type() {
		return type;
	}

	public String s() throws IOException {
		return in.readUTF();
	}

	public int i() throws IOException {
		return in.readInt();
	}

	/** The next n strings of the body. */
	public String[] s(int n) throws IOException {
		String[] values = new String[n];
		for (int k = 0; k < n; k++) {
			values[k] = in.readUTF();
		}
		return values;
	}

	/** The bytes left in the body. */
	public byte[] rest() throws IOException {
		return in.readAllBytes();
	}

	/** Reads the whole body as strings, from the start, for as long as it parses as strings. */
	List<String> bodyStrings() {
		List<String> strings = new ArrayList<String>();
		DataInputStream peek = new DataInputStream(new ByteArrayInputStream(body));
		try {
			while (peek.available() > 0) {
				strings.add(peek.readUTF());
			}
		} catch (IOException e) {
			// not strings all the way: keep what was read
		}
		return strings;
	}
}
