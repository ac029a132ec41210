/*
 * Runs a DbOperation inside a transaction on a freshly opened database, and holds the schema for
 * the single preferences table. Subclasses map entities to ContentValues and cursors to lists.
 */
package com.lanrilor.PYahtzeeFreeSD;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public abstract class BaseDao {
	static final String TAG = BaseDao.class.getSimpleName();
public static String  prefsName;
	static final String[] TABLE_NAMES = { PreferencesOpenHelper.PREFERENCES_TABLE };

	/**
	 * pref_name is unique, so inserting a second row with the same name fails.
	 */
	static final String[] CREATE_STATEMENTS = {

	"CREATE TABLE " + PreferencesOpenHelper.PREFERENCES_TABLE + " (" + PreferencesOpenHelper.PREF_ROWID + " integer primary key autoincrement, " + PreferencesOpenHelper.PREF_PREF_NAME + " text not null unique, " + PreferencesOpenHelper.PREF_PREF_VALUE + " text)" };

	protected final Context context;

	public BaseDao(final Context context) {
		this.context = context;
	}

	public abstract ContentValues toValues(BaseEntity entity);

	public abstract List fromCursor(Cursor cursor);

	/**
	 * Commits only when execute returns normally. If it throws, endTransaction rolls back, the
	 * database and helper are still closed, and the exception propagates. Each call opens and
	 * closes its own connection.
	 */
	public Object runInTransaction(final DbOperation dbo) {
		// The database file name is read before the helper is created
 		prefsName = context.getResources().getText(R.string.PREFS_NAME).toString();
 		
		final PreferencesOpenHelper dbHelper = new PreferencesOpenHelper(context);
		final SQLiteDatabase db = dbHelper.getWritableDatabase();

		Object result = null;

		db.setLockingEnabled(true);
		db.beginTransaction();
		try {
			result = dbo.execute(db);

			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			db.close();
			dbHelper.close();
		}

		return result;
	}

}
