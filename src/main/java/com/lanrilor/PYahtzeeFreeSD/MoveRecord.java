package com.lanrilor.PYahtzeeFreeSD;

/**
 * One scored move: the category, the dice it was scored with and the rolls left at that time.
 */
class MoveRecord
{ int category;
  DiceRoll dice=new DiceRoll();
  int rollsLeft;

  MoveRecord(int category,DiceRoll dice,int rollsLeft)
  { this.category=category;
    // Copies the dice, so later rolls do not change the record.
    this.dice.copyFrom(dice);
    this.rollsLeft=rollsLeft;
  }
}
