/*
 * Wraps the goodlist of BranchGood items for one shop; the list is returned as stored.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;
import java.util.List;

public class ShopGoods implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<BranchGood> goodlist;

	public List<BranchGood> getGoodlist() {
		return goodlist;
	}
}
