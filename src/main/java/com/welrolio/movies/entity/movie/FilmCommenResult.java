/*
 * Holds one page of FilmComment entries, with count and offset as ints that read 0 when they were
 * never set.
 */
package com.welrolio.movies.entity.movie;

import java.io.Serializable;
import java.util.List;

public class FilmCommenResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<FilmComment> commentList;
	private int count;
	private int offset;

	public List<FilmComment> getCommentList() {
		return commentList;
	}

	public int getCount() {
		return count;
	}

	public int getOffset() {
		return offset;
	}
}
