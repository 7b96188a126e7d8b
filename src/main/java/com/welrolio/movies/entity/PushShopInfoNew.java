/*
 * Bundles a shop's PushShopInfo with a plain list of BranchGood items, not the ShopGoods wrapper
 * that PushShopInfoEntity uses, and a list of HotelOffer entries.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;
import java.util.List;

public class PushShopInfoNew implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<BranchGood> glist;
	private List<HotelOffer> hotel_offer;
	private PushShopInfo info;

	public List<BranchGood> getGlist() {
		return glist;
	}

	public List<HotelOffer> getHotel_offer() {
		return hotel_offer;
	}

	public PushShopInfo getInfo() {
		return info;
	}
}
