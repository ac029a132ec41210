/*
 * Runs on its own thread to fetch three precomputed data files over HTTP, one after another, into
 * a subdirectory of external storage. run drives the sequence: for each file it sets the step
 * label in AppGlobals.loadStatus and calls downloadFile, which streams the body to disk, checks
 * the byte count and feeds AppGlobals.loadProgress through updateProgress. Results go back to
 * IntroScreen as Message codes on its handler: msgFatalError with AppGlobals.errorText on the
 * first failure, or msgLoad once all three are stored.
 */
package com.lanrilor.PYahtzeeFreeSD;

import android.os.Environment;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class DataDownloader
  extends Thread
{ private IntroScreen introScreen;
  private boolean running=false;
  String errorMessage="";
  String fileName="";
  String subDirectory="";

  int expectedSize;
  /**
   * Equals the sum of the three expected sizes in run (22380064 + 4440344 + 5767168), so progress
   * reaches 1.0 only when the last file is complete.
   */
  int totalSize=32587576;
  /**
   * Bytes of files already finished; it grows only after a file passes its size check, so a failed
   * file never adds to later progress.
   */
  int downloadedBytes=0;

  public DataDownloader(IntroScreen introScreen,String out)
  { this.introScreen=introScreen;
    subDirectory=out;
  }
  public void sendStatus(int what)
  { Message msg= Message.obtain();
    msg.what=what;
    introScreen.handler.sendMessage(msg);
  }
  /**
   * Progress covers the whole set, not one file: after the first file plus 2220172 bytes of the
   * second it is (22380064 + 2220172) / 32587576, about 0.75.
   */
  public void updateProgress(int currentFileBytes,int finalFileBytes)
  { if (totalSize!=0)
      AppGlobals.loadProgress=1.0f*(downloadedBytes+currentFileBytes)/totalSize;
    else
      AppGlobals.loadProgress=0.0f;
  }
  public void setRunning(boolean status) { running=status; }
  public boolean getRunning() { return running; }
  public boolean downloadFile(String fileURL,String fileName,int expectedFileSize)
  { int read=0;

    try
    { URL url=new URL(fileURL);      
      Log.i("PYahtzee","Downloading file "+fileName+" ...");
	
      HttpURLConnection connection= (HttpURLConnection)url.openConnection(); 
      connection.setRequestMethod("GET");
      connection.setDoOutput(false);
      connection.connect();    
      File sddir=Environment.getExternalStorageDirectory();
      // subDirectory is appended to the storage path as it stands, so it needs its own leading
      // separator; an already existing directory is accepted.
      File fdir=new File(sddir.getAbsolutePath()+subDirectory);
      fdir.mkdir();
      AppGlobals.dataPath=fdir.getAbsolutePath();
      File f=new File(fdir,fileName);
      // createNewFile returns false when the file exists, so an earlier copy is deleted and
      // creation is tried once more before giving up.
      if (!f.createNewFile())
      { f.delete();
        if (!f.createNewFile()) 
        { errorMessage="Cannot create file "+f.getAbsolutePath();
          return false;
        }
      }
      FileOutputStream fout=new FileOutputStream(f);
      InputStream is=connection.getInputStream();
      int currentFileSize=connection.getContentLength();
      byte[] buffer=new byte[1024];
      int b=0;
      while ((b=is.read(buffer))>0)
      { if (read+b>expectedFileSize)
        { fout.close();
          is.close();
          f.delete();
          errorMessage="Unexpected size of file "+fileName;
          return false;
        }
        fout.write(buffer,0,b);
        read+=b;
        updateProgress(read,currentFileSize);
      }
      fout.close();
      is.close();
      // This catches a body that ended early; together with the check inside the loop, only an
      // exact byte count counts as success.
      if (read!=expectedFileSize)
      { f.delete();
        errorMessage="Unexpected size of file "+fileName;
        return false;
      }
      Log.i("PYahtzee","File "+fileName+" downloaded");
      downloadedBytes+=read;
      return true;
    }
    catch (MalformedURLException m)
    { errorMessage=m.toString();
      return false;
    }
    catch (IOException i)
    { errorMessage=i.toString();
      return false;
    }
    catch (Error e)
    { errorMessage=e.toString();
      return false;
    }
  }
  @Override
  public void run()
  { AppGlobals.loadProgress=0.0f;
    try
    { fileName="bestfixarray_compressedbin.jet";
      expectedSize=22380064;
      AppGlobals.loadStatus="1/3";
      if (!downloadFile("http://www.dicegame.example//androidpyahtzeedata//"+fileName,fileName,expectedSize))
      { AppGlobals.errorText="Could not load precalculated data from the internet to the SDCard: "+fileName+" !!\n\n Error: "+errorMessage+"\n\nAbnormal program termination!";
        sendStatus(introScreen.msgFatalError); //report the failed download
        introScreen.dataLoaded=false;
        running=false;
	return;
      }
      
      fileName="fixvector_compressedbin.jet";
      expectedSize=4440344;
      AppGlobals.loadStatus="2/3";
      if (! downloadFile("http://www.dicegame.example//androidpyahtzeedata//"+fileName,fileName,expectedSize))
      { AppGlobals.errorText="Could not load precalculated data from the internet to the SDCard: "+fileName+" !!\n\n Error: "+errorMessage+"\n\nAbnormal program termination!";
        sendStatus(introScreen.msgFatalError);
        introScreen.dataLoaded=false;
        running=false;
	return;
      }
      
      fileName="slotkombarray_compressedbin.jet";
      expectedSize=5767168;
      AppGlobals.loadStatus="3/3";
      if (! downloadFile("http://www.dicegame.example//androidpyahtzeedata//"+fileName,fileName,expectedSize))
      { AppGlobals.errorText="Could not load precalculated data from the internet to the SDCard: "+fileName+" !!\n\n Error: "+errorMessage+"\n\nAbnormal program termination!";
        sendStatus(introScreen.msgFatalError);
        introScreen.dataLoaded=false;
        running=false;
	return;
      }
      // dataLoading is set before msgLoad is posted, so the handler already sees the flag when it
      // processes the message.
      introScreen.dataLoading=true;
      sendStatus(introScreen.msgLoad);  //report that all files are downloaded
    }
    finally
    { AppGlobals.loadStatus="";
    }
    running=false;
  }
}
