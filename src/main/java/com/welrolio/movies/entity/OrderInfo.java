/*
 * An order's trade number, goods id and amount as strings, plus a list of SubGood entries, all
 * read-only; the list is returned by reference.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;
import java.util.List;

public class OrderInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String amount;
	private String goodsId;
	private List<SubGood> subgoods;
	private String tradeNo;

	public String getAmount() {
		return amount;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public List<SubGood> getSubgoods() {
		return subgoods;
	}

	public String getTradeNo() {
		return tradeNo;
	}
}
