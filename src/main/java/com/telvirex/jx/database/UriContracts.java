/*
 * Holds one public content URI per provider table, each made from the provider authority and the
 * table path that MyProvider's UriMatcher registers as a whole-table code. Implementing
 * BaseColumns gives every holder the _ID and _COUNT column name constants, and _ID matches the _id
 * primary key of each table. MyProvider.insert appends new row ids to these URIs, so one of them
 * plus "/<id>" addresses a single row.
 */
package com.telvirex.jx.database;

import android.net.Uri;
import android.provider.BaseColumns;

public class UriContracts {
	
	/**
	 * Appending a row id, as ContentUris.withAppendedId does, gives the "airway/#" form that the
	 * provider matches as a single-row code; the other holders follow the same pattern for their
	 * own tables.
	 */
	public static final class AirwayTable implements BaseColumns {

		public static final Uri contentUri = Uri.parse("content://com.telvirex.jx/airway");
	}
	
	public static final class ProvinceTable implements BaseColumns {

		public static final Uri contentUri = Uri.parse("content://com.telvirex.jx/province");
	}
	
	public static final class AirCityTable implements BaseColumns {

		public static final Uri contentUri = Uri.parse("content://com.telvirex.jx/air_city");
	}
	
	public static final class HotelCityTable implements BaseColumns {

		public static final Uri contentUri = Uri.parse("content://com.telvirex.jx/hotel_city");
	}
	
	public static final class AirLineTable implements BaseColumns {

		public static final Uri contentUri = Uri.parse("content://com.telvirex.jx/air_line");
	}
	
	public static final class BankTable implements BaseColumns {

		public static final Uri contentUri = Uri.parse("content://com.telvirex.jx/bank");
	}
	
	public static final class BankProductTable implements BaseColumns {

		public static final Uri contentUri = Uri.parse("content://com.telvirex.jx/bank_product");
	}

	public static final class FormTable implements BaseColumns {

		public static final Uri contentUri = Uri.parse("content://com.telvirex.jx/form");
	}
	
	public static final class LinkTable implements BaseColumns {

		public static final Uri contentUri = Uri.parse("content://com.telvirex.jx/link");
	}

	public static final class RsaTable implements BaseColumns {

		public static final Uri contentUri = Uri.parse("content://com.telvirex.jx/rsa");
	}
	
	public static final class PhonebookTable implements BaseColumns {
		
		public static final Uri contentUri = Uri.parse("content://com.telvirex.jx/phonebook");
	}
}
