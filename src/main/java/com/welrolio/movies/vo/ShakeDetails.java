/*
 * Read-only type and value strings; with no setters or constructor, both come from deserialized
 * data or stay null.
 */
package com.welrolio.movies.vo;

import java.io.Serializable;

public class ShakeDetails implements Serializable {

	private static final long serialVersionUID = 1L;

	private String type;
	private String value;

	public String getType() {
		return type;
	}

	public String getValue() {
		return value;
	}
}
