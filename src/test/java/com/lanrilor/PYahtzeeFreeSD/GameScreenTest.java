/*
 * Robolectric check that the started game screen paints its board, dice columns and roll button.
 * It compares the colors read by TestSupport.pixel at fixed points with expected RGB values.
 */
package com.lanrilor.PYahtzeeFreeSD;

import static com.lanrilor.PYahtzeeFreeSD.TestSupport.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
  @Test
  public void boardDiceColumnAndRollButtonArePainted() throws Exception {
    PYView board = startGame().get().gameView;
    assertEquals(0xD7EBD7, pixel(board, 300, 520));
    assertEquals(0xAAAAAA, pixel(board, 20, 150));
    // The two dice columns and the five rows keep gaps between them.
    assertEquals(0xD7EBD7, pixel(board, 52, 150));
    assertEquals(0xD7EBD7, pixel(board, 20, 175));
    assertEquals(0x4650C8, pixel(board, 8, 403));
  }
}
