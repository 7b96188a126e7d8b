/*
 * Serializable holder for three integers: count, offset and page size. They are read and written
 * only through plain accessors, with no check on sign or range.
 */
package com.welrolio.movies.vo;

import java.io.Serializable;

public class CacheInfo implements Serializable{
	private static final long serialVersionUID = 2894901280936189563L;
	private int count;
	private int offset;
	private int page_size;
	public int getCount() {
		return count;
	}
	public int getOffset() {
		return offset;
	}
	public int getPage_size() {
		return page_size;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setOffset(int offset) {
		this.offset = offset;
	}
	public void setPage_size(int page_size) {
		this.page_size = page_size;
	}
}
