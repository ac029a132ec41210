package com.lanrilor.PYahtzeeFreeSD;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Shared steps of the tests: the served tables, the game screen and touches in design units. */
class TestSupport {
  static final File DATA = new File("target/testdata");

  /** Writes the data server stand-in's files to target/testdata and loads them as the app does. */
  static void loadTables() throws Exception {
    writeFiles(DATA);
    // Points the loader at the written files before loading.
    AppGlobals.dataPath = DATA.getAbsolutePath();
    // The thread is built with nulls only to call loadPrecalculatedData. On failure,
    // AppGlobals.errorText holds the reason.
    if (!new DataLoaderThread(null, null).loadPrecalculatedData()) throw new AssertionError(AppGlobals.errorText);
  }

  /** Puts the data server stand-in's files into the folder, where they are not there whole yet. */
  static void writeFiles(File dir) throws Exception {
    dir.mkdirs();
    for (Map.Entry<String, byte[]> f : DataServerStandIn.files().entrySet()) {
      File file = new File(dir, f.getKey());
      // A file already at the right length is kept, so later runs skip rewriting tens of
      // megabytes.
      if (file.length() != f.getValue().length) {
        try (FileOutputStream out = new FileOutputStream(file)) { out.write(f.getValue()); }
      }
    }
  }

  /** The game screen as IntroScreen starts it, with the first-start message closed. */
  static ActivityController<PYahtzeeFreeSDActivity> startGame() throws Exception {
    loadTables();
    // Every game starts with sound and animation on, whatever an earlier test switched.
    AppGlobals.setSound(1);
    AppGlobals.setAnimation(1);
    ActivityController<PYahtzeeFreeSDActivity> c = Robolectric.buildActivity(PYahtzeeFreeSDActivity.class).setup();
    // Runs the posted work so the first-start dialog is showing before Yes is pressed.
    idle();
    click(AlertDialog.BUTTON_POSITIVE);
    return c;
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Presses a button of the newest alert dialog. */
  static void click(int which) {
    ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
    idle();
  }

  static String latestDialogText() {
    AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
    // Gives null when no dialog is showing, so a dismissed dialog does not count.
    return d == null || !d.isShowing() ? null : shadowOf(d).getMessage().toString();
  }

  /** A tap at design coordinates (320 x 533 units). */
  static void tap(PYView v, double x, double y) {
    // Design units times the view's scale give pixels, so x 40 at scaleX 1.5 is pixel 60.
    float px = (float) (x * v.scaleX), py = (float) (y * v.scaleY);
    long t = SystemClock.uptimeMillis();
    // A DOWN and an UP at the same point and time make one tap.
    v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, px, py, 0));
    v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, px, py, 0));
    idle();
  }

  static void roll(PYView v) {
    tap(v, 40, 420);
  }

  /** Taps the player's row of category 0..12 on the score sheet. */
  static void tapCategory(PYView v, int category) {
    // Rows are 25 units high from 39. Categories 6..12 skip two rows after the upper part, and +12
    // aims at the row's middle: category 8 is at 39 + 25 * 10 + 12 = 301.
    tap(v, 200, 39 + 25 * (category < 6 ? category : category + 2) + 12);
  }

  /** Taps die 0..4 of the player's column. */
  static void tapDie(PYView v, int die) {
    // Repeats the die layout with the same int truncations. At scale 1, dice are 40 with gaps of
    // (260 - 200) / 6 = 10, so die 1 is centred at 120 + 10 + 50 + 20 = 200.
    double dieSize = (int) (v.scale * 40.0);
    double rowSpacing = (int) ((v.scaleY * 260.0 - dieSize * 5) / 6.0);
    double top = (int) (v.scaleY * 120) + rowSpacing + die * (dieSize + rowSpacing) + dieSize / 2;
    tap(v, 20, top / v.scaleY);
  }

  /** The colour of the last posted frame at design coordinates. */
  static int pixel(PYView v, double x, double y) {
    Bitmap frame = SurfaceStandIn.lastFrame(v);
    // The 0xFFFFFF mask drops alpha so that colours compare as 24-bit values.
    return frame.getPixel((int) (x * v.scaleX), (int) (y * v.scaleY)) & 0xFFFFFF;
  }
}
