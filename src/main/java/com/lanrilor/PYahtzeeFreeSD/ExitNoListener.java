package com.lanrilor.PYahtzeeFreeSD;

import android.content.DialogInterface;

/**
 * Keeps the game screen open when the exit dialog is declined.
 */
class ExitNoListener implements DialogInterface.OnClickListener {
	final PYahtzeeFreeSDActivity parent;
	
	ExitNoListener(PYahtzeeFreeSDActivity parent) {
    	super();
    	this.parent = parent;
    }
	public void onClick(DialogInterface dialog, int id) {
	    dialog.cancel();
	}

}
