/*
 * Stand-in for the airline's back end (see BackendServer): a reply in the layout the app's
 * ResponseParser reads (DataOutputStream fields: writeUTF strings, writeInt ints).
 */
package com.telvirex.jx.backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Reply extends DataOutputStream {

	public Reply() {
		super(new ByteArrayOutputStream());
	}

	public Reply s(String... values) throws IOException {
		for (String value : values) {
			writeUTF(value == null ? "" : value);
		}
		return this;
	}

	public Reply i(int... values) throws IOException {
		for (int value : values) {
			writeInt(value);
		}
		return this;
	}

	/** Status 0, the success status of every type. */
	public Reply ok() throws IOException {
		return i(0);
	}

	/** Status 4 with a request id and the message the app shows; every parser reads this form. */
	public Reply error(String message) throws IOException {
		return i(4).s("", message);
	}

	byte[] bytes() throws IOException {
		flush();
		return ((ByteArrayOutputStream) out).toByteArray();
	}
}
