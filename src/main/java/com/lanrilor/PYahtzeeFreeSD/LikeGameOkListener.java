/*
 * Closes the like-the-game message dialog when its button is pressed; the stored activity
 * reference is not used by this handler.
 */
package com.lanrilor.PYahtzeeFreeSD;

import android.content.DialogInterface;

/**
 * Closes the like-the-game message.
 */
class LikeGameOkListener implements DialogInterface.OnClickListener {
	final PYahtzeeFreeSDActivity parent;
	
	LikeGameOkListener(PYahtzeeFreeSDActivity parent) {
    	super();
    	this.parent = parent;
    }
	public void onClick(DialogInterface dialog, int id) {
	    dialog.dismiss();
	}

}
