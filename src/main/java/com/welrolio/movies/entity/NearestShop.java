/*
 * Holds shop details as strings: sp_id, sp_name, sp_address, sp_phone, lat and lng are fixed by
 * the constructor with no setters, while sp_hours stays null until setSp_hours is called.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class NearestShop implements Serializable {

	private static final long serialVersionUID = 1L;

	private String sp_id;
	private String sp_name;
	private String sp_address;
	private String sp_phone;
	private String lat;
	private String lng;
	private String sp_hours;

	/**
	 * Arguments are stored as given, with no null or format check, so lat and lng may hold any
	 * text.
	 */
	public NearestShop(String sp_id, String sp_name, String sp_address, String sp_phone, String lat, String lng) {
		this.sp_id = sp_id;
		this.sp_name = sp_name;
		this.sp_address = sp_address;
		this.sp_phone = sp_phone;
		this.lat = lat;
		this.lng = lng;
	}

	public String getSp_id() {
		return sp_id;
	}

	public String getSp_name() {
		return sp_name;
	}

	public String getSp_address() {
		return sp_address;
	}

	public String getSp_phone() {
		return sp_phone;
	}

	public String getLat() {
		return lat;
	}

	public String getLng() {
		return lng;
	}

	public String getSp_hours() {
		return sp_hours;
	}

	public void setSp_hours(String sp_hours) {
		this.sp_hours = sp_hours;
	}
}
