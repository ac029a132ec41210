/*
 * Robolectric tests of the intro screen's data setup. With no files present, it asks, downloads
 * the three table files from the server run by DataServerStandIn, stores them under pyahtzeedata
 * on external storage, loads the tables and opens the game screen. With the files present, it
 * loads them without asking. Exit closes the screen without fetching, and an unreachable server
 * ends in the error dialog. Each test first clears the static activity and tables, so tables
 * loaded by an earlier test cannot skip loading, and afterwards tears down the screen and server.
 */
package com.lanrilor.PYahtzeeFreeSD;

import static com.lanrilor.PYahtzeeFreeSD.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import java.io.File;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IntroScreenTest {
  DataServerStandIn server;
  ActivityController<IntroScreen> intro;
  File dataDir;

  @Before
  public void freshProcess() throws Exception {
    AppGlobals.activity = null;
    GameData.slotKombArray = null;
    GameData.fixVectorArray = null;
    server = new DataServerStandIn().start(0).proxy();
    dataDir = new File(Environment.getExternalStorageDirectory(), "pyahtzeedata");
  }

  @After
  public void stop() {
    if (intro != null) intro.pause().stop().destroy();
    server.stop();
  }

  /** Lets the worker threads and the screen's handler run until the game screen is started or a dialog shows. */
  Intent waitForGame(boolean untilDialog) throws Exception {
    // Polls every 50 ms for up to 60 seconds, letting posted work run through idle() each time,
    // because the fetching and loading happen on worker threads.
    for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end; ) {
      Thread.sleep(50);
      idle();
      Intent next = shadowOf(intro.get()).getNextStartedActivity();
      // With untilDialog false, only a started activity ends the wait; with true, a shown dialog
      // also ends it, and the return value may then be null.
      if (next != null || untilDialog && latestDialogText() != null) return next;
    }
    throw new AssertionError("timed out");
  }

  void assertGameOpened(Intent next) {
    assertEquals(PYahtzeeFreeSDActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(intro.get().isFinishing());
    // The loaded tables must have the shapes GameData reads: 64 rows in slotKombArray for upper
    // subtotals 0 to 63, and two rows in fixVectorArray.
    assertEquals(64, GameData.slotKombArray.length);
    assertEquals(22528, GameData.slotKombArray[0].length);
    assertEquals(2, GameData.fixVectorArray.length);
    assertEquals(555043, GameData.fixVectorArray[0].length);
  }

  @Test
  public void downloadFetchesStoresLoadsAndOpensTheGame() throws Exception {
    intro = Robolectric.buildActivity(IntroScreen.class).setup();
    assertTrue(latestDialogText().contains("download data files"));
    click(AlertDialog.BUTTON_POSITIVE);
    assertGameOpened(waitForGame(false));
    // Each downloaded file must arrive at its full byte size, and the data directory's path must
    // be saved under filesPath.
    assertEquals(22380064, new File(dataDir, "bestfixarray_compressedbin.jet").length());
    assertEquals(4440344, new File(dataDir, "fixvector_compressedbin.jet").length());
    assertEquals(5767168, new File(dataDir, "slotkombarray_compressedbin.jet").length());
    assertEquals(dataDir.getAbsolutePath(), new PreferenceStore(intro.get()).getString("filesPath", ""));
  }

  @Test
  public void exitClosesTheScreenWithoutFetching() throws Exception {
    intro = Robolectric.buildActivity(IntroScreen.class).setup();
    click(AlertDialog.BUTTON_NEGATIVE);
    assertTrue(intro.get().isFinishing());
    assertFalse(new File(dataDir, "bestfixarray_compressedbin.jet").exists());
  }

  @Test
  public void filesInPlaceLoadWithoutPrompt() throws Exception {
    writeFiles(dataDir);
    intro = Robolectric.buildActivity(IntroScreen.class).setup();
    assertNull(latestDialogText());
    assertGameOpened(waitForGame(false));
  }

  @Test
  public void unreachableServerEndsInTheErrorDialog() throws Exception {
    server.stop();
    intro = Robolectric.buildActivity(IntroScreen.class).setup();
    click(AlertDialog.BUTTON_POSITIVE);
    // The wait ends on the dialog with no game started. Its text carries the connection error, and
    // its button finishes the intro screen.
    assertNull(waitForGame(true));
    assertTrue(latestDialogText().startsWith("Could not load precalculated data"));
    assertTrue(latestDialogText().contains("Error: java.net.ConnectException"));
    click(AlertDialog.BUTTON_POSITIVE);
    assertTrue(intro.get().isFinishing());
  }
}
