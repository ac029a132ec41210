/*
 * Holds one scoring box and computes what a roll earns in it, picking the rule by comparing
 * categoryName with the 13 known names. score applies the plain rules. scoreWithJokerRules applies
 * the same rules, but when GameData.jokerBonus is nonzero it also lets a qualifying five of a kind
 * score the straights. jokerBonusScore supplies the extra bonus for such a roll. The constructor
 * derives index and maxScore from the name, so an unknown name leaves index at -1 and maxScore at
 * 0.
 */
package com.lanrilor.PYahtzeeFreeSD;

public class ScoreCategory
{ String categoryName;                    //name for the score category like Ones, Twos, ...
  String description;
  int initialValue;                       //initial value of the category 
  boolean filled;                         //if filled with a score
  /**
   * Points given by the fixed-value categories (full house, both straights, Yzee); score ignores
   * it for every other category.
   */
  int fixedScore;
  double maxScore,expectedValue;
  int rollCount;
  int index;

  public ScoreCategory(String name, int initialValue, boolean filled, int fixedScore)
  { this.categoryName=name;
    this.initialValue=initialValue;
    this.filled=filled;
    this.fixedScore=fixedScore;
    maxScore=0;expectedValue=0;rollCount=0;index=-1;
    index=categoryIndex();
    double factor=GameData.upperFactor;
    // Upper categories scale the face value by GameData.upperFactor (Fours gives 4 * upperFactor);
    // the lower categories take GameData constants.
    if (name.equals("Ones")) maxScore=1*factor; else
    if (name.equals("Twos")) maxScore=2*factor; else
    if (name.equals("Threes")) maxScore=3*factor; else
    if (name.equals("Fours")) maxScore=4*factor; else
    if (name.equals("Fives")) maxScore=5*factor; else
    if (name.equals("Sixes")) maxScore=6*factor; else
    if (name.equals("3ofaKind")) maxScore=GameData.maxThreeOfAKind; else
    if (name.equals("4ofaKind")) maxScore=GameData.maxFourOfAKind; else
    if (name.equals("FullHouse")) maxScore=GameData.maxFullHouse; else
    if (name.equals("SmStraight")) maxScore=GameData.maxSmallStraight; else
    if (name.equals("LgStraight")) maxScore=GameData.maxLargeStraight; else
    if (name.equals("Yzee")) maxScore=GameData.maxYahtzee; else
    if (name.equals("Chance")) maxScore=GameData.maxChance;
  }
  /**
   * An upper box scores the count of its face times the face. 3ofaKind and 4ofaKind score the dice
   * sum when the pattern is met, and Chance always scores the sum. A roll that misses the pattern
   * scores 0.
   */
  int score(DiceRoll ch)
  { int totalScore=0;

    if (categoryName.equals("Ones")) { totalScore=ch.count(1); } else
    if (categoryName.equals("Twos")) { totalScore=ch.count(2)*2; } else
    if (categoryName.equals("Threes")) { totalScore=ch.count(3)*3; } else
    if (categoryName.equals("Fours")) { totalScore=ch.count(4)*4; } else
    if (categoryName.equals("Fives")) { totalScore=ch.count(5)*5; } else
    if (categoryName.equals("Sixes")) { totalScore=ch.count(6)*6; } else
    if (categoryName.equals("3ofaKind"))
      { if (ch.hasOfAKind(3)) totalScore=ch.sum();
      }
      else
    if (categoryName.equals("4ofaKind"))
      { if (ch.hasOfAKind(4)) totalScore=ch.sum(); 
      }
      else
    if (categoryName.equals("FullHouse"))
      { if (ch.isFullHouse()) totalScore=fixedScore; 
      }
      else
    if (categoryName.equals("SmStraight")) 
      { if (ch.isSmallStraight()) totalScore=fixedScore; 
      }
      else
    if (categoryName.equals("LgStraight")) 
      { if (ch.isLargeStraight()) totalScore=fixedScore; 
      }
      else
    if (categoryName.equals("Yzee")) 
      { if (ch.hasOfAKind(5)) totalScore=fixedScore; 
      }
      else
    if (categoryName.equals("Chance")) { totalScore=ch.sum(); }
    return totalScore;
  }
  int jokerBonusScore(DiceRoll ch, char column,String usedCategories)
  { int increment=0;
    // The bonus needs a nonzero GameData.jokerBonus, five of a kind, and a column other than '0'
    // or 'U'; usedCategories plays no part.
    if ((GameData.jokerBonus!=0)&&(ch.hasOfAKind(5))&&(column!='0')&&(column!='U'))
      increment=GameData.jokerBonus;
    return increment;
  }
  /**
   * The copy gets rollCount 0 and an index recomputed from the name; maxScore and expectedValue
   * overwrite the values the constructor derived.
   */
  ScoreCategory copy()
  { ScoreCategory t= new ScoreCategory(categoryName,initialValue,filled,fixedScore);
    t.maxScore=maxScore;
    t.expectedValue=expectedValue;
    return t;
  }
  /**
   * Position in the standard card order, matching the array order that GameState builds; -1 for
   * any other name.
   */
  int categoryIndex()
  { if (categoryName.equals("Ones")) return 0; else
    if (categoryName.equals("Twos")) return 1; else
    if (categoryName.equals("Threes")) return 2; else
    if (categoryName.equals("Fours")) return 3; else
    if (categoryName.equals("Fives")) return 4; else
    if (categoryName.equals("Sixes")) return 5; else
    if (categoryName.equals("3ofaKind")) return 6; else
    if (categoryName.equals("4ofaKind")) return 7; else
    if (categoryName.equals("FullHouse")) return 8; else
    if (categoryName.equals("SmStraight")) return 9; else
    if (categoryName.equals("LgStraight")) return 10; else
    if (categoryName.equals("Yzee")) return 11; else
    if (categoryName.equals("Chance")) return 12; else return -1;
  }
  int scoreWithJokerRules(DiceRoll ch, char column, String validCategories)
  { int increment=0;
    boolean hasKombWithJoker;

    if (GameData.jokerBonus==0)
      increment=score(ch);
    else
    { hasKombWithJoker=(!(validCategories.indexOf(ch.values[0]+'0')!=-1))&ch.hasOfAKind(5);
      if (categoryName.equals("Ones")) { increment=ch.count(1); } else
      if (categoryName.equals("Twos")) { increment=ch.count(2)*2; } else
      if (categoryName.equals("Threes")) { increment=ch.count(3)*3; } else
      if (categoryName.equals("Fours")) { increment=ch.count(4)*4; } else
      if (categoryName.equals("Fives")) { increment=ch.count(5)*5; } else
      if (categoryName.equals("Sixes")) { increment=ch.count(6)*6; } else
      if (categoryName.equals("3ofaKind"))
      { if (ch.hasOfAKind(3))
          increment=ch.sum();
      }
      else
      if (categoryName.equals("4ofaKind"))
      { if (ch.hasOfAKind(4))
          increment=ch.sum(); 
      }
      else
      if (categoryName.equals("FullHouse"))
      { if (ch.isFullHouse())
          increment=fixedScore; 
      }
      else
      if (categoryName.equals("SmStraight")) 
      { if ((ch.isSmallStraight())||(hasKombWithJoker)) 
          increment=fixedScore; 
      }
      else
      if (categoryName.equals("LgStraight")) 
      { if ((ch.isLargeStraight())||(hasKombWithJoker))
          increment=fixedScore; 
      }
      else
      if (categoryName.equals("Yzee")) 
      { if (ch.hasOfAKind(5)) 
          increment=fixedScore; 
      }
      else
      if (categoryName.equals("Chance")) { increment=ch.sum(); }
    }
    return increment;
  }
}
