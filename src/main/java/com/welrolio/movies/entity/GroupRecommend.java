/*
 * A goods_id with its price and value as strings; both amounts need parsing before any numeric
 * comparison.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class GroupRecommend implements Serializable {

	private static final long serialVersionUID = 1L;

	private String goods_id;
	private String price;
	private String value;

	public String getGoods_id() {
		return goods_id;
	}

	public String getPrice() {
		return price;
	}

	public String getValue() {
		return value;
	}
}
