package com.lanrilor.PYahtzeeFreeSD;

import android.content.DialogInterface;

/**
 * Opens the download dialog from another dialog's button.
 */
class ShowDialogListener implements DialogInterface.OnClickListener {
	final IntroScreen parent;
	
	ShowDialogListener(IntroScreen parent) {
    	super();
    	this.parent = parent;
    }
	public void onClick(DialogInterface dialog, int id) {
	    parent.showDialog(parent.downloadDialog);
	}

}
