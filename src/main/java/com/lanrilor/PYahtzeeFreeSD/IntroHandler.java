/*
 * Acts on message codes posted by DataLoaderThread, logMessage and other senders to the intro
 * screen. It starts the main game activity once data is loaded, starts a DataLoaderThread after a
 * download, or shows the fatal-error or load-error dialog.
 */
package com.lanrilor.PYahtzeeFreeSD;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class IntroHandler extends Handler {
	
		final IntroScreen parent;
		  
	    IntroHandler(IntroScreen parent) {
	    	super();
	    	this.parent = parent;
	    }
	    
	    @Override
	    public void handleMessage(Message message) {
	    	

	    	// 1: data loaded, 2: download finished, 3: fatal error, 4: data files missing
	    	if (message.what==parent.msgDataLoaded) {
	    		// A data-loaded message that arrives before dataLoaded is set only shows a waiting
	    		// toast.
	    		if (!parent.dataLoaded) {
	    		    Toast.makeText(parent, "Please wait until data is loaded", Toast.LENGTH_LONG).show();	    			
	    		} else {
	    		try {
	                   parent.startActivity(new Intent(parent,PYahtzeeFreeSDActivity.class));
	                   parent.mainStarted = true;
	                   parent.overridePendingTransition(R.anim.fade, R.anim.hold);
	                   if (parent.loaderThread!=null) parent.loaderThread.setRunning(false);
	               } catch (Exception e) {
	                   System.out.println(e);
	                   Toast.makeText(parent.getApplicationContext(), 
	                		   "An error occured: "+e.toString(), 
	                		   Toast.LENGTH_LONG).show();
	                   parent.finish();
	 				} finally {
		                   // The finally block finishes the intro screen whether or not the start
		                   // succeeded.
		                   parent.finish();
		               }	    			
	    		  
	    		  
	    			
	    		}
	    		
	    	} else if (message.what==parent.msgLoad) {
	    		// msgLoad is acted on only while dataLoading is set; otherwise a waiting toast is
	    		// shown.
	    		if (!parent.dataLoading) {
	    		    Toast.makeText(parent, "Please wait until data is loaded from the web", Toast.LENGTH_LONG).show();	    			
	    		} else {
	    		  
	    		  // A failure to store the path is reported, but loading still goes ahead from the
	    		  // current dataPath.
	    		  if (!parent.savePath(AppGlobals.dataPath)) {
	    			  Toast.makeText(parent.getApplicationContext(), 
	    				   "An error occured: cannot store the downloaded files' path into database", 
            		       Toast.LENGTH_LONG).show();
	    		  }
	    		  
	    		    parent.loaderThread = new DataLoaderThread(parent,parent.activity);
	 			    parent.loaderThread.setRunning(true);
		            parent.loaderThread.start(); 
	    		  
	    			
	    		}
	    		
	    	} else if (message.what==parent.msgFatalError) {
	    		parent.showDialog(parent.fatalErrorDialog);
	    	} else if (message.what==parent.msgFilesMissing) {
	    		parent.showDialog(parent.loadErrorDialog);
	    	}
	        super.handleMessage(message);
	    }
	    

}
