/*
 * Loads two precomputed tables from AppGlobals.dataPath into GameData on a background thread and
 * publishes progress through AppGlobals.loadProgress, loadStepFloat, loadStepInt and loadStatus.
 * run calls loadPrecalculatedData, which reads the float table first and the int table only if
 * that succeeded; each reader reports failure through loadOk and errorText. On success run waits
 * until three seconds have passed since owner.startTime, then posts msgDataLoaded to owner's
 * handler. On failure it posts msgFilesMissing or msgFatalError to screen's handler.
 */
package com.lanrilor.PYahtzeeFreeSD;

import android.os.Message;
import android.os.SystemClock;

import java.io.DataInputStream;
import java.io.FileInputStream;

class DataLoaderThread extends Thread {
        
	    /**
	     * owner receives dataLoaded and the success message; screen receives the two error
	     * messages.
	     */
	    final IntroScreen owner;
   	    private IntroScreen screen = null;
        /**
         * Kept for callers only: run clears it on every exit path but never reads it.
         */
        private boolean running = false;

        public DataLoaderThread(IntroScreen caller_,IntroScreen screen_) {
                super();
                owner = caller_;
                screen = screen_;
        }
        
        /**
         * Makes the handler show the load error dialog, which offers to download the data again.
         */
        public void sendStatusMessage(String msg) {
	    	   Message message = Message.obtain();
	    	   // data files missing
	    	   message.what = screen.msgFilesMissing;
	    	   // The text travels through AppGlobals.errorText; the Message carries only the code.
	    	   AppGlobals.errorText = msg;
	    	   screen.handler.sendMessage(message);
	    	   
	    	   return;
	    	   
	    	   
	        }
	  
	     public void setRunning(boolean run) {
	         running = run;
	     }

	     public boolean isRunning() {
	         return running;
	     }
	        
	     /**
	      * Reads width*height big-endian IEEE floats in one read and returns them as t[x][y]; the
	      * file stores rows of width values one after another. Example with width 64: float index
	      * 130 lands in t[2][2]. On a short read or any exception it returns null, sets loadOk
	      * false and fills errorText.
	      */
	     public float[][]  readFloatTable(String fileName,final int width,final int height) {
	         
	         FileInputStream fileStream;
		  
	         // Reset here so the caller can check loadOk right after this call.
	         AppGlobals.loadOk = true;
	         AppGlobals.loadStepFloat = 0;
	         
	         float[][] t = null;
	         int size = width * height *4;
	         
	         // Read the table from file
	           try {
	            
	                     
	                     fileStream = new FileInputStream(fileName);
	                     
	                     if (fileStream==null) {
	                            // no data
	                            AppGlobals.errorText = "File not found "+fileName;
	                            AppGlobals.loadOk = false;
	                            return null;
	                     }
	                     
	                     DataInputStream dataStream = new DataInputStream(fileStream);
	                     
	                     if (dataStream==null) {
	                            // no data
	                            AppGlobals.errorText = "File not found "+fileName;
	                            AppGlobals.loadOk = false;
	                            return null;
	                     }

	                 byte[] buffer = new byte[size]; 
	                 int bytesRead = fileStream.read(buffer); 
	                 // The whole table must arrive in this single read; fewer bytes count as a
	                 // read error.
	                 if (bytesRead==-1 || bytesRead<buffer.length) {
	                     AppGlobals.errorText = "Read error "+fileName;
	                     AppGlobals.loadOk = false;
	                     fileStream.close();
	                     return null;
	                 } else {
	         	         t = new float[width][height];
	         	         int loadingRecords = 0;

	         	         float[] binaryToFloat = new float[buffer.length/4];
	         	         // Progress moves in tenths of the rows. A height below 10 makes part 0,
	         	         // so y/part throws and the catch returns null.
	         	         int part = height / 10;
	         	         int j = 0;
	                	 for (int i=0;i<buffer.length;i+=4) {

		                	 	 int accum = (buffer[i+0]&0xff)<<24|
		                		    		 (buffer[i+1]&0xff)<<16|
		                		    		 (buffer[i+2]&0xff)<<8|
		                		    		 (buffer[i+3]&0xff)<<0;

		                	 	binaryToFloat[j] = Float.intBitsToFloat(accum);
		                	 	j++;
                        }
	         	         
	         		for (int y=0;y<height;y++) {
	         			
	         			for (int x=0;x<width;x++) {
	         				t[x][y] = binaryToFloat[y*width+x];
	         			}
	         			
	         			if (loadingRecords != y/part) {
	         				loadingRecords = y/part;
	         				AppGlobals.loadStepFloat = loadingRecords;
	         				// Dividing by 20 maps this table onto the first half of loadProgress,
	         				// at most 10/20 = 0.5.
	         				AppGlobals.loadProgress = 1.0f*loadingRecords/20;
	         			}
	         		}

	         		dataStream.close();
	         		fileStream.close();
	                     
	                 }     
	         
	             } // try

	                catch (Exception ex) {
	                System.out.println(ex);
	                AppGlobals.errorText = ex.toString();
	                AppGlobals.loadOk = false;
	                return null;
	                }
	         
	         return t;
	         
	        }  

	     /**
	      * Like sendStatusMessage, but posts msgFatalError, which the handler turns into the
	      * fatal-error dialog.
	      */
	     public void sendErrorMessage(String msg) {
	    	   Message message = Message.obtain();
	    	   // fatal error
	    	   message.what = screen.msgFatalError;
	    	   AppGlobals.errorText = msg;
	    	   screen.handler.sendMessage(message);
	    	   
	    	   return;
	    	   
	    	   
	        }
	        
	        /**
	         * Reads only when either table is still null, so a call after success returns true
	         * without reading. The 64x22528 float table must load before the 2x555043 int table is
	         * tried. A failure leaves that table null and returns false.
	         */
	        boolean loadPrecalculatedData() {
	                
	                boolean retValue = true;
	                
	                // Cleared so any error text after this point comes from this load.
	                AppGlobals.errorText = "";
	                
	                      
	                if (GameData.slotKombArray == null || GameData.fixVectorArray == null) {
	                
	                       AppGlobals.loadProgress = 0.0f;
	                       AppGlobals.loadStatus = "1/2";
	                       
	                    // Read the SlotKombNutzungenArray from file
	                       GameData.slotKombArray = readFloatTable(AppGlobals.dataPath+"/"+"slotkombarray_compressedbin.jet",64,22528);
	                       
	                       AppGlobals.loadProgress = 0.5f;
	                       AppGlobals.loadStatus = "2/2";
	                       
	                       if (!AppGlobals.loadOk) {
	                              retValue = false;
	                       } else {
	                    // Read the fix vector array from file
	                                      
	                              GameData.fixVectorArray = readIntTable(AppGlobals.dataPath+"/"+"fixvector_compressedbin.jet",2,555043);
	                    
	                              if (!AppGlobals.loadOk) retValue = false;
	                       
	                       }
	                       
	                
	                }
	                
	                return retValue;

	         }
	        

	          /**
	           * Same file layout as readFloatTable, but keeps the raw big-endian ints, placing
	           * value j at t[j % width][j / width]; with width 2, value 5 goes to t[1][2].
	           */
	          public int[][]  readIntTable(String fileName,final int width,final int height) {
	          
	          FileInputStream fileStream;
	          
	          AppGlobals.loadOk = true;
	          AppGlobals.loadStepInt = 0;
	          
	          int[][] t = null;
	          int size = width * height *4;
	          
	          // Read the table from file
	            try {
	             
	                      fileStream = new FileInputStream(fileName);
	                      
	                      if (fileStream==null) {
	                             // no data
	                             AppGlobals.errorText = "File not found "+fileName;
	                             AppGlobals.loadOk = false;
	                             return null;
	                      }
	                      
	                      DataInputStream dataStream = new DataInputStream(fileStream);
	                      
	                      if (dataStream==null) {
	                             // no data
	                             AppGlobals.errorText = "File not found "+fileName;
	                             AppGlobals.loadOk = false;
	                             return null;
	                      }

	                  byte[] buffer = new byte[size]; 
	                  int bytesRead = fileStream.read(buffer); 
	                  if (bytesRead==-1 || bytesRead<buffer.length) {
	                      AppGlobals.errorText = "Read error "+fileName;
	                      AppGlobals.loadOk = false;
	                      fileStream.close();
	                      return null;
	                  } else {
	              	   t = new int[width][height];
        	           int loadingRecords = 0;
	           	        int j = 0;
	           	         int part = height / 10;
	          	         for (int i=0;i<buffer.length;i+=4) {

	                           int accum = (buffer[i+0]&0xff)<<24|
	             		    		 (buffer[i+1]&0xff)<<16|
	             		    		 (buffer[i+2]&0xff)<<8|
	             		    		 (buffer[i+3]&0xff)<<0;
	                           
	                           t[j % width][j / width] = accum; 

	       	               	 j++;
	         }
	          	        
	          		// This loop only advances the progress values, mapping the second table onto
	          		// 0.5 to 1.0 through (10 + step) / 20.
	          		for (int y=0;y<height;y++) {
	          			
	          			if (loadingRecords != y/part) {
	          				loadingRecords = y/part;
	          				AppGlobals.loadStepInt = loadingRecords;
	          				AppGlobals.loadProgress = 1.0f*(10+loadingRecords)/20;
	          			}
	          		}

	                      
	          		dataStream.close();
	          		fileStream.close();
	                	  
	                
	                      
	                  }     
	          
	              } // try

	                 catch (Exception ex) {
	                 System.out.println(ex);
	                 AppGlobals.errorText = ex.toString();
	                 AppGlobals.loadOk = false;
	                 return null;
	                 }
	          
	          return t;
	          
	         }  


        @Override
        public void run() {
        	
        Message m;
                
            try {
        	
            	if (!loadPrecalculatedData()) {
                	
                    // reading of library file fail or file not found
        			AppGlobals.errorText = "Could not read precalculated data from SD card! \n Error:\n"+AppGlobals.errorText+"\n\nDo you want to download the data files again from the internet?";
        			// msgFilesMissing makes the intro screen offer a new download.
        			this.sendStatusMessage(AppGlobals.errorText);
        			
        			owner.dataLoaded = false;
                	this.running = false;
                	
                	return;
                	
                }
            	
            	owner.dataLoaded = true;
            	
            	this.running = false;
        		m = Message.obtain();
        		// data loaded
                m.what = owner.msgDataLoaded;
        		// Polls every 100 ms until 3000 ms have passed since owner.startTime, so the intro
        		// stays up at least three seconds even when loading is fast.
        		while (AppGlobals.currentTimeMillis()-owner.startTime<3000) {
    		        
            		SystemClock.sleep(100);
            	}                

		        // Send the message to the handler
                owner.handler.sendMessage(m);
		        

            } catch (java.lang.OutOfMemoryError e) {
                // OutOfMemoryError must be caught before the general Error below because it is a
                // subclass; both paths send msgFatalError.
                AppGlobals.errorText = "Out of memory error \n\n\nTry to free some programs from the memory or expand the phone's memory!";
                this.sendErrorMessage(AppGlobals.errorText);
                owner.dataLoaded = false;
            	this.running = false;
                return; 	
                
            } catch (java.lang.Error e) {
                AppGlobals.errorText = "Error:\n"+e.toString()+"\n\n Exiting application!";
                this.sendErrorMessage(AppGlobals.errorText);
                owner.dataLoaded = false;
            	this.running = false;
                return;
                
            }
                
        }
        
        
    }
