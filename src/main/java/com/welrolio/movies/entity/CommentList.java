/*
 * A set of Comment items with a count, an offset, a list of CommentScore and a total_score, all
 * read-only; count and total_score are strings, not numbers.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;
import java.util.List;

public class CommentList implements Serializable {

	private static final long serialVersionUID = 1L;

	private String count;
	private List<Comment> items;
	private String offset;
	private List<CommentScore> score;
	private String total_score;

	public String getCount() {
		return count;
	}

	public List<Comment> getItems() {
		return items;
	}

	public String getOffset() {
		return offset;
	}

	public List<CommentScore> getScore() {
		return score;
	}

	public String getTotal_score() {
		return total_score;
	}
}
