/*
 * Contract for checking whether a preference key exists and for storing a key-value pair.
 */
package com.lanrilor.PYahtzeeFreeSD;

import android.content.Context;

interface PreferenceStorage {
	public boolean hasPreference(String key);
	
	public void storePreference(Context context, String key, String value);

}
