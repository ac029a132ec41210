/*
 * Holds the process-wide state shared by the intro screen, the loader thread and the game
 * activity, plus the helpers built on it. Score-card state is packed into integer keys: one bit
 * per open category, a flag for category 11, the roll count and a dice position. readBestFixIndex
 * turns a text game state into such a key and bisects a sorted record file for its stored value.
 * logMessage sends messages to the intro screen's fatal-error handler or shows them as toasts,
 * depending on whether setActivity has been called. Statistics, settings and the rating flag go
 * through PreferenceStore under fixed keys that load and save must share.
 */
package com.lanrilor.PYahtzeeFreeSD;

import android.app.Activity;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Formatter;
import java.util.Locale;
import java.util.Random;

public class AppGlobals {
	
	
	/**
	 * Set through setActivity. getResourceText, the preference helpers and the dialogs in
	 * readBestFixIndex all need it.
	 */
	public static Activity activity = null;
	public static int sound = 1;
	public static int animation = 1;
    /**
     * Seeded from the wall-clock time, so the sequence differs between runs.
     */
    public static Random Rand = new Random(AppGlobals.currentTimeMillis());
    /**
     * Progress shared with DataLoaderThread. The table readers reset loadOk and clear it on
     * failure. loadProgress runs from 0 to 0.5 while the float table loads and from 0.5 to 1.0
     * while the int table loads.
     */
    public static boolean loadOk = true;
    public static float loadProgress = 0;
    public static int loadStepFloat = 0;
    public static int loadStepInt = 0;
    public static String loadStatus = "";
    /**
     * Directory of the .jet data files; readers append "/" and the file name.
     */
    public static String dataPath = "";
    /**
     * Last error text; the loader and readBestFixIndex set it before an error or exit dialog is
     * shown.
     */
    public static String errorText = "";
    /**
     * Read by logMessage only while activity is still null.
     */
    public static IntroScreen introScreen = null; 
        
    
    /**
     * Sets bit i for each category i that is not filled. If category 11 is filled, it then adds
     * 1<<14 when initialValue equals fixedScore and 1<<13 otherwise. Example: categories 0 and 2
     * open and category 11 filled with differing values gives 1+4+8192 = 8197. Needs at least 12
     * entries; 13 entries use bits 0 to 12, leaving bits 13 and 14 for the flag.
     */
    static int compressedHashFromSlots(ScoreCategory scr[]) {
    	
    	int slotk = 0;
    	for (int i=0;i<scr.length;i++) {
    		if (!scr[i].filled) slotk += (1<<i);
    	}
    	
        
        if (scr[11].filled) {
        	if (scr[11].initialValue==scr[11].fixedScore) slotk += 2<<13;
        	else  slotk += 1<<13;
        }

        
    	return slotk;
    }
    
    /**
     * Values below 10 come back as decimal text, 10 to 13 as A to D (hexDigit(12) is "C"), and
     * anything above 13 as an empty string. This matches the category codes parsed in
     * calculateCompressedHashFromString.
     */
    static String hexDigit(int nr) {
    	
    	String res = "";
    	
    	if (nr<10) res += nr;
    	else
    	switch (nr) {
		   case 10: res += "A";break;
		   case 11: res += "B";break;
		   case 12: res += "C";break;
		   case 13: res += "D";break;
		   // no case default. Do nothing.
		   default:
    	}
    	
    	
    	return res;
    }

    // Pads the string with leading spaces to the given length, or cuts it if it is longer
    static String padLeft(String str, int len) {
    	
    	// Example: padLeft("7", 3) gives "  7" and padLeft("1234", 2) gives "12"; a string already
    	// of length len comes back unchanged.
    	if (str.length()!=len) {
    		if (str.length()>len) str = str.substring(0, len);
    		else while (str.length()!=len) str = " " + str;
    	}
    	
    	return str;
    }
    
    
    /**
     * Current wall-clock time in milliseconds, read through a fresh Calendar instance.
     */
    public static long currentTimeMillis() {
		return Calendar.getInstance().getTimeInMillis();
	}
    
    /**
     * Locale.UK makes the decimal separator a point on any device; formatDouble(3.14159, "%.2f")
     * gives "3.14".
     */
    public static String formatDouble(double value, String format) {

		return new Formatter(Locale.UK).format(Locale.UK, format, value).toString(); 
	}
    
    /**
     * The key starts at rolls - 1. The slot hash, computed as in compressedHashFromSlots, is added
     * shifted left by one, and the dice configuration's position is added shifted left by 16.
     * Example: rolls 1, only category 0 open, category 11 filled with differing values: 0 +
     * (8193<<1) = 16386, plus position<<16.
     */
    static int compressedHashCode(ScoreCategory scores[],DiceRoll sortedDR,int rolls) {

		int h = rolls - 1;
		int slotk = 0;
		
		// A roll count of 0 is treated as a program error: it is logged and the process exits.
		if (rolls==0) {
			AppGlobals.logMessage("Program Error calculateCompressedHashCode(),  rolls=0!");
			System.exit(1);
		}
		
    	for (int i=0;i<scores.length;i++) {
    		if (!scores[i].filled) slotk += (1<<i);
    	}
    	
        
        if (scores[11].filled) {
        	if (scores[11].initialValue==scores[11].fixedScore) slotk += (2<<13);
        	else  slotk += (1<<13);
        }
		
        h +=  (slotk<<1);
 
        // The lookup key is diceString(5) followed by "-5". A missing key is only logged and
        // leaves the dice part at zero.
        String diceConfig = sortedDR.diceString(5) + "-5";
        DiceSpec dc = (DiceSpec) GameData.diceConfigs.get(diceConfig);
        
        if (dc!=null) h +=  (dc.position<<16); 
        else AppGlobals.logMessage("Key not found in hash calculateCompressedHashCode()" + diceConfig);
    	
    	return h;
    	
    }
    

    /**
     * While only the intro screen exists, every message also triggers the intro handler's
     * fatal-error dialog; once an activity is set, the message is shown as a toast
     * instead.
     */
    static void logMessage(String message) {
        Log.i("PYahtzee", message);
		if (introScreen!=null && activity==null) {
			// The Message carries only the msgFatalError code; the text itself goes only to the
			// log.
			Message msg = Message.obtain();
			// fatal error message for the intro screen
			msg.what = introScreen.msgFatalError;
    		// The Error is created only so its stack trace shows the calling path in the log; it
    		// is never thrown.
    		Error error = new Error();
    		Log.i("PYahtzee", message);
    		error.printStackTrace();
    		introScreen.handler.sendMessage(msg);
		} else {
			// The toast needs a context, so it is skipped when activity or its application context
			// is null; the message is logged either way.
			if (activity!=null && activity.getApplicationContext()!=null) android.widget.Toast.makeText(activity.getApplicationContext(), message,
                    android.widget.Toast.LENGTH_LONG).show();
			Log.i("PYahtzee", message);
		}
    }


      /**
       * Parses four dash-separated tokens: the five sorted dice as digits, the codes of the open
       * categories (1 to 9, then A to D for 10 to 13), a one-digit roll index, and a flag whose
       * first character 'C' sets category 11's initialValue to its fixedScore. Example:
       * "11236-1AD-0-C" opens categories 0, 9 and 12 and uses 1 roll, then delegates to
       * compressedHashCode.
       */
      static int calculateCompressedHashFromString(String str) {
    	  
    	    ScoreCategory scores[] = new ScoreCategory[13];
    	    DiceRoll dr = new DiceRoll();
    		
    	    
    	    // order of scores is important for read in function!!
    	    scores[0] = new ScoreCategory("Ones", 0, true, 5);  
    		scores[1] = new ScoreCategory("Twos", 0, true, 10);			
    	    scores[2] = new ScoreCategory("Threes", 0, true, 15);			
    		scores[3] = new ScoreCategory("Fours", 0, true, 20);
    		scores[4] = new ScoreCategory("Fives", 0, true, 25);
    		scores[5] = new ScoreCategory("Sixes", 0, true, 30);
    		scores[6] = new ScoreCategory("3ofaKind", 0, true, 30);
    		scores[7] = new ScoreCategory("4ofaKind", 0, true, 30);
    		scores[8] = new ScoreCategory("FullHouse", 0, true, 25);
    		scores[9] = new ScoreCategory("SmStraight", 0, true, 30);			
    		scores[10] = new ScoreCategory("LgStraight", 0, true, 40);			
    		scores[11] = new ScoreCategory("Yzee", 0, true, 50);			
    	    scores[12] = new ScoreCategory("Chance", 0, true, 30);			
    		
            String[] tokens = str.split("-");
            
            // Any other token count is a program error and ends the process.
            if (tokens.length!=4) {
            	AppGlobals.logMessage("Program Error calculateCompressedHashCodeFromString(),  tokens.length !=4!");
    			System.exit(1);
            }
    		
            String diceSortedStr = tokens[0];
            
            char[] diceSorted = diceSortedStr.toCharArray();
    		
    		for (int i=0;i<5;i++) {
    			// Subtracting 48, the code of '0', turns each digit character into its value;
    			// tokens[0] needs at least five characters.
    			dr.values[i] = (int)diceSorted[i]-48; 	
    			
    		}
   	        
            String scoresUsedStr = tokens[1];
            char[] scoresUsed = scoresUsedStr.toCharArray();
            
    		for (int i=0;i<scoresUsed.length;i++) {
    			
    			int score = 0;
    			
    			if (scoresUsed[i]<='9') score = (int)scoresUsed[i]-48;
    	    	else 
    	    		switch (scoresUsed[i]) {
    	    		   case 'A': score = 10;break;
    	    		   case 'B': score = 11;break;
    	    		   case 'C': score = 12;break;
    	    		   case 'D': score = 13;break;
    	    		   // no case default. Do nothing.
    	    		}
    			    			
    			// Codes are 1-based. A letter outside A to D leaves score at 0, so the index
    			// becomes -1 and the array access throws.
    			score = score - 1;
    			
    			scores[score].filled=false;
    			
    		}
            
     		// The digit is 0-based, while compressedHashCode expects a count from 1, so '0'
     		// becomes 1 roll.
     		final int rollsUsed = (int)(tokens[2].charAt(0))-48+1;
    	        
    		final String yzee = tokens[3];
    	        
    		if (yzee.charAt(0)=='C') scores[11].initialValue=scores[11].fixedScore;	
    			
    	        
    	    return AppGlobals.compressedHashCode(scores, dr, rollsUsed);    			
    }  
      
     /**
      * Parses like calculateCompressedHashFromString, but takes only two tokens, the open-category
      * codes and the category-11 flag, and returns the slot hash alone. For example, "1AD-C" opens
      * categories 0, 9 and 12.
      */
     static int calculateSlotKombHash(String str) {
    	  
    	    ScoreCategory scores[] = {								
    	    					new ScoreCategory("Ones", 0, true, 5),  
    				    		new ScoreCategory("Twos", 0, true, 10),			
				    		    new ScoreCategory("Threes", 0, true, 15),			
				    			new ScoreCategory("Fours", 0, true, 20),
				    			new ScoreCategory("Fives", 0, true, 25),
				    			new ScoreCategory("Sixes", 0, true, 30),
				    			new ScoreCategory("3ofaKind", 0, true, 30),
				    			new ScoreCategory("4ofaKind", 0, true, 30),
				    			new ScoreCategory("FullHouse", 0, true, 25),
				    			new ScoreCategory("SmStraight", 0, true, 30),			
				    			new ScoreCategory("LgStraight", 0, true, 40),			
				    			new ScoreCategory("Yzee", 0, true, 50),			
				    		    new ScoreCategory("Chance", 0, true, 30)};	
    		
            String[] tokens = str.split("-");
            
            // Any other token count ends the process.
            if (tokens.length!=2) {
            	AppGlobals.logMessage("Program Error calculateCompressedHashCodeSlotKombFromString(),  tokens.length !=2!");
    			System.exit(1);
            }
            
            String scoresUsedStr = tokens[0];
            char[] scoresUsed = scoresUsedStr.toCharArray();
            
    		for (int i=0;i<scoresUsed.length;i++) {
    			
    			int score = 0;
    			
    			if (scoresUsed[i]<='9') score = (int)scoresUsed[i]-48;
    	    	else 
    	    		switch (scoresUsed[i]) {
    	    		   case 'A': score = 10;break;
    	    		   case 'B': score = 11;break;
    	    		   case 'C': score = 12;break;
    	    		   case 'D': score = 13;break;
    	    		   // no case default. Do nothing.
    	    		}
    			    			
    			score = score - 1;
    			
    			scores[score].filled=false;
    			
    		}
             
    		final String yzee = tokens[1];
    	        
    		if (yzee.charAt(0)=='C') scores[11].initialValue=scores[11].fixedScore;	
    			
    	        
    	    return AppGlobals.compressedHashFromSlots(scores);    			
    }  

     /**
      * Looks up the value stored for the state string's key in a file of 8-byte records, each a
      * big-endian int key then a big-endian int value, assumed sorted by key. The search starts at
      * an interpolated offset and bisects between from and to. Once the window is 64 bytes or less
      * it reads forward, remembering the value of the last key below the target. An exact match
      * returns its value; otherwise the remembered value is returned at the first larger key or at
      * the end of the file.
      */
     static int readBestFixIndex(String str) {
     
    	 
         final float fraction = 1.0f;
         
         int bestFixIndex = 0;
         
         
         
         int searchedKey = AppGlobals.calculateCompressedHashFromString(str);

         // Keys outside this range cannot be in the file, so the process exits.
         if (searchedKey<0 || searchedKey>=16494592) {
             AppGlobals.logMessage("Index out of bound error getbestFixIndexesVectorFromArray() index = " +
             							   searchedKey);
             
             System.exit(1);
         }
           
                        
         // The key is scaled linearly onto the file, stepped back ten records, and multiplied by 8
         // so the offset lands on a record boundary. Example: key 1,000,000 gives about record
         // 169,601; minus 10, times 8, that is 1,356,728. Small keys clamp to 0.
         long estimatedOffset = Math.max(0,((int)((fraction*searchedKey*2.2380064e7f/8.0f)/1.6494592e7f)-10)*2*4);
	  
         long from = 0; // search boundaries
         long to = 22380056;
         long offset = Math.min(to,estimatedOffset);
	  
         int fileIndex=0;
         // Set once the window is small; from then on records are read one after another instead
         // of jumping.
         boolean scanningSequentially = false;
         
         String fileName = AppGlobals.dataPath+"/"+"bestfixarray_compressedbin.jet";    
		
	  
	     // Read the bestFixIndex array
		 try {
				
				FileInputStream fileStream;
				
				fileStream = new FileInputStream(fileName);
	        
				// FileInputStream can only skip forward, which is why every jump below reopens the
				// file before skipping.
				fileStream.skip(offset);
				
				while (true) {
		
					
					byte[] keyBytes = new byte[4];
					byte[] valueBytes = new byte[4];
					
					fileIndex++;
					
					int bytesRead = fileStream.read(keyBytes);
					
					// A short read is accepted only as a clean end of file during sequential
					// scanning. A partial record, or the end of the file reached while still
					// bisecting, deletes the file and returns 0.
					if (bytesRead<4) {
						
						if (!scanningSequentially || bytesRead>0) {
							AppGlobals.errorText = "Cannot read file (1):"+fileName+". The file will be deleted and must be downloaded again at the next restart!";
							fileStream.close();
							new File(fileName).delete();

							((PYahtzeeFreeSDActivity)activity).showExitAppDialog();
							return 0;
						}
						
				        // End of file while scanning: bestFixIndex keeps the value of the last
				        // smaller key.
				        break;
					}
					
					  if (fileStream.read(valueBytes)<4) {
							            
				           
				           AppGlobals.errorText = "Cannot read file (2):"+fileName+". The file will be deleted and must be downloaded again at the next restart!";
						   fileStream.close();
						   new File(fileName).delete();
					        
				           ((PYahtzeeFreeSDActivity)activity).showExitAppDialog();
				           return 0;
				       }
				        
					  // Big-endian decode; the top byte is left unmasked because its sign belongs
					  // in bit 31 anyway.
					  int slotKombHash = (keyBytes[0] << 24) + ((keyBytes[1] & 0xFF) << 16) + ((keyBytes[2] & 0xFF) << 8) + ((keyBytes[3] & 0xFF) << 0);

				      if (slotKombHash<searchedKey)  {
				    	  
				    	
				            // Bisection continues while to - from exceeds 64 bytes, i.e. eight
				            // records.
				            long r = from + 64;
				            if (r<to) {
				                // set new lower bound
				                fileStream.close();
				            	fileStream = new FileInputStream(fileName);
				            	// The current record is below the target, so its offset becomes
				            	// the lower bound and the next read is at the midpoint.
				            	from = offset;
				                offset = to + from;
				                offset = offset/2;
				                
				                // Rounding down to a multiple of 8 keeps reads aligned to records;
				                // 1,000,004 becomes 1,000,000.
				                if (offset %8!=0) offset = offset-(offset %8);
				                	fileStream.skip(offset);
				                
				                scanningSequentially = false;
				            } else {   
				            	
				            	
				            	// close to the position: remember the last smaller entry and read on sequentially
				               scanningSequentially = true;
				               bestFixIndex = (valueBytes[0] << 24) + ((valueBytes[1] & 0xFF) << 16) + ((valueBytes[2] & 0xFF) << 8) + ((valueBytes[3] & 0xFF) << 0);
				            }
				            
				        } else if (slotKombHash==searchedKey)  {
				            // Value found, return bestfix
				        	bestFixIndex = (valueBytes[0] << 24) + ((valueBytes[1] & 0xFF) << 16) + ((valueBytes[2] & 0xFF) << 8) + ((valueBytes[3] & 0xFF) << 0);
				        	break;
				        } else if (slotKombHash>searchedKey) {
				        	 
				            // In sequential mode the first larger key ends the search with the
				            // remembered smaller entry, or 0 if none was seen.
				            if (scanningSequentially) {
				                break;
				            } 
				            // set new upper bound
				            fileStream.close();
				            fileStream = new FileInputStream(fileName);
				            // Otherwise the current offset becomes the upper bound.
				            to = offset;
				            offset = from + to;
				            offset = offset/2;
				            
				            if (offset %8!=0) offset = offset-(offset %8);
				        
				            fileStream.skip(offset);
				           
				            scanningSequentially = false;
				        }

				}
				fileStream.close();
		 }
		 catch (IOException e) {
			// On an IOException or Error the file is deleted, the exit dialog is shown, and
			// whatever bestFixIndex held so far is returned.
			System.out.println(e);
	        errorText="Cannot read file:"+fileName+"("+e.toString()+"). The file will be deleted and must be downloaded again at the next restart!";
            ((PYahtzeeFreeSDActivity)activity).showExitAppDialog();
            new File(fileName).delete();
        }
		 catch (Error e) {
			System.out.println(e);
			errorText="Cannot read file:"+fileName+"("+e.toString()+"). The file will be deleted and must be downloaded again at the next restart!";
            ((PYahtzeeFreeSDActivity)activity).showExitAppDialog();
            new File(fileName).delete();
		}
		 
       return bestFixIndex;
     }

	/**
	 * Also makes logMessage show toasts instead of triggering the intro screen's fatal-error
	 * handling.
	 */
	public static void setActivity(Activity activity) {
		AppGlobals.activity = activity;
	}

	/**
	 * Needs activity to be set, otherwise this throws a NullPointerException.
	 */
	public static String getResourceText(int id_) {
		return activity.getResources().getText(id_).toString();
	}

	/**
	 * Copies the stored statistics into gs, using 0 for missing numbers, true for firstStart, and
	 * 1 for sound and animation. Any exception is logged and returns false; fields read before the
	 * failure are already changed.
	 */
	public static boolean loadGameStats(GameState gs) {

		boolean retValue = true;
		
		try {
			
			PreferenceStore ps = new PreferenceStore(activity);
		    
	        gs.humanAverage = ps.getFloat("humanAvgValSoFar",0);
	        gs.humanWins = ps.getInt("humanGamesWon",0);
	        gs.humanYahtzees = ps.getInt("humanNoOfYahtzees",0);
	        gs.humanTotal = ps.getFloat("totalSoFarHuman",0);
	        gs.humanHigh = ps.getInt("humanHigh",0);
	        gs.humanLow = ps.getInt("humanLow",0);
	        
	        gs.computerAverage = ps.getFloat("computerAvgValSoFar",0);
	        gs.computerWins = ps.getInt("computerGamesWon",0);
	        gs.computerYahtzees = ps.getInt("computerNoOfYahtzees",0);
	        gs.computerTotal = ps.getFloat("totalSoFarPC",0);
	        gs.computerHigh = ps.getInt("computerHigh",0);
	        gs.computerLow = ps.getInt("computerLow",0);
	        
	        gs.draws = ps.getInt("numberOfDraws",0);
	        gs.totalGames = ps.getInt("totalGamesNo",0);
	        gs.programStarts = ps.getInt("noOfProgramStarts",0);
	        gs.firstStart = ps.getBoolean("firstGameUsage",true);
	        
			// The loop count comes from savedCardScores.length, so savedAltScores must be at least
			// as long; keys are pv_h0, pv_c0, pv_h1 and so on.
			for (int i=0;i<gs.savedCardScores.length;i++) {
				gs.savedCardScores[i] = ps.getFloat("pv_h" + i,0);
				gs.savedAltScores[i] = ps.getFloat("pv_c" + i,0);
			}
			
			AppGlobals.setSound(ps.getInt("getSound",1));
			AppGlobals.setAnimation(ps.getInt("getAnimation",1));
			
			
		} catch(Exception e) {
			AppGlobals.logMessage("Error: "+e.getMessage());
			retValue = false;
		}
		
		return retValue;
	}
	
	/**
	 * Writes exactly the keys loadGameStats reads. Doubles are narrowed to float, so averages and
	 * totals lose precision across restarts.
	 */
	public static boolean saveGameStats(GameState gs) {
		
		boolean retValue = true;

		try {
			
			PreferenceStore ps = new PreferenceStore(activity);
	        
		    ps.putFloat("humanAvgValSoFar",(float)gs.humanAverage); 
		    ps.putInt("humanGamesWon",gs.humanWins); 
		    ps.putInt("humanNoOfYahtzees",gs.humanYahtzees); 
		    ps.putFloat("totalSoFarHuman",(float)gs.humanTotal); 
		    ps.putInt("humanHigh",gs.humanHigh); 
		    ps.putInt("humanLow",gs.humanLow); 

		    ps.putFloat("computerAvgValSoFar",(float)gs.computerAverage); 
		    ps.putInt("computerGamesWon",gs.computerWins); 
		    ps.putInt("computerNoOfYahtzees",gs.computerYahtzees); 
		    ps.putFloat("totalSoFarPC",(float)gs.computerTotal); 
		    ps.putInt("computerHigh",gs.computerHigh); 
		    ps.putInt("computerLow",gs.computerLow); 

		    
		    ps.putInt("numberOfDraws",gs.draws); 
		    ps.putInt("totalGamesNo",gs.totalGames); 
		    ps.putInt("noOfProgramStarts",gs.programStarts); 
		    ps.putBoolean("firstGameUsage",gs.firstStart); 

		    for (int i=0;i<gs.savedCardScores.length;i++) {
		    	ps.putFloat("pv_h"+i,(float)gs.savedCardScores[i]);
		    	ps.putFloat("pv_c"+i,(float)gs.savedAltScores[i]);
		    }
		    ps.putInt("getSound",AppGlobals.getSound());
		    ps.putInt("getAnimation",AppGlobals.getAnimation());
		    
		} catch(Exception e) {
			AppGlobals.logMessage("Error: "+e.getMessage());
			retValue = false;
		}
		
		return retValue;
	}
	
	public static boolean saveAskAgainRating(boolean askAgainRating) {
		
		boolean retValue = true;

		try {
			
			PreferenceStore ps = new PreferenceStore(activity);
		    ps.putBoolean("askAgainRating",askAgainRating); 
		} catch(Exception e) {
			AppGlobals.logMessage("Error: "+e.getMessage());
			retValue = false;
		}
		
		return retValue;
	}

	/**
	 * Defaults to true when nothing is stored, but returns false when reading throws.
	 */
	public static boolean loadAskAgainRating() {
		
		boolean retValue = false;

		try {
			
			PreferenceStore ps = new PreferenceStore(activity);
		    retValue = ps.getBoolean("askAgainRating",true); 
		} catch(Exception e) {
			AppGlobals.logMessage("Error: "+e.getMessage());
			retValue = false;
		}
		
		return retValue;
	}

	public static int getSound() {
		return sound;
	}

	public static void setSound(int sound) {
		AppGlobals.sound = sound;
	}
	
	public static int getAnimation() {
		return animation;
	}

	public static void setAnimation(int animation) {
		AppGlobals.animation = animation;
	}
	
}
