/*
 * Dialog button handler whose press finishes the owning intro screen.
 */
package com.lanrilor.PYahtzeeFreeSD;

import android.content.DialogInterface;

class ExitPromptListener implements DialogInterface.OnClickListener {
	final IntroScreen parent;
	
	ExitPromptListener(IntroScreen parent) {
    	super();
    	this.parent = parent;
    }
	public void onClick(DialogInterface dialog, int id) {
	    parent.finish();
	}

}
