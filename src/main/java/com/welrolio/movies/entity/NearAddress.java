/*
 * An address entry with type, address text, city_id, lat and lng strings, all readable and
 * writable. copy overwrites this instance's fields from another one, and sortByType orders a list
 * in place by the type parsed as an int through typeOf.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class NearAddress implements Serializable {

	private static final long serialVersionUID = 1L;

	private String type;
	private String address;
	private String city_id;
	private String lat;
	private String lng;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCity_id() {
		return city_id;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	/**
	 * Takes over every field of the given address, type included.
	 */
	public void copy(NearAddress other) {
		// The other address must not be null, or this first read throws NullPointerException
		// before any field changes.
		type = other.type;
		address = other.address;
		city_id = other.city_id;
		lat = other.lat;
		lng = other.lng;
	}

	/**
	 * Orders by the numeric type, so the "9999" placeholder comes after the saved addresses.
	 */
	public static void sortByType(List<NearAddress> addresses) {
		Collections.sort(addresses, new Comparator<NearAddress>() {
			@Override
			public int compare(NearAddress a, NearAddress b) {
				return Integer.compare(typeOf(a), typeOf(b));
			}
		});
	}

	/**
	 * Example: types "2", null and "1" map to 2, Integer.MAX_VALUE and 1, giving the order "1",
	 * "2", null.
	 */
	private static int typeOf(NearAddress address) {
		try {
			return Integer.parseInt(address.type);
		} catch (RuntimeException e) {
			return Integer.MAX_VALUE;
		}
	}
}
