/*
 * Serializable page of SearchGoods results, with its list type, total count, offset, page size and
 * a long time value, all exposed through plain getters and setters.
 */
package com.welrolio.movies.vo;

import java.io.Serializable;
import java.util.List;

public class CustomGoods implements Serializable{
	private static final long serialVersionUID = 1L;
	private int count;
	private List<SearchGoods> goods_list;
	private String list_type;
	private int offset;
	private int page_size;
	private long time;
	public int getCount() {
		return count;
	}
	public List<SearchGoods> getGoods_list() {
		return goods_list;
	}
	public String getList_type() {
		return list_type;
	}
	public int getOffset() {
		return offset;
	}
	public int getPage_size() {
		return page_size;
	}
	public long getTime() {
		return time;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setGoods_list(List<SearchGoods> goods_list) {
		// The list reference is stored as given, so this object and the caller share the same list
		// and its entries.
		this.goods_list = goods_list;
	}
	public void setList_type(String list_type) {
		this.list_type = list_type;
	}
	public void setOffset(int offset) {
		this.offset = offset;
	}
	public void setPage_size(int page_size) {
		this.page_size = page_size;
	}
	public void setTime(long time) {
		this.time = time;
	}
}
