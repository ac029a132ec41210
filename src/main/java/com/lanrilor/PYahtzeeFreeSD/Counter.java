package com.lanrilor.PYahtzeeFreeSD;

/**
 * Mutable int holder whose count starts at zero when constructed.
 */
public class Counter
{ //The internal counter value
  int count;
}
