/*
 * Checks GameData.score row by row with fixed dice, including the joker cases after a Yzee box is
 * filled, plus the upper bonus arithmetic in GameState.updateStats. It also checks the hold,
 * applyRoll and boost helpers of DiceRoll. No screen is started.
 */
package com.lanrilor.PYahtzeeFreeSD;

import static org.junit.Assert.*;

import java.util.Vector;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
  static int score(ScoreCategory[] card, int category, int... dice) {
    // Scores five fixed dice into the given card with an empty move list; calls on the same card
    // fill it row by row.
    return GameData.score(card, new DiceRoll(dice[0], dice[1], dice[2], dice[3], dice[4]), new Vector(), category, 0);
  }

  static int fresh(int category, int... dice) {
    // Scores into a new, empty card each time, so no joker or earlier row affects the result.
    return score(new GameState().scoreCard, category, dice);
  }

  @Test
  public void categoriesScoreByTheRules() {
    assertEquals(3, fresh(0, 1, 1, 1, 4, 5));
    assertEquals(18, fresh(5, 6, 6, 6, 4, 5));
    assertEquals(22, fresh(6, 6, 6, 6, 3, 1));
    assertEquals(0, fresh(6, 6, 6, 5, 3, 1));
    // Five 5s in row 7 score their sum, 25; 5,5,5,4,4 has no four alike and scores 0.
    assertEquals(25, fresh(7, 5, 5, 5, 5, 5));
    assertEquals(0, fresh(7, 5, 5, 5, 4, 4));
    assertEquals(25, fresh(8, 2, 3, 2, 3, 3));
    // On an empty card five 4s are no full house, since the Yzee box is still open.
    assertEquals(0, fresh(8, 4, 4, 4, 4, 4));
    assertEquals(30, fresh(9, 6, 3, 4, 5, 3));
    assertEquals(0, fresh(9, 1, 2, 4, 5, 6));
    assertEquals(40, fresh(10, 2, 3, 4, 5, 6));
    assertEquals(0, fresh(10, 1, 2, 3, 4, 6));
    assertEquals(50, fresh(11, 3, 3, 3, 3, 3));
    assertEquals(0, fresh(11, 3, 3, 3, 3, 2));
    assertEquals(17, fresh(12, 1, 2, 3, 5, 6));
  }

  @Test
  public void jokerRulesFollowTheYzeeBox() {
    ScoreCategory[] card = new GameState().scoreCard;
    assertEquals(50, score(card, 11, 4, 4, 4, 4, 4));
    assertEquals('C', GameData.jokerColumn(card));
    // With 50 in the Yzee box, five 4s in chance give 20 + 100 = 120, and five 2s in the small
    // straight give 30 + 100 = 130.
    assertEquals(120, score(card, 12, 4, 4, 4, 4, 4));
    assertEquals(130, score(card, 9, 2, 2, 2, 2, 2));
    score(card, 1, 1, 1, 1, 1, 1);
    // Once the twos row is filled, five 2s in the large straight give 100 rather than 40 plus 100.
    assertEquals(100, score(card, 10, 2, 2, 2, 2, 2));
    ScoreCategory[] scratched = new GameState().scoreCard;
    assertEquals(0, score(scratched, 11, 1, 2, 3, 4, 4));
    assertEquals('U', GameData.jokerColumn(scratched));
    // After a scratched Yzee box, five 4s in chance get no extra 100 and score 20.
    assertEquals(20, score(scratched, 12, 4, 4, 4, 4, 4));
  }

  @Test
  public void upperBonusStartsAtSixtyThreeAndTheLinesAddUp() {
    GameState s = new GameState();
    score(s.scoreCard, 5, 6, 6, 6, 1, 2);
    score(s.scoreCard, 4, 5, 5, 5, 1, 2);
    score(s.scoreCard, 3, 4, 4, 4, 1, 2);
    score(s.scoreCard, 2, 3, 3, 3, 1, 2);
    score(s.scoreCard, 1, 2, 2, 2, 1, 3);
    s.updateStats();
    // 18 + 15 + 12 + 9 + 6 = 60, three short of the bonus.
    assertEquals(60, s.upperSubtotal);
    assertEquals(0, s.upperBonus);
    score(s.scoreCard, 0, 1, 1, 1, 2, 3);
    score(s.scoreCard, 12, 1, 1, 1, 2, 3);
    s.updateStats();
    // Three 1s add 3 to reach 63; chance 1+1+1+2+3 = 8 is the lower sum, and updateStats must run
    // again to recompute the totals.
    assertEquals(63, s.upperSubtotal);
    assertEquals(GameData.upperBonusValue, s.upperBonus);
    assertEquals(8, s.lowerSum);
    assertEquals(63 + 35 + 8, s.totalScore);
  }

  @Test
  public void diceHelpersKeepHoldsAndIgnoreBlankDice() {
    DiceRoll roll = new DiceRoll();
    assertFalse(roll.hasOfAKind(5));
    roll = new DiceRoll(2, 5, 2, 6, 5);
    roll.toggleHold(1);
    roll.toggleHold(3);
    // Only unheld positions 0, 2 and 4 change, taking the new roll's values 1, 3 and 4 in order.
    roll.applyRoll(new DiceRoll(1, 3, 4, 0, 0));
    assertArrayEquals(new int[] {1, 5, 3, 6, 4}, roll.values);
    roll = new DiceRoll(2, 5, 2, 6, 5);
    roll.boost();
    // One boost turns die 0 from 2 to 5; with die 2 held, the next boost turns die 3 from 6 to 5
    // instead.
    assertArrayEquals(new int[] {5, 5, 2, 6, 5}, roll.values);
    roll.held[2] = true;
    roll.boost();
    assertArrayEquals(new int[] {5, 5, 2, 5, 5}, roll.values);
  }
}
