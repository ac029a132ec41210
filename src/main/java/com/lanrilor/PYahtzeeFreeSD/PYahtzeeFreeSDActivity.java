/*
 * Runs the main game screen around a PYView whose state holds the saved statistics and the
 * first-start, boost and start-count fields. onCreate looks up the view and three buttons, then
 * loads statistics through AppGlobals and matches game sound to the ringer mode. onResume counts
 * starts and decides which prompts to show. Dialogs come from onCreateDialog, and each dialog
 * button has its own listener class that receives this activity. The options menu toggles sound
 * and animation in AppGlobals, opens the store page, or starts HelpAbout with a "type" extra.
 */
package com.lanrilor.PYahtzeeFreeSD;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Main game screen: the board view, three buttons, the options menu and the dialogs.
 */
public class PYahtzeeFreeSDActivity extends Activity 
{
	PYView gameView;
	Context context;
	Button newGameButton, undoButton, statisticsButton;
	
	/**
	 * Dialog ids for showDialog and onCreateDialog; noDialog has no case and gives a null dialog.
	 */
	final int exitDialog = 0;
	final int noDialog = 1;
	final int notOverDialog = 2;
	final int clearStatsDialog = 3;
	final int firstStartDialog = 4;
	final int likeGameDialog = 5;
	final int errorExitDialog = 6;
	final int autoPlayDialog = 7;
	
	/**
	 * onCreate sets this one instance on all three buttons.
	 */
	private View.OnClickListener clickListener = new MenuItemClickListener(this);
	
	/**
	 * A failed load only shows a toast; the sound mode is applied either way.
	 */
	public void loadUserData()
	{
		boolean loaded = AppGlobals.loadGameStats(gameView.state);
		if(!loaded) 
		{
			Toast.makeText(this, 
					this.getResources().getText(R.string.userdatacannotberetrieved), 
					Toast.LENGTH_LONG).show();
		}
		applySoundMode();
	}
	
	String exitMessage = "";
	
	public int menuState = 1;

	/**
	 * Shows nothing unless AppGlobals.loadAskAgainRating returns true. The dialog is built here,
	 * not through onCreateDialog, so each call makes a new one. Each of the three button listeners
	 * is given this dialog.
	 */
	public void showRatePrompt(Context context)
	{
		if(AppGlobals.loadAskAgainRating()) 
		{
		    Dialog ratePrompt = new Dialog(context);
		    ratePrompt.setTitle("Rate " + this.getResources().getString(R.string.app_name));

		    LinearLayout ll = new LinearLayout(context);
		    ll.setOrientation(LinearLayout.VERTICAL);

		    TextView tv = new TextView(context);
		    tv.setText("If you enjoy using " + this.getResources().getString(R.string.app_name) +", please take a moment to rate it. Thanks for your support!");
		    tv.setWidth(240);
		    tv.setPadding(4, 0, 4, 10);
		    
		    ll.addView(tv);
		    
		    Button rateMarket = new Button(context);
		    rateMarket.setText("Rate "+this.getResources().getString(R.string.app_name));
		    rateMarket.setOnClickListener(new RateButtonListener(this, context, ratePrompt));
		    ll.addView(rateMarket);
		    
		    Button rateLater = new Button(context);
		    rateLater.setText("Remind me later");
		    rateLater.setOnClickListener(new RemindLaterListener(this, ratePrompt));
		    ll.addView(rateLater);
		    
		    Button rateNever = new Button(context);
		    rateNever.setText("No, thanks");
		    rateNever.setOnClickListener(new NoThanksListener(this, ratePrompt));
		    ll.addView(rateNever);
		    
		    ratePrompt.setContentView(ll);
		    ratePrompt.show();		    
		}
	}
	
	/**
	 * Only clickability changes; setEnabled is not called, so the enabled state stays as it was.
	 */
	void setUndoEnabled(boolean value)
	{
		undoButton.setClickable(value);
	}
	
	void showNotOverDialog()
	{
		showDialog(notOverDialog);
	}
	
	void showClearStatsDialog()
	{
		showDialog(clearStatsDialog);
	}

	void showExitAppDialog()
	{
		showDialog(errorExitDialog);
	}
	
	void showAutoPlayDialog()
	{
		showDialog(autoPlayDialog);
	}
	
	/**
	 * Unlike queueAutoMove, this also turns on autoHold; both methods only set flags on the view.
	 */
	void enableAutoPlay()
	{
		gameView.autoHold = true;
		gameView.pendingAutoMove = true;
		Toast.makeText(getApplicationContext(), "Press Roll button and ENJOY!!", Toast.LENGTH_LONG).show();
	}
	
	void queueAutoMove()
	{
		gameView.pendingAutoMove = true;
	}
	
	/**
	 * Saves right after clearing; a failed save shows a toast.
	 */
	void resetStatistics()
	{
		gameView.state.resetStatistics();
		saveUserData();
	}
	
	void saveUserData()
	{
		boolean saved = AppGlobals.saveGameStats(gameView.state);
		if(!saved) 
		{
			Toast.makeText(this, 
					this.getResources().getText(R.string.userdatacannotbesaved), 
					Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Silent and vibrate modes force game sound to 0 and say so. Normal mode keeps the player's
	 * setting and does not switch sound back on, but warns when game sound is off. Any other
	 * ringer value does nothing.
	 */
	void applySoundMode()
	{
		// get device sound mode
		AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		int ringerMode = audioManager.getRingerMode();
		
		// check if device is in silent mode
		switch(ringerMode)
		{
			case AudioManager.RINGER_MODE_SILENT:
				// set game to silent mode too.
				AppGlobals.setSound(0);
				Toast.makeText(getApplicationContext(), 
						getResources().getString(R.string.soundoff), 
				               Toast.LENGTH_LONG).show();
			break;
			
			case AudioManager.RINGER_MODE_VIBRATE:
				// set game to silent mode too.
				AppGlobals.setSound(0);
				Toast.makeText(getApplicationContext(), 
						getResources().getString(R.string.soundoffvibrate), 
		               Toast.LENGTH_LONG).show();
			break;
			
			case AudioManager.RINGER_MODE_NORMAL:
				// With no braces, only the toast depends on this check.
				if(AppGlobals.getSound() == 0)
				Toast.makeText(getApplicationContext(), 
						getResources().getString(R.string.gameoffmenu), 
		               Toast.LENGTH_LONG).show();
			break;
		}
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);

        // Registers this activity with AppGlobals and drops the reference to the intro screen set
        // by IntroScreen.onCreate.
        AppGlobals.setActivity(this);
        AppGlobals.introScreen = null;
        setContentView(R.layout.main);
		// gameView has to be found before loadUserData runs below, because that method reads
		// gameView.state.
		gameView = (PYView) findViewById(R.id.PYView);
		context = getApplicationContext();
		
		gameView.setVisibility(View.VISIBLE);
		gameView.invalidate();
		gameView.requestLayout();
		
		newGameButton = (Button) findViewById(R.id.buttonNewGame);
		newGameButton.setOnClickListener(clickListener);
		undoButton = (Button) findViewById(R.id.buttonUndo);
		undoButton.setOnClickListener(clickListener);
		statisticsButton = (Button) findViewById(R.id.buttonStatistics);
		statisticsButton.setOnClickListener(clickListener);
		
        // data loading part
        loadUserData();
		
        // volume keys control the music stream
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

    }

    /** Creates the menu items */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.game_menu, menu);
		return true;
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}

    @Override
	protected void onDestroy() {
		// Frees the view's sound pool before the activity is destroyed.
		gameView.soundPlayer.pool.release();
		super.onDestroy();
	}

    @Override
    protected void onResume()
    {
    	// On the first start, stats are loaded again before the counter below changes, and
    	// firstStart is cleared and saved afterwards so the first-start dialog shows once.
    	if(gameView.state.firstStart) 
    	{
    		loadUserData();
    	}
    	// Counts every resume. Example: while the boost is on, a count of 10 or 15 shows the
    	// like-the-game message, and 14 or 28 shows the rate prompt.
    	gameView.state.programStarts++;
    	if(gameView.state.firstStart) 
    	{
    		showDialog(firstStartDialog);
    		gameView.state.firstStart = false;
    		// saveUserData runs here only on the first start.
    		saveUserData();
    	}

    	if(gameView.state.boostOn) 
    	{
    		// Shown only while boostOn is set; the > 6 check skips a count of 5.
    		if(gameView.state.programStarts % 5 == 0 && gameView.state.programStarts > 6) 
    		{
    			showDialog(likeGameDialog);
    		}
    	}
    	
    	// showRatePrompt still checks the ask-again flag, so a count of 14 shows nothing once that
    	// flag is false.
    	if(gameView.state.programStarts % 14 == 0 && gameView.state.programStarts > 6) 
    	{
    		showRatePrompt(this);
    	}
    	
        super.onResume();
    }
    
	@Override
	protected Dialog onCreateDialog(int id) {
		// Android calls onCreateDialog once per id and reuses the dialog after that, so the
		// errorExitDialog text keeps the AppGlobals.errorText of its first show.
		AlertDialog dialog = null;
		AlertDialog.Builder builder = null;
		switch (id) {

		// Exit from program
		case exitDialog:
			builder = new AlertDialog.Builder(this);
			builder.setMessage(getResources().getString(R.string.suretoexit))
					.setCancelable(false)
					.setPositiveButton("Yes", new ExitYesListener(this))
					.setNegativeButton("No", new ExitNoListener(this));
			dialog = builder.create();
			break;

		//Game not over yet
		case notOverDialog:
			builder = new AlertDialog.Builder(this);
			builder.setMessage(getResources().getString(R.string.notover))
					.setCancelable(false)
					.setPositiveButton("Yes", new GameOverYesListener(this))
					.setNegativeButton("No", new GameOverNoListener(this));
			dialog = builder.create();
			break;

		// Clear statistics
		case clearStatsDialog:
			builder = new AlertDialog.Builder(this );
			builder.setMessage(getResources().getString(R.string.clear_statistics))
					.setCancelable(false)
					.setPositiveButton("Yes", new ClearStatsYesListener(this))
					.setNegativeButton("No", new ClearStatsNoListener(this));
			dialog = builder.create();
			break;

		// First start message
		case firstStartDialog:
			builder = new AlertDialog.Builder(this);
			builder.setMessage(
					getResources().getString(R.string.first_start_message))
					.setCancelable(false)
					.setPositiveButton("Ok", new FirstStartOkListener(this));
			dialog = builder.create();
			break;

		// Like the game message
		case likeGameDialog:
			builder = new AlertDialog.Builder(this);
			builder.setMessage(getResources().getString(R.string.likethegame))
					.setCancelable(false)
					.setPositiveButton("Ok", new LikeGameOkListener(this));
			dialog = builder.create();
			break;

		//Error message, exit application
		case errorExitDialog:
	      builder = new AlertDialog.Builder(this);
	      builder.setMessage(AppGlobals.errorText)
	             .setCancelable(false)
	             .setPositiveButton("Exit application", new ExitAppListener(this));
	      dialog = builder.create();
	      break;
	      
		//Autoplay showing dialog		
		case autoPlayDialog:
		  builder = new AlertDialog.Builder(this);
	      // The button roles are swapped: "No" is the positive button and "Yes" the negative one,
	      // and each keeps the listener matching its label.
	      builder.setMessage(getResources().getString(R.string.autoplay))
	             .setCancelable(false)
	             .setPositiveButton("No", new AutoPlayNoListener(this))
	             .setNegativeButton("Yes", new AutoPlayYesListener(this));
		  dialog = builder.create();
		  break;
		      
		}
		return dialog;
	}
    
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back never closes the screen directly; it opens the exit dialog and returns false. Other
    // keys get the default handling.
    if(keyCode == KeyEvent.KEYCODE_BACK) 
    {
                    exitMessage="Are you sure that you want to exit?";
                      showDialog(exitDialog);
    } else {
                            return super.onKeyDown(keyCode, event);

    }
                    return false;
    }
    

    
    /** Handles item selections */
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Bundle bundle;
		Intent intent;
		switch (item.getItemId()) {
		// Clearing statistics goes through gameView.notifyHost instead of showing clearStatsDialog
		// here.
		case R.id.clearstat: {
		   	gameView.notifyHost();
			break;
		}
		case R.id.rate: {
            try { 
                Intent marketLaunch = new Intent(Intent.ACTION_VIEW); 
                // The store link uses the package name in R.string.app_pname.
                marketLaunch.setData(Uri.parse("market://details?id="+this.getResources().getString(R.string.app_pname))); 
                // startActivity is called on the application context, and Android allows that only
                // with FLAG_ACTIVITY_NEW_TASK.
                marketLaunch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(marketLaunch); 
            	} catch (ActivityNotFoundException | Error e) {
                	AppGlobals.logMessage("An error occured:\n " + e.toString() + "\n\n Is Android market application installed on this phone?");
                }
            AppGlobals.saveAskAgainRating(false);
            AppGlobals.logMessage("Thank you for rating this app!!");
			break;
		}
		case R.id.switchsound: {
			// Any value other than 1 counts as off, so this switches sound on.
			if (AppGlobals.getSound() == 1) {
				AppGlobals.setSound(0);
				Toast.makeText(getApplicationContext(), "Sound disabled",
						Toast.LENGTH_LONG).show();
			} else {
				AppGlobals.setSound(1);
				Toast.makeText(getApplicationContext(), "Sound enabled",
				               Toast.LENGTH_LONG).show();
			}
			break;
		}
		case R.id.animationonoff: {
			if (AppGlobals.getAnimation() == 1) {
				AppGlobals.setAnimation(0);
				Toast.makeText(getApplicationContext(), "Animation disabled",
				               Toast.LENGTH_LONG).show();
			} else {
				AppGlobals.setAnimation(1);
				Toast.makeText(getApplicationContext(), "Animation enabled",
						Toast.LENGTH_LONG).show();
			}
			break;
		}
		case R.id.help: {
			// HelpAbout reads this "type" extra; "help", or any value other than "about", shows
			// the help page.
			bundle = new Bundle();
			bundle.putString("type", "help");
			intent = new Intent(this, HelpAbout.class);
			intent.putExtras(bundle);	            	
		    startActivity(intent);
			break;
		}
		case R.id.about: {
			bundle = new Bundle();
			bundle.putString("type", "about");
			intent = new Intent(this, HelpAbout.class);
			intent.putExtras(bundle);
            	
            startActivity(intent);
			break;
		}
		default:
			// Unhandled ids get the default handling; handled ones return true below.
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

}
