/*
 * Holds one image string with no setter or constructor, so it stays null unless deserialization
 * fills it.
 */
package com.welrolio.movies.vo;

import java.io.Serializable;

public class SearchImage implements Serializable {

	private static final long serialVersionUID = 1L;

	private String image;

	public String getImage() {
		return image;
	}
}
