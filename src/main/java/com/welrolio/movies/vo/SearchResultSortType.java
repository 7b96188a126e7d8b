/*
 * Pairs a sort type id with a second string, sortTypeString. Both are set through the only
 * constructor and can be changed later through setters, and neither value is checked.
 */
package com.welrolio.movies.vo;

import java.io.Serializable;

/**
 * sort_type排序类型实体类
 */
public class SearchResultSortType implements Serializable {

	private static final long serialVersionUID = 1L;
	private String sortType;// 排序类型id
	private String sortTypeString;

	public SearchResultSortType(String sortType, String sortTypeString) {
		super();
		this.sortType = sortType;
		this.sortTypeString = sortTypeString;
	}

	public String getSortType() {
		return sortType;
	}

	public String getSortTypeString() {
		return sortTypeString;
	}

	public void setSortType(String sortType) {
		this.sortType = sortType;
	}

	public void setSortTypeString(String sortTypeString) {
		this.sortTypeString = sortTypeString;
	}

}
