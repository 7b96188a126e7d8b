/*
 * Wraps a page of Cinema search results together with count, pageSize and offset ints. The three
 * numbers are stored as given and are not checked against the size of result.
 */
package com.welrolio.movies.entity.movie;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchCinema implements Serializable {
	private static final long serialVersionUID = 1L;
	private int count;
	private int pageSize;
	private int offset;
	private ArrayList<Cinema> result;
	
	public SearchCinema() {
		super();
	}

	public int getCount() {
		return count;
	}

	public int getOffset() {
		return offset;
	}

	public int getPageSize() {
		return pageSize;
	}

	public ArrayList<Cinema> getResult() {
		return result;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * setResult requires an ArrayList rather than any List, and keeps the caller's list object
	 * itself.
	 */
	public void setResult(ArrayList<Cinema> result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "SearchCinema [count=" + count + ", pageSize=" + pageSize
				+ ", offset=" + offset + ", result=" + result + "]";
	}

}
