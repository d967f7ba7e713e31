/*
 * Exposes an SQLite database of eleven tables to other components as a ContentProvider under the
 * authority "com.telvirex.jx". A static UriMatcher maps each table path to an odd code for the
 * whole table and the next even code for a single row ("table/#"), and query, insert, update,
 * delete and getType all switch on that code. DatabaseHelper builds the schema and, on a version
 * rise, drops and rebuilds it. Delete and update share one static QueryState that buildSelection
 * fills with the table name and the combined WHERE clause, and they hold its lock while using it.
 * Writes notify observers of the request URI, and query cursors watch that URI.
 */
package com.telvirex.jx.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

public class MyProvider extends ContentProvider {

	/**
	 * Filled once in the static block; match returns -1, the value given to the constructor, for
	 * any URI not registered there, and every switch sends that to its default branch.
	 */
	private static final UriMatcher uriMatcher;

	/**
	 * Scratch holder for the two outputs of buildSelection: the table to act on and the final
	 * WHERE clause, which may be null.
	 */
	private static final class QueryState {
		public String table;
		public String selection;
	}

	/**
	 * A single instance shared by every call on every provider instance, so a caller must hold its
	 * monitor from buildSelection until it has finished reading table and selection; a concurrent
	 * call would otherwise overwrite them mid-use.
	 */
	static final QueryState queryState = new QueryState();

	/**
	 * Created in onCreate; every data method gets its database from it, which opens the file
	 * lazily on first use.
	 */
	private DatabaseHelper dbHelper;
	/**
	 * Opens the database file "mu.db" at schema version 6; SQLiteOpenHelper runs onCreate when the
	 * file has no schema yet and onUpgrade when the stored version is lower than 6.
	 */
	public static class DatabaseHelper extends SQLiteOpenHelper {
		
		private final Context context;
		
		public DatabaseHelper(Context context) {
			// Raising this version number makes the next open run onUpgrade, which wipes every
			// stored row.
			super(context, "mu.db", null, 6);
			this.context = context;
		}

		/**
		 * Every table gets an INTEGER PRIMARY KEY _id, which SQLite uses as the rowid: it is the
		 * value insert returns and the number the "/#" URIs address; all other columns are TEXT.
		 * IF NOT EXISTS lets this run again from onUpgrade without failing on a table that
		 * survived.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
			// ------------------------------create table
			// ------------------------------
			// create airway table

			db.execSQL("CREATE TABLE IF NOT EXISTS airway ("
					+ "_id           INTEGER PRIMARY KEY,"
					+ "airway_code      TEXT,"
					+ "airway_short_name    TEXT,"
					+ "airway_name    TEXT"
					+ ");");

			// create province table
			db.execSQL("CREATE TABLE IF NOT EXISTS province ("
					+ "_id           INTEGER PRIMARY KEY,"
					+ "province_code      TEXT,"
					+ "province_name    TEXT"
					+ ");");

			// create air_city table
			db.execSQL("CREATE TABLE IF NOT EXISTS air_city ("
					+ "_id           INTEGER PRIMARY KEY,"
					+ "city_code      TEXT,"
					+ "city_name    TEXT,"
					+ "province_code    TEXT,"
					+ "whole_pingying    TEXT,"
					+ "short_pingying    TEXT,"
					+ "zone_code    TEXT,"
					+ "is_hot    TEXT"
					+ ");");

			// create hotel_city table
			db.execSQL("CREATE TABLE IF NOT EXISTS hotel_city ("
					+ "_id           INTEGER PRIMARY KEY,"
					+ "city_code      TEXT,"
					+ "city_name    TEXT,"
					+ "province_code    TEXT,"
					+ "whole_pingying    TEXT,"
					+ "short_pingying    TEXT,"
					+ "zone_code    TEXT,"
					+ "is_hot    TEXT"
					+ ");");

			// create air_line table
			db.execSQL("CREATE TABLE IF NOT EXISTS air_line ("
					+ "_id           INTEGER PRIMARY KEY,"
					+ "from_city      TEXT,"
					+ "to_city    TEXT"
					+ "S);");

			// create bank table
			db.execSQL("CREATE TABLE IF NOT EXISTS bank ("
					+ "_id           INTEGER PRIMARY KEY,"
					+ "bank_code      TEXT,"
					+ "bank_name    TEXT,"
					+ "pay_type    TEXT,"
					+ "bank_image    TEXT"
					+ ");");

			// create bank_product table
			db.execSQL("CREATE TABLE IF NOT EXISTS bank_product ("
					+ "_id           INTEGER PRIMARY KEY,"
					+ "pay_code      TEXT,"
					+ "pay_name    TEXT,"
					+ "pay_status    TEXT"
					+ ");");

			// create form table
			db.execSQL("CREATE TABLE IF NOT EXISTS form ("
					+ "_id           INTEGER PRIMARY KEY,"
					+ "pay_code      TEXT,"
					+ "bank_code    TEXT,"
					+ "field_name    TEXT,"
					+ "field_type    TEXT,"
					+ "field_length    TEXT,"
					+ "field_mask    TEXT,"
					+ "field_is_null    TEXT,"
					+ "field_sequence    TEXT"
					+ ");");

			// create link table
			db.execSQL("CREATE TABLE IF NOT EXISTS link ("
					+ "_id           INTEGER PRIMARY KEY,"
					+ "pay_code      TEXT,"
					+ "bank_code    TEXT,"
					+ "bank_name    TEXT,"
					+ "bank_image    TEXT"
					+ ");");

			// create rsa table
			db.execSQL("CREATE TABLE IF NOT EXISTS rsa ("
					+ "_id           INTEGER PRIMARY KEY,"
					+ "flag      TEXT,"
					+ "rsa_e    TEXT,"
					+ "rsa_n    TEXT"
					+ ");");

			// create phonebook table
			db.execSQL("CREATE TABLE IF NOT EXISTS phonebook ("
					+ "_id           INTEGER PRIMARY KEY,"
					+ "book_id      TEXT,"
					+ "name    TEXT,"
					+ "mobile    TEXT,"
					+ "id_type    TEXT,"
					+ "id_number    TEXT"
					+ ");");
		}

		/**
		 * Ignores both version numbers: it drops every table, so all data is lost on any upgrade,
		 * then rebuilds an empty schema.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

			// drop airway table
			db.execSQL("DROP TABLE IF EXISTS airway");

			// drop province table
			db.execSQL("DROP TABLE IF EXISTS province");

			// drop air_city table
			db.execSQL("DROP TABLE IF EXISTS air_city");

			// drop hotel_city table
			db.execSQL("DROP TABLE IF EXISTS hotel_city");

			// drop air_line table
			db.execSQL("DROP TABLE IF EXISTS air_line");

			// drop bank table
			db.execSQL("DROP TABLE IF EXISTS bank");

			// drop bank_product table
			db.execSQL("DROP TABLE IF EXISTS bank_product");

			// drop form table
			db.execSQL("DROP TABLE IF EXISTS form");

			// drop link table
			db.execSQL("DROP TABLE IF EXISTS link");

			// drop rsa table
			db.execSQL("DROP TABLE IF EXISTS rsa");

			// drop phonebook table
			db.execSQL("DROP TABLE IF EXISTS phonebook");

			// Must come after the drops; creating first would leave the old tables and their rows
			// in place, since each CREATE is IF NOT EXISTS.
			onCreate(db);
		}
	};

	private void buildSelection(Uri uri, int uriType, String selection,
                                QueryState queryState) {

		// Stays null for whole-table codes, so only the caller's selection applies there.
		String idSelection = null;
		switch (uriType) {
		case 1:
			queryState.table = "airway";
			break;
		case 2:
			queryState.table = "airway";
			idSelection = "_id = " + uri.getPathSegments().get(1);
			break;
		case 3:
			queryState.table = "province";
			break;
		case 4:
			queryState.table = "province";
			idSelection = "_id = " + uri.getPathSegments().get(1);
			break;
		case 5:
			queryState.table = "air_city";
			break;
		case 6:
			queryState.table = "air_city";
			idSelection = "_id = " + uri.getPathSegments().get(1);
			break;
		case 7:
			queryState.table = "hotel_city";
			break;
		case 8:
			queryState.table = "hotel_city";
			idSelection = "_id = " + uri.getPathSegments().get(1);
			break;
		case 9:
			queryState.table = "air_line";
			break;
		case 10:
			queryState.table = "air_line";
			idSelection = "_id = " + uri.getPathSegments().get(1);
			break;
		case 11:
			queryState.table = "bank";
			break;
		case 12:
			queryState.table = "bank";
			idSelection = "_id = " + uri.getPathSegments().get(1);
			break;
		case 13:
			queryState.table = "bank_product";
			break;
		case 14:
			queryState.table = "bank_product";
			idSelection = "_id = " + uri.getPathSegments().get(1);
			break;
		case 15:
			queryState.table = "form";
			break;
		case 16:
			queryState.table = "form";
			idSelection = "_id = " + uri.getPathSegments().get(1);
			break;
		case 17:
			queryState.table = "link";
			break;
		case 18:
			queryState.table = "link";
			idSelection = "_id = " + uri.getPathSegments().get(1);
			break;
		case 19:
			queryState.table = "rsa";
			break;
		case 20:
			queryState.table = "rsa";
			idSelection = "_id = " + uri.getPathSegments().get(1);
			break;
		case 21:
			queryState.table = "phonebook";
			break;
		case 22:
			queryState.table = "phonebook";
			idSelection = "_id = " + uri.getPathSegments().get(1);
			break;
		default:
			throw new UnsupportedOperationException("Unknown or unsupported URL: " + uri.toString());
		}

		// Merges the two clauses: with both, "_id = 42" and "name = ?" become "_id = 42 AND (name
		// = ?)", the parentheses keeping an OR in the caller's clause from escaping the id limit.
		// With only one present, that one is used. With neither, the selection is null, which
		// makes delete and update act on every row of the table.
		if (!TextUtils.isEmpty(selection)) {
			if (!TextUtils.isEmpty(idSelection)) {
				queryState.selection = idSelection + " AND (" + selection + ")";
			} else {
				queryState.selection = selection;
			}
		} else {
			queryState.selection = idSelection;
		}
	}

	/**
	 * Deletes rows of the matched table, limited to one _id for single-row URIs, and returns the
	 * count SQLiteDatabase.delete reports. The id clause has no "?" placeholders, so selectionArgs
	 * still line up with the caller's own clause.
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		final int uriType = uriMatcher.match(uri);
		// The first call can create or upgrade the database through DatabaseHelper.
		final SQLiteDatabase db = dbHelper.getWritableDatabase();
		int result;
		// The lock spans building the selection and running the delete, since both use the shared
		// QueryState.
		synchronized (queryState) {
			buildSelection(uri, uriType, selection, queryState);
			result = db.delete(queryState.table, queryState.selection, selectionArgs);
			// Sent even when no row was deleted, unlike update, which only notifies when rows
			// changed.
			getContext().getContentResolver().notifyChange(uri, null);
		}
		return result;
	}

	/**
	 * Returns a "vnd.android.cursor.dir/" type for whole-table codes and a
	 * "vnd.android.cursor.item/" type for single-row codes, followed by the table name. An
	 * unmatched URI throws IllegalArgumentException instead of returning null.
	 */
	@Override
	public String getType(Uri uri) {
		String result;
		switch (uriMatcher.match(uri)) {
		case 1:
			result = "vnd.android.cursor.dir/airway";
			break;
		case 2:
			result = "vnd.android.cursor.item/airway";
			break;
		case 3:
			result = "vnd.android.cursor.dir/province";
			break;
		case 4:
			result = "vnd.android.cursor.item/province";
			break;
		case 5:
			result = "vnd.android.cursor.dir/air_city";
			break;
		case 6:
			result = "vnd.android.cursor.item/air_city";
			break;
		case 7:
			result = "vnd.android.cursor.dir/hotel_city";
			break;
		case 8:
			result = "vnd.android.cursor.item/hotel_city";
			break;
		case 9:
			result = "vnd.android.cursor.dir/air_line";
			break;
		case 10:
			result = "vnd.android.cursor.item/air_line";
			break;
		case 11:
			result = "vnd.android.cursor.dir/bank";
			break;
		case 12:
			result = "vnd.android.cursor.item/bank";
			break;
		case 13:
			result = "vnd.android.cursor.dir/bank_product";
			break;
		case 14:
			result = "vnd.android.cursor.item/bank_product";
			break;
		case 15:
			result = "vnd.android.cursor.dir/form";
			break;
		case 16:
			result = "vnd.android.cursor.item/form";
			break;
		case 17:
			result = "vnd.android.cursor.dir/link";
			break;
		case 18:
			result = "vnd.android.cursor.item/link";
			break;
		case 19:
			result = "vnd.android.cursor.dir/rsa";
			break;
		case 20:
			result = "vnd.android.cursor.item/rsa";
			break;
		case 21:
			result = "vnd.android.cursor.dir/phonebook";
			break;
		case 22:
			result = "vnd.android.cursor.item/phonebook";
			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		return result;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {

		final int uriType = uriMatcher.match(uri);
		final SQLiteDatabase sqlDB = dbHelper.getWritableDatabase();

		// Replaces null with an empty set so each case below has a source to copy; an empty insert
		// then relies on the column named as the second insert argument.
		if (values == null) {
			values = new ContentValues();
		}

		long id;
		Uri result;
		// In each case the second insert argument names the column SQLite sets to NULL when values
		// is empty, because an INSERT with no columns is not valid SQL; the row is still created
		// with a fresh _id.
		switch (uriType) {
		case 1:

			// airway insert
			id = sqlDB.insert("airway", "airway_code",
					new ContentValues(values));
			// SQLiteDatabase.insert returns -1 on failure, giving null here; a row stored with an
			// explicit _id of 0 or below would also yield null.
			result = id > 0 ? ContentUris.withAppendedId(
					UriContracts.AirwayTable.contentUri, id) : null;
			break;
		case 3:

			// province insert
			id = sqlDB.insert("province", "province_code",
					new ContentValues(values));
			result = id > 0 ? ContentUris.withAppendedId(
					UriContracts.ProvinceTable.contentUri, id) : null;
			break;
		case 5:

			// air_city insert
			id = sqlDB.insert("air_city", "city_code",
					new ContentValues(values));
			result = id > 0 ? ContentUris.withAppendedId(
					UriContracts.AirCityTable.contentUri, id) : null;
			break;
		case 7:

			// hotel_city insert
			id = sqlDB.insert("hotel_city", "city_code",
					new ContentValues(values));
			result = id > 0 ? ContentUris.withAppendedId(
					UriContracts.HotelCityTable.contentUri, id) : null;
			break;
		case 9:

			// air_line insert
			id = sqlDB.insert("air_line", "from_city",
					new ContentValues(values));
			result = id > 0 ? ContentUris.withAppendedId(
					UriContracts.AirLineTable.contentUri, id) : null;
			break;
		case 11:

			// bank insert
			id = sqlDB.insert("bank", "bank_code",
					new ContentValues(values));
			result = id > 0 ? ContentUris.withAppendedId(
					UriContracts.BankTable.contentUri, id) : null;
			break;
		case 13:

			// bank_product insert
			id = sqlDB.insert("bank_product", "pay_code",
					new ContentValues(values));
			result = id > 0 ? ContentUris.withAppendedId(
					UriContracts.BankProductTable.contentUri, id) : null;
			break;
		case 15:

			// form insert
			id = sqlDB.insert("form", "pay_code",
					new ContentValues(values));
			result = id > 0 ? ContentUris.withAppendedId(
					UriContracts.FormTable.contentUri, id) : null;
			break;
		case 17:

			// link insert
			id = sqlDB.insert("link", "pay_code",
					new ContentValues(values));
			result = id > 0 ? ContentUris.withAppendedId(
					UriContracts.LinkTable.contentUri, id) : null;
			break;
		case 19:

			// rsa insert
			id = sqlDB.insert("rsa", "flag",
					new ContentValues(values));
			result = id > 0 ? ContentUris.withAppendedId(
					UriContracts.RsaTable.contentUri, id) : null;
			break;
		case 21:

			// phonebook insert
			id = sqlDB.insert("phonebook", "book_id",
					new ContentValues(values));
			result = id > 0 ? ContentUris.withAppendedId(
					UriContracts.PhonebookTable.contentUri, id) : null;
			break;
		default:
			throw new UnsupportedOperationException(
					"Invalid URI " + uri);
		}
		// Sent after every matched insert, including one that returned a null URI.
		getContext().getContentResolver().notifyChange(uri, null);
		return result;
	}

	/**
	 * Only constructs the helper; no database file is opened until the first data call, so this
	 * stays quick. Returning true reports a successful start.
	 */
	@Override
	public boolean onCreate() {
		dbHelper = new DatabaseHelper(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {

		final int uriType = uriMatcher.match(uri);

		Cursor cursor;
		// Reading also goes through the helper, so a first query can create or upgrade the
		// database.
		SQLiteDatabase sqlDB = dbHelper.getReadableDatabase();
		SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

		// Null when the parameter is absent, which leaves the query without a LIMIT clause.
		String limit = uri.getQueryParameter("limit");

		switch (uriType) {
		case 1:

			// airway query
			queryBuilder.setTables("airway");
			// Checks presence only: "?distinct", "?distinct=" or "?distinct=false" all enable it,
			// since getQueryParameter returns a non-null value for each.
			if (uri.getQueryParameter("distinct") != null) {
				queryBuilder.setDistinct(true);
			}
			break;
		case 2:

			// airway query item by id
			queryBuilder.setTables("airway");
			if (uri.getQueryParameter("distinct") != null) {
				queryBuilder.setDistinct(true);
			}
			// UriMatcher only matched this code because segment 1 is all digits, so the appended
			// clause is a plain number comparison.
			queryBuilder.appendWhere("_id = " + uri.getPathSegments().get(1));
			break;
		case 3:

			// province query
			queryBuilder.setTables("province");
			if (uri.getQueryParameter("distinct") != null) {
				queryBuilder.setDistinct(true);
			}
			break;
		case 4:

			// province query item by id
			queryBuilder.setTables("province");
			if (uri.getQueryParameter("distinct") != null) {
				queryBuilder.setDistinct(true);
			}
			queryBuilder.appendWhere("_id = " + uri.getPathSegments().get(1));
			break;
		case 5:

			// air_city query
			queryBuilder.setTables("air_city");
			if (uri.getQueryParameter("distinct") != null) {
				queryBuilder.setDistinct(true);
			}
			break;
		case 6:

			// air_city query item by id
			queryBuilder.setTables("air_city");
			if (uri.getQueryParameter("distinct") != null) {
				queryBuilder.setDistinct(true);
			}
			queryBuilder.appendWhere("_id = " + uri.getPathSegments().get(1));
			break;
		case 7:

			// hotel_city query
			queryBuilder.setTables("hotel_city");
			if (uri.getQueryParameter("distinct") != null) {
				queryBuilder.setDistinct(true);
			}
			break;
		case 8:

			// hotel_city query item by id
			queryBuilder.setTables("hotel_city");
			if (uri.getQueryParameter("distinct") != null) {
				queryBuilder.setDistinct(true);
			}
			queryBuilder.appendWhere("_id = " + uri.getPathSegments().get(1));
			break;
		case 9:

			// air_line query
			queryBuilder.setTables("air_line");
			if (uri.getQueryParameter("distinct") != null) {
				queryBuilder.setDistinct(true);
			}
			break;
		case 10:

			// air_line query item by id
			queryBuilder.setTables("air_line");
			if (uri.getQueryParameter("distinct") != null) {
				queryBuilder.setDistinct(true);
			}
			queryBuilder.appendWhere("_id = " + uri.getPathSegments().get(1));
			break;
		case 11:

			// bank query
			queryBuilder.setTables("bank");
			if (uri.getQueryParameter("distinct") != null) {
				queryBuilder.setDistinct(true);
			}
			break;
		case 12:

			// bank query item by id
			queryBuilder.setTables("bank");
			if (uri.getQueryParameter("distinct") != null) {
				queryBuilder.setDistinct(true);
			}
			queryBuilder.appendWhere("_id = " + uri.getPathSegments().get(1));
			break;
		case 13:

			// bank_product query
			queryBuilder.setTables("bank_product");
			if (uri.getQueryParameter("distinct") != null) {
				queryBuilder.setDistinct(true);
			}
			break;
		case 14:

			// bank_product query item by id
			queryBuilder.setTables("bank_product");
			if (uri.getQueryParameter("distinct") != null) {
				queryBuilder.setDistinct(true);
			}
			queryBuilder.appendWhere("_id = " + uri.getPathSegments().get(1));
			break;
		case 15:

			// form query
			queryBuilder.setTables("form");
			if (uri.getQueryParameter("distinct") != null) {
				queryBuilder.setDistinct(true);
			}
			break;
		case 16:

			// form query item by id
			queryBuilder.setTables("form");
			if (uri.getQueryParameter("distinct") != null) {
				queryBuilder.setDistinct(true);
			}
			queryBuilder.appendWhere("_id = " + uri.getPathSegments().get(1));
			break;
		case 17:

			// link query
			queryBuilder.setTables("link");
			if (uri.getQueryParameter("distinct") != null) {
				queryBuilder.setDistinct(true);
			}
			break;
		case 18:

			// link query item by id
			queryBuilder.setTables("link");
			if (uri.getQueryParameter("distinct") != null) {
				queryBuilder.setDistinct(true);
			}
			queryBuilder.appendWhere("_id = " + uri.getPathSegments().get(1));
			break;
		case 19:

			// rsa query
			queryBuilder.setTables("rsa");
			if (uri.getQueryParameter("distinct") != null) {
				queryBuilder.setDistinct(true);
			}
			break;
		case 20:

			// rsa query item by id
			queryBuilder.setTables("rsa");
			if (uri.getQueryParameter("distinct") != null) {
				queryBuilder.setDistinct(true);
			}
			queryBuilder.appendWhere("_id = " + uri.getPathSegments().get(1));
			break;
		case 21:

			// phonebook query
			queryBuilder.setTables("phonebook");
			if (uri.getQueryParameter("distinct") != null) {
				queryBuilder.setDistinct(true);
			}
			break;
		case 22:

			// phonebook query item by id
			queryBuilder.setTables("phonebook");
			if (uri.getQueryParameter("distinct") != null) {
				queryBuilder.setDistinct(true);
			}
			queryBuilder.appendWhere("_id = " + uri.getPathSegments().get(1));
			break;
		default:
			// Unmatched URIs throw IllegalStateException here, a different type from the other
			// data methods.
			throw new IllegalStateException("Unknown URL: " + uri.toString());
		}

		// No GROUP BY or HAVING is applied; selectionArgs bind to the caller's placeholders only,
		// as the appended id clause has none.
		cursor = queryBuilder.query(sqlDB, projection, selection, selectionArgs, null, null, null, limit);
		// Registers the cursor on the request URI so a notifyChange from the write methods tells
		// its observers the data changed.
		if (cursor != null) {
			cursor.setNotificationUri(getContext().getContentResolver(), uri);
		}

		return cursor;
	}

	/**
	 * Both codes of a pair run the same db.update on their table, as buildSelection has already
	 * added the _id limit for the single-row code and thrown for unmatched URIs. Returns the
	 * number of rows SQLite reports changed.
	 */
	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		final int uriType = uriMatcher.match(uri);
		final SQLiteDatabase db = dbHelper.getWritableDatabase();
		int result;

		// Held across building the selection and the update, since each case reads the shared
		// QueryState.
		synchronized (queryState) {
			buildSelection(uri, uriType, selection, queryState);

			switch (uriType) {
			case 1:
			case 2:

				// airway update
				ContentValues airwayValues = new ContentValues(values);
				result = db.update("airway", airwayValues,
						queryState.selection, selectionArgs);
				break;
			case 3:
			case 4:

				// province update
				ContentValues provinceValues = new ContentValues(values);
				result = db.update("province", provinceValues,
						queryState.selection, selectionArgs);
				break;
			case 5:
			case 6:

				// air_city update
				ContentValues airCityValues = new ContentValues(values);
				result = db.update("air_city", airCityValues,
						queryState.selection, selectionArgs);
				break;
			case 7:
			case 8:

				// hotel_city update
				ContentValues hotelCityValues = new ContentValues(values);
				result = db.update("hotel_city", hotelCityValues,
						queryState.selection, selectionArgs);
				break;
			case 9:
			case 10:

				// air_line update
				ContentValues airLineValues = new ContentValues(values);
				result = db.update("air_line", airLineValues,
						queryState.selection, selectionArgs);
				break;
			case 11:
			case 12:

				// bank update
				ContentValues bankValues = new ContentValues(values);
				result = db.update("bank", bankValues,
						queryState.selection, selectionArgs);
				break;
			case 13:
			case 14:

				// bank_product update
				ContentValues bankProductValues = new ContentValues(values);
				result = db.update("bank_product", bankProductValues,
						queryState.selection, selectionArgs);
				break;
			case 15:
			case 16:

				// form update
				ContentValues formValues = new ContentValues(values);
				result = db.update("form", formValues,
						queryState.selection, selectionArgs);
				break;
			case 17:
			case 18:

				// link update
				ContentValues linkValues = new ContentValues(values);
				result = db.update("link", linkValues,
						queryState.selection, selectionArgs);
				break;
			case 19:
			case 20:

				// rsa update
				ContentValues rsaValues = new ContentValues(values);
				result = db.update("rsa", rsaValues,
						queryState.selection, selectionArgs);
				break;
			case 21:
			case 22:

				// phonebook update
				ContentValues phonebookValues = new ContentValues(values);
				result = db.update("phonebook", phonebookValues,
						queryState.selection, selectionArgs);
				break;
			default:
				result = db.update(queryState.table, values, queryState.selection, selectionArgs);
				break;
			}

		}
		// Observers hear of the update only when at least one row changed.
		if (result > 0) {
			getContext().getContentResolver().notifyChange(uri, null);
		}

		return result;
	}

	static {
		uriMatcher = new UriMatcher(-1);

		uriMatcher.addURI("com.telvirex.jx", "airway", 1);
		uriMatcher.addURI("com.telvirex.jx", "airway/#", 2);

		uriMatcher.addURI("com.telvirex.jx", "province", 3);
		uriMatcher.addURI("com.telvirex.jx", "province/#", 4);

		uriMatcher.addURI("com.telvirex.jx", "air_city", 5);
		uriMatcher.addURI("com.telvirex.jx", "air_city/#", 6);

		uriMatcher.addURI("com.telvirex.jx", "hotel_city", 7);
		uriMatcher.addURI("com.telvirex.jx", "hotel_city/#", 8);

		uriMatcher.addURI("com.telvirex.jx", "air_line", 9);
		uriMatcher.addURI("com.telvirex.jx", "air_line/#", 10);

		uriMatcher.addURI("com.telvirex.jx", "bank", 11);
		uriMatcher.addURI("com.telvirex.jx", "bank/#", 12);

		uriMatcher.addURI("com.telvirex.jx", "bank_product", 13);
		uriMatcher.addURI("com.telvirex.jx", "bank_product/#", 14);

		uriMatcher.addURI("com.telvirex.jx", "form", 15);
		uriMatcher.addURI("com.telvirex.jx", "form/#", 16);

		uriMatcher.addURI("com.telvirex.jx", "link", 17);
		uriMatcher.addURI("com.telvirex.jx", "link/#", 18);

		uriMatcher.addURI("com.telvirex.jx", "rsa", 19);
		uriMatcher.addURI("com.telvirex.jx", "rsa/#", 20);
		
		uriMatcher.addURI("com.telvirex.jx", "phonebook", 21);
		uriMatcher.addURI("com.telvirex.jx", "phonebook/#", 22);
	}

}
