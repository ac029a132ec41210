package com.lanrilor.PYahtzeeFreeSD;

import android.content.DialogInterface;

/**
 * Resets and stores the statistics when the clear dialog is confirmed.
 */
class ClearStatsYesListener implements DialogInterface.OnClickListener {
	final PYahtzeeFreeSDActivity parent;
	
	ClearStatsYesListener(PYahtzeeFreeSDActivity parent) {
    	super();
    	this.parent = parent;
    }
	/**
	 * resetStatistics on the activity does both the reset and the storing. This listener keeps no
	 * state.
	 */
	public void onClick(DialogInterface dialog, int id) {
	    parent.resetStatistics();
	}

}
