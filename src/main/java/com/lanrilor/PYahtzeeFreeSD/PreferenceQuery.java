/*
 * Looks up one preference by name inside a transaction, returning the matching Setting or null
 * when no row matches.
 */
package com.lanrilor.PYahtzeeFreeSD;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

class PreferenceQuery extends DbOperation {

	final PreferenceStore owner;
	final String prefName;
	
	PreferenceQuery (PreferenceStore owner, String preferenceName){
		this.owner= owner;
		prefName = preferenceName;
	}
	
	public Setting queryPreference(SQLiteDatabase db){
		Cursor cursor = db.query(PreferencesOpenHelper.PREFERENCES_TABLE, null, PreferencesOpenHelper.PREF_PREF_NAME + " =  ? ", new String[] { this.prefName }, null, null, null);
		// The cursor is closed even if mapping throws; because pref_name is unique, at most one
		// row comes back.
		try {
			return (Setting) super.firstOrNull(owner.database.fromCursor(cursor));
		} finally {
			cursor.close();
		}
	}
	
	@Override
	public Object execute(SQLiteDatabase db) {
		return queryPreference (db);
	}
	

}
