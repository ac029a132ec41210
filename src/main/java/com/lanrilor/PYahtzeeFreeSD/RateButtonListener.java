/*
 * Opens the market details page for the package name held in the app_pname string. It then stores
 * false as the ask-again rating setting and dismisses the prompt.
 */
package com.lanrilor.PYahtzeeFreeSD;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the market page of the app from the rate prompt; the prompt is not shown again.
 */
class RateButtonListener implements View.OnClickListener {
	final PYahtzeeFreeSDActivity parent;
	final Context context;
	final Dialog prompt;
	
	RateButtonListener(PYahtzeeFreeSDActivity parent, Context context, Dialog prompt) {
    	super();
    	this.parent = parent;
    	this.context = context;
    	this.prompt = prompt;
    }
	public void onClick(View view) {
	    try {
	    context.startActivity(new Intent(Intent.ACTION_VIEW,
	    		Uri.parse("market://details?id=" + parent.getResources().getString(R.string.app_pname))));
	    } catch (ActivityNotFoundException e) {
	    	// When no activity can handle the market link, the error is only logged; the lines
	    	// below still run, so the setting is saved and the prompt closes either way.
	    	AppGlobals.logMessage("An error occured:\n " + e.toString() + "\n\n Is Android market application installed on this phone?");
	    }
	    AppGlobals.saveAskAgainRating(false);
	    prompt.dismiss();
	}

}
