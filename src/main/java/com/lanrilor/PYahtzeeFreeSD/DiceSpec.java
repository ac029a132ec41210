/*
 * Plain holder for a named dice setup: quantity, five die values, position.
 */
package com.lanrilor.PYahtzeeFreeSD;

public class DiceSpec
{ String name;
  int quantity=1;
  int[] dieValues=new int[5];
  int position=0;
}
