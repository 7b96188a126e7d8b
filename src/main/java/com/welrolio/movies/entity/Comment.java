/*
 * One comment, read-only: add_time, content, gf_score, score, user_id and user_level, each kept as
 * a string. Both scores are text, so averaging them needs parsing first.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class Comment implements Serializable {

	private static final long serialVersionUID = 1L;

	private String add_time;
	private String content;
	private String gf_score;
	private String score;
	private String user_id;
	private String user_level;

	public String getAdd_time() {
		return add_time;
	}

	public String getContent() {
		return content;
	}

	public String getGf_score() {
		return gf_score;
	}

	public String getScore() {
		return score;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getUser_level() {
		return user_level;
	}
}
