/*
 * Dialog button handler that closes the intro screen by calling its finish method.
 */
package com.lanrilor.PYahtzeeFreeSD;

import android.content.DialogInterface;

class ExitFailureListener implements DialogInterface.OnClickListener {
	final IntroScreen parent;
	
	ExitFailureListener(IntroScreen parent) {
    	super();
    	this.parent = parent;
    }
	public void onClick(DialogInterface dialog, int id) {
	    parent.finish();
	}

}
