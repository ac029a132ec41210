/*
 * Dialog button handler that starts a new DataDownloader for the parent's activity and the
 * /pyahtzeedata/ directory, replacing parent.downloader.
 */
package com.lanrilor.PYahtzeeFreeSD;

import android.content.DialogInterface;

class DownloadClickListener implements DialogInterface.OnClickListener {
	final IntroScreen parent;
	
	DownloadClickListener(IntroScreen parent) {
    	super();
    	this.parent = parent;
    }
	public void onClick(DialogInterface dialog, int id) {
		parent.downloader = new DataDownloader(parent.activity,"/pyahtzeedata/");
	    parent.downloader.setRunning(true);
	    parent.downloader.start();
	}

}
