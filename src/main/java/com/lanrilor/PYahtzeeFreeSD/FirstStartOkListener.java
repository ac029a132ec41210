/*
 * Closes the first-start message dialog when its button is pressed; the activity reference is
 * stored but this handler never reads it.
 */
package com.lanrilor.PYahtzeeFreeSD;

import android.content.DialogInterface;

/**
 * Closes the first-start message.
 */
class FirstStartOkListener implements DialogInterface.OnClickListener {
	final PYahtzeeFreeSDActivity parent;
	
	FirstStartOkListener(PYahtzeeFreeSDActivity parent) {
    	super();
    	this.parent = parent;
    }
	public void onClick(DialogInterface dialog, int id) {
	    dialog.dismiss();
	}

}
