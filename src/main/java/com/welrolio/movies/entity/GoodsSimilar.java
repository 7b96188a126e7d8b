/*
 * Two read-only lists of OtherGoods, looks_list and other_list, each returned by reference rather
 * than copied.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsSimilar implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<OtherGoods> looks_list;
	private List<OtherGoods> other_list;

	public List<OtherGoods> getLooks_list() {
		return looks_list;
	}

	public List<OtherGoods> getOther_list() {
		return other_list;
	}
}
