/*
 * Holds a single entry, not a collection: content, custom, id, time, title and type, all read-only
 * strings; time is text, not a parsed timestamp.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class LetterList implements Serializable {

	private static final long serialVersionUID = 1L;

	private String content;
	private String custom;
	private String id;
	private String time;
	private String title;
	private String type;

	public String getContent() {
		return content;
	}

	public String getCustom() {
		return custom;
	}

	public String getId() {
		return id;
	}

	public String getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}
}
