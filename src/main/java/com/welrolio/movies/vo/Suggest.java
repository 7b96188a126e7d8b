/*
 * Read-only name and count, with the count kept as a String rather than a number.
 */
package com.welrolio.movies.vo;

import java.io.Serializable;

public class Suggest implements Serializable {

	private static final long serialVersionUID = 1L;

	private String count;
	private String name;

	public String getCount() {
		return count;
	}

	public String getName() {
		return name;
	}
}
