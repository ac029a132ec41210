/*
 * Dialog button handler that ends the intro screen through finish when the button is pressed.
 */
package com.lanrilor.PYahtzeeFreeSD;

import android.content.DialogInterface;

class ExitNoticeListener implements DialogInterface.OnClickListener {
	final IntroScreen parent;
	
	ExitNoticeListener(IntroScreen parent) {
    	super();
    	this.parent = parent;
    }
	public void onClick(DialogInterface dialog, int id) {
	    parent.finish();
	}

}
