/*
 * Carries one message string, exposed only through getMessage.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class Message implements Serializable {

	private static final long serialVersionUID = 1L;

	private String message;

	public String getMessage() {
		return message;
	}
}
