/*
 * Dialog click handler for the auto play question: this answer is passed to the activity, whose
 * enableAutoPlay lets the computer play the player's turns.
 */
package com.lanrilor.PYahtzeeFreeSD;

import android.content.DialogInterface;

/**
 * Lets the computer play the player's turns.
 */
class AutoPlayYesListener implements DialogInterface.OnClickListener {
	final PYahtzeeFreeSDActivity parent;
	
	AutoPlayYesListener(PYahtzeeFreeSDActivity parent) {
    	super();
    	this.parent = parent;
    }
	public void onClick(DialogInterface dialog, int id) {
	    parent.enableAutoPlay();
	}

}
