/*
 * Stand-in for the airline's back end (see BackendServer): its reference data, read from its own
 * data file refdata.txt, and the state it keeps while it runs (members, orders and the like), as
 * tables of records keyed by their id. One instance per server; BackendServer serialises handlers.
 */
package com.telvirex.jx.backend;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {

	private final Map<String, List<String[]>> sections = new LinkedHashMap<String, List<String[]>>();
	private final Map<String, Map<String, Map<String, String>>> tables = new HashMap<String, Map<String, Map<String, String>>>();

	/** Reads refdata.txt: "[section]" lines, then rows of values split at "|"; "#" starts a comment line. */
	public static Store load() {
		Store store = new Store();
		try (InputStream in = Store.class.getResourceAsStream("refdata.txt")) {
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
			List<String[]> rows = null;
			for (String line; (line = reader.readLine()) != null;) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#")) {
					continue;
				}
				if (line.startsWith("[")) {
					rows = new ArrayList<String[]>();
					store.sections.put(line.substring(1, line.length() - 1), rows);
				} else {
					rows.add(line.split("\\|", -1));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return store;
	}

	/** The rows of a section of the data file. */
	public List<String[]> rows(String section) {
		List<String[]> rows = sections.get(section);
		return rows == null ? new ArrayList<String[]>() : rows;
	}

	/** A table of records (field name to value) by id, made on first use. */
	public Map<String, Map<String, String>> table(String name) {
		return tables.computeIfAbsent(name, k -> new LinkedHashMap<String, Map<String, String>>());
	}
}
