package com.lanrilor.PYahtzeeFreeSD;

/**
 * Holds two dice rolls, each paired with its own counter starting at zero.
 */
public class Totals {
	 DiceRoll primary = new DiceRoll ();
	 DiceRoll secondary = new DiceRoll ();
	 int primaryCount = 0;
	 int secondaryCount = 0;
}
