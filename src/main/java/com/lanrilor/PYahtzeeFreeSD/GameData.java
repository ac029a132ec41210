package com.lanrilor.PYahtzeeFreeSD;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Vector;

/**
 * The scoring rules, the score card helpers, the precalculated tables and the computer's play.
 *
 * Tables (loaded by DataLoaderThread):
 * slotKombArray[u][h]: points still to come, upper bonus included, for a card with open categories
 * and Yzee state h = AppGlobals.compressedHashFromSlots(card) and upper subtotal u (capped at 63).
 * fixVectorArray[0][i]: the dice to keep, a bit mask over the dice sorted ascending (bit k = k-th
 * smallest); i is the value that AppGlobals.readBestFixIndex finds for the state's key.
 * fixVectorArray[1][i] is not read.
 */
public class GameData
{ static float[][] slotKombArray=null;
  static int[][] fixVectorArray=null;
  /** Sorted five-dice patterns, key "11234-5", in ascending order: position 0..251. */
  static HashMap diceConfigs=new HashMap();

  static final double upperFactor=5;
  static final double maxThreeOfAKind=30;
  static final double maxFourOfAKind=30;
  static final double maxFullHouse=25;
  static final double maxSmallStraight=30;
  static final double maxLargeStraight=40;
  static final double maxYahtzee=50;
  static final double maxChance=30;
  static final int upperBonusValue=35;
  static final int jokerBonus=100;

  /**
   * Enumerates every non-decreasing pattern, which gives 252 of them. The loop order fixes the
   * positions: "11111-5" is 0 and "66666-5" is 251. Changing the order shifts every position.
   */
  static
  { int position=0;
    for (int a=1;a<=6;a++) for (int b=a;b<=6;b++) for (int c=b;c<=6;c++) for (int d=c;d<=6;d++) for (int e=d;e<=6;e++)
    { DiceSpec spec=new DiceSpec();
      spec.dieValues=new int[] {a,b,c,d,e};
      spec.name=new DiceRoll(a,b,c,d,e).diceString(5)+"-5";
      spec.position=position++;
      diceConfigs.put(spec.name,spec);
    }
  }

  static void clearCard(ScoreCategory[] card)
  { for (ScoreCategory c:card) { c.filled=false; c.expectedValue=0; c.initialValue=0; }
  }
  static int openCategories(ScoreCategory[] card)
  { int n=0;
    for (ScoreCategory c:card) if (!c.filled) n++;
    return n;
  }
  static boolean hasOpenCategory(ScoreCategory[] card)
  { return openCategories(card)>0;
  }
  /**
   * Returns -1 when the card is full.
   */
  static int firstOpen(ScoreCategory[] card)
  { for (int i=0;i<card.length;i++) if (!card[i].filled) return i;
    return -1;
  }
  /** The 1-based digits 1..D of the categories that are filled (or open), e.g. "1A". */
  static String filledCategories(ScoreCategory[] card)
  { return slotDigits(card,true);
  }
  private static String slotDigits(ScoreCategory[] card,boolean filled)
  { String s="";
    for (int i=0;i<card.length;i++) if (card[i].filled==filled) s+=AppGlobals.hexDigit(i+1);
    return s;
  }
  /** Yzee state: '0' open, 'C' scored 50, 'U' scored 0. */
  static char jokerColumn(ScoreCategory[] card)
  { if (!card[11].filled) return '0';
    return card[11].initialValue==card[11].fixedScore?'C':'U';
  }
  static int sumScores(ScoreCategory[] card)
  { int s=0;
    for (ScoreCategory c:card) s+=c.initialValue;
    return s;
  }
  static int upperSubtotal(ScoreCategory[] card)
  { int s=0;
    for (int i=0;i<6;i++) s+=card[i].initialValue;
    return s;
  }
  /** The upper bonus once the upper subtotal reaches 63, else 0. */
  static int upperBonus(ScoreCategory[] card)
  { return upperSubtotal(card)>=63?upperBonusValue:0;
  }
  /** The lower section's points, so that upper subtotal + bonus + this = total. */
  static int lowerSum(ScoreCategory[] card)
  { return sumScores(card)-upperSubtotal(card);
  }
  /** Points still to come from the table for this card, 0 without the table or with a full card. */
  private static double pointsToCome(ScoreCategory[] card)
  { if (slotKombArray==null||!hasOpenCategory(card)) return 0;
    return slotKombArray[Math.min(63,upperSubtotal(card))][AppGlobals.compressedHashFromSlots(card)];
  }
  /** The rating: points on the card plus the points still to come. */
  static double cardScore(ScoreCategory[] card)
  { return sumScores(card)+pointsToCome(card);
  }
  /** True when cardScore's points to come already count the upper bonus. */
  static boolean bonusIncluded(ScoreCategory[] card)
  { return slotKombArray!=null&&hasOpenCategory(card);
  }
  /**
   * Compares only which categories are filled, not their points.
   */
  static boolean cardsMatch(ScoreCategory[] a,ScoreCategory[] b)
  { return filledCategories(a).equals(filledCategories(b));
  }
  static boolean cardsComparable(ScoreCategory[] a,ScoreCategory[] b)
  { return jokerColumn(a)==jokerColumn(b);
  }
  /** The points the dice give in a category, joker rules and joker bonus included. */
  private static int points(ScoreCategory[] card,DiceRoll roll,int category)
  { char column=jokerColumn(card);
    String used=filledCategories(card);
    return card[category].scoreWithJokerRules(roll,column,used)+card[category].jokerBonusScore(roll,column,used);
  }
  /** Fills the category and pushes the move on the stack; returns the points. */
  static int score(ScoreCategory[] card,DiceRoll roll,Vector stack,int category,int rollsLeft)
  { int p=points(card,roll,category);
    card[category].filled=true;
    card[category].initialValue=p;
    card[category].expectedValue=p;
    stack.add(new MoveRecord(category,roll,rollsLeft));
    return p;
  }
  /** Holds the dice that the table keeps for this card and roll; after the last roll nothing is held. */
  static void chooseHolds(ScoreCategory[] card,DiceRoll roll,int rollsLeft)
  { for (int i=0;i<5;i++) roll.held[i]=false;
    if (rollsLeft==0) return;
    Integer[] order={0,1,2,3,4};
    // Sorts die indexes by value, so the mask bits map back to real positions. Example: 5,2,5,1,3
    // gives order 3,1,4,0,2; mask bits 3 and 4 then hold dice 0 and 2. The sort is stable, so
    // equal faces keep index order.
    Arrays.sort(order,(x,y)->roll.values[x]-roll.values[y]);
    DiceRoll sorted=new DiceRoll();
    for (int k=0;k<5;k++) sorted.values[k]=roll.values[order[k]];
    // Key layout: sorted dice, digits of the open categories, the roll number (rollsLeft 2 gives
    // 0, 1 gives 1), then the Yzee state. Example: "11234-1A-0-C".
    String key=sorted.diceString(5)+"-"+slotDigits(card,false)+"-"+(2-rollsLeft)+"-"+jokerColumn(card);
    int mask=fixVectorArray[0][AppGlobals.readBestFixIndex(key)];
    for (int k=0;k<5;k++) if ((mask&(1<<k))!=0) roll.held[order[k]]=true;
  }
  /** Rates each open category as the card's rating after filling it: points now plus points to come. */
  static void evaluate(ScoreCategory[] card,DiceRoll roll,int rollsLeft,Vector ratings)
  { ratings.clear();
    for (int i=0;i<card.length;i++)
    { if (card[i].filled) { ratings.add(Double.NEGATIVE_INFINITY); continue; }
      int p=points(card,roll,i);
      // Rates a copy; the real card is not touched.
      ScoreCategory[] after=new ScoreCategory[card.length];
      for (int j=0;j<card.length;j++) after[j]=card[j].copy();
      after[i].filled=true;
      after[i].initialValue=p;
      double rating=cardScore(after);
      // With no table or a full card, pointsToCome is 0, so the upper bonus is added here instead.
      if (!bonusIncluded(after)) rating+=upperBonus(after);
      ratings.add(rating);
    }
  }
  /**
   * Strict > keeps the lowest index on ties. Returns -1 when no category is open.
   */
  static int bestCategory(ScoreCategory[] card,DiceRoll roll,Vector ratings)
  { int best=-1;
    for (int i=0;i<card.length;i++)
      if (!card[i].filled&&(best==-1||(Double)ratings.get(i)>(Double)ratings.get(best))) best=i;
    return best;
  }
  /** Scores the best rated category and returns its points. */
  static int scoreBest(ScoreCategory[] card,DiceRoll roll,Vector ratings,Vector stack,int rollsLeft)
  { return score(card,roll,stack,bestCategory(card,roll,ratings),rollsLeft);
  }
}
