/*
 * Holds the state of one match for the player card (scoreCard) and the alternate card
 * (altScoreCard), plus statistics kept across games. resetGame clears both cards, the dice and the
 * move lists, then calls updateStats. updateStats recomputes totals, bonuses and the per-stage
 * card scores, and through computeHints the hint for each category from currentRoll. The derived
 * fields change only in updateStats, so it has to run after a card or a move vector changes.
 * isAheadOfAlt and isBehindAlt compare the per-stage arrays that updateStats fills.
 */
package com.lanrilor.PYahtzeeFreeSD;

import java.util.Random;
import java.util.Vector;

public class GameState
{ ScoreCategory[] scoreCard;
  ScoreCategory[] altScoreCard;
  int rollsLeft;
  int upperBonus,upperSubtotal,totalScore,lowerSum;
  double scoreWithBonus,humanAverage,computerAverage;
  int humanWins,humanYahtzees;
  int altUpperBonus,altUpperSubtotal,altTotalScore,altLowerSum;
  double altScoreWithBonus;
  int computerWins,computerYahtzees;
  int[] expectedScores=new int[13];
  int[] altExpectedScores=new int[13];

  int[] hintScores=new int[13];
  
  DiceRoll currentRoll=new DiceRoll(), computerRoll=new DiceRoll();
  int computerHigh=0;
  int computerLow=0;
  
  int humanHigh=0,humanLow=0;
  int draws=0;
  
  /**
   * Seeded from the current time, so dice sequences differ from run to run.
   */
  Random random=new Random(AppGlobals.currentTimeMillis());
  
  final int maxRolls=3;
  boolean turnInProgress=false;
  Vector categoryRatings=new Vector();
  Vector redoSnapshots=new Vector();
  Vector playerMoves=new Vector();
  Vector computerMoves=new Vector();
  int playerLastCategory=-1,computerLastCategory=-1;

  int totalGames=0;
  double humanTotal=0,computerTotal=0;
  /**
   * Indexed by the number of filled categories (0 to 13), hence 14 slots; slot 13 holds the final
   * card score.
   */
  double[] cardScores=new double[14];
  double[] altCardScores=new double[14];
  double[] savedCardScores=new double[14];
  double[] savedAltScores=new double[14];
  
  boolean firstStart=true;
  int    programStarts=0;
  int    boostPeriodOffset=AppGlobals.Rand.nextInt(4);
  boolean boostOn=false;
	
  public GameState()
  { createScoreCards();
  }
	
  /**
   * Each of the 13 hints is the joker-rule score plus the joker bonus plus any upper gift; it is 0
   * when the category is already filled or the roll scores nothing there.
   */
  private void computeHints(boolean autoHoldDice)                       //calculates the hint scores
  { int i,score0,score1,joker;
    char jokerSlot;
    String usedCategories;
    int upperFilled,upperSubtotal;
    
    jokerSlot=GameData.jokerColumn(scoreCard);
    usedCategories=GameData.filledCategories(scoreCard);
    upperFilled=GameData.upperBonus(scoreCard);
    upperSubtotal=GameData.upperSubtotal(scoreCard);
    for (i=0;i<13;i++)
    { score0=scoreCard[i].scoreWithJokerRules(currentRoll,jokerSlot,usedCategories);
      joker=scoreCard[i].jokerBonusScore(currentRoll,jokerSlot,usedCategories);
      score1=0;
      // Upper gift: while the upper bonus is still 0, an entry in Ones to Sixes that lifts the
      // subtotal to 63 or more adds upperBonusValue. Example: subtotal 55 and four threes in
      // Threes gives 55 + 12 = 67, so the hint includes the bonus.
      if ((i<=5)&&(upperFilled==0))        //upper gift
        if ((upperSubtotal+score0)>=63) score1=GameData.upperBonusValue;
      // The zero test uses score0 + joker without score1, so an entry that scores nothing never
      // shows the bonus on its own.
      if (score0+joker==0) hintScores[i]=0; else
      if (scoreCard[i].filled) hintScores[i]=0; else
      hintScores[i]=score0+joker+score1;
    }
  }
  /**
   * Leaves the statistics counters and averages untouched; resetStatistics clears those
   * separately.
   */
  void resetGame()                                                      //restarts the game
  { int i;
  
    for (i=0;i<5;i++)
    { currentRoll.values[i]=0;
      computerRoll.values[i]=0;
    }
    for (i=0;i<13;i++)
    { hintScores[i]=0;
      expectedScores[i]=0;
      altExpectedScores[i]=0;
    }
    for (i=0;i<cardScores.length;i++)
    { cardScores[i]=0;
      altCardScores[i]=0;
    }
    lowerSum=0;upperBonus=0;altLowerSum=0;
    altUpperBonus=0;scoreWithBonus=0;altScoreWithBonus=0;

    GameData.clearCard(scoreCard);
    GameData.clearCard(altScoreCard);
    playerMoves.removeAllElements();
    computerMoves.removeAllElements();
    rollsLeft=3;
    turnInProgress=false;
    currentRoll.clear();
    computerRoll.clear();
    // Recomputes the derived fields so that totals and hints match the emptied cards.
    updateStats();
  }
  
  void rollUnheld(DiceRoll roll)
  { int i;
    // Each die that is not held gets a new value from 1 to 6; held dice keep their values.
    for(i=0;i<5;i++) {if (!roll.held[i]) roll.values[i]=random.nextInt(6)+1;}       //roll only unchosen dice
  }
  
  /**
   * Both cards get the same 13 categories in the same order, so index i means the same category on
   * each; the last argument is fixedScore.
   */
  void createScoreCards()
  { //Create two score cards filled with score categories
    scoreCard=new ScoreCategory[13];
    scoreCard[0]=new ScoreCategory("Ones",0,false,5);
    scoreCard[1]=new ScoreCategory("Twos",0,false,10);
    scoreCard[2]=new ScoreCategory("Threes",0,false,15);
    scoreCard[3]=new ScoreCategory("Fours",0,false,20);
    scoreCard[4]=new ScoreCategory("Fives",0,false,25);
    scoreCard[5]=new ScoreCategory("Sixes",0,false,30);
    scoreCard[6]=new ScoreCategory("3ofaKind",0,false,30);
    scoreCard[7]=new ScoreCategory("4ofaKind",0,false,30);
    scoreCard[8]=new ScoreCategory("FullHouse",0,false,25);
    scoreCard[9]=new ScoreCategory("SmStraight",0,false,30);
    scoreCard[10]=new ScoreCategory("LgStraight",0,false,40);
    scoreCard[11]=new ScoreCategory("Yzee",0,false,50);
    scoreCard[12]=new ScoreCategory("Chance",0,false,30);

    altScoreCard=new ScoreCategory[13];
    altScoreCard[0]=new ScoreCategory("Ones",0,false,5);
    altScoreCard[1]=new ScoreCategory("Twos",0,false,10);
    altScoreCard[2]=new ScoreCategory("Threes",0,false,15);
    altScoreCard[3]=new ScoreCategory("Fours",0,false,20);
    altScoreCard[4]=new ScoreCategory("Fives",0,false,25);
    altScoreCard[5]=new ScoreCategory("Sixes",0,false,30);
    altScoreCard[6]=new ScoreCategory("3ofaKind",0,false,30);
    altScoreCard[7]=new ScoreCategory("4ofaKind",0,false,30);
    altScoreCard[8]=new ScoreCategory("FullHouse",0,false,25);
    altScoreCard[9]=new ScoreCategory("SmStraight",0,false,30);
    altScoreCard[10]=new ScoreCategory("LgStraight",0,false,40);
    altScoreCard[11]=new ScoreCategory("Yzee",0,false,50);
    altScoreCard[12]=new ScoreCategory("Chance",0,false,30);
  }
  void updateStats()
  { int i;

    playerLastCategory=-1;
    computerLastCategory=-1;
    if (playerMoves.size()>0)
    {
	// The last category comes from the newest MoveRecord; it stays -1 when no move has been
	// recorded.
	playerLastCategory=((MoveRecord)playerMoves.get(playerMoves.size()-1)).category;
    }
    if (computerMoves.size()>0)
      {
	computerLastCategory=((MoveRecord)computerMoves.get(computerMoves.size()-1)).category;
    }
    for (i=0;i<13;i++)
    { expectedScores[i]=(int)scoreCard[i].expectedValue;
      altExpectedScores[i]=(int)altScoreCard[i].expectedValue;
    }
    // With no completed games the totals are used directly as averages, which avoids a division by
    // zero.
    if (totalGames!=0)
    { humanAverage=humanTotal/totalGames;
      computerAverage=computerTotal/totalGames;
    }
    else
    { humanAverage=humanTotal;
      computerAverage=computerTotal;
    }
    altTotalScore=GameData.sumScores(altScoreCard)+GameData.upperBonus(altScoreCard);
    totalScore=GameData.sumScores(scoreCard)+GameData.upperBonus(scoreCard);
    
    scoreWithBonus=GameData.cardScore(scoreCard);
    // The upper bonus is added only when cardScore has not already counted it, so it is never
    // counted twice.
    if (!GameData.bonusIncluded(scoreCard))
      scoreWithBonus+=GameData.upperBonus(scoreCard);
    
    altScoreWithBonus=GameData.cardScore(altScoreCard);
    if (!GameData.bonusIncluded(altScoreCard))
      altScoreWithBonus+=GameData.upperBonus(altScoreCard);
    
    // The score is stored under the number of filled categories: with 5 filled, openCategories is
    // 8 and slot 5 is written. Later calls in the same stage overwrite that slot.
    cardScores[13-GameData.openCategories(scoreCard)]=scoreWithBonus;
    altCardScores[13-GameData.openCategories(altScoreCard)]=altScoreWithBonus;
    
    upperBonus=GameData.upperBonus(scoreCard);
    altUpperBonus=GameData.upperBonus(altScoreCard);
    upperSubtotal=GameData.upperSubtotal(scoreCard);
    altUpperSubtotal=GameData.upperSubtotal(altScoreCard);
    lowerSum=GameData.lowerSum(scoreCard);
    altLowerSum=GameData.lowerSum(altScoreCard);
    if (rollsLeft==0)
      computeHints(false);
    else
      computeHints(true);
  }
  /**
   * True when the card is full, or when all 13 categories are open and the first die is 0 (nothing
   * rolled yet); false in every other state.
   */
  boolean canEndTurn()
  { boolean yzeeHoldAllowed=true;
 
    if (GameData.openCategories(scoreCard)!=0)
    { if (GameData.openCategories(scoreCard)<13)
        yzeeHoldAllowed=false;
      else if (currentRoll.values[0]!=0)
        yzeeHoldAllowed=false;
    }
    return yzeeHoldAllowed;
  }
  void resetStatistics()
  { humanAverage=0;humanWins=0;humanYahtzees=0;
    humanTotal=0;computerAverage=0;computerWins=0;computerYahtzees=0;
    computerTotal=0;draws=0;totalGames=0;computerLow=0;
    computerHigh=0;humanLow=0;humanHigh=0;
  }
  void saveScores()
  { for (int i=0;i<cardScores.length;i++)
    { savedCardScores[i]=cardScores[i];
      savedAltScores[i]=altCardScores[i];
    }
  }
  /**
   * Counts the stages where this card scores higher or lower than the alternate card. The result
   * is ahead when the lower count exceeds 1.2 times the higher count and the final score in slot
   * 13 is higher. Example: 5 higher and 7 lower gives 6 < 7, so it is ahead if the final score is
   * higher.
   */
  boolean isAheadOfAlt()
  { int i,bigger,smaller;
    boolean ahead=false;
	
    bigger=smaller=0;
    for (i=0;i<cardScores.length;i++)
    { if (cardScores[i]>altCardScores[i]) bigger++;
      else if (cardScores[i]<altCardScores[i]) smaller++;
    }
    //is ahead of alt. player?
    if ((1.2*bigger<smaller)&&
	(cardScores[13]>altCardScores[13]))
    { ahead=true;
    }

    return ahead;
  }
  /**
   * Mirror of isAheadOfAlt: the higher count must exceed 1.2 times the lower count and the final
   * score in slot 13 must be lower. Both checks can be false at the same time.
   */
  boolean isBehindAlt()
  { int i,bigger,smaller;
    boolean behind=false;
	
    bigger=smaller=0;
    for (i=0;i<cardScores.length;i++)
    { if (cardScores[i]>altCardScores[i]) bigger++;
      else if (cardScores[i]<altCardScores[i]) smaller++;
    }
    //is behind alt. player?
    if ((bigger>1.2*smaller)&&
	(cardScores[13]<altCardScores[13]))
    { behind=true;
    }

    return behind;
  }
}
