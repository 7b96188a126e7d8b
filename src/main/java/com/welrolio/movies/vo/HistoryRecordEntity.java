/*
 * Serializable record that pairs a content string with a user id; both start null until the
 * setters fill them.
 */
package com.welrolio.movies.vo;

import java.io.Serializable;

public class HistoryRecordEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String content;
	private String userid;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
