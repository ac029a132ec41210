/*
 * Decides at start-up whether the game's large data files are present, then either starts loading
 * them or offers to download them. checkFile accepts a file only when its byte length matches
 * exactly. It looks first in the folder saved in preferences and then in a pyahtzeedata folder on
 * external storage, and saves that folder's path when the file is found there. When no loader or
 * downloader thread is running, onResume runs this check and posts msgLoad to the handler on
 * success or shows the download dialog. Once threadsStarted is set, onResume instead stops and
 * joins the running thread.
 */
package com.lanrilor.PYahtzeeFreeSD;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Window;

import java.io.File;

public class IntroScreen extends Activity 
{
    IntroView introView;
    Bitmap welcomeBitmap, progressBarBitmap;
    Context context;
    boolean threadsStarted = false;
    boolean resumed = false;
    boolean dataLoading = false;
    
    public IntroScreen()
    {
    	super();
    	activity = null;
    }
    
   
    
    /**
     * Codes for Message.what on messages sent to the handler; onResume sends msgLoad.
     */
    final int msgDataLoaded = 1;
    final int msgLoad = 2;
    final int msgFatalError = 3;
    final int msgFilesMissing = 4;
    long startTime = AppGlobals.currentTimeMillis();
    IntroScreen activity = null;
    
    // Handler back to the GUI thread for updating
    final Handler handler = new IntroHandler(this);
    
    DataLoaderThread loaderThread = null;
    DataDownloader downloader = null;
    boolean dataLoaded = false;
    boolean mainStarted = false;
    
    /**
     * Ids passed to showDialog and matched in onCreateDialog; any other id gives a null dialog.
     */
    final int fatalErrorDialog = 1;
    final int loadErrorDialog = 2;
    final int downloadDialog = 3;
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstance)
    {
        super.onCreate(savedInstance);
        
        // requestWindowFeature has to run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //No title
        
       //Graphics loading
       welcomeBitmap = BitmapFactory.decodeResource(
    		         getResources(), R.drawable.welcome);
       progressBarBitmap = BitmapFactory.decodeResource(
	                    getResources(), R.drawable.csik);
        
        introView = new IntroView(this, this);
        
        setContentView(introView);
        context = getApplicationContext();
        
        // Global reference to this screen; PYahtzeeFreeSDActivity.onCreate sets it back to null.
        AppGlobals.introScreen = this;
        activity = this;
        
        
        
    }
  
    /**
     * Uses &= instead of && so every file is still checked after one fails, and a later match can
     * still save its folder. Example: if the first file is missing, status becomes false but the
     * other two are still checked.
     */
    public boolean checkAllFiles()
    {
    	boolean status = true;
    	
    	status = checkFile("bestfixarray_compressedbin.jet", 22380064);
    	status &= checkFile("fixvector_compressedbin.jet", 4440344);
    	status &= checkFile("slotkombarray_compressedbin.jet", 5767168);
    	
    	return status;
    }
    
    public boolean checkFile(String path, int size) {
		boolean status = true;
		try {
			File f = new File(loadSavedPath(), path);
			if (!f.exists() || f.length() != size) {
				// getDataPath also stores this folder in AppGlobals.dataPath, which the savePath
				// call below reads.
				f = new File(getDataPath(), path);
				if (!f.exists() || f.length() != size) {
					status = false;
				} else {
					savePath(AppGlobals.dataPath);
				}
			}
	    } catch (Error e) {
	    	AppGlobals.logMessage("Exiting application \n\n Error: " + e.getMessage());
	    	status = false;
	    }
		return status;
	}
    
    public boolean savePath(String path)
    {
    	boolean status = false;
    	try {
			new PreferenceStore(this).putString("filesPath", path);
			status = true;
		} catch (Exception e) {
			AppGlobals.logMessage("Error: " + e.getMessage());
		}
		return status;
    }
    
    public String loadSavedPath()
    {
    	String path = "";
    	try {
			path = new PreferenceStore(this).getString("filesPath", "");
		} catch (Exception e) {
			AppGlobals.logMessage("Error: " + e.getMessage());
		}
		return path;
    }
    
    public String getDataPath() {
    	String path = "";
    	try {
    		// The result of mkdir is ignored, so an existing folder is simply used. If an Error is
    		// thrown, the empty path is returned and AppGlobals.dataPath is left unchanged.
    		File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/pyahtzeedata/");
    		dir.mkdir(); // attempt to create new directory
    		path = dir.getAbsolutePath();
    		AppGlobals.dataPath = path;
    	} catch (Error e) {
    		Log.i("PYahtzee", e.toString());
    	}
    	return path;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        return super.onTouchEvent(ev);
    }
    
    @Override
    protected Dialog onCreateDialog(int id)
    {
      Dialog dialog;
      AlertDialog.Builder builder;
      // Android calls this only the first time an id is shown and reuses that dialog later, so
      // text built from AppGlobals.errorText stays as it was at the first show.
      switch(id) {
          case fatalErrorDialog:
              builder = new AlertDialog.Builder(this);
              builder.setMessage(AppGlobals.errorText)
                     .setCancelable(false)
                     .setPositiveButton("Exit application", new ExitPromptListener(this));
              dialog = builder.create();
          break;
          case loadErrorDialog:
        	  builder = new AlertDialog.Builder(this);
              builder.setMessage("Error occured during loading data from SD card " + AppGlobals.errorText)
                     .setCancelable(false)
                     .setPositiveButton("Donwload data again", new ShowDialogListener(this))
                     .setNegativeButton("Exit application", new ExitFailureListener(this));
              dialog = builder.create();
          break;
          case downloadDialog:
        	  builder = new AlertDialog.Builder(this);
              builder.setMessage("This program needs to download data files from web and store them on your SD card. About 32MB of data will be downloaded. This will be done only once. It is suggested that you to use your WIFI connection. \n\nDo you want to download the data now?")
                     .setCancelable(false)
                     .setPositiveButton("Proceed with download", new DownloadClickListener(this))
                     .setNegativeButton("Exit", new ExitNoticeListener(this));
              dialog = builder.create();
          break;
          default:
              dialog = null;
      }

      return dialog;
    }
    
    @Override
    protected void onResume()
    {
    	if(threadsStarted) {
			// Clears the running flag, then joins and retries after an interruption, so onResume
			// waits until the thread has ended. After the loader stops, the activity finishes;
			// after the downloader stops, it stays open.
			if(loaderThread != null) {
				loaderThread.setRunning(false);
				boolean retry = true;
				while(retry) {
					try {
						loaderThread.join();
						retry = false;
					} catch (InterruptedException e) {
					}
				}
				finish();
			} else if(downloader != null) {
				downloader.setRunning(false);
				boolean retry = true;
				while(retry) {
					try {
						downloader.join();
						retry = false;
					} catch (InterruptedException e) {
					}
				}
			}
		} else {
			// Starts work only when neither thread is running, so resuming during work does not
			// start a second load.
			if((downloader == null || !downloader.getRunning()) && (loaderThread == null || !loaderThread.isRunning())) {
				if(checkAllFiles()) {
			    	
					// checkFile saved the folder where the files matched, so the saved path is the
					// one to load from.
					AppGlobals.dataPath = loadSavedPath();
					dataLoading = true;
					Message msg = Message.obtain();
					msg.what = msgLoad;
					handler.sendMessage(msg);
		        } else {
		        	showDialog(downloadDialog);
		        }
			}
		}
        super.onResume();
    }
    
}
