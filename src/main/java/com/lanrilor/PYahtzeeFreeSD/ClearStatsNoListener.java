package com.lanrilor.PYahtzeeFreeSD;

import android.content.DialogInterface;

/**
 * Keeps the statistics when the clear dialog is declined.
 */
class ClearStatsNoListener implements DialogInterface.OnClickListener {
	final PYahtzeeFreeSDActivity parent;
	
	ClearStatsNoListener(PYahtzeeFreeSDActivity parent) {
    	super();
    	this.parent = parent;
    }
	/**
	 * Cancel rather than dismiss, so that a cancel listener on the dialog also runs.
	 */
	public void onClick(DialogInterface dialog, int id) {
	    dialog.cancel();
	}

}
