/*
 * Rate prompt button that stores false as the ask-again rating setting and then dismisses the
 * prompt dialog.
 */
package com.lanrilor.PYahtzeeFreeSD;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the rate prompt for good.
 */
class NoThanksListener implements View.OnClickListener {
	final PYahtzeeFreeSDActivity parent;
	final Dialog prompt;
	
	NoThanksListener(PYahtzeeFreeSDActivity parent, Dialog prompt) {
    	super();
    	this.parent = parent;
    	this.prompt = prompt;
    }
	public void onClick(View view) {
	    AppGlobals.saveAskAgainRating(false);
	    prompt.dismiss();
	}

}
