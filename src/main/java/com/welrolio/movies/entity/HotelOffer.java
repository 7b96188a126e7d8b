/*
 * An id and an is_free string, both read-only; is_free is text, not a boolean.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class HotelOffer implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String is_free;

	public String getId() {
		return id;
	}

	public String getIs_free() {
		return is_free;
	}
}
