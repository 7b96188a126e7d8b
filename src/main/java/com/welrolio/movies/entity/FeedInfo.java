/*
 * A feed entry with content, time and type strings and a failer flag, all four readable and
 * writable. failer is a primitive boolean, so it starts false until set.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class FeedInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String content;
	private String time;
	private String type;
	private boolean failer;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public boolean isFailer() {
		return failer;
	}

	public void setFailer(boolean failer) {
		this.failer = failer;
	}
}
