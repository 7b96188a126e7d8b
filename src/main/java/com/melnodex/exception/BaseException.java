/*
 * A checked exception carrying only a message.
 */
package com.melnodex.exception;

public class BaseException extends Exception {

	private static final long serialVersionUID = 1L;

	public BaseException(String message) {
		super(message);
	}
}
