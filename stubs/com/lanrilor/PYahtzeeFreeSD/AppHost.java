/*
 * Stand-in for the device that hosts the app: the README's start command runs it through
 * Robolectric (mvn test -Dtest=AppHost). It starts the data server stand-in, starts IntroScreen,
 * answers the download prompt with "Proceed with download" as a user would, waits for the load,
 * follows the started intent to the game screen, prints the dialogs and toasts it saw, and saves
 * the intro screen and the board as target/intro.png and target/board.png.
 */
package com.lanrilor.PYahtzeeFreeSD;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppHost {
  private int toastsSeen = 0;

  @Test
  public void start() throws Exception {
    DataServerStandIn server = new DataServerStandIn().start(0).proxy();
    ActivityController<IntroScreen> intro = Robolectric.buildActivity(IntroScreen.class).setup();
    try {
      AlertDialog prompt = showDialogs(null);
      System.out.println("[host] pressing \"Proceed with download\"");
      prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      Intent next = null;
      Bitmap introFrame = null;
      for (long end = System.currentTimeMillis() + 120000; next == null && System.currentTimeMillis() < end; ) {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        if (!AppGlobals.loadStatus.isEmpty()) introFrame = SurfaceStandIn.lastFrame(intro.get().introView);
        showDialogs(prompt);
        next = shadowOf(intro.get()).getNextStartedActivity();
      }
      save(introFrame != null ? introFrame : SurfaceStandIn.lastFrame(intro.get().introView), "target/intro.png");
      if (next == null) throw new AssertionError("the game screen was not started");
      System.out.println("[host] intro screen finishing: " + intro.get().isFinishing() + "; starting " + next.getComponent().getClassName());
      ActivityController<PYahtzeeFreeSDActivity> game = Robolectric.buildActivity(PYahtzeeFreeSDActivity.class, next).setup();
      shadowOf(Looper.getMainLooper()).idle();
      showDialogs(prompt);
      PYView board = game.get().gameView;
      System.out.println("[host] game screen: rolls left " + board.state.rollsLeft + ", open categories "
          + GameData.openCategories(board.state.scoreCard) + ", board " + board.getWidth() + "x" + board.getHeight());
      save(SurfaceStandIn.lastFrame(board), "target/board.png");
      game.pause().stop().destroy();
    } finally {
      intro.pause().stop().destroy();
      server.stop();
    }
  }

  /** Prints the newest dialog when it is not the one already seen, and the toasts shown since. */
  private AlertDialog showDialogs(AlertDialog seen) {
    for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().subList(toastsSeen,
        shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size())) {
      System.out.println("[toast] " + ((TextView) t.getView()).getText());
      toastsSeen++;
    }
    AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
    if (d != null && d != seen) System.out.println("[dialog] " + shadowOf(d).getMessage());
    return d;
  }

  private static void save(Bitmap frame, String path) throws Exception {
    if (frame == null) return;
    try (FileOutputStream out = new FileOutputStream(path)) {
      frame.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("[host] saved " + path);
  }
}
