package com.lanrilor.PYahtzeeFreeSD;

/**
 * The player's and the computer's dice and totals from before a roll, for undo.
 */
public class Totals {
	 DiceRoll playerRoll = new DiceRoll ();
	 DiceRoll computerRoll = new DiceRoll ();
	 int playerTotal = 0;
	 int computerTotal = 0;
}
