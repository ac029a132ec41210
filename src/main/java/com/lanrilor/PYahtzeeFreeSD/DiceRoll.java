package com.lanrilor.PYahtzeeFreeSD;

/**
 * Five dice with their held flags; a value of 0 is a blank die.
 */
public class DiceRoll
{ int[] values=new int[5];
  boolean[] held=new boolean[5];

  public DiceRoll()
  {
  }
  public DiceRoll(int a,int b,int c,int d,int e)
  { values[0]=a;values[1]=b;values[2]=c;values[3]=d;values[4]=e;
  }
  /**
   * count(0) gives the number of blank dice.
   */
  int count(int face)
  { int n=0;
    for (int v:values) if (v==face) n++;
    return n;
  }
  int sum()
  { int s=0;
    for (int v:values) s+=v;
    return s;
  }
  /** True when n or more dice show the same face 1..6. */
  boolean hasOfAKind(int n)
  { for (int face=1;face<=6;face++) if (count(face)>=n) return true;
    return false;
  }
  /**
   * Needs exactly three of one face and exactly two of another. Five of a kind is therefore not a
   * full house here.
   */
  boolean isFullHouse()
  { boolean three=false,two=false;
    for (int face=1;face<=6;face++)
    { if (count(face)==3) three=true;
      if (count(face)==2) two=true;
    }
    return three&&two;
  }
  private boolean hasRun(int from,int length)
  { for (int face=from;face<from+length;face++) if (count(face)==0) return false;
    return true;
  }
  /**
   * Any four consecutive faces: 1-4, 2-5 or 3-6. A pair may sit alongside them, e.g. 1,2,3,4,4. A
   * large straight also passes.
   */
  boolean isSmallStraight()
  { return hasRun(1,4)||hasRun(2,4)||hasRun(3,4);
  }
  /**
   * Only 1-5 or 2-6.
   */
  boolean isLargeStraight()
  { return hasRun(1,5)||hasRun(2,5);
  }
  void clear()
  { for (int i=0;i<5;i++) { values[i]=0; held[i]=false; }
  }
  void toggleHold(int i)
  { held[i]=!held[i];
  }
  void holdAll()
  { for (int i=0;i<5;i++) held[i]=true;
  }
  void copyFrom(DiceRoll r)
  { for (int i=0;i<5;i++) { values[i]=r.values[i]; held[i]=r.held[i]; }
  }
  /** The free dice take the scratch values in order: the k-th free die gets scratch.values[k]. */
  void applyRoll(DiceRoll scratch)
  { int k=0;
    for (int i=0;i<5;i++) if (!held[i]) values[i]=scratch.values[k++];
  }
  /** Turns one free die that does not show the most frequent face (the higher on a tie) to that face. */
  void boost()
  { int best=1;
    for (int face=2;face<=6;face++) if (count(face)>=count(best)) best=face;
    for (int i=0;i<5;i++)
      if (!held[i]&&values[i]!=best) { values[i]=best; return; }
  }
  /** The first n values as digits, e.g. "11234" for sorted dice. */
  String diceString(int n)
  { StringBuilder sb=new StringBuilder();
    for (int i=0;i<n;i++) sb.append(values[i]);
    return sb.toString();
  }
}
