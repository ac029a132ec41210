/*
 * Serializable base for stored rows, carrying the database row id.
 */
package com.lanrilor.PYahtzeeFreeSD;

import java.io.Serializable;

public abstract class BaseEntity implements Serializable {
	protected Long rowId;

	public void setRowId(Long id) {
		this.rowId = id;
	}
}
