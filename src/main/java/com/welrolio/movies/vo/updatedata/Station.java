/*
 * Read-only id and name of one station, the element type of Subway.stations.
 */
package com.welrolio.movies.vo.updatedata;

import java.io.Serializable;

public class Station implements Serializable {

	private static final long serialVersionUID = 1L;

	private String zhan_id;
	private String zhan_name;

	public String getZhan_id() {
		return zhan_id;
	}

	public String getZhan_name() {
		return zhan_name;
	}
}
