/*
 * Wraps an array of hot search keywords, storing and returning the same array reference without
 * copying it.
 */
package com.welrolio.movies.vo;

import java.io.Serializable;

/**
 * 
 * @description 热门搜索关键词数组
 * 
 */
public class HotWords implements Serializable {

	private static final long serialVersionUID = 1L;

	private String[] hot;

	public String[] getHot() {
		return hot;
	}

	public void setHot(String[] hot) {
		this.hot = hot;
	}

}
