package com.lanrilor.PYahtzeeFreeSD;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the rate prompt; it is asked again later.
 */
class RemindLaterListener implements View.OnClickListener {
	final PYahtzeeFreeSDActivity parent;
	final Dialog prompt;
	
	RemindLaterListener(PYahtzeeFreeSDActivity parent, Dialog prompt) {
    	super();
    	this.parent = parent;
    	this.prompt = prompt;
    }
	public void onClick(View view) {
	    // Nothing is stored, so the ask-again setting is left as it was.
	    prompt.dismiss();
	}

}
