/*
 * Opens the preferences database at schema version 1. On first use it builds the tables from
 * BaseDao's create statements; on upgrade it drops every listed table and recreates them, so
 * stored values are lost.
 */
package com.lanrilor.PYahtzeeFreeSD;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

class PreferencesOpenHelper extends SQLiteOpenHelper {

	
	static final String PREFERENCES_TABLE = "preferences";
	static final String PREF_ROWID = "_id";
	static final String PREF_PREF_NAME = "pref_name";
	static final String PREF_PREF_VALUE = "pref_value";
	

	 PreferencesOpenHelper(final Context context) {
		// The file name comes from BaseDao.prefsName, which runInTransaction sets before
		// constructing this helper.
		super(context, BaseDao.prefsName, null, 1);
	}

	@Override
	public void onCreate(final SQLiteDatabase db) {
		for (String statement : BaseDao.CREATE_STATEMENTS) {
			db.execSQL(statement);
		}
	}

	@Override
	public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
		Log.w(BaseDao.TAG, "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
		
		{
			for (String table : BaseDao.TABLE_NAMES) {
				db.execSQL("DROP TABLE IF EXISTS " + table);
			}
			onCreate(db);
		}
	}

}
