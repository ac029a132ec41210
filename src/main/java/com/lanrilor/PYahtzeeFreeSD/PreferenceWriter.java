/*
 * Saves one preference by name inside a transaction, replacing any earlier value, and returns
 * null.
 */
package com.lanrilor.PYahtzeeFreeSD;

import android.database.sqlite.SQLiteDatabase;

class PreferenceWriter extends DbOperation {
 
	final PreferenceStore owner;
	final String prefName;
	final String prefValue;
	
	PreferenceWriter (PreferenceStore owner, String preferenceName, String preferenceValue){
		this.owner = owner;
		prefName = preferenceName;
		prefValue = preferenceValue;
	}
	
	/**
	 * Deleting first lets the insert succeed despite the unique pref_name. Both steps share the
	 * caller's transaction, so an insert that throws also undoes the delete.
	 */
	public Void savePreference (SQLiteDatabase db){
		// Replace any existing entry with the same name
		db.delete(PreferencesOpenHelper.PREFERENCES_TABLE, PreferencesOpenHelper.PREF_PREF_NAME + " = ?", new String[] { prefName });
		
		Setting preference = new Setting(prefName, prefValue);
		db.insertOrThrow(PreferencesOpenHelper.PREFERENCES_TABLE, null, owner.database.toValues(preference));
		return null;
		
	}

	@Override
	public Object execute(SQLiteDatabase db) {
		return this.savePreference(db);		
	}	

}
