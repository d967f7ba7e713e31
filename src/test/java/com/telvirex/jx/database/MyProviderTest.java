package com.telvirex.jx.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The provider as the manifest registers it, reached through a ContentResolver and UriContracts' URIs. */
@RunWith(RobolectricTestRunner.class)
public class MyProviderTest {

	private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

	private Uri insertBank(String code, String name) {
		ContentValues values = new ContentValues();
		values.put("bank_code", code);
		values.put("bank_name", name);
		return resolver.insert(UriContracts.BankTable.contentUri, values);
	}

	@Test
	public void storesRowsAndReadsThemBackByTableAndById() {
		Uri first = insertBank("80001", "Bank A");
		Uri second = insertBank("80002", "Bank B");
		assertEquals(UriContracts.BankTable.contentUri, Uri.parse(first.toString().replaceAll("/\\d+$", "")));

		try (Cursor all = resolver.query(UriContracts.BankTable.contentUri, new String[] {"bank_code"}, null, null, null)) {
			assertEquals(2, all.getCount());
		}
		try (Cursor one = resolver.query(second, new String[] {"bank_name"}, null, null, null)) {
			assertTrue(one.moveToFirst());
			assertEquals("Bank B", one.getString(0));
			assertEquals(1, one.getCount());
		}

		ContentValues rename = new ContentValues();
		rename.put("bank_name", "Bank C");
		assertEquals(1, resolver.update(first, rename, "bank_code = ?", new String[] {"80001"}));
		assertEquals(0, resolver.update(first, rename, "bank_code = ?", new String[] {"80002"}));
		assertEquals(1, resolver.delete(UriContracts.BankTable.contentUri, "bank_name = ?", new String[] {"Bank C"}));
		try (Cursor left = resolver.query(UriContracts.BankTable.contentUri, null, null, null, null)) {
			assertEquals(1, left.getCount());
		}
	}

	@Test
	public void refusesAnInsertAimedAtARowUri() {
		Uri row = ContentUris.withAppendedId(UriContracts.RsaTable.contentUri, 7);
		try {
			resolver.insert(row, new ContentValues());
			fail("an insert on a row URI must be refused");
		} catch (UnsupportedOperationException expected) {
			assertTrue(expected.getMessage().contains(row.toString()));
		}
	}
}
