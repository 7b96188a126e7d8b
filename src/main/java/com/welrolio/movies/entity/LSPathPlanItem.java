/*
 * A content string with an int type, both readable and writable; type is 0 until set.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class LSPathPlanItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String content;
	private int type;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
