/*
 * Robolectric tests of the computer opponent and of auto play. They cover table lookups through
 * AppGlobals and GameData, the holds and category the computer picks, and the sounds and title
 * zoom for five of a kind. They also check the boost, the perfect-game and auto play dialogs, and
 * the error dialog when the best-fix file is missing. Most tests start a game through
 * TestSupport.startGame and drive it with roll and tapCategory, replacing the state's random
 * source to make the dice predictable.
 */
package com.lanrilor.PYahtzeeFreeSD;

import static com.lanrilor.PYahtzeeFreeSD.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import java.io.File;
import java.util.Random;
import java.util.Vector;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComputerTest {
  /** Every roll of five free dice shows 1, 2, 3, 4, 5. */
  static Random counting() {
    return new Random() {
      int n;
      // The counter ignores bound and cycles through 0 to 4, so each run of five calls sees those
      // results in order.
      @Override public int nextInt(int bound) { return n++ % 5; }
    };
  }

  @Test
  public void tablesGiveHashKeyHoldsAndBestCategory() throws Exception {
    loadTables();
    // There is one pattern per multiset of five faces 1 to 6: C(10,5) = 252, numbered 0 to 251 in
    // the order of GameData's nested loops.
    assertEquals(252, GameData.diceConfigs.size());
    int position = ((DiceSpec) GameData.diceConfigs.get("11234-5")).position;
    // The expected hash is the dice pattern's position shifted left by 16 plus a constant low
    // part.
    assertEquals(((1 | 1 << 9 | 2 << 13) << 1) + (position << 16), AppGlobals.calculateCompressedHashFromString("11234-1A-0-C"));
    assertEquals(251, ((DiceSpec) GameData.diceConfigs.get("66666-5")).position);
    // A state without its own record takes its predecessor's value: the index of its dice.
    assertEquals(position, AppGlobals.readBestFixIndex("11234-1A-0-C"));
    // The same rule holds at the last pattern: 66666 sits at position 251, so its lookup yields
    // 251.
    assertEquals(251, AppGlobals.readBestFixIndex("66666-12345678ABD-1-C"));
    GameState s = new GameState();
    DiceRoll roll = new DiceRoll(5, 2, 5, 1, 3);
    // The dice 5,2,5,1,3 sort to 1,2,3,5,5. A mask with bits 3 and 4 set maps back through the
    // sort order to the original indices 0 and 2, the two 5s.
    GameData.chooseHolds(s.altScoreCard, roll, 1);
    assertArrayEquals(new boolean[] {true, false, true, false, false}, roll.held);
    // With no rolls left, chooseHolds clears every flag and returns before any table lookup.
    GameData.chooseHolds(s.altScoreCard, roll, 0);
    assertArrayEquals(new boolean[5], roll.held);
    Vector ratings = new Vector();
    roll = new DiceRoll(1, 1, 1, 1, 2);
    GameData.evaluate(s.altScoreCard, roll, 0, ratings);
    // Four 1s and a 2 rate Ones (index 0) highest on an empty card. Once Ones is filled, its
    // rating is negative infinity, so another category wins.
    assertEquals(0, GameData.bestCategory(s.altScoreCard, roll, ratings));
    s.altScoreCard[0].filled = true;
    GameData.evaluate(s.altScoreCard, roll, 0, ratings);
    assertNotEquals(0, GameData.bestCategory(s.altScoreCard, roll, ratings));
  }

  @Test
  public void computerHoldsWhatTheTableKeepsAndNothingAfterTheLastRoll() throws Exception {
    PYView board = startGame().get().gameView;
    // Both first rolls come out 1 to 5, and the table keeps only the computer's 5, at index 4.
    board.state.random = counting();
    roll(board);
    assertArrayEquals(new int[] {1, 2, 3, 4, 5}, board.state.computerRoll.values);
    assertArrayEquals(new boolean[] {false, false, false, false, true}, board.state.computerRoll.held);
    // After the turn's third roll, the computer's dice carry no holds, as chooseHolds gives with
    // no rolls left.
    roll(board);
    roll(board);
    assertArrayEquals(new boolean[5], board.state.computerRoll.held);
  }

  @Test
  public void computerScoresItsBestRatedCategoryAndTheRatingsFollow() throws Exception {
    PYView board = startGame().get().gameView;
    GameState s = board.state;
    roll(board);
    tapCategory(board, 12);
    assertEquals(12, GameData.openCategories(s.altScoreCard));
    MoveRecord move = (MoveRecord) s.computerMoves.lastElement();
    GameState fresh = new GameState();
    Vector ratings = new Vector();
    // A fresh card rates the recorded dice as the computer's empty card did before this move, so
    // its best category must be the one scored.
    GameData.evaluate(fresh.altScoreCard, move.dice, 0, ratings);
    assertEquals(GameData.bestCategory(fresh.altScoreCard, move.dice, ratings), move.category);
    assertEquals(move.category, s.computerLastCategory);
    // After one move, the computer's total minus its upper bonus must equal the expected score
    // stored for the chosen category.
    assertEquals(s.altExpectedScores[move.category], s.altTotalScore - s.altUpperBonus);
    assertEquals(GameData.cardScore(s.scoreCard), s.scoreWithBonus, 0.001);
    assertEquals(GameData.cardScore(s.altScoreCard), s.altScoreWithBonus, 0.001);
    assertEquals(s.scoreWithBonus, s.cardScores[1], 0.001);
    assertEquals(s.altScoreWithBonus, s.altCardScores[1], 0.001);
  }

  @Test
  public void fiveOfAKindPlaysItsSoundAndZoomsItsTitle() throws Exception {
    PYView board = startGame().get().gameView;
    GameState s = board.state;
    // nextInt always returning 4 makes every die equal; this case must play sitar and set the
    // title animation going.
    s.random = new Random() {
      @Override public int nextInt(int bound) { return 4; }
    };
    roll(board);
    assertTrue(shadowOf(board.soundPlayer.pool).wasResourcePlayed(R.raw.sitar));
    assertTrue(board.animating);
    s.random = counting();
    board.animating = false;
    // The player keeps its held five of a kind while the computer rolls 1 to 5 with nothing held;
    // this case must play uveg.
    s.currentRoll.holdAll();
    s.computerRoll.held = new boolean[5];
    roll(board);
    assertTrue(shadowOf(board.soundPlayer.pool).wasResourcePlayed(R.raw.uveg));
    board.animating = false;
    s.currentRoll.held = new boolean[5];
    // Now only the computer holds five 6s while the player's free dice roll; this case must play
    // dorges.
    s.computerRoll = new DiceRoll(6, 6, 6, 6, 6);
    s.computerRoll.holdAll();
    roll(board);
    assertTrue(shadowOf(board.soundPlayer.pool).wasResourcePlayed(R.raw.dorges));
  }

  @Test
  public void boostTurnsTwoFreeComputerDiceOnTheFifthRoll() throws Exception {
    PYView board = startGame().get().gameView;
    GameState s = board.state;
    s.random = counting();
    // On the fifth roll, the boosted computer dice go from 1,2,3,4,5 to 5,5,3,4,5. Every present
    // face occurs once and ties go to the higher face, while 6 is absent, so 5 is chosen and the
    // first two free non-5 dice become 5.
    s.boostOn = true;
    roll(board);
    roll(board);
    roll(board);
    tapCategory(board, 12);
    roll(board);
    assertArrayEquals(new int[] {1, 2, 3, 4, 5}, s.computerRoll.values);
    roll(board);
    assertArrayEquals(new int[] {1, 2, 3, 4, 5}, s.currentRoll.values);
    assertArrayEquals(new int[] {5, 5, 3, 4, 5}, s.computerRoll.values);
  }

  @Test
  public void perfectGameDialogShowsWhenTheBoostIsOff() throws Exception {
    PYahtzeeFreeSDActivity game = startGame().get();
    // With five games counted and a boost offset of 0, starting a new game must leave boostOn
    // false and show the perfect-game dialog.
    game.gameView.state.totalGames = 5;
    game.gameView.state.boostPeriodOffset = 0;
    game.newGameButton.performClick();
    assertFalse(game.gameView.state.boostOn);
    assertEquals(game.getString(R.string.PERFECT_GAME), latestDialogText());
    click(AlertDialog.BUTTON_POSITIVE);
    assertNull(latestDialogText());
  }

  /** Rolls out a turn and scores Ones with five 1s against the computer's four. */
  static void leadWithOnes(PYView board, int category) {
    roll(board);
    roll(board);
    roll(board);
    // The dice are set after the three rolls, so the tap scores exactly these values: five 1s for
    // the player, and four 1s and a 2 for the computer.
    PlayerGameTest.setDice(board.state.currentRoll, 1, 1, 1, 1, 1);
    PlayerGameTest.setDice(board.state.computerRoll, 1, 1, 1, 1, 2);
    tapCategory(board, category);
  }

  @Test
  public void autoPlayYesPlaysThePlayersTurnsToTheEnd() throws Exception {
    PYahtzeeFreeSDActivity game = startGame().get();
    leadWithOnes(game.gameView, 0);
    assertEquals(game.getString(R.string.autoplay), latestDialogText());
    // The negative button turns autoHold on; one further roll then plays every remaining player
    // turn, filling the card and counting one game.
    click(AlertDialog.BUTTON_NEGATIVE);
    assertTrue(game.gameView.autoHold);
    roll(game.gameView);
    assertFalse(GameData.hasOpenCategory(game.gameView.state.scoreCard));
    assertEquals(1, game.gameView.state.totalGames);
  }

  @Test
  public void autoPlayNoIsNotAskedAgainInThisGame() throws Exception {
    PYahtzeeFreeSDActivity game = startGame().get();
    leadWithOnes(game.gameView, 0);
    // The positive button leaves autoHold off, and after the second lead no dialog appears.
    click(AlertDialog.BUTTON_POSITIVE);
    assertFalse(game.gameView.autoHold);
    leadWithOnes(game.gameView, 1);
    assertNull(latestDialogText());
  }

  @Test
  public void unreadableBestFixFileEndsInTheErrorDialog() throws Exception {
    PYahtzeeFreeSDActivity game = startGame().get();
    // With the best-fix file deleted, the roll ends in the error dialog, whose text is
    // AppGlobals.errorText naming that file; its button finishes the activity.
    File bestFix = new File(DATA, "bestfixarray_compressedbin.jet");
    assertTrue(bestFix.delete());
    roll(game.gameView);
    assertEquals(AppGlobals.errorText, latestDialogText());
    assertTrue(AppGlobals.errorText.contains("bestfixarray"));
    click(AlertDialog.BUTTON_POSITIVE);
    assertTrue(game.isFinishing());
  }
}
