/*
 * Groups recommended NormalGoods under a date that stays a string, so its format is not parsed or
 * checked here.
 */
package com.welrolio.movies.entity;

import com.welrolio.movies.vo.updatedata.NormalGoods;

import java.io.Serializable;
import java.util.List;

public class RecommendGoodsList implements Serializable {

	private static final long serialVersionUID = 1L;

	private String date;
	private List<NormalGoods> detail;

	public String getDate() {
		return date;
	}

	public List<NormalGoods> getDetail() {
		return detail;
	}
}
