/*
 * Bundles a category string, one CouponItem, a list of GoodsAttribute, a trade number and a
 * UserInfo, all exposed read-only through getters.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;
import java.util.List;

public class CheckBuy implements Serializable {

	private static final long serialVersionUID = 1L;

	private String categoryStr;
	private CouponItem coupon_info;
	/**
	 * goods_info is returned by reference, so changes to the returned list show up in this object.
	 */
	private List<GoodsAttribute> goods_info;
	private String tradeNo;
	private UserInfo userInfo;

	public String getCategoryStr() {
		return categoryStr;
	}

	public CouponItem getCoupon_info() {
		return coupon_info;
	}

	public List<GoodsAttribute> getGoods_info() {
		return goods_info;
	}

	public String getTradeNo() {
		return tradeNo;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}
}
