/*
 * Bundles a shop's PushShopInfo with its goods wrapped in ShopGoods and an is_check string, whose
 * values this class does not interpret.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class PushShopInfoEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private ShopGoods glist;
	private PushShopInfo info;
	private String is_check;

	public ShopGoods getGlist() {
		return glist;
	}

	public PushShopInfo getInfo() {
		return info;
	}

	public String getIs_check() {
		return is_check;
	}
}
