/*
 * Describes a shop by id, name, address, phone, opening hours and position; lat and lng are
 * strings, so they must be parsed to numbers before any distance calculation.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class PushShopInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String address;
	private String hours;
	private String id;
	private String lat;
	private String lng;
	private String name;
	private String phone;

	public String getAddress() {
		return address;
	}

	public String getHours() {
		return hours;
	}

	public String getId() {
		return id;
	}

	public String getLat() {
		return lat;
	}

	public String getLng() {
		return lng;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}
}
