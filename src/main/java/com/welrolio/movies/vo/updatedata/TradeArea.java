/*
 * Read-only id and name of one trade area, both kept as Strings.
 */
package com.welrolio.movies.vo.updatedata;

import java.io.Serializable;

public class TradeArea implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String trade_area_name;

	public String getId() {
		return id;
	}

	public String getTrade_area_name() {
		return trade_area_name;
	}
}
