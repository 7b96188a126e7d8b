/*
 * An image string and a width string; only image can be set, and width stays text, not an int.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class Image implements Serializable {

	private static final long serialVersionUID = 1L;

	private String image;
	private String width;

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getWidth() {
		return width;
	}
}
