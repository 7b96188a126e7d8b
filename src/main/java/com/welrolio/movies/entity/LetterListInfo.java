/*
 * Holds one page of LetterList entries together with offset, page_size, count and newcount, all
 * kept as text, and adds no equality or string form beyond Object's.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;
import java.util.List;

public class LetterListInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The paging values are Strings, so callers must parse them before doing any arithmetic;
	 * nothing here parses them.
	 */
	private String offset;

	private String page_size;

	private String count;

	private String newcount;

	private List<LetterList> letter_list;

	public String getCount() {
		return count;
	}

	public List<LetterList> getLetter_list() {
		return letter_list;
	}

	public String getNewcount() {
		return newcount;
	}

	public String getOffset() {
		return offset;
	}

	public String getPage_size() {
		return page_size;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setLetter_list(List<LetterList> letter_list) {
		this.letter_list = letter_list;
	}

	public void setNewcount(String newcount) {
		this.newcount = newcount;
	}

	public void setOffset(String offset) {
		this.offset = offset;
	}

	public void setPage_size(String page_size) {
		this.page_size = page_size;
	}

}
