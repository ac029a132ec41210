/*
 * Unchecked exception that carries only a message text.
 */
package com.lanrilor.PYahtzeeFreeSD;

public class GameException extends RuntimeException {

	GameException(String msg) {
		super(msg);
	}
}
