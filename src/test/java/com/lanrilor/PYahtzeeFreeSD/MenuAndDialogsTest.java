/*
 * Drives the game activity under Robolectric through its options menu, alert dialogs, back key,
 * resume-time prompts and the help, about and statistics screens. Each test begins with
 * TestSupport.startGame and clicks menu items through the activity's shadow. It answers dialogs
 * with click and checks both the visible result and the stored value, read back through
 * PreferenceStore or AppGlobals. The helpers page and pressRateButton either follow a started
 * intent into a second activity or press one button of the rate prompt, so tests can chain several
 * prompts on one controller.
 */
package com.lanrilor.PYahtzeeFreeSD;

import static com.lanrilor.PYahtzeeFreeSD.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuAndDialogsTest {
  /**
   * The store link that both the rate menu item and the rate prompt's rate button are expected to
   * open, compared against the started intent's data string.
   */
  static final String MARKET = "market://details?id=com.lanrilor.PYahtzeeFreeSD";

  /**
   * A fresh PreferenceStore reads what saveUserData wrote; -1 is the fallback, so an assertion of
   * 0 needs a stored 0 and not merely an absent key.
   */
  static int stored(PYahtzeeFreeSDActivity game, String key) {
    return new PreferenceStore(game).getInt(key, -1);
  }

  @Test
  public void clearStatisticsYesResetsAndStoresNoKeeps() throws Exception {
    PYahtzeeFreeSDActivity game = startGame().get();
    // The count is made nonzero and saved first, so "No" can be seen keeping 3 and "Yes" can be
    // seen clearing both the field and the stored copy.
    game.gameView.state.totalGames = 3;
    game.saveUserData();
    shadowOf(game).clickMenuItem(R.id.clearstat);
    assertEquals(game.getString(R.string.clear_statistics), latestDialogText());
    click(AlertDialog.BUTTON_NEGATIVE);
    assertEquals(3, game.gameView.state.totalGames);
    shadowOf(game).clickMenuItem(R.id.clearstat);
    click(AlertDialog.BUTTON_POSITIVE);
    assertEquals(0, game.gameView.state.totalGames);
    // No saveUserData call comes between the positive click and this read, so the reset itself
    // must write the zero.
    assertEquals(0, stored(game, "totalGamesNo"));
  }

  @Test
  public void rateOpensTheMarketAndStopsThePrompt() throws Exception {
    ActivityController<PYahtzeeFreeSDActivity> c = startGame();
    PYahtzeeFreeSDActivity game = c.get();
    shadowOf(game).clickMenuItem(R.id.rate);
    Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(MARKET, market.getDataString());
    assertFalse(AppGlobals.loadAskAgainRating());
    // Without an app for the store link, the menu item and the prompt's rate button go on.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    // The flag is set again before each step so every path must clear it on its own.
    AppGlobals.saveAskAgainRating(true);
    shadowOf(game).clickMenuItem(R.id.rate);
    assertFalse(AppGlobals.loadAskAgainRating());
    AppGlobals.saveAskAgainRating(true);
    // Phase 13 brings up the prompt on resume, and child 1 of its button row is the rate button.
    pressRateButton(c, 13, 1);
    assertFalse(AppGlobals.loadAskAgainRating());
  }

  @Test
  public void soundSwitchSilencesThePlayerAndIsStored() throws Exception {
    PYahtzeeFreeSDActivity game = startGame().get();
    // startGame turned sound on with AppGlobals.setSound(1), so this first toggle switches it off.
    shadowOf(game).clickMenuItem(R.id.switchsound);
    assertEquals("Sound disabled", ShadowToast.getTextOfLatestToast());
    roll(game.gameView);
    // The dice-roll sample must not reach the player's sound pool while sound is off.
    assertFalse(shadowOf(game.gameView.soundPlayer.pool).wasResourcePlayed(R.raw.diceroll));
    game.saveUserData();
    // The switch is stored under "getSound" as 0 once user data is saved.
    assertEquals(0, stored(game, "getSound"));
    shadowOf(game).clickMenuItem(R.id.switchsound);
    assertEquals("Sound enabled", ShadowToast.getTextOfLatestToast());
    roll(game.gameView);
    assertTrue(shadowOf(game.gameView.soundPlayer.pool).wasResourcePlayed(R.raw.diceroll));
  }

  /**
   * Simulated uptime that passes during one tap on the roll button, which the animated roll frames
   * lengthen.
   */
  static long rollTime(PYView board) {
    long start = SystemClock.uptimeMillis();
    roll(board);
    return SystemClock.uptimeMillis() - start;
  }

  @Test
  public void animationSwitchTurnsTheRollFramesOff() throws Exception {
    PYahtzeeFreeSDActivity game = startGame().get();
    game.gameView.state.random = ComputerTest.counting();
    // The untimed first roll makes the measured roll a later roll of the turn.
    roll(game.gameView);
    // 240 is the dividing line: at least that long with animation on, below it once the menu
    // switch turns animation off.
    assertTrue(rollTime(game.gameView) >= 240);
    shadowOf(game).clickMenuItem(R.id.animationonoff);
    assertEquals("Animation disabled", ShadowToast.getTextOfLatestToast());
    assertTrue(rollTime(game.gameView) < 240);
  }

  /**
   * Clicks a menu item, starts HelpAbout with the intent the game fired, and returns the HTML last
   * passed to loadDataWithBaseURL on the page's first content child, which must be a WebView.
   */
  static String page(PYahtzeeFreeSDActivity game, int item) {
    shadowOf(game).clickMenuItem(item);
    Intent intent = shadowOf(game).getNextStartedActivity();
    HelpAbout page = Robolectric.buildActivity(HelpAbout.class, intent).setup().get();
    WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
    return shadowOf(web).getLastLoadDataWithBaseURL().data;
  }

  @Test
  public void helpAndAboutShowTheirPages() throws Exception {
    PYahtzeeFreeSDActivity game = startGame().get();
    assertTrue(page(game, R.id.help).contains("How to play"));
    assertTrue(page(game, R.id.about).contains("<h2>About</h2>"));
  }

  @Test
  public void statisticsScreenShowsTheStoredFiguresAndRatingLines() throws Exception {
    PYahtzeeFreeSDActivity game = startGame().get();
    GameState s = game.gameView.state;
    s.humanWins = 2;
    s.totalGames = 3;
    for (int i = 1; i < 14; i++) {
      // With i = 13 the player's saved score is 150 + 65 = 215 and the computer's is 200 - 39 =
      // 161, giving two distinct lines to draw.
      s.savedCardScores[i] = 150 + 5 * i;
      s.savedAltScores[i] = 200 - 3 * i;
    }
    game.statisticsButton.performClick();
    Intent intent = shadowOf(game).getNextStartedActivity();
    StatisticsView stats = Robolectric.buildActivity(StatisticsView.class, intent).setup().get();
    assertEquals(2, stats.humanWins);
    assertEquals(3, stats.totalGames);
    // 215 reaching humanScoreHistory[13] shows the card scores travel to StatisticsView through
    // the intent.
    assertEquals(215, stats.humanScoreHistory[13], 0.01);
    View graph = ((ViewGroup) stats.findViewById(android.R.id.content)).getChildAt(0);
    Bitmap b = Bitmap.createBitmap(graph.getWidth(), graph.getHeight(), Bitmap.Config.ARGB_8888);
    graph.draw(new Canvas(b));
    boolean human = false, computer = false;
    // Scans the graph's band from design row 310 to 415, right of design column 60, both scaled by
    // the screen ratios, for the two expected line colours with alpha masked off; both must
    // appear.
    for (int y = (int) (310 * stats.ratioY); y <= 415 * stats.ratioY; y++) {
      for (int x = (int) (60 * stats.ratioX); x < b.getWidth(); x++) {
        human |= (b.getPixel(x, y) & 0xFFFFFF) == 0x26624F;
        computer |= (b.getPixel(x, y) & 0xFFFFFF) == 0x0202FF;
      }
    }
    assertTrue(human && computer);
    // Any touch closes the statistics screen.
    stats.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
    assertTrue(stats.isFinishing());
  }

  @Test
  public void backKeyAsksBeforeExit() throws Exception {
    PYahtzeeFreeSDActivity game = startGame().get();
    // Back is sent straight to onKeyDown; the first press answers "No", so the activity must not
    // finish.
    game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertEquals(game.getString(R.string.suretoexit), latestDialogText());
    click(AlertDialog.BUTTON_NEGATIVE);
    assertFalse(game.isFinishing());
    game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    click(AlertDialog.BUTTON_POSITIVE);
    assertTrue(game.isFinishing());
  }

  /**
   * Sets programStarts to the given phase and cycles pause and resume so the resume check opens
   * the prompt. It then clicks child button of the first view in the dialog's content, a row of
   * views. In these tests index 1 rates, 2 keeps asking and 3 declines. The prompt is a plain
   * Dialog, so it is found with ShadowDialog rather than as an alert.
   */
  static void pressRateButton(ActivityController<PYahtzeeFreeSDActivity> c, int phase, int button) {
    c.get().gameView.state.programStarts = phase;
    c.pause().resume();
    Dialog prompt = ShadowDialog.getLatestDialog();
    assertTrue(prompt.isShowing());
    ViewGroup buttons = (ViewGroup) ((ViewGroup) prompt.findViewById(android.R.id.content)).getChildAt(0);
    ((Button) buttons.getChildAt(button)).performClick();
    assertFalse(prompt.isShowing());
  }

  @Test
  public void resumeShowsFirstStartOnceLikeTheGameAndTheRatePrompt() throws Exception {
    ActivityController<PYahtzeeFreeSDActivity> c = startGame();
    // A second game activity must not show the first-start message again after startGame closed it
    // once.
    Robolectric.buildActivity(PYahtzeeFreeSDActivity.class).setup();
    assertNull(latestDialogText());
    c.get().gameView.state.boostOn = true;
    // With boostOn set, phase 9 on resume asks whether the player likes the game.
    c.get().gameView.state.programStarts = 9;
    c.pause().resume();
    assertEquals(c.get().getString(R.string.likethegame), latestDialogText());
    click(AlertDialog.BUTTON_POSITIVE);
    // Button 2 at phase 13 closes the prompt but leaves the ask-again flag set, which lets phase
    // 27 prompt again.
    pressRateButton(c, 13, 2);
    assertTrue(AppGlobals.loadAskAgainRating());
    pressRateButton(c, 27, 1);
    assertEquals(MARKET, shadowOf(c.get()).getNextStartedActivity().getDataString());
    assertFalse(AppGlobals.loadAskAgainRating());
    c.get().gameView.state.programStarts = 41;
    c.pause().resume();
    // At phase 41, with the flag cleared, resume opens no new prompt, so the newest dialog is
    // still the closed one.
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void noThanksStopsTheRatePrompt() throws Exception {
    ActivityController<PYahtzeeFreeSDActivity> c = startGame();
    // Button 3 of the phase-13 prompt clears the ask-again flag without opening the store.
    pressRateButton(c, 13, 3);
    assertFalse(AppGlobals.loadAskAgainRating());
  }

  @Test
  public void silentRingerTurnsTheGameSoundOff() throws Exception {
    AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
    // The ringer is silenced before startGame, so the activity sees it during setup. That check
    // overrides the setSound(1) startGame makes and shows the sound-off toast.
    audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
    PYahtzeeFreeSDActivity game = startGame().get();
    assertEquals(0, AppGlobals.getSound());
    assertTrue(ShadowToast.showedToast(game.getString(R.string.soundoff)));
  }
}
