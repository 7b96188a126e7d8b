/*
 * Read-only content, title and type strings; with no setters or constructor, they are filled only
 * from deserialized data.
 */
package com.welrolio.movies.vo;

import java.io.Serializable;

public class ShakeShareResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private String content;
	private String title;
	private String type;

	public String getContent() {
		return content;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}
}
