/*
 * A url and a width, both read-only strings; width needs parsing before use as a size.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class Images implements Serializable {

	private static final long serialVersionUID = 1L;

	private String url;
	private String width;

	public String getUrl() {
		return url;
	}

	public String getWidth() {
		return width;
	}
}
