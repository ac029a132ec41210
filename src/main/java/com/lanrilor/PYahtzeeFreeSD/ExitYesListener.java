package com.lanrilor.PYahtzeeFreeSD;

import android.content.DialogInterface;

/**
 * Closes the game screen when the exit dialog is confirmed.
 */
class ExitYesListener implements DialogInterface.OnClickListener {
	final PYahtzeeFreeSDActivity parent;
	
	ExitYesListener(PYahtzeeFreeSDActivity parent) {
    	super();
    	this.parent = parent;
    }
	public void onClick(DialogInterface dialog, int id) {
	    parent.finish();
	}

}
