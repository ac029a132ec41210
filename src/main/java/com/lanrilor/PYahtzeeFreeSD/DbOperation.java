/*
 * Database work that BaseDao.runInTransaction runs inside a transaction.
 */
package com.lanrilor.PYahtzeeFreeSD;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public abstract class DbOperation {

	public abstract Object execute(SQLiteDatabase db);

	/**
	 * Returns null on an empty list instead of throwing.
	 */
	protected BaseEntity firstOrNull(List list) {
		return list.size() > 0 ? (BaseEntity) list.get(0) : null;
	}
}
