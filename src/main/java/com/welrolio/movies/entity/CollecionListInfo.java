/*
 * Wraps a list of CollecionItem with collection_sum and offset strings, all read-only; the sum and
 * offset arrive as text and need parsing before use as numbers.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;
import java.util.List;

public class CollecionListInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<CollecionItem> collection_detail;
	private String collection_sum;
	private String offset;

	public List<CollecionItem> getCollection_detail() {
		return collection_detail;
	}

	public String getCollection_sum() {
		return collection_sum;
	}

	public String getOffset() {
		return offset;
	}
}
