/*
 * Adds the Foods list fd_list to what BaseGoodsList provides.
 */
package com.welrolio.movies.vo.updatedata;

import java.util.ArrayList;

public class FoodsGoodsList extends BaseGoodsList {

	private static final long serialVersionUID = 1L;

	private ArrayList<Foods> fd_list;

	public ArrayList<Foods> getFd_list() {
		return fd_list;
	}
}
