/*
 * Carries four order counts as strings, one for each order state, and each is set and read by its
 * own accessor with no parsing. A caller that wants numbers must convert them and must handle
 * null.
 */
package com.welrolio.movies.entity.movie;

import java.io.Serializable;

/**
 * @Description: 客户端首页中各个订单状态类型订单总数实体类
 */
public class OrdersCount implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * All four counts start as null, because no constructor sets them; there is also no toString
	 * override.
	 */
	private String costed_order_count; //交易成功的订单数
	private String uncost_order_count; //交易未付款订单（线上支付）
	private String unpaied_order_count; //交易未付款订单（线下取票）
	private String canrefund_order_count; // 可退款订单数
	public String getCanrefund_order_count() {
		return canrefund_order_count;
	}
	public String getCosted_order_count() {
		return costed_order_count;
	}
	public String getUncost_order_count() {
		return uncost_order_count;
	}
	public String getUnpaied_order_count() {
		return unpaied_order_count;
	}
	public void setCanrefund_order_count(String canrefund_order_count) {
		this.canrefund_order_count = canrefund_order_count;
	}
	public void setCosted_order_count(String costed_order_count) {
		this.costed_order_count = costed_order_count;
	}
	public void setUncost_order_count(String uncost_order_count) {
		this.uncost_order_count = uncost_order_count;
	}
	public void setUnpaied_order_count(String unpaied_order_count) {
		this.unpaied_order_count = unpaied_order_count;
	}
	
}
