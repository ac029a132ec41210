/*
 * Plays turns on the board view through taps at design coordinates, checking state in GameState
 * and colours in the last drawn frame. Each test starts a fresh game with startGame and rolls by
 * tapping the roll button. It taps score-sheet rows and dice, and setDice overwrites the dice
 * after a roll to force a known score. The tests cover counting rolls, holding dice, scoring,
 * undo, starting a new game, and the statistics kept and reloaded after a finished game.
 */
package com.lanrilor.PYahtzeeFreeSD;

import static com.lanrilor.PYahtzeeFreeSD.TestSupport.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayerGameTest {
  /**
   * Expected RGB values at the roll button's design point (8, 403); which one shows depends on the
   * rolls left and on whether a category has just been scored.
   */
  static final int ROLL1 = 0x1E9696, ROLL2 = 0x2878BE, ROLL3 = 0x4650C8, CHOOSE = 0xC83C28;

  /**
   * Overwrites only the five face values and leaves holds as they were; fewer than five arguments
   * make arraycopy throw.
   */
  static void setDice(DiceRoll roll, int... values) {
    System.arraycopy(values, 0, roll.values, 0, 5);
  }

  @Test
  public void rollCountsDownAndTheButtonFollows() throws Exception {
    PYView board = startGame().get().gameView;
    // Indexed by rolls left after each roll: 2 shows ROLL2, 1 shows ROLL1 and 0 shows CHOOSE.
    int[] images = {CHOOSE, ROLL1, ROLL2};
    for (int left = 2; left >= 0; left--) {
      roll(board);
      assertEquals(left, board.state.rollsLeft);
      assertEquals(images[left], pixel(board, 8, 403));
      for (int v : board.state.currentRoll.values) assertTrue(v >= 1 && v <= 6);
    }
    // A fourth roll in one turn changes nothing but asks, through a toast, for an empty row.
    roll(board);
    assertEquals(0, board.state.rollsLeft);
    assertEquals(board.getContext().getString(R.string.chooseemptyslot), ShadowToast.getTextOfLatestToast());
    tapCategory(board, 12);
    // Scoring ends the turn and the button shows ROLL3 again.
    assertEquals(ROLL3, pixel(board, 8, 403));
    roll(board);
    assertEquals(2, board.state.rollsLeft);
    assertFalse(board.state.turnInProgress);
  }

  @Test
  public void heldDiceKeepTheirValuesAndBlankDiceCannotBeHeld() throws Exception {
    PYView board = startGame().get().gameView;
    // Before the first roll the dice are blank and a tap must not hold one.
    tapDie(board, 1);
    assertFalse(board.state.currentRoll.held[1]);
    roll(board);
    tapDie(board, 1);
    assertTrue(board.state.currentRoll.held[1]);
    int value = board.state.currentRoll.values[1];
    // The frame after the hold shows the expected colour at die 1's point in the player's column.
    assertEquals(0xE69628, pixel(board, 20, 200));
    roll(board);
    roll(board);
    assertEquals(value, board.state.currentRoll.values[1]);
    // A held die can still be released after the last roll.
    tapDie(board, 1);
    assertFalse(board.state.currentRoll.held[1]);
  }

  @Test
  public void scoringWritesTheRowsSumsAndTotal() throws Exception {
    PYView board = startGame().get().gameView;
    GameState s = board.state;
    // Tapping a row before any roll leaves it open.
    tapCategory(board, 0);
    assertFalse(s.scoreCard[0].filled);
    roll(board);
    setDice(s.currentRoll, 6, 6, 6, 6, 2);
    // 6,6,6,6,2 in sixes gives 24; the tap with two rolls left uses them up, so rollsLeft drops to
    // 0.
    tapCategory(board, 5);
    assertEquals(0, s.rollsLeft);
    assertEquals(24, s.expectedScores[5]);
    assertEquals(5, s.playerLastCategory);
    roll(board);
    setDice(s.currentRoll, 6, 6, 6, 5, 5);
    // Sixes is already filled, so this tap changes neither the score nor the two rolls left.
    tapCategory(board, 5);
    assertEquals(24, s.expectedScores[5]);
    assertEquals(2, s.rollsLeft);
    tapCategory(board, 8);
    assertEquals(25, s.expectedScores[8]);
    assertEquals(24, s.upperSubtotal);
    assertEquals(s.totalScore, s.upperSubtotal + s.upperBonus + s.lowerSum);
    // Sixes 24 plus full house 25 (6,6,6,5,5) gives 49, with no upper bonus.
    assertEquals(49, s.totalScore);
  }

  @Test
  public void scoringWithRollsLeftUsesThemUpWithTheDiceHeld() throws Exception {
    PYView board = startGame().get().gameView;
    roll(board);
    int[] dice = board.state.currentRoll.values.clone();
    // Chance is the sum of the dice, so matching the pre-tap sum proves the remaining rolls kept
    // all five dice.
    tapCategory(board, 12);
    assertEquals(0, board.state.rollsLeft);
    assertEquals(dice[0] + dice[1] + dice[2] + dice[3] + dice[4], board.state.expectedScores[12]);
    assertEquals(1, board.state.playerMoves.size());
    // One category closed on the computer's card shows the computer took its turn after the
    // player's.
    assertEquals(12, GameData.openCategories(board.state.altScoreCard));
  }

  @Test
  public void lastCategoryIsScoredAfterTheLastRoll() throws Exception {
    PYView board = startGame().get().gameView;
    for (int c = 0; c < 12; c++) {
      roll(board);
      tapCategory(board, c);
    }
    // These three rolls finish the thirteenth turn with no tap, so the game scores the last open
    // row by itself and counts the game.
    roll(board);
    roll(board);
    roll(board);
    assertFalse(GameData.hasOpenCategory(board.state.scoreCard));
    assertEquals(1, board.state.totalGames);
  }

  @Test
  public void undoReopensTheScoreAndTheComputersMove() throws Exception {
    PYahtzeeFreeSDActivity game = startGame().get();
    PYView board = game.gameView;
    GameState s = board.state;
    roll(board);
    tapCategory(board, 12);
    roll(board);
    roll(board);
    int[] dice = s.currentRoll.values.clone();
    tapCategory(board, 0);
    // Undo restores the dice and zero rolls left as they were before the score was written, and
    // takes back the computer's move that followed.
    game.undoButton.performClick();
    assertFalse(s.scoreCard[0].filled);
    assertEquals(12, GameData.openCategories(s.altScoreCard));
    assertArrayEquals(dice, s.currentRoll.values);
    assertEquals(0, s.rollsLeft);
    // Chance is still filled, so this tap is ignored and both cards keep one filled row each.
    tapCategory(board, 12);
    assertEquals(12, GameData.openCategories(s.scoreCard));
    assertEquals(12, GameData.openCategories(s.altScoreCard));
    assertEquals(1, s.playerMoves.size());
    assertEquals(1, s.computerMoves.size());
    tapCategory(board, 0);
    assertTrue(s.scoreCard[0].filled);
  }

  @Test
  public void newGameAsksWhileAGameRuns() throws Exception {
    PYahtzeeFreeSDActivity game = startGame().get();
    PYView board = game.gameView;
    roll(board);
    tapCategory(board, 12);
    // Mid-game the new-game button asks first, and "No" keeps the chance row filled.
    game.newGameButton.performClick();
    assertEquals(game.getString(R.string.notover), latestDialogText());
    click(AlertDialog.BUTTON_NEGATIVE);
    assertTrue(board.state.scoreCard[12].filled);
    game.newGameButton.performClick();
    click(AlertDialog.BUTTON_POSITIVE);
    // "Yes" reopens all 13 rows and restores three rolls.
    assertEquals(13, GameData.openCategories(board.state.scoreCard));
    assertEquals(3, board.state.rollsLeft);
  }

  @Test
  public void gameOverUpdatesAndStoresTheStatistics() throws Exception {
    ActivityController<PYahtzeeFreeSDActivity> c = startGame();
    PYView board = c.get().gameView;
    for (int cat = 0; cat < 13; cat++) {
      roll(board);
      tapCategory(board, cat);
    }
    GameState s = board.state;
    assertEquals(1, s.totalGames);
    assertEquals(1, s.humanWins + s.computerWins + s.draws);
    // After a single game the player's high, low and average all equal that game's total.
    assertEquals(s.totalScore, s.humanHigh);
    assertEquals(s.totalScore, s.humanLow);
    assertEquals(s.totalScore, s.humanAverage, 0.001);
    assertEquals(s.altTotalScore, s.computerHigh);
    assertNotEquals(0.0, s.savedCardScores[13], 0.0);
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Game over"));
    int total = s.totalScore;
    // A roll after game over starts a fresh card.
    roll(board);
    assertEquals(13, GameData.openCategories(s.scoreCard));
    // A new activity reads the saved statistics back, so they must have been stored at game over.
    PYahtzeeFreeSDActivity again = Robolectric.buildActivity(PYahtzeeFreeSDActivity.class).setup().get();
    assertEquals(1, again.gameView.state.totalGames);
    assertEquals(total, again.gameView.state.humanHigh);
    assertEquals(s.savedCardScores[13], again.gameView.state.savedCardScores[13], 0.01);
  }
}
