/*
 * Summarises nearby shops: a count and nearest_distance kept as strings, and the nearest_shop
 * itself, which callers may replace through setNearest_shop.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class ShopInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String count;
	private String nearest_distance;
	private NearestShop nearest_shop;

	public String getCount() {
		return count;
	}

	public String getNearest_distance() {
		return nearest_distance;
	}

	public NearestShop getNearest_shop() {
		return nearest_shop;
	}

	public void setNearest_shop(NearestShop nearest_shop) {
		this.nearest_shop = nearest_shop;
	}
}
