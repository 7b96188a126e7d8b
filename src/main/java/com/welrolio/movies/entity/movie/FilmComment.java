/*
 * Serializable holder for one film comment's text, time, grade and commenter name, all kept as
 * strings, with getters but no setters.
 */
package com.welrolio.movies.entity.movie;

import java.io.Serializable;

public class FilmComment implements Serializable {

	private static final long serialVersionUID = 1L;

	private String comment;
	private String comment_time;
	private String grade;
	private String name;

	public String getComment() {
		return comment;
	}

	public String getComment_time() {
		return comment_time;
	}

	public String getGrade() {
		return grade;
	}

	public String getName() {
		return name;
	}
}
