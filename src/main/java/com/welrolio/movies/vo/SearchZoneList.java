/*
 * Holds one zone as an id and a name, both unchecked strings. SearchZoneInfo keeps a list of these
 * for each district.
 */
package com.welrolio.movies.vo;

import java.io.Serializable;

/**
 * @description 商圈
 * 
 */
public class SearchZoneList implements Serializable {

	private static final long serialVersionUID = 1L;

	private String zone_id;

	private String zone_name;

	public String getZone_id() {
		return zone_id;
	}

	public String getZone_name() {
		return zone_name;
	}

	public void setZone_id(String zone_id) {
		this.zone_id = zone_id;
	}

	public void setZone_name(String zone_name) {
		this.zone_name = zone_name;
	}

}
