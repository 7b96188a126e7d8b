/*
 * Holds one page of order query results: the total count, the offset of this page, its QueryOrder
 * list and a total price, with all numbers kept as strings.
 */
package com.welrolio.movies.entity.movie;

import java.io.Serializable;
import java.util.List;

public class OrderGroup implements Serializable {

	private static final long serialVersionUID = 1L;
	private String count; // 订单总数
	private String offset;// 偏移量
	private List<QueryOrder> orders; // 订单
	private String price; // 总金额

	public String getCount() {
		return count;
	}

	public String getOffset() {
		return offset;
	}

	public List<QueryOrder> getOrders() {
		return orders;
	}

	public String getPrice() {
		return price;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setOffset(String offset) {
		this.offset = offset;
	}

	public void setOrders(List<QueryOrder> orders) {
		this.orders = orders;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	/**
	 * Prints the orders through each QueryOrder's toString, so output length grows with the page
	 * size.
	 */
	@Override
	public String toString() {
		return "OrderGroup [count=" + count + ", offset=" + offset + ", orders=" + orders + ", price=" + price + "]";
	}

}
