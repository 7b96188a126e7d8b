/*
 * Holds one page of orders with its paging values; count, offset and page_size are all strings, so
 * a caller must parse them before doing any arithmetic with them.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;
import java.util.List;

public class OrdersList implements Serializable {

	private static final long serialVersionUID = 1L;

	private String count;
	private String offset;
	private String order_type;
	private List<OrderItem> orders;
	private String page_size;

	public String getCount() {
		return count;
	}

	public String getOffset() {
		return offset;
	}

	public String getOrder_type() {
		return order_type;
	}

	public List<OrderItem> getOrders() {
		return orders;
	}

	public String getPage_size() {
		return page_size;
	}
}
