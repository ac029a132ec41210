package com.lanrilor.PYahtzeeFreeSD;

import android.content.DialogInterface;

/**
 * Keeps the running game when the not-over dialog is declined.
 */
class GameOverNoListener implements DialogInterface.OnClickListener {
	final PYahtzeeFreeSDActivity parent;
	
	GameOverNoListener(PYahtzeeFreeSDActivity parent) {
    	super();
    	this.parent = parent;
    }
	/**
	 * Cancel keeps the running game as it is. A cancel listener on the dialog, if set, still runs.
	 */
	public void onClick(DialogInterface dialog, int id) {
	    dialog.cancel();
	}

}
