package com.lanrilor.PYahtzeeFreeSD;

import android.content.DialogInterface;

/**
 * Declines auto play; the question is not asked again in this game.
 */
class AutoPlayNoListener implements DialogInterface.OnClickListener {
	/**
	 * The activity that asked the question; only its queueAutoMove is called here.
	 */
	final PYahtzeeFreeSDActivity parent;
	
	AutoPlayNoListener(PYahtzeeFreeSDActivity parent) {
    	super();
    	this.parent = parent;
    }
	public void onClick(DialogInterface dialog, int id) {
	    parent.queueAutoMove();
	}

}
