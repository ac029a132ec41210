package com.lanrilor.PYahtzeeFreeSD;

import android.content.DialogInterface;

/**
 * Ends the game screen from the error dialog.
 */
class ExitAppListener implements DialogInterface.OnClickListener {
	final PYahtzeeFreeSDActivity parent;
	
	ExitAppListener(PYahtzeeFreeSDActivity parent) {
    	super();
    	this.parent = parent;
    }
	public void onClick(DialogInterface dialog, int id) {
	    parent.finish();
	}

}
