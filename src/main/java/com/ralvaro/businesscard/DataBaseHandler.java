/*
 * Keeps categories, cards and the owner profile in three SQLite tables and converts between their
 * rows and Contact objects. Every method asks SQLiteOpenHelper for a readable or writable database
 * on each call, so a close by the caller in between is harmless. Reads walk a cursor in id order
 * and build one Contact per row from column positions. Writes build ContentValues keyed by the
 * column name constants. Contact carries all three kinds of row, and which of its fields a method
 * uses depends on the table.
 */
package com.ralvaro.businesscard;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's SQLite store: one table each for categories, cards and the owner profile. Callers
 * close it after use; the next call opens it again.
 */
public class DataBaseHandler extends SQLiteOpenHelper {

	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade for databases that were already
	 * created at version 1.
	 */
	private static final int DATABASE_VERSION = 1;

	private static final String DATABASE_NAME = "businesscard";

	private static final String TABLE_CATEGORY = "category";
	private static final String TABLE_CONTACTS = "contacts";
	private static final String TABLE_PROFILE = "profile";

	private static final String KEY_ID = "id";
	/**
	 * The category and contacts tables both use this column name, and cards link to their category
	 * by its name, not by its id.
	 */
	private static final String KEY_CATEGORY = "category";
	private static final String KEY_TAB = "tab";
	private static final String KEY_IMAGE = "image";

	/**
	 * Fixes the order of the profile columns after id. getAllProfile reads columns 1 to 9 in this
	 * order, and profileValues pairs these names with getters by index.
	 */
	private static final String[] PROFILE_FIELDS = { "fname", "lname", "street1", "street2",
			"city", "state", "country", "zip", "mobileno" };

	public DataBaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	// Creating Tables
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE_CATEGORY + "(" + KEY_ID
				+ " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_CATEGORY + " TEXT)");
		db.execSQL("CREATE TABLE " + TABLE_CONTACTS + "(" + KEY_ID
				+ " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_CATEGORY + " TEXT," + KEY_TAB
				+ " TEXT," + KEY_IMAGE + " BLOB)");
		// The join puts " TEXT," between the names and the trailing " TEXT" closes the last one,
		// giving fname TEXT,lname TEXT,...,mobileno TEXT.
		db.execSQL("CREATE TABLE " + TABLE_PROFILE + "(" + KEY_ID
				+ " INTEGER PRIMARY KEY AUTOINCREMENT," + TextUtils.join(" TEXT,", PROFILE_FIELDS)
				+ " TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	// Adding a category; its name travels in the tab-or-category field
	public void addCategory(Contact contact) {
		ContentValues values = new ContentValues();
		values.put(KEY_CATEGORY, contact.getTaborCategory());
		this.getWritableDatabase().insert(TABLE_CATEGORY, null, values);
	}

	// Getting all categories, in the order they were added
	public List<Contact> getAllCategory() {
		List<Contact> categoryList = new ArrayList<Contact>();
		// Null columns selects every column, so index 0 is id and index 1 is category, as declared
		// in onCreate.
		Cursor cursor = this.getReadableDatabase().query(TABLE_CATEGORY, null, null, null, null,
				null, KEY_ID);
		while (cursor.moveToNext()) {
			Contact contact = new Contact();
			contact.setID(cursor.getInt(0));
			contact.setCategory(cursor.getString(1));
			categoryList.add(contact);
		}
		cursor.close();
		return categoryList;
	}

	// Deleting the category named in the tab-or-category field
	public void deleteCategory(Contact contact) {
		// Removes every row with that name, so two categories with the same name are deleted
		// together. The category's cards are left for deleteAllContact.
		this.getWritableDatabase().delete(TABLE_CATEGORY, KEY_CATEGORY + " = ?",
				new String[] { contact.getTaborCategory() });
	}

	// Deleting every card filed under the category named in the tab-or-category field
	public void deleteAllContact(Contact contact) {
		this.getWritableDatabase().delete(TABLE_CONTACTS, KEY_CATEGORY + " = ?",
				new String[] { contact.getTaborCategory() });
	}

	// Adding a card
	public void addContact(Contact contact) {
		ContentValues values = new ContentValues();
		values.put(KEY_CATEGORY, contact.getCategory());
		values.put(KEY_TAB, contact.getTab());
		values.put(KEY_IMAGE, contact.getImage());
		this.getWritableDatabase().insert(TABLE_CONTACTS, null, values);
	}

	// Getting all cards
	public List<Contact> getAllContacts() {
		List<Contact> contactList = new ArrayList<Contact>();
		Cursor cursor = this.getReadableDatabase().query(TABLE_CONTACTS, null, null, null, null,
				null, KEY_ID);
		while (cursor.moveToNext()) {
			// Column positions follow onCreate: 0 is id, 1 is category, 2 is tab and 3 is the
			// image blob.
			contactList.add(new Contact(cursor.getInt(0), cursor.getString(1),
					cursor.getString(2), cursor.getBlob(3)));
		}
		cursor.close();
		return contactList;
	}

	// Deleting the card with the given id
	public void deleteContact(Contact contact) {
		// Matching is by id, so a card with the same tag in another row is left untouched.
		this.getWritableDatabase().delete(TABLE_CONTACTS, KEY_ID + " = ?",
				new String[] { String.valueOf(contact.getID()) });
	}

	// Adding the profile
	public void addProfile(Contact contact) {
		// Every call inserts a new row. The profile stays a single row only because callers switch
		// to UpdateProfile once a row exists.
		this.getWritableDatabase().insert(TABLE_PROFILE, null, profileValues(contact));
	}

	// Getting every stored profile row
	public List<Contact> getAllProfile() {
		List<Contact> profileList = new ArrayList<Contact>();
		Cursor cursor = this.getReadableDatabase().query(TABLE_PROFILE, null, null, null, null,
				null, KEY_ID);
		while (cursor.moveToNext()) {
			profileList.add(new Contact(cursor.getInt(0), cursor.getString(1),
					cursor.getString(2), cursor.getString(3), cursor.getString(4),
					cursor.getString(5), cursor.getString(6), cursor.getString(7),
					cursor.getString(8), cursor.getString(9)));
		}
		cursor.close();
		return profileList;
	}

	// Updating the profile row with the given id
	public void UpdateProfile(Contact contact) {
		// Rewrites all nine fields of the row whose id matches. An id with no row updates nothing.
		this.getWritableDatabase().update(TABLE_PROFILE, profileValues(contact),
				KEY_ID + " = ?", new String[] { String.valueOf(contact.getID()) });
	}

	/**
	 * Builds the nine profile columns from the Contact's getters, paired by index with
	 * PROFILE_FIELDS, so both arrays must keep the same order and length.
	 */
	private ContentValues profileValues(Contact contact) {
		String[] fields = { contact.getfname(), contact.getlname(), contact.getStreet1(),
				contact.getStreet2(), contact.getCity(), contact.getState(),
				contact.getCountry(), contact.getZip(), contact.getmobileno() };
		ContentValues values = new ContentValues();
		for (int i = 0; i < PROFILE_FIELDS.length; i++) {
			values.put(PROFILE_FIELDS[i], fields[i]);
		}
		return values;
	}

}
