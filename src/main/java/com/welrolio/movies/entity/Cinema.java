/*
 * A cinema's id, name, address, phone and coordinates, all read-only; lat and lng are strings and
 * need parsing before any numeric use.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;
import java.util.List;

public class Cinema implements Serializable {

	private static final long serialVersionUID = 1L;

	private String address;
	private String cinemaId;
	private String cinemaName;
	private String lat;
	private String lng;
	private String phone;
	/**
	 * seats is returned as the same list reference, not a copy.
	 */
	private List<String> seats;

	public String getAddress() {
		return address;
	}

	public String getCinemaId() {
		return cinemaId;
	}

	public String getCinemaName() {
		return cinemaName;
	}

	public String getLat() {
		return lat;
	}

	public String getLng() {
		return lng;
	}

	public String getPhone() {
		return phone;
	}

	public List<String> getSeats() {
		return seats;
	}
}
