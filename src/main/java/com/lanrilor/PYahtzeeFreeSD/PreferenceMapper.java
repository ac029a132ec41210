/*
 * Converts between Setting objects and rows of the preferences table. A Setting becomes
 * ContentValues holding its name and value, and each cursor row becomes a Setting with its row id
 * set.
 */
package com.lanrilor.PYahtzeeFreeSD;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

class PreferenceMapper extends BaseDao {

	final PreferenceStore owner;

	PreferenceMapper(PreferenceStore owner, Context context) {
		super(context);
		this.owner = owner;
	}

	/**
	 * The row id is not put, so the database assigns it on insert.
	 */
	public ContentValues toValues(final Setting setting) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(PreferencesOpenHelper.PREF_PREF_NAME, setting.getKey());
		initialValues.put(PreferencesOpenHelper.PREF_PREF_VALUE, setting.getValue());
		return initialValues;
	}

	@Override
	public ContentValues toValues(BaseEntity entity) {
		// Casts, so passing an entity that is not a Setting throws ClassCastException.
		return toValues((Setting) entity);
	}

	@Override
	public List fromCursor(final Cursor cursor) {
		final int rowIdColumn = cursor.getColumnIndex(PreferencesOpenHelper.PREF_ROWID);
		final int prefNameColumn = cursor.getColumnIndex(PreferencesOpenHelper.PREF_PREF_NAME);
		final int prefValueColumn = cursor.getColumnIndex(PreferencesOpenHelper.PREF_PREF_VALUE);

		List entities = new ArrayList();

		// An empty cursor yields an empty list.
		if (cursor != null && cursor.moveToFirst()) {
			do {
				// A SQL NULL value is kept as a null Setting value rather than read as a string.
				Setting entity = new Setting(cursor.getString(prefNameColumn),
						cursor.isNull(prefValueColumn) ? null : cursor.getString(prefValueColumn));

				entity.setRowId(Long.valueOf(cursor.getLong(rowIdColumn)));

				entities.add(entity);
			} while (cursor.moveToNext());
		}

		return entities;
	}

}
